/*
 * Delays an action by the given number of milliseconds, then runs it on the main thread through a
 * Handler bound to the main looper, so it can be called from any thread.
 */
package animation;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Runs a screen's changes once its fragment transition is over. */
public class FragmentTransitionAnimator extends FragmentManager.FragmentLifecycleCallbacks {
    private final Handler main = new Handler(Looper.getMainLooper());

    /** Runs the action on the main thread after the transition's length. */
    public void runAfterTransition(View view, Function0<Unit> action, long delay) {
        main.postDelayed(action::invoke, delay);
    }
}
