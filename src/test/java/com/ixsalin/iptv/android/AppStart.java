/*
 * Walks the app from its launcher intent while a local provider server answers. Each intent in the
 * queue becomes an activity that is set up and idled, then its view tree is printed and drawn to a
 * PNG. Any activities it started join the back of the queue. Screens are therefore visited in the
 * order they were started, up to a fixed cap.
 */
package com.ixsalin.iptv.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import com.ixsalin.iptv.android.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import provider.ProviderServer;

/**
 * The app's start: launches the launcher activity as the system would, follows each activity it
 * starts, prints each screen's class and view tree and writes a picture of it under target/. The
 * provider stand-in answers at the config URL that the app ships with.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class AppStart {
    @Test
    public void start() throws Exception {
        // the provider stand-in, on the port of the config URL that the app ships with
        try (ProviderServer provider = new ProviderServer(new File("stubs/test/provider/data"), 8095)) {
            // Running the walk inside the try-with-resources keeps the server up for every screen
            // and closes it even when a screen fails.
            run();
        }
    }

    private void run() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        java.util.ArrayDeque<Intent> toShow = new java.util.ArrayDeque<>(java.util.List.of(intent));
        // The cap of ten stops an app that keeps starting activities from looping forever;
        // numbering starts at 1 and names the output files.
        for (int screen = 1; !toShow.isEmpty() && screen <= 10; screen++) {
            intent = toShow.poll();
            // The class is read from the intent's component, so every followed intent must be
            // explicit.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Up to 100 rounds of a 10 ms real sleep plus a main-looper idle give background work
            // about a second to post its results; the loop stops early once the activity finishes
            // itself.
            for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("Screen " + screen + ": " + type.getName());
            print(root, "  ");
            // A zero-sized decor view would make createBitmap throw before the assertion below is
            // reached.
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            // For example, the first screen is written as target/screen-1-SplashActivity.png.
            File file = new File("target/screen-" + screen + "-" + type.getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  picture: " + file);
            assertTrue(root.isShown() && root.getWidth() > 0);
            // Draining every started intent queues each one exactly once, in start order.
            for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null; next = shadowOf(activity).getNextStartedActivity()) {
                toShow.add(next);
            }
        }
    }

    private static void print(View view, String indent) {
        String id = "";
        try {
            // Views without an id print none.
            id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException generated) {
            // Ids set at run time have no resource entry, so the raw number is printed instead.
            id = " #" + view.getId();
        }
        // TextView subclasses such as Button and EditText also get their text printed, in quotes.
        String text = view instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
