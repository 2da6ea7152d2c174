/*
 * Builds each popup row in code as a full-width TextView with white text on the option_row
 * background, then fills its label from the string list. Each tap goes to PopupItemListener with
 * the holder and the row's current position.
 */
package app.quadefen;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** The rows of a popup menu: one label each; a tap hands the row to the listener. */
public class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.OptionViewHolder> {
    private final Context context;
    private final List<String> options;
    private final PopupItemListener listener;

    public interface PopupItemListener {
        void onItemClick(OptionViewHolder holder, int position);
    }

    public OptionsAdapter(Context context, List<String> options, PopupItemListener listener) {
        this.context = context;
        this.options = options;
        this.listener = listener;
    }

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView label = new TextView(context);
        // RecyclerView.LayoutParams is used because the row is added straight to the RecyclerView.
        // MATCH_PARENT makes the whole width tappable and focusable.
        label.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The padding values are raw pixels, not dp, so the row looks smaller on denser screens.
        label.setPadding(24, 16, 24, 16);
        label.setGravity(Gravity.CENTER_VERTICAL);
        // 0xFFFFFFFF is opaque white in ARGB.
        label.setTextColor(0xFFFFFFFF);
        label.setBackgroundResource(com.purple.iptv.smart.oneplayer.R.drawable.option_row);
        // Being focusable lets D-pad navigation move between rows and fire the click on select.
        label.setFocusable(true);
        return new OptionViewHolder(label);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
        holder.label.setText(options.get(position));
        holder.label.setOnClickListener(v -> listener.onItemClick(holder, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public static class OptionViewHolder extends RecyclerView.ViewHolder {
        /**
         * The label is kept here so that binding can set text without casting itemView.
         */
        public final TextView label;

        OptionViewHolder(TextView label) {
            super(label);
            this.label = label;
        }
    }
}
