package com.brivirix.english.muslim;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws the whole window that holds a view into a bitmap.
 */
public class ScreenShot {
    /**
     * The view must be laid out; the bitmap is the size of its root view.
     */
    public static Bitmap takeScreenShotOfRootView(View view) {
        View rootView = view.getRootView();
        // ARGB_8888 uses 4 bytes a pixel, so 1080 by 1920 takes 8,294,400 bytes. A zero width or
        // height before layout makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(),
                Bitmap.Config.ARGB_8888);
        rootView.draw(new Canvas(bitmap));
        return bitmap;
    }
}
