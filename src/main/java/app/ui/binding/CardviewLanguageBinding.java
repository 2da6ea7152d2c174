/*
 * Wraps the inflated language card layout, a FrameLayout holding a LinearLayout and a TextView, in
 * one object with typed references to those views. Both inflate methods build the view tree and
 * pass it to bind, which finds each child by id and throws if one is absent. Renaming or removing
 * an id in the layout means changing the matching lookup here.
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

import com.purple.iptv.smart.oneplayer.R;

public final class CardviewLanguageBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts the given root to FrameLayout, so a root of another
   * type fails there with ClassCastException.
   */
  @NonNull public final FrameLayout rootView;

  @NonNull public final LinearLayout languageLinear;

  @NonNull public final TextView languageText;

  public CardviewLanguageBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout languageLinear, @NonNull TextView languageText) {
    this.rootView = rootView;
    this.languageLinear = languageLinear;
    this.languageText = languageText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params resolve against it; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.cardview_language, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewLanguageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.language_linear;
      LinearLayout languageLinear = ViewBindings.findChildViewById(rootView, id);
      if (languageLinear == null) {
        break missingId;
      }

      id = R.id.language_text;
      TextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      return new CardviewLanguageBinding((FrameLayout) rootView, languageLinear, languageText);
    }
    // id still holds the id of the lookup that failed; e.g. if only language_text is missing, the
    // message ends with its full resource name, "<package>:id/language_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
