/*
 * Binds one list_item_setting_menu row: an ImageView and a name TextView inside a ConstraintLayout
 * root. inflate builds the row and passes it to bind, which looks up the two children and fails
 * with the first missing id. The frameVod field is not looked up by id; it is the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.purple.iptv.smart.oneplayer.R;

public final class ListItemSettingMenuBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout frameVod;

    @NonNull
    public final ImageView settingImage;

    @NonNull
    public final TextView settingName;

    /**
     * When built by bind, frameVod and rootView are the same object, so both fields reach the same
     * row container and the constructor arguments differ from the field names.
     */
    public ListItemSettingMenuBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ConstraintLayout frameVod,
                                      @NonNull ImageView ivSettingImage,
                                      @NonNull TextView txtSettingName) {
        this.root = rootView;
        this.frameVod = frameVod;
        this.settingImage = ivSettingImage;
        this.settingName = txtSettingName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListItemSettingMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSettingMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so the row gets that container's layout params even when it is not
        // attached.
        View root = inflater.inflate(R.layout.list_item_setting_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSettingMenuBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // frameVod is the root cast, not a child lookup, so it can never be missing. A root
            // that is not a ConstraintLayout throws ClassCastException here, before any id check.
            ConstraintLayout frameVod = (ConstraintLayout) rootView;
            id = R.id.iv_setting_image;
            ImageView settingImage = ViewBindings.findChildViewById(rootView, id);
            if (settingImage == null) {
                break missingId;
            }

            id = R.id.txt_setting_name;
            TextView settingName = ViewBindings.findChildViewById(rootView, id);
            if (settingName == null) {
                break missingId;
            }

            return new ListItemSettingMenuBinding((ConstraintLayout) rootView, frameVod, settingImage,
                    settingName);
        }
        // At this point id is either iv_setting_image or txt_setting_name, whichever lookup
        // returned null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
