/*
 * Shows each MenuModel as a checkable list row whose check mark mirrors isMenuShown. Each tap goes
 * to the OnMenuClick listener with the holder and the row's current position, and the listener
 * decides what changes and when the row is redrawn.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.models.MenuModel;

import java.util.ArrayList;

/** The menu entries, each checked while it is shown on the dashboard. */
public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * The list is kept by reference, so a change to a model's shown flag appears only after the
     * caller notifies the adapter for that row.
     */
    private final ArrayList<MenuModel> menus;
    private final OnMenuClick listener;

    public interface OnMenuClick {
        void onClick(RecyclerView.ViewHolder holder, int position);
    }

    public MenuAdapter(Context context, ArrayList<MenuModel> menus, OnMenuClick listener) {
        this.context = context;
        this.menus = menus;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The platform's multiple-choice list item layout has a CheckedTextView as its root, and
        // the cast depends on that.
        CheckedTextView row = (CheckedTextView) LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
        row.setFocusable(true);
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckedTextView row = (CheckedTextView) holder.itemView;
        row.setText(menus.get(position).getMenuName());
        row.setChecked(menus.get(position).isMenuShown());
        // The position is read at tap time rather than bind time, so it stays right after inserts
        // or moves. It can be NO_POSITION (-1) while the row is being removed.
        row.setOnClickListener(v -> listener.onClick(holder, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }
}
