/*
 * Wraps the percentage progress dialog layout in a holder with typed fields. inflate builds the
 * view tree and always passes it to bind. bind finds the four child views by id and hands them,
 * with the root, to the constructor. Callers can also call bind on a view they inflated
 * themselves, and getRoot returns the top FrameLayout to use as the dialog content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fof.android.vlcplayer.R;

public final class DialogPercentageProgressBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final ProgressBar percentageProgressBar;

  @NonNull
  public final TextView textProgressPercentage;

  public DialogPercentageProgressBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnYes,
      @NonNull ProgressBar percentageProgressBar, @NonNull TextView textProgressPercentage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnYes = btnYes;
    this.percentageProgressBar = percentageProgressBar;
    this.textProgressPercentage = textProgressPercentage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPercentageProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPercentageProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and added by hand only when attachToParent is true, so
    // bind sees the same tree either way. Passing true with a null parent fails at addView.
    View root = inflater.inflate(com.purple.iptv.smart.oneplayer.R.layout.dialog_percentage_progress,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPercentageProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // The labeled block lets any failed lookup jump past the constructor while id still holds the
    // missing view's id. For example, if btn_yes is absent, the message names btn_yes.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.btn_yes;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.percentage_progressBar;
      ProgressBar percentageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (percentageProgressBar == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.text_progress_percentage;
      TextView textProgressPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textProgressPercentage == null) {
        break missingId;
      }

      // The cast requires the given view to be a FrameLayout; any other type throws
      // ClassCastException here, even after all four children were found.
      return new DialogPercentageProgressBinding((FrameLayout) rootView, btnCancel, btnYes,
          percentageProgressBar, textProgressPercentage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
