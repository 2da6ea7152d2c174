/*
 * Binds exactly like VodSeriesCardPresenter, with no callback, no click listener and no episode
 * flag, so a MenuModel card shows its menu name over the default cover.
 */
package presenter;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.VerticalGridView;

/** Cards of the menu row. */
public class MenuCardPresenter extends VodSeriesCardPresenter {
    public interface Callback {
        void onCardClicked(Presenter.ViewHolder viewHolder, Object item);
    }

    public MenuCardPresenter(Callback callback, boolean showTitle, VerticalGridView gridView, String selectedMenu, boolean showInfo) {
        super(null, showTitle, gridView, selectedMenu, showInfo, null, false);
    }
}
