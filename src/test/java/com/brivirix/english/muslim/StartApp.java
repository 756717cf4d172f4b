/*
 * Starts the manifest's launcher activity under Robolectric, with Firestore data read from a JSON
 * file. Once queued work has settled, it prints every visible text and draws the decor view into a
 * PNG, making no assertions.
 */
package com.brivirix.english.muslim;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): launches the manifest's launcher activity in Robolectric, lets
 * the home screen load its cards from stubs/firestore-data.json, prints the texts it shows and
 * saves a picture of the screen to target/start-screen.png. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Only a missing property gets the default, so -Dfirestore.data picks another file; the
        // path is made absolute against the current working directory, since
        // FirebaseFirestore.documents opens it as given.
        if (System.getProperty("firestore.data") == null) {
            System.setProperty("firestore.data", new File("stubs/firestore-data.json").getAbsolutePath());
        }
        Host.installProviders();
        Context context = RuntimeEnvironment.getApplication();
        // This is null when the manifest has no launcher activity, in which case the next line
        // throws.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcherClass =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // visible() attaches the window so the decor view gets laid out; otherwise its width and
        // height stay 0 and createBitmap throws.
        Activity activity = Robolectric.buildActivity(launcherClass, launcher).setup().visible().get();
        Host.settle();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + launcherClass.getSimpleName() + " shows:");
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or FileOutputStream throws.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen saved to " + png.getAbsolutePath());
    }

    /**
     * Walks depth-first, parents before children; a view that is not VISIBLE hides its whole
     * subtree, and empty texts are skipped, so button labels print but blank fields do not.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
