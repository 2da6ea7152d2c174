/*
 * Gives typed access to the views of the dialog_cast layout: a RecyclerView and four TextViews
 * under a FrameLayout root. Both inflate methods end in bind, which looks up the five children in
 * a fixed order and throws naming the first missing id, so a built binding has every field set.
 * Ids come from two generated R classes: btn_cancel comes from the imported one, while the layout
 * and the other ids come from a fully qualified one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fof.android.vlcplayer.R;

public final class DialogCastBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final TextView btnCancel;

  @NonNull public final TextView btnStopCasting;

  @NonNull public final RecyclerView stopCastingRecycler;

  @NonNull public final TextView tvNoDeviceFound;

  @NonNull public final TextView tvSearchingDevices;

  public DialogCastBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnStopCasting, @NonNull RecyclerView stopCastingRecycler,
      @NonNull TextView tvNoDeviceFound, @NonNull TextView tvSearchingDevices) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnStopCasting = btnStopCasting;
    this.stopCastingRecycler = stopCastingRecycler;
    this.tvNoDeviceFound = tvNoDeviceFound;
    this.tvSearchingDevices = tvSearchingDevices;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root itself; attaching is
    // done just below instead.
    View root = inflater.inflate(com.purple.iptv.smart.oneplayer.R.layout.dialog_cast, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCastBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // Each lookup overwrites id before searching, so on a break id still holds the view that was
    // not found.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.btn_stop_casting;
      TextView btnStopCasting = ViewBindings.findChildViewById(rootView, id);
      if (btnStopCasting == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.stop_casting_recycler;
      RecyclerView stopCastingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (stopCastingRecycler == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.tv_no_device_found;
      TextView tvNoDeviceFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDeviceFound == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.tv_searching_devices;
      TextView tvSearchingDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchingDevices == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout requires the dialog_cast root to be one; otherwise this
      // throws ClassCastException.
      return new DialogCastBinding((FrameLayout) rootView, btnCancel, btnStopCasting,
          stopCastingRecycler, tvNoDeviceFound, tvSearchingDevices);
    }
    // Produces a message such as Missing required view with ID: package:id/btn_stop_casting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
