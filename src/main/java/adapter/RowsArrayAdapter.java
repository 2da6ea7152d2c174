/*
 * Holds the screen's rows in a leanback ArrayObjectAdapter, replaces them whole or at the front,
 * finds a row by its header name and finds a card by identity within one row's own adapter.
 */
package adapter;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;

import java.util.ArrayList;

/** The rows of a Netflix-style screen. */
public class RowsArrayAdapter extends ArrayObjectAdapter {
    public RowsArrayAdapter(Presenter presenter) {
        super(presenter);
    }

    public void setRows(ArrayList<ListRow> rows) {
        // With a null DiffCallback no item-by-item diff is made, so every old row is dropped and
        // the new list takes its place.
        setItems(rows, null);
    }

    /** Replaces the oldSize rows shown with the new ones. */
    public void updateRows(ArrayList<ListRow> rows, int oldSize) {
        // Removal runs first so that index 0 is free for the new rows. With 5 rows shown, oldSize
        // 3 and 4 new rows, the result is the 4 new rows followed by the old 4th and 5th.
        removeItems(0, oldSize);
        addAll(0, rows);
    }

    /** The index of the row with this header, or -1. */
    public int indexOfHeader(String name) {
        for (int i = 0; i < size(); i++) {
            // Every item must be a Row with a header item, and name must be non-null because
            // equals is called on it.
            if (name.equals(((Row) get(i)).getHeaderItem().getName())) {
                return i;
            }
        }
        return -1;
    }

    /** The index of the item in the row's cards, or -1. */
    public int indexOfItem(Object item, Row row) {
        ObjectAdapter cards = ((ListRow) row).getAdapter();
        for (int i = 0; i < cards.size(); i++) {
            // The test is identity (==), not equals, so an equal but distinct card object gives
            // -1.
            if (cards.get(i) == item) {
                return i;
            }
        }
        return -1;
    }
}
