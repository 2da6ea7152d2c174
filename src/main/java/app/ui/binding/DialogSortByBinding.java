/*
 * Binds the sort dialog's layout to typed view references, so callers reach its two buttons, four
 * option rows and two labels without doing their own lookups. Both inflate overloads inflate the
 * layout and pass the root to bind. bind resolves each of the eight child IDs in a fixed order and
 * then either builds the holder or throws, naming the first ID it could not find. Callers then
 * read the public final fields and getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fof.android.vlcplayer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DialogSortByBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final LinearLayout sortAzLayout;

  @NonNull
  public final LinearLayout sortDefaultLayout;

  @NonNull
  public final LinearLayout sortLatestLayout;

  @NonNull
  public final LinearLayout sortZaLayout;

  @NonNull
  public final TextView txtDefaultName;

  @NonNull
  public final TextView txtLatestRecentlyAdded;

  /**
   * Stores the views as given and checks nothing itself; bind is the path that ensures each one
   * was found, so a direct caller must supply non-null views.
   */
  public DialogSortByBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull LinearLayout llAz, @NonNull LinearLayout llDefault,
      @NonNull LinearLayout llLatest, @NonNull LinearLayout llZa, @NonNull TextView txtdefaultname,
      @NonNull TextView txtlatestrecentlyadded) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.sortAzLayout = llAz;
    this.sortDefaultLayout = llDefault;
    this.sortLatestLayout = llLatest;
    this.sortZaLayout = llZa;
    this.txtDefaultName = txtdefaultname;
    this.txtLatestRecentlyAdded = txtlatestrecentlyadded;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSortByBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params for
    // the root, while the attach below is done explicitly; a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(com.purple.iptv.smart.oneplayer.R.layout.dialog_sort_by, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortByBinding bind(@NonNull View rootView) {
    // The buttons come from the player library's R, the rest from the app's R.
    int id;
    // Each lookup sets id before searching, so after any break out of this block id names the view
    // that was missing; the order here decides which one is reported when several are absent.
    missingId: {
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

      id = com.purple.iptv.smart.oneplayer.R.id.ll_az;
      LinearLayout llAz = ViewBindings.findChildViewById(rootView, id);
      if (llAz == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.ll_default;
      LinearLayout llDefault = ViewBindings.findChildViewById(rootView, id);
      if (llDefault == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.ll_latest;
      LinearLayout llLatest = ViewBindings.findChildViewById(rootView, id);
      if (llLatest == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.ll_za;
      LinearLayout llZa = ViewBindings.findChildViewById(rootView, id);
      if (llZa == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.txtdefaultname;
      TextView txtdefaultname = ViewBindings.findChildViewById(rootView, id);
      if (txtdefaultname == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.txtlatestrecentlyadded;
      TextView txtlatestrecentlyadded = ViewBindings.findChildViewById(rootView, id);
      if (txtlatestrecentlyadded == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a FrameLayout, even when all
      // eight children exist.
      return new DialogSortByBinding((FrameLayout) rootView, btnCancel, btnOk, llAz, llDefault,
          llLatest, llZa, txtdefaultname, txtlatestrecentlyadded);
    }
    // Only reached through a break, so id is the failed lookup's ID, which is turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
