/*
 * Binds the dialog_movie_request layout: a root FrameLayout, three EditTexts, a header TextView, a
 * name label and the btn_ok and btn_cancel TextViews. inflate creates the tree and passes it to
 * bind. bind checks each of the seven child ids in turn and either builds the binding or throws,
 * naming the first absent view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fof.android.vlcplayer.R;

public final class DialogMovieRequestBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnOk;

    @NonNull
    public final EditText etDescription;

    @NonNull
    public final EditText etLanguage;

    @NonNull
    public final EditText etName;

    @NonNull
    public final TextView headerSimpleRecording;

    @NonNull
    public final TextView requestName;

    /**
     * The parameter names etDes and txtreqName differ from the fields they fill, etDescription and
     * requestName. Arguments are stored positionally, and the five TextViews and three EditTexts
     * can be swapped without a compile error, so callers must follow this declaration order.
     */
    public DialogMovieRequestBinding(@NonNull FrameLayout rootView,
                                     @NonNull TextView btnCancel,
                                     @NonNull TextView btnOk,
                                     @NonNull EditText etDes,
                                     @NonNull EditText etLanguage,
                                     @NonNull EditText etName,
                                     @NonNull TextView headerSimpleRecording,
                                     @NonNull TextView txtreqName) {
        this.root = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.etDescription = etDes;
        this.etLanguage = etLanguage;
        this.etName = etName;
        this.headerSimpleRecording = headerSimpleRecording;
        this.requestName = txtreqName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogMovieRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMovieRequestBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout id is written with the full oneplayer R class because the R imported in this
        // file is the vlcplayer one.
        View root = inflater.inflate(com.purple.iptv.smart.oneplayer.R.layout.dialog_movie_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMovieRequestBinding bind(@NonNull View rootView) {
        // Holds the id being looked up so the exception after the block can name the first missing
        // view.
        int id;
        missingId: {
            // btn_cancel and btn_ok are read from the imported vlcplayer R class, while the ids
            // below come from the oneplayer R class. The layout's views must carry whichever id
            // each of these fields resolves to, or the lookup returns null and the method throws.
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            TextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = com.purple.iptv.smart.oneplayer.R.id.et_des;
            EditText etDescription = ViewBindings.findChildViewById(rootView, id);
            if (etDescription == null) {
                break missingId;
            }

            id = com.purple.iptv.smart.oneplayer.R.id.et_language;
            EditText etLanguage = ViewBindings.findChildViewById(rootView, id);
            if (etLanguage == null) {
                break missingId;
            }

            id = com.purple.iptv.smart.oneplayer.R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = com.purple.iptv.smart.oneplayer.R.id.header_simple_recording;
            TextView headerSimpleRecording = ViewBindings.findChildViewById(rootView, id);
            if (headerSimpleRecording == null) {
                break missingId;
            }

            id = com.purple.iptv.smart.oneplayer.R.id.txtreq_name;
            TextView requestName = ViewBindings.findChildViewById(rootView, id);
            if (requestName == null) {
                break missingId;
            }

            // The cast expects the layout root to be a FrameLayout. Any other root type fails with
            // ClassCastException before the binding exists.
            return new DialogMovieRequestBinding((FrameLayout) rootView, btnCancel, btnOk, etDescription,
                    etLanguage, etName, headerSimpleRecording, requestName);
        }
        // This is reached only after a break, with id still set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
