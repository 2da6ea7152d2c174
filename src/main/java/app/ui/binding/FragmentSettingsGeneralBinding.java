/*
 * Binds the general settings fragment layout to twenty-four required child views of several types
 * (text, image, linear layout and a recycler list), which it exposes as public final fields.
 * Inflation goes through one of the inflate overloads and always ends in bind, which looks up each
 * view by id in a fixed order. If every view is found, it passes them all to the constructor. A
 * missing view stops the lookup at once and raises an exception that names that view's resource.
 * The binding keeps no state other than these references, and it sets no listeners, adapters or
 * text.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.purple.iptv.smart.oneplayer.R;

public final class FragmentSettingsGeneralBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Field names are camel-cased from the layout ids, but the ids do not always split words the
   * same way (downloadp2p, ll_auto_updatechannel, iv_p2pradio), so look up views in the layout by
   * the ids used in bind, not by these field names.
   */
  @NonNull
  public final TextView downloadP2p;

  @NonNull
  public final TextView httpTextView;

  @NonNull
  public final ImageView ivP2pRadio;

  @NonNull
  public final LinearLayout llAutoChange;

  @NonNull
  public final LinearLayout llAutoStart;

  @NonNull
  public final LinearLayout llAutoUpdateEpg;

  @NonNull
  public final LinearLayout llAutoUpdateMovie;

  @NonNull
  public final LinearLayout llAutoUpdateShows;

  @NonNull
  public final LinearLayout llAutoUpdateChannel;

  @NonNull
  public final LinearLayout llAutoUpdateChannel247;

  @NonNull
  public final LinearLayout llManualChange;

  @NonNull
  public final LinearLayout llP2p;

  @NonNull
  public final LinearLayout llP2pStatics;

  @NonNull
  public final LinearLayout llP2pState;

  @NonNull
  public final LinearLayout llP2pState1;

  @NonNull
  public final LinearLayout llP2pState2;

  /**
   * The binding only locates this RecyclerView; it sets no adapter or layout manager, so the list
   * shows nothing until calling code sets them.
   */
  @NonNull
  public final RecyclerView recyclerBackground;

  @NonNull
  public final TextView sfManualText;

  @NonNull
  public final TextView sfText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView txtP2pInfoText;

  @NonNull
  public final TextView uploadP2p;

  /**
   * Parameters arrive in the same order as the lookups in bind; because several share the
   * LinearLayout or TextView type, swapping two arguments still compiles and silently binds the
   * wrong view to a field.
   */
  public FragmentSettingsGeneralBinding(@NonNull FrameLayout rootView,
      @NonNull TextView downloadP2p, @NonNull TextView httpTextView, @NonNull ImageView ivP2pRadio,
      @NonNull LinearLayout llAutoChange, @NonNull LinearLayout llAutoStart,
      @NonNull LinearLayout llAutoUpdateEpg, @NonNull LinearLayout llAutoUpdateMovie,
      @NonNull LinearLayout llAutoUpdateShows, @NonNull LinearLayout llAutoUpdateChannel,
      @NonNull LinearLayout llAutoUpdateChannel247, @NonNull LinearLayout llManualChange,
      @NonNull LinearLayout llP2p, @NonNull LinearLayout llP2pStatics,
      @NonNull LinearLayout llP2pState, @NonNull LinearLayout llP2pState1,
      @NonNull LinearLayout llP2pState2, @NonNull RecyclerView recyclerBackground,
      @NonNull TextView sfManualText, @NonNull TextView sfText, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView txtP2pInfoText,
      @NonNull TextView uploadP2p) {
    this.rootView = rootView;
    this.downloadP2p = downloadP2p;
    this.httpTextView = httpTextView;
    this.ivP2pRadio = ivP2pRadio;
    this.llAutoChange = llAutoChange;
    this.llAutoStart = llAutoStart;
    this.llAutoUpdateEpg = llAutoUpdateEpg;
    this.llAutoUpdateMovie = llAutoUpdateMovie;
    this.llAutoUpdateShows = llAutoUpdateShows;
    this.llAutoUpdateChannel = llAutoUpdateChannel;
    this.llAutoUpdateChannel247 = llAutoUpdateChannel247;
    this.llManualChange = llManualChange;
    this.llP2p = llP2p;
    this.llP2pStatics = llP2pStatics;
    this.llP2pState = llP2pState;
    this.llP2pState1 = llP2pState1;
    this.llP2pState2 = llP2pState2;
    this.recyclerBackground = recyclerBackground;
    this.sfManualText = sfManualText;
    this.sfText = sfText;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.txtP2pInfoText = txtP2pInfoText;
    this.uploadP2p = uploadP2p;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind cast from its argument, the top view of the inflated
    // layout.
    return rootView;
  }

  @NonNull
  public static FragmentSettingsGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params are not set from a container and the caller
    // attaches the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; this is what bind needs, since it casts that root to FrameLayout.
    View root = inflater.inflate(R.layout.fragment_settings_general, parent, false);
    // Attaching is done by hand after inflation; passing true with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsGeneralBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one exit. Each step writes its id first, so
    // after a break, id names the view that was not found, and every view found before it is
    // discarded.
    missingId: {
      // The order of these lookups decides which id is reported when more than one view is
      // missing: only the first missing one in this order is named.
      id = R.id.downloadp2p;
      // findChildViewById searches beneath rootView, so a child whose id matches is found at any
      // depth, while rootView's own id is not checked.
      TextView downloadP2p = ViewBindings.findChildViewById(rootView, id);
      if (downloadP2p == null) {
        break missingId;
      }

      id = R.id.httpTextView;
      TextView httpTextView = ViewBindings.findChildViewById(rootView, id);
      if (httpTextView == null) {
        break missingId;
      }

      id = R.id.iv_p2pradio;
      ImageView ivP2pRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivP2pRadio == null) {
        break missingId;
      }

      id = R.id.ll_auto_change;
      LinearLayout llAutoChange = ViewBindings.findChildViewById(rootView, id);
      if (llAutoChange == null) {
        break missingId;
      }

      id = R.id.ll_auto_start;
      LinearLayout llAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (llAutoStart == null) {
        break missingId;
      }

      id = R.id.ll_auto_update_epg;
      LinearLayout llAutoUpdateEpg = ViewBindings.findChildViewById(rootView, id);
      if (llAutoUpdateEpg == null) {
        break missingId;
      }

      id = R.id.ll_auto_update_movie;
      LinearLayout llAutoUpdateMovie = ViewBindings.findChildViewById(rootView, id);
      if (llAutoUpdateMovie == null) {
        break missingId;
      }

      id = R.id.ll_auto_update_shows;
      LinearLayout llAutoUpdateShows = ViewBindings.findChildViewById(rootView, id);
      if (llAutoUpdateShows == null) {
        break missingId;
      }

      id = R.id.ll_auto_updatechannel;
      LinearLayout llAutoUpdateChannel = ViewBindings.findChildViewById(rootView, id);
      if (llAutoUpdateChannel == null) {
        break missingId;
      }

      id = R.id.ll_auto_updatechannel247;
      LinearLayout llAutoUpdateChannel247 = ViewBindings.findChildViewById(rootView, id);
      if (llAutoUpdateChannel247 == null) {
        break missingId;
      }

      id = R.id.ll_manual_change;
      LinearLayout llManualChange = ViewBindings.findChildViewById(rootView, id);
      if (llManualChange == null) {
        break missingId;
      }

      id = R.id.ll_p2p;
      LinearLayout llP2p = ViewBindings.findChildViewById(rootView, id);
      if (llP2p == null) {
        break missingId;
      }

      id = R.id.ll_p2p_statics;
      LinearLayout llP2pStatics = ViewBindings.findChildViewById(rootView, id);
      if (llP2pStatics == null) {
        break missingId;
      }

      id = R.id.ll_p2pstate;
      LinearLayout llP2pState = ViewBindings.findChildViewById(rootView, id);
      if (llP2pState == null) {
        break missingId;
      }

      // ll_p2pstate, ll_p2pstate1 and ll_p2pstate2 are three distinct ids, each required on its
      // own; if only ll_p2pstate1 is absent, the lookup stops here after finding the first
      // fourteen views, and the message names ll_p2pstate1.
      id = R.id.ll_p2pstate1;
      LinearLayout llP2pState1 = ViewBindings.findChildViewById(rootView, id);
      if (llP2pState1 == null) {
        break missingId;
      }

      id = R.id.ll_p2pstate2;
      LinearLayout llP2pState2 = ViewBindings.findChildViewById(rootView, id);
      if (llP2pState2 == null) {
        break missingId;
      }

      id = R.id.recycler_background;
      RecyclerView recyclerBackground = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBackground == null) {
        break missingId;
      }

      id = R.id.sf_manual_text;
      TextView sfManualText = ViewBindings.findChildViewById(rootView, id);
      if (sfManualText == null) {
        break missingId;
      }

      id = R.id.sf_text;
      TextView sfText = ViewBindings.findChildViewById(rootView, id);
      if (sfText == null) {
        break missingId;
      }

      // textView, textView2 and textView3 are separate required ids; a layout that drops any of
      // them makes bind throw, even though their field names carry no meaning.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.txtp2pinfotext;
      TextView txtP2pInfoText = ViewBindings.findChildViewById(rootView, id);
      if (txtP2pInfoText == null) {
        break missingId;
      }

      id = R.id.uploadp2p;
      TextView uploadP2p = ViewBindings.findChildViewById(rootView, id);
      if (uploadP2p == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups return non-null; the cast requires rootView to
      // be a FrameLayout, or ClassCastException is thrown instead of the missing-view error below.
      return new FragmentSettingsGeneralBinding((FrameLayout) rootView, downloadP2p, httpTextView,
          ivP2pRadio, llAutoChange, llAutoStart, llAutoUpdateEpg, llAutoUpdateMovie,
          llAutoUpdateShows, llAutoUpdateChannel, llAutoUpdateChannel247, llManualChange, llP2p,
          llP2pStatics, llP2pState, llP2pState1, llP2pState2, recyclerBackground, sfManualText,
          sfText, textView, textView2, textView3, txtP2pInfoText, uploadP2p);
    }
    // The error uses the full resource name (package:id/entry) instead of the raw integer, so, for
    // example, a missing uploadp2p, the last lookup, is reported by name after the other
    // twenty-three views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
