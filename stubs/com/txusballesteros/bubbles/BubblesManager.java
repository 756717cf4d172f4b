// Local stand-in for the bubbles library's BubblesManager, written for this project: it adds
// bubbles to the screen as overlay windows through the WindowManager.
package com.txusballesteros.bubbles;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;

public class BubblesManager {
    private final Context context;
    private WindowManager windowManager;

    private BubblesManager(Context context) {
        this.context = context;
    }

    /**
     * Must run before addBubble: it takes the WindowManager the bubbles are added through.
     */
    public void initialize() {
        // Takes the WindowManager at once; the library binds a service here and drops bubbles
        // added before it connects.
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Shows the bubble as its own overlay window, x and y pixels from the screen's top-left.
     */
    public void addBubble(BubbleLayout bubble, int x, int y) {
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSPARENT);
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = x;
        params.y = y;
        windowManager.addView(bubble, params);
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public BubblesManager build() {
            return new BubblesManager(context);
        }
    }
}
