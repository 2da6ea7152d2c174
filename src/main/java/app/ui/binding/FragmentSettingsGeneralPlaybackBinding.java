/*
 * Binds the fragment_settings_general_playback layout, a FrameLayout root with the LinearLayout
 * children ll_rp_atstarup, ll_rp_no and ll_rp_yes. inflate creates the tree and forwards it to
 * bind. bind resolves the three children in that order and only then wraps them with the root. A
 * missing child ends in a NullPointerException carrying its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.purple.iptv.smart.oneplayer.R;

public final class FragmentSettingsGeneralPlaybackBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout llRpAtstarup;

  @NonNull
  public final LinearLayout llRpNo;

  @NonNull
  public final LinearLayout llRpYes;

  public FragmentSettingsGeneralPlaybackBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llRpAtstarup, @NonNull LinearLayout llRpNo,
      @NonNull LinearLayout llRpYes) {
    this.rootView = rootView;
    this.llRpAtstarup = llRpAtstarup;
    this.llRpNo = llRpNo;
    this.llRpYes = llRpYes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsGeneralPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false. Passing true with a null parent to the
    // three-argument form would fail, because that form calls addView on the parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsGeneralPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout root; attaching happens afterwards
    // only on request.
    View root = inflater.inflate(R.layout.fragment_settings_general_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsGeneralPlaybackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup so that, after a break, id still identifies the child
      // that was not found.
      id = R.id.ll_rp_atstarup;
      LinearLayout llRpAtstarup = ViewBindings.findChildViewById(rootView, id);
      if (llRpAtstarup == null) {
        break missingId;
      }

      id = R.id.ll_rp_no;
      LinearLayout llRpNo = ViewBindings.findChildViewById(rootView, id);
      if (llRpNo == null) {
        break missingId;
      }

      id = R.id.ll_rp_yes;
      LinearLayout llRpYes = ViewBindings.findChildViewById(rootView, id);
      if (llRpYes == null) {
        break missingId;
      }

      // The root is cast last, so a non-FrameLayout root throws ClassCastException only when all
      // three children exist.
      return new FragmentSettingsGeneralPlaybackBinding((FrameLayout) rootView, llRpAtstarup,
          llRpNo, llRpYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
