/*
 * Fills a title from a name with a fallback, and folds a description by switching it between GONE
 * and VISIBLE. loadTmdb reads the model's name and goes through loadPreview.
 */
package common;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsalin.iptv.android.models.MediaInfoModel;

/**
 * The title of a detail or preview, and its description's folding. The app has no source of
 * title logos, so a title shows as its name.
 */
public class DescriptionPresenter {
    public void loadPreview(String name, Activity activity, ImageView titleImage, TextView titleText, String fallback) {
        // The image is always cleared; the text falls back only when the name is null, not when it
        // is empty, and a null text view is skipped.
        titleImage.setImageDrawable(null);
        if (titleText != null) {
            titleText.setText(name != null ? name : fallback);
        }
    }

    public void loadTmdb(MediaInfoModel media, Activity activity, ImageView titleImage, TextView titleText, String fallback) {
        loadPreview(media.getName(), activity, titleImage, titleText, fallback);
    }

    public void collapse(ConstraintLayout description) {
        description.setVisibility(View.GONE);
    }

    public void expand(ConstraintLayout description) {
        description.setVisibility(View.VISIBLE);
    }
}
