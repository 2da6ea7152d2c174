/*
 * Binds a device card layout: a ConstraintLayout root with two TextViews and an ImageView. inflate
 * builds the view tree and delegates to bind, which finds the three children in a fixed order. It
 * either returns a binding holding all of them or throws naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.purple.iptv.smart.oneplayer.R;

public final class DeviceCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceType;

  @NonNull
  public final ImageView selectedIcon;

  /**
   * The ivSelected argument is stored in the selectedIcon field. Callers pass views in the order
   * name, type, icon.
   */
  public DeviceCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView deviceName,
      @NonNull TextView deviceType, @NonNull ImageView ivSelected) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.deviceType = deviceType;
    this.selectedIcon = ivSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cardview_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is device_name, device_type, ivSelected. The first null breaks out with id
    // still set to that view, so only one missing view is reported even if several are absent.
    missingId: {
      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_type;
      TextView deviceType = ViewBindings.findChildViewById(rootView, id);
      if (deviceType == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new DeviceCardBinding((ConstraintLayout) rootView, deviceName, deviceType, ivSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
