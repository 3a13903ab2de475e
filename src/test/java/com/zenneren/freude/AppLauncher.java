package com.zenneren.freude;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenneren.freude.activity.MainActivity;
import com.zenneren.freude.stub.ShopServer;
import com.zenneren.freude.util.WrapperShared;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app in its host (Robolectric) against the shop server's stand-in, as on a phone
 * with fresh data: first start (registration, tracking page in the browser), then the start
 * after coming back (template and design download, initial settings screen). Prints the texts
 * on the screen and writes a PNG of it. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    /**
     * Lets this test run as a plain program. It prints each failure's trace and exits with 0 only
     * when the test passed.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppLauncher.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        ShopServer server = AppTestSupport.startServer();
        try {
            final MainActivity first = AppTestSupport.launch().get();
            // The first start finishes itself after handing the tracking page to another app. That
            // intent is the next started activity.
            AppTestSupport.waitFor(() -> first.isFinishing());
            System.out.println("First start: opened in the browser: "
                    + Shadows.shadowOf(first).getNextStartedActivity().getData());

            final MainActivity activity = AppTestSupport.launch().get();
            final WrapperShared pref = new WrapperShared(activity);
            // The second start's download has ended once KEY_INIT_STATE is 40 or more. The result
            // of waitFor is not checked, so after 20 s the screen is printed in whatever state it
            // reached.
            AppTestSupport.waitFor(() -> pref.getInt(WrapperShared.KEY_INIT_STATE, 0) >= 40);
            AppTestSupport.settle();

            System.out.println("KEY_INIT_STATE " + pref.getInt(WrapperShared.KEY_INIT_STATE, 0) + "; on the screen:");
            View root = activity.getWindow().getDecorView();
            printTexts(root);
            // The path is relative to the working directory. The target directory must already
            // exist, or FileOutputStream throws.
            File png = new File("target/tempobetsu-screen.png").getAbsoluteFile();
            // createBitmap throws when the root has width or height 0, that is, when it has not
            // been laid out.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png);
        } finally {
            AppTestSupport.stopServer(server);
        }
    }

    /**
     * A view that is not VISIBLE is skipped together with everything below it. Empty texts are
     * left out, and texts print depth-first in child order.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
