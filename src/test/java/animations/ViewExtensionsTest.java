/*
 * Robolectric tests of the view helpers in ViewExtensionsKt, run on views inside a fully set-up
 * SplashActivity. Animations only advance when the paused main looper is idled, so runFor moves
 * its virtual clock forward instead of sleeping.
 */
package animations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsalin.iptv.android.activities.SplashActivity;
import com.purple.iptv.smart.oneplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.rxjava3.core.Completable;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ViewExtensionsTest {
    /**
     * JUnit makes a new test instance for each test, so every test gets its own freshly set-up
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

    private <V extends View> V shown(V view) {
        // Attaching gives the view a window and a 100 by 100 px size before it animates.
        activity.addContentView(view, new ViewGroup.LayoutParams(100, 100));
        return view;
    }

    private static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void fadeWaitsForSubscriptionThenEndsAtTheTargetAlpha() {
        TextView view = shown(new TextView(activity));
        view.setAlpha(0f);
        Completable fade = ViewExtensionsKt.fadeIn(view, 100);
        // Alpha stays 0 through 300 ms before subscribing, which shows the Completable does
        // nothing until it is subscribed. The next 300 ms is three times the 100 ms fade.
        runFor(300);
        assertEquals(0f, view.getAlpha(), 0f);
        fade.subscribe();
        runFor(300);
        assertEquals(1f, view.getAlpha(), 0f);
    }

    @Test
    public void animateTextChangeLeavesTheNewTextShown() {
        TextView view = shown(new TextView(activity));
        view.setText("old");
        ViewExtensionsKt.animateTextChange(view, "new").subscribe();
        // 1000 ms lets the whole change run; after it, the new text shows at full alpha.
        runFor(1000);
        assertEquals("new", view.getText().toString());
        assertEquals(1f, view.getAlpha(), 0f);
    }

    @Test
    public void imageLoadPutsTheImageIntoTheView() {
        ImageView view = new ImageView(activity);
        assertNull(view.getDrawable());
        // There is no looper idling here, so the drawable must be set during the call itself.
        ViewExtensionsKt.loadResourceImage(view, activity, R.drawable.empty, R.drawable.empty);
        assertNotNull(view.getDrawable());
    }
}
