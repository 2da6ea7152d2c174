/*
 * Lists reminders as single TextView rows built in code, each showing the channel name, programme
 * title and start time joined by middle dots. A tap and a long press both go to ItemListener with
 * the holder and the row's current position, and the long press is always consumed.
 */
package app.quadefen;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.models.LiveChannelModelforsc;
import com.purple.iptv.smart.oneplayer.R;

import java.text.DateFormat;
import java.util.List;

/** The reminders of one section: channel, programme and start time. */
public class ReminderAdapter extends RecyclerView.Adapter<ReminderAdapter.ItemHolder> {
    private final Context context;
    /**
     * The list is kept by reference, so after adding or removing reminders the caller must notify
     * the adapter.
     */
    private final List<LiveChannelModelforsc> reminders;
    private final ItemListener listener;

    public interface ItemListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);

        void onItemLongClick(RecyclerView.ViewHolder holder, int position);
    }

    public ReminderAdapter(Context context, List<LiveChannelModelforsc> reminders, ItemListener listener) {
        this.context = context;
        this.reminders = reminders;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The padding is in raw pixels, a little tighter than the popup option rows.
        row.setPadding(16, 12, 16, 12);
        row.setTextColor(0xFFFFFFFF);
        row.setBackgroundResource(R.drawable.option_row);
        row.setFocusable(true);
        return new ItemHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        LiveChannelModelforsc reminder = reminders.get(position);
        // For example, name "News" with title "Evening" shows as "News · Evening · " followed by
        // the start time in the locale's short date and time form. format accepts a Date or a
        // Number of milliseconds and throws IllegalArgumentException for any other type.
        holder.text.setText(reminder.getName() + " · " + reminder.getProgramme_title() + " · "
                + DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(reminder.getStart_time()));
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder, holder.getAdapterPosition()));
        holder.itemView.setOnLongClickListener(v -> {
            listener.onItemLongClick(holder, holder.getAdapterPosition());
            // Returning true marks the long press as handled, so no click follows it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return reminders.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ItemHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
