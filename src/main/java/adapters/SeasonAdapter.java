/*
 * Lists a series' seasons as single-line rows read from each item's season number. setItems swaps
 * the list and redraws every row. Taps and binds are both reported to the OnItemClickListener, so
 * the caller can react to a choice and restyle rows as they appear.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.SeriesInfoModel;

import java.util.List;

/** A series' seasons, by number; a tap chooses one. */
public class SeasonAdapter extends RecyclerView.Adapter<SeasonAdapter.ViewHolder> {
    private final Context context;
    private List<BaseModel> seasons;
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(ViewHolder holder, int position, View view);

        /**
         * Called with the bind-time position, which can go stale; tap handling reads the current
         * position instead.
         */
        void onItemBound(ViewHolder holder, int position);
    }

    public SeasonAdapter(Context context, List<BaseModel> seasons, boolean isTv, OnItemClickListener listener, SeriesInfoModel series) {
        this.context = context;
        this.seasons = seasons;
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View row) {
            super(row);
        }
    }

    /**
     * Only the reference is replaced, so the caller's list is kept and read on every later bind.
     */
    public void setItems(List<BaseModel> seasons) {
        this.seasons = seasons;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        row.setFocusable(true);
        // WRAP_CONTENT on both sides sizes each row to its text instead of the layout's full
        // width.
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(row);
    }

    /**
     * Every item must be a SeriesInfoModel.Seasons, or the cast throws; a season number of 2 shows
     * as "Season 2".
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText("Season " + ((SeriesInfoModel.Seasons) seasons.get(position)).getSeason_number());
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder, holder.getAdapterPosition(), v));
        // onItemBound runs after the text and click listener are set, so the caller sees a fully
        // bound row.
        listener.onItemBound(holder, position);
    }

    @Override
    public int getItemCount() {
        return seasons.size();
    }
}
