/*
 * Sets Leanback's row look once, in the constructor: a small zoom on focus and no row shadow.
 * prepare holds no state, so calling it any number of times changes nothing.
 */
package presenter;

import androidx.leanback.widget.FocusHighlight;
import androidx.leanback.widget.ListRowPresenter;

/** The rows' presenter: rows without a shadow, the focused card zoomed a little. */
public class BrowseRowPresenter extends ListRowPresenter {
    public BrowseRowPresenter() {
        super(FocusHighlight.ZOOM_FACTOR_SMALL);
        setShadowEnabled(false);
    }

    /** Readies the presenter for a new set of rows; it keeps nothing from the last set. */
    public void prepare() {
    }
}
