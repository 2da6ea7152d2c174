/*
 * Inflates the dialog_epg layout and collects its FrameLayout root, three TextViews and an
 * EditText into one final object. inflate builds the view tree, optionally appends it to a parent,
 * then passes it to bind. bind searches the tree for each id in turn, then either returns a
 * complete binding or throws naming the first id it could not find. Instances share no static
 * state.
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

/**
 * Holds the views of the dialog_epg layout. Every field is non-null once built, since bind throws
 * rather than return with any view absent.
 */
public final class DialogEpgBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  /**
   * The view with this id must be an EditText or a subclass, or bind throws ClassCastException at
   * its lookup.
   */
  @NonNull
  public final EditText etEpgUrl;

  @NonNull
  public final TextView textHeader;

  /**
   * Stores the arguments without checks, so a binding built here directly skips bind's lookups,
   * and the non-null markers are annotations only.
   */
  public DialogEpgBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull EditText etEpgUrl, @NonNull TextView textHeader) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etEpgUrl = etEpgUrl;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEpgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller decides
    // where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false makes this return the new view instead of parent, while parent
    // still supplies layout params. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(com.purple.iptv.smart.oneplayer.R.layout.dialog_epg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with the inflated tree already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogEpgBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      // findChildViewById searches only the root's descendants and returns null when the root is
      // not a ViewGroup, so such a root fails here as a missing btn_cancel.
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

      // This id is read from a different R class than the other three, and the name must exist in
      // that class.
      id = com.purple.iptv.smart.oneplayer.R.id.et_epg_url;
      EditText etEpgUrl = ViewBindings.findChildViewById(rootView, id);
      if (etEpgUrl == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      // Reached only when all four views were found. The cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new DialogEpgBinding((FrameLayout) rootView, btnCancel, btnOk, etEpgUrl, textHeader);
    }
    // Reached only through a break, with id naming the absent view. A view of the wrong class
    // never gets here, because its cast throws at the lookup instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
