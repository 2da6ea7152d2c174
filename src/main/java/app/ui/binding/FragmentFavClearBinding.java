/*
 * Gives typed access to the views of the fragment_fav_clear layout: six SplashSubBtnTextView
 * controls and one plain TextView under a RelativeLayout root. Callers inflate through one of the
 * inflate methods or pass an existing root to bind. Either way, bind resolves all seven children
 * by id in a fixed order before constructing the binding, and throws naming the first id it cannot
 * find. The fields are final and set once, so a binding keeps the view references found at bind
 * time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.purple.iptv.smart.oneplayer.R;
import com.ixsalin.iptv.android.views.SplashSubBtnTextView;

public final class FragmentFavClearBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final SplashSubBtnTextView clearAllFav;

  @NonNull public final SplashSubBtnTextView clearLive247Fav;

  @NonNull public final SplashSubBtnTextView clearLiveFav;

  @NonNull public final SplashSubBtnTextView clearMovieFav;

  @NonNull public final SplashSubBtnTextView clearSeriesFav;

  @NonNull public final TextView noDataText;

  @NonNull public final SplashSubBtnTextView syncFav;

  /**
   * Arguments arrive in layout id order and are stored under renamed fields; for example, the view
   * for text_clearlive247fav becomes clearLive247Fav and the view for text_no_data becomes
   * noDataText.
   */
  public FragmentFavClearBinding(@NonNull RelativeLayout rootView,
      @NonNull SplashSubBtnTextView textClearallfav,
      @NonNull SplashSubBtnTextView textClearlive247fav,
      @NonNull SplashSubBtnTextView textClearlivefav,
      @NonNull SplashSubBtnTextView textClearmoviefav,
      @NonNull SplashSubBtnTextView textClearseriesfav, @NonNull TextView textNoData,
      @NonNull SplashSubBtnTextView textSyncfav) {
    this.rootView = rootView;
    this.clearAllFav = textClearallfav;
    this.clearLive247Fav = textClearlive247fav;
    this.clearLiveFav = textClearlivefav;
    this.clearMovieFav = textClearmoviefav;
    this.clearSeriesFav = textClearseriesfav;
    this.noDataText = textNoData;
    this.syncFav = textSyncfav;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavClearBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, so the returned view is this layout's root. A true
    // attachToParent adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fav_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavClearBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // A missing view breaks out to the error path with id still set to that view's id; views after
    // it are not looked up.
    missingId: {
      id = R.id.text_clearallfav;
      SplashSubBtnTextView textClearallfav = ViewBindings.findChildViewById(rootView, id);
      if (textClearallfav == null) {
        break missingId;
      }

      id = R.id.text_clearlive247fav;
      SplashSubBtnTextView textClearlive247fav = ViewBindings.findChildViewById(rootView, id);
      if (textClearlive247fav == null) {
        break missingId;
      }

      id = R.id.text_clearlivefav;
      SplashSubBtnTextView textClearlivefav = ViewBindings.findChildViewById(rootView, id);
      if (textClearlivefav == null) {
        break missingId;
      }

      id = R.id.text_clearmoviefav;
      SplashSubBtnTextView textClearmoviefav = ViewBindings.findChildViewById(rootView, id);
      if (textClearmoviefav == null) {
        break missingId;
      }

      id = R.id.text_clearseriesfav;
      SplashSubBtnTextView textClearseriesfav = ViewBindings.findChildViewById(rootView, id);
      if (textClearseriesfav == null) {
        break missingId;
      }

      id = R.id.text_no_data;
      // This one lookup is typed TextView rather than SplashSubBtnTextView, matching the
      // noDataText field.
      TextView textNoData = ViewBindings.findChildViewById(rootView, id);
      if (textNoData == null) {
        break missingId;
      }

      id = R.id.text_syncfav;
      SplashSubBtnTextView textSyncfav = ViewBindings.findChildViewById(rootView, id);
      if (textSyncfav == null) {
        break missingId;
      }

      return new FragmentFavClearBinding((RelativeLayout) rootView, textClearallfav,
          textClearlive247fav, textClearlivefav, textClearmoviefav, textClearseriesfav, textNoData,
          textSyncfav);
    }
    // Converts the int id back to a name such as package:id/text_syncfav for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
