/*
 * Shows one text row per item holding that item's category name, which is read from a
 * LiveChannelModel, VodModel or SeriesModel depending on its type. Each tap goes to the Listener
 * with the holder and the row's position at tap time, and the caller decides what a pick does.
 */
package app.quadefen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.ixsalin.iptv.android.models.SeriesModel;
import com.ixsalin.iptv.android.models.VodModel;

import java.util.ArrayList;

/** The category of each channel, movie or series of a list; a tap picks it. */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    private final Context context;
    /**
     * Items of different types are held as Object. The list is kept by reference, so changes made
     * by the caller show only after the adapter is notified.
     */
    private final ArrayList<Object> items;
    private final Listener listener;

    public interface Listener {
        void onClick(CategoryViewHolder holder, int position);
    }

    public CategoryAdapter(Context context, ArrayList<Object> items, Listener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /** A row, handed back to the listener when it is tapped. */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        CategoryViewHolder(View row) {
            super(row);
        }
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        row.setFocusable(true);
        return new CategoryViewHolder(row);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        // LiveChannelModel is tested first, then VodModel; anything else is cast to SeriesModel,
        // so an item of another type throws ClassCastException.
        Object item = items.get(position);
        ((TextView) holder.itemView).setText(item instanceof LiveChannelModel ? ((LiveChannelModel) item).getCategory_name()
                : item instanceof VodModel ? ((VodModel) item).getCategory_name() : ((SeriesModel) item).getCategory_name());
        // The position is read at tap time and can be NO_POSITION (-1) while the row is being
        // removed.
        holder.itemView.setOnClickListener(v -> listener.onClick(holder, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
