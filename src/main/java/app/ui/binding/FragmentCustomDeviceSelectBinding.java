/*
 * Binds the fragment_custom_fordeviceselect layout, whose root is a ParallaxLinearLayout. The
 * inflate overloads build that tree and hand it to bind. bind collects btn_cancel, btn_ok,
 * ll_mobile, ll_tv and text_ins, then returns them together with the root. The root appears twice,
 * as rootView and as layout, so callers can use either name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fof.android.vlcplayer.R;
import com.ixsalin.iptv.android.introScreen.parallax.ParallaxLinearLayout;

public final class FragmentCustomDeviceSelectBinding implements ViewBinding {
  @NonNull
  public final ParallaxLinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  /**
   * This is the same instance as rootView; bind fills it by casting the root instead of searching
   * the children.
   */
  @NonNull
  public final ParallaxLinearLayout layout;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final LinearLayout llTv;

  @NonNull
  public final TextView textIns;

  public FragmentCustomDeviceSelectBinding(@NonNull ParallaxLinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnOk, @NonNull ParallaxLinearLayout layout,
      @NonNull LinearLayout llMobile, @NonNull LinearLayout llTv, @NonNull TextView textIns) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.layout = layout;
    this.llMobile = llMobile;
    this.llTv = llTv;
    this.textIns = textIns;
  }

  @Override
  @NonNull
  public ParallaxLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomDeviceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached so the root, not the parent, is returned. With attachToParent
    // true, the parent must be non-null because it is dereferenced for addView.
    View root = inflater.inflate(com.purple.iptv.smart.oneplayer.R.layout.fragment_custom_fordeviceselect,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomDeviceSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup writes id first, so a break out of the block leaves id naming the first view
      // in this sequence that was absent.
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

      // The cast sits between the lookups. A root of another type fails with ClassCastException
      // only after both buttons were found, and before the remaining three are checked.
      ParallaxLinearLayout layout = (ParallaxLinearLayout) rootView;

      id = com.purple.iptv.smart.oneplayer.R.id.ll_mobile;
      LinearLayout llMobile = ViewBindings.findChildViewById(rootView, id);
      if (llMobile == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.ll_tv;
      LinearLayout llTv = ViewBindings.findChildViewById(rootView, id);
      if (llTv == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.text_ins;
      TextView textIns = ViewBindings.findChildViewById(rootView, id);
      if (textIns == null) {
        break missingId;
      }

      return new FragmentCustomDeviceSelectBinding((ParallaxLinearLayout) rootView, btnCancel,
          btnOk, layout, llMobile, llTv, textIns);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message. An id unknown to these resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
