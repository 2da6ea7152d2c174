/*
 * Gives typed access to the views of the activity_massive_sdkactivity layout through final fields
 * that are filled once, at bind time. Both inflate methods end in bind. bind looks up six required
 * children by id in a fixed order and builds the binding only when every lookup succeeds;
 * otherwise it throws, naming the first missing id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.purple.iptv.smart.oneplayer.R;

public final class ActivityMassiveSdkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final TextView btnDecline;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView tvConsentText;

  @NonNull
  public final TextView txtPrivacyTitle;

  public ActivityMassiveSdkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appLogo,
      @NonNull TextView btnAccept, @NonNull TextView btnDecline, @NonNull Guideline glTop,
      @NonNull TextView tvConsentText, @NonNull TextView txtPrivacyTitle) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.guidelineTop = glTop;
    this.tvConsentText = tvConsentText;
    this.txtPrivacyTitle = txtPrivacyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMassiveSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMassiveSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the call returns the layout's own root and not
    // the parent. Passing parent still lets the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.activity_massive_sdkactivity, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMassiveSdkBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the error path below. Because the lookups run in
    // this order, when several views are absent only the first one in the sequence is reported.
    missingId: {
      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.btnAccept;
      TextView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnDecline;
      TextView btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.glTop;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.tvConsentText;
      TextView tvConsentText = ViewBindings.findChildViewById(rootView, id);
      if (tvConsentText == null) {
        break missingId;
      }

      id = R.id.txtPrivacyTitle;
      TextView txtPrivacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMassiveSdkBinding((ConstraintLayout) rootView, appLogo, btnAccept,
          btnDecline, glTop, tvConsentText, txtPrivacyTitle);
    }
    // getResourceName expands the numeric id into a name of the form package:id/app_logo for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
