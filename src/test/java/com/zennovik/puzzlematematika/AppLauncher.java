/*
 * Drives the app's entry point inside Robolectric on a fixed 360x640 dp xhdpi screen, with native
 * graphics so drawing yields real pixels. launch() resolves the launcher class from the package
 * manager's launch intent and builds it through setup to the resumed state. printTexts() then
 * walks the decor view depth-first, and the decor view is drawn into an ARGB bitmap and written as
 * PNG.
 */
package com.zennovik.puzzlematematika;

import android.app.Activity;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command of the README (not part of the test run): launches the manifest's launcher
 * activity in Robolectric as Android would, prints the texts it shows and saves
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Class.forName fails if the class is not on the test classpath, and asSubclass throws
        // ClassCastException if it is not an Activity.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        System.out.println("Started " + launcher.getSimpleName() + " (resumed)");
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The size comes from the layout done during setup; createBitmap throws if either side is
        // 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or the stream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/screen.png");
    }

    private static void printTexts(View view) {
        // TextViews give their text, other views their content description; null or empty values
        // are skipped below.
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        // isShown() is false when the view or any ancestor is not visible, so nothing under a
        // hidden view gets printed even though recursion still visits it.
        if (view.isShown() && text != null && text.length() > 0) {
            System.out.println("  " + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
