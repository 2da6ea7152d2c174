/*
 * Gives typed access to the views of the dialog_menu_selection layout: a nested FrameLayout, a
 * RecyclerView and three TextViews under a FrameLayout root. Both inflate methods end in bind.
 * bind resolves each child by id in a fixed order and throws naming the first missing id, so a
 * built binding never holds a null view.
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

import com.purple.iptv.smart.oneplayer.R;

public final class DialogMenuSelectionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout spFrame;

  @NonNull
  public final RecyclerView spRecycler;

  @NonNull
  public final TextView spBtnCancel;

  @NonNull
  public final TextView spBtnOk;

  @NonNull
  public final TextView titleName;

  /**
   * Parameter names follow the layout ids while the fields use other names: frame_sp goes to
   * spFrame, recycler_sf to spRecycler and txttitlename to titleName.
   */
  public DialogMenuSelectionBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameSp,
      @NonNull RecyclerView recyclerSf, @NonNull TextView spBtnCancel, @NonNull TextView spBtnOk,
      @NonNull TextView txttitlename) {
    this.rootView = rootView;
    this.spFrame = frameSp;
    this.spRecycler = recyclerSf;
    this.spBtnCancel = spBtnCancel;
    this.spBtnOk = spBtnOk;
    this.titleName = txttitlename;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMenuSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMenuSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the layout root and not the parent is returned. The parent only
    // supplies layout params, and attaching happens in the next step when asked.
    View root = inflater.inflate(R.layout.dialog_menu_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMenuSelectionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // Lookups run frame_sp first and txttitlename last; when several ids are absent, only the
    // earliest is reported.
    missingId: {
      id = R.id.frame_sp;
      FrameLayout frameSp = ViewBindings.findChildViewById(rootView, id);
      if (frameSp == null) {
        break missingId;
      }

      id = R.id.recycler_sf;
      RecyclerView recyclerSf = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSf == null) {
        break missingId;
      }

      id = R.id.sp_btn_cancel;
      TextView spBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (spBtnCancel == null) {
        break missingId;
      }

      id = R.id.sp_btn_ok;
      TextView spBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (spBtnOk == null) {
        break missingId;
      }

      id = R.id.txttitlename;
      TextView txttitlename = ViewBindings.findChildViewById(rootView, id);
      if (txttitlename == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views; the cast needs the layout
      // root to be a FrameLayout.
      return new DialogMenuSelectionBinding((FrameLayout) rootView, frameSp, recyclerSf,
          spBtnCancel, spBtnOk, txttitlename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
