/*
 * Gives typed access to an update-choice dialog layout: a cancel and an update button, two
 * LinearLayout options (by apk and by store) and a title text. Inflation goes through bind, which
 * looks up five children in a fixed order and stops at the first one that is absent. The cancel id
 * comes from the imported R class and the rest come from the fully qualified one, so each lookup
 * needs the layout to carry that exact id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fof.android.vlcplayer.R;

public final class DialogUpdateByBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final TextView btnCancel;

  @NonNull public final TextView btnUpdate;

  @NonNull public final LinearLayout llByApk;

  @NonNull public final LinearLayout llByPlaystore;

  @NonNull public final TextView txtUpdateTitle;

  /**
   * Takes views already found by bind; arguments must follow bind's order, and txtupdatetitle is
   * stored as txtUpdateTitle.
   */
  public DialogUpdateByBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnUpdate, @NonNull LinearLayout llByApk,
      @NonNull LinearLayout llByPlaystore, @NonNull TextView txtupdatetitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
    this.llByApk = llByApk;
    this.llByPlaystore = llByPlaystore;
    this.txtUpdateTitle = txtupdatetitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, so bind always gets the dialog's FrameLayout.
    View root = inflater.inflate(com.purple.iptv.smart.oneplayer.R.layout.dialog_update_by,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateByBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Checks run in this order, so if both btn_cancel and btn_update are missing, only
      // btn_cancel is reported.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.btn_update;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.ll_by_apk;
      LinearLayout llByApk = ViewBindings.findChildViewById(rootView, id);
      if (llByApk == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.ll_by_playstore;
      LinearLayout llByPlaystore = ViewBindings.findChildViewById(rootView, id);
      if (llByPlaystore == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.txtupdatetitle;
      TextView txtupdatetitle = ViewBindings.findChildViewById(rootView, id);
      if (txtupdatetitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; the lookups above search the views
      // under the root, not the root itself.
      return new DialogUpdateByBinding((FrameLayout) rootView, btnCancel, btnUpdate, llByApk,
          llByPlaystore, txtupdatetitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
