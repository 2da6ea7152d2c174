/*
 * Inflates the widget grid layout straight into a caller-supplied parent and binds that parent as
 * the root, so getRoot returns the parent rather than a newly created view. bind looks for the
 * horizontal grid among the root's descendants.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.purple.iptv.smart.oneplayer.R;

/**
 * View binding for {@link R.layout#action_widget_grid_view_l19}.
 */
public final class WidgetGridBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final HorizontalGridView widgetGridView;

    public WidgetGridBinding(@NonNull View rootView,
            @NonNull HorizontalGridView widgetGridView) {
        this.rootView = rootView;
        this.widgetGridView = widgetGridView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetGridBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // This explicit check makes a null parent fail with the message parent before anything is
        // inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout to the parent, so its views end up inside
        // the parent. The view the call returns is not kept.
        inflater.inflate(R.layout.action_widget_grid_view_l19, parent);
        return bind(parent);
    }

    @NonNull
    public static WidgetGridBinding bind(@NonNull View rootView) {
        HorizontalGridView widgetGridView = ViewBindings.findChildViewById(rootView, R.id.widget_grid_view);
        if (widgetGridView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.widget_grid_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // No cast is applied, so the root can be any View, including the parent passed to inflate.
        return new WidgetGridBinding(rootView, widgetGridView);
    }
}
