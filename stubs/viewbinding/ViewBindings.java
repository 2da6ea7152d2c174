// Stand-in for the view-binding library's ViewBindings under this package name: hands on to androidx.
package viewbinding;

import android.view.View;

public final class ViewBindings {
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
