/*
 * Binds a recording card: a FrameLayout root carrying four TextViews for name, size, status and
 * time. bind casts the root first, then looks up each text view in order and throws a
 * NullPointerException naming the first missing id. inflate builds the card layout and passes it
 * to bind, and the resulting holder's root and recordingFrame are the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.purple.iptv.smart.oneplayer.R;

public final class RecordingCardBinding implements ViewBinding {
    @NonNull public final FrameLayout root;
    /**
     * Same object as root, because bind passes the cast view for both.
     */
    @NonNull public final FrameLayout recordingFrame;
    @NonNull public final TextView nameText;
    @NonNull public final TextView sizeText;
    @NonNull public final TextView statusText;
    @NonNull public final TextView timeText;

    public RecordingCardBinding(@NonNull FrameLayout root,
                                @NonNull FrameLayout recordingFrame,
                                @NonNull TextView nameText,
                                @NonNull TextView sizeText,
                                @NonNull TextView statusText,
                                @NonNull TextView timeText) {
        this.root = root;
        this.recordingFrame = recordingFrame;
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.statusText = statusText;
        this.timeText = timeText;
    }

    @Override @NonNull public FrameLayout getRoot() { return root; }

    @NonNull
    public static RecordingCardBinding bind(@NonNull View view) {
        // Assigned before each break, which is why the throw after the block can use it without a
        // default value.
        int id;
        // The root view itself is the recording frame.
        FrameLayout recordingFrame = (FrameLayout) view;
        // Leaving this block means a required view is missing; id holds its resource id.
        MISSING_ID: {
        // The cast above has already run, so a root of another type fails with ClassCastException
        // before any of these lookups.
        id = R.id.text_name;
        TextView nameText = ViewBindings.findChildViewById(view, id);
        if (nameText == null) break MISSING_ID;
        id = R.id.text_size;
        TextView sizeText = ViewBindings.findChildViewById(view, id);
        if (sizeText == null) break MISSING_ID;
        id = R.id.text_status;
        TextView statusText = ViewBindings.findChildViewById(view, id);
        if (statusText == null) break MISSING_ID;
        id = R.id.text_time;
        TextView timeText = ViewBindings.findChildViewById(view, id);
        if (timeText == null) break MISSING_ID;
        return new RecordingCardBinding(recordingFrame, recordingFrame, nameText, sizeText, statusText, timeText);
        }
        // If text_name and text_time are both missing, the message names text_name, the first id
        // checked.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static RecordingCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static RecordingCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so the parent's layout params apply; a null
        // parent with attachToParent true makes the next line throw NullPointerException.
        View root = inflater.inflate(R.layout.cardview_recording, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
