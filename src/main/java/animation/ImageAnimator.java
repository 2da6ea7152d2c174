/*
 * Drives the preview panel's fades, fills text views from paired lists and loads images through
 * Glide. Each call only starts a ViewPropertyAnimator that runs by itself, so nothing here waits
 * for an animation to end.
 */
package animation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;

import java.util.List;

import kotlin.Pair;

/** Fades the preview panel's views and fills its texts and images. */
public class ImageAnimator extends FragmentManager.FragmentLifecycleCallbacks {
    /**
     * Null entries are skipped. The views only turn transparent, so they stay VISIBLE and keep
     * their space in the layout.
     */
    public void fadeOut(View[] views, int duration) {
        for (View view : views) {
            if (view != null) {
                view.animate().alpha(0f).setDuration(duration);
            }
        }
    }

    /** Shows the views again. */
    public void loadView(View[] views, int duration) {
        for (View view : views) {
            // Visibility is set first because a hidden view would not show the alpha animation.
            // Every entry must be non-null here.
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1f).setDuration(duration);
        }
    }

    /** Puts each text into its view. */
    public void setText(Pair<? extends List<? extends TextView>, ? extends List<String>> texts) {
        setText(texts, false);
    }

    /** Puts each text into its view; with fade, the views fade in. */
    public void setText(Pair<? extends List<? extends TextView>, ? extends List<String>> texts, boolean fade) {
        // The two lists pair up by index. The loop runs over the view list, so the text list must
        // be at least as long.
        for (int i = 0; i < texts.getFirst().size(); i++) {
            TextView view = texts.getFirst().get(i);
            view.setText(texts.getSecond().get(i));
            if (fade) {
                // Alpha is reset to 0 so the fade always starts from transparent, even on a view
                // that was already showing.
                view.setAlpha(0f);
                view.animate().alpha(1f);
            }
        }
    }

    /** Shows the image at the URL, or the drawable, over the placeholder; an empty URL shows the placeholder. */
    public void loadImage(ImageView view, Object image, int placeholder) {
        view.animate().alpha(1f);
        // Only an image equal to "" is swapped for the placeholder's resource id. Any other value,
        // URL or drawable, goes to Glide unchanged.
        Glide.with(view.getContext()).load("".equals(image) ? Integer.valueOf(placeholder) : image).placeholder(placeholder).into(view);
    }
}
