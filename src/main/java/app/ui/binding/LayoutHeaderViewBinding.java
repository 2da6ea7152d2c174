/*
 * Wraps the layout_header_view layout, a FrameLayout root holding twenty-two child views, in typed
 * final fields. inflate builds the view tree and hands it to bind. bind then resolves each child
 * in a fixed order and throws on the first one it cannot find, so the constructor is reached only
 * with a complete set. The fields mix stock widgets with SearchEditTextView, WDate, WDigitalClock
 * and MediaRouteButton. A view of some other class under one of these ids makes the matching
 * assignment in bind throw ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.purple.iptv.smart.oneplayer.R;
import com.ixsalin.iptv.android.views.SearchEditTextView;
import com.ixsalin.iptv.android.views.WDate;
import com.ixsalin.iptv.android.views.WDigitalClock;

public final class LayoutHeaderViewBinding implements ViewBinding {
    /**
     * The view that bind received, cast to FrameLayout; getRoot returns it.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView btnCastOff;

    @NonNull
    public final ImageView btnCastOn;

    @NonNull
    public final ImageView btnSearchCancel;

    @NonNull
    public final ImageView btnSearchIn;

    @NonNull
    public final SearchEditTextView etSearch;

    @NonNull
    public final FrameLayout frameCast;

    @NonNull
    public final ImageView headerBackIcon;

    @NonNull
    public final WDate headerDate;

    @NonNull
    public final ImageView headerMenu;

    @NonNull
    public final TextView headerPreTitle;

    @NonNull
    public final ImageView headerSearch;

    @NonNull
    public final ImageView headerSports;

    @NonNull
    public final WDigitalClock headerTime;

    @NonNull
    public final TextView headerTitle;

    /**
     * Typed as plain View, so any view class found under helper_view is accepted here without a
     * cast failure.
     */
    @NonNull
    public final View helperView;

    @NonNull
    public final ImageView ivSearchBack;

    @NonNull
    public final LinearLayout llAddView;

    /**
     * Although it sits beside llAddView, this field is a TextView with its own id,
     * ll_add_view_text.
     */
    @NonNull
    public final TextView llAddViewText;

    @NonNull
    public final LinearLayout llEnd;

    /**
     * The androidx MediaRouter button, found under the camel-case id mediaRouteButton rather than
     * a snake_case one.
     */
    @NonNull
    public final MediaRouteButton mediaRouteButton;

    @NonNull
    public final RelativeLayout rlNormalHeader;

    @NonNull
    public final RelativeLayout rlSearchHeader;

    /**
     * Assigns the root and twenty-two views as passed. Many parameters share the ImageView type,
     * so if the argument order in bind and this signature drift apart, the compiler catches it
     * only where the types differ; same-typed swaps would silently wire the wrong widget.
     */
    public LayoutHeaderViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnCastOff,
            @NonNull ImageView btnCastOn, @NonNull ImageView btnSearchCancel,
            @NonNull ImageView btnSearchIn, @NonNull SearchEditTextView etSearch,
            @NonNull FrameLayout frameCast, @NonNull ImageView headerBackIcon,
            @NonNull WDate headerDate, @NonNull ImageView headerMenu,
            @NonNull TextView headerPreTitle, @NonNull ImageView headerSearch,
            @NonNull ImageView headerSports, @NonNull WDigitalClock headerTime,
            @NonNull TextView headerTitle, @NonNull View helperView,
            @NonNull ImageView ivSearchBack, @NonNull LinearLayout llAddView,
            @NonNull TextView llAddViewText, @NonNull LinearLayout llEnd,
            @NonNull MediaRouteButton mediaRouteButton, @NonNull RelativeLayout rlNormalHeader,
            @NonNull RelativeLayout rlSearchHeader) {
        this.rootView = rootView;
        this.btnCastOff = btnCastOff;
        this.btnCastOn = btnCastOn;
        this.btnSearchCancel = btnSearchCancel;
        this.btnSearchIn = btnSearchIn;
        this.etSearch = etSearch;
        this.frameCast = frameCast;
        this.headerBackIcon = headerBackIcon;
        this.headerDate = headerDate;
        this.headerMenu = headerMenu;
        this.headerPreTitle = headerPreTitle;
        this.headerSearch = headerSearch;
        this.headerSports = headerSports;
        this.headerTime = headerTime;
        this.headerTitle = headerTitle;
        this.helperView = helperView;
        this.ivSearchBack = ivSearchBack;
        this.llAddView = llAddView;
        this.llAddViewText = llAddViewText;
        this.llEnd = llEnd;
        this.mediaRouteButton = mediaRouteButton;
        this.rlNormalHeader = rlNormalHeader;
        this.rlSearchHeader = rlSearchHeader;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout params are dropped and the caller must
        // attach the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false here keeps the inflater from attaching. The parent, when given, only shapes
        // the root's layout params, and attachment is decided by the flag below.
        View root = inflater.inflate(R.layout.layout_header_view, parent, false);
        if (attachToParent) {
            // This runs only for attachToParent true. A null parent here throws, so callers that
            // attach must pass a real container.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHeaderViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Every step writes id before its null check, so a break leaves id on the first missing
        // view in this order. For example, with btn_cast_on and header_menu both absent, the
        // message names btn_cast_on, because it is checked fifth from the top rather than ninth.
        missingId: {
            id = R.id.btn_cast_off;
            ImageView btnCastOff = ViewBindings.findChildViewById(rootView, id);
            if (btnCastOff == null) {
                break missingId;
            }

            id = R.id.btn_cast_on;
            ImageView btnCastOn = ViewBindings.findChildViewById(rootView, id);
            if (btnCastOn == null) {
                break missingId;
            }

            id = R.id.btn_search_cancel;
            ImageView btnSearchCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnSearchCancel == null) {
                break missingId;
            }

            id = R.id.btn_search_in;
            ImageView btnSearchIn = ViewBindings.findChildViewById(rootView, id);
            if (btnSearchIn == null) {
                break missingId;
            }

            id = R.id.et_search;
            // findChildViewById returns whatever view carries the id, and the generic assignment
            // then checks it is a SearchEditTextView. The same holds for WDate, WDigitalClock and
            // MediaRouteButton below.
            SearchEditTextView etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.frame_cast;
            FrameLayout frameCast = ViewBindings.findChildViewById(rootView, id);
            if (frameCast == null) {
                break missingId;
            }

            id = R.id.header_back_icon;
            ImageView headerBackIcon = ViewBindings.findChildViewById(rootView, id);
            if (headerBackIcon == null) {
                break missingId;
            }

            id = R.id.header_date;
            WDate headerDate = ViewBindings.findChildViewById(rootView, id);
            if (headerDate == null) {
                break missingId;
            }

            id = R.id.header_menu;
            ImageView headerMenu = ViewBindings.findChildViewById(rootView, id);
            if (headerMenu == null) {
                break missingId;
            }

            id = R.id.header_pre_title;
            TextView headerPreTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerPreTitle == null) {
                break missingId;
            }

            id = R.id.header_search;
            ImageView headerSearch = ViewBindings.findChildViewById(rootView, id);
            if (headerSearch == null) {
                break missingId;
            }

            id = R.id.header_sports;
            ImageView headerSports = ViewBindings.findChildViewById(rootView, id);
            if (headerSports == null) {
                break missingId;
            }

            id = R.id.header_time;
            WDigitalClock headerTime = ViewBindings.findChildViewById(rootView, id);
            if (headerTime == null) {
                break missingId;
            }

            // Unlike the other ids in this method, this one comes from the fully named vlcplayer R
            // class instead of the imported one.
            id = com.fof.android.vlcplayer.R.id.header_title;
            TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.helper_view;
            View helperView = ViewBindings.findChildViewById(rootView, id);
            if (helperView == null) {
                break missingId;
            }

            id = R.id.iv_search_back;
            ImageView ivSearchBack = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchBack == null) {
                break missingId;
            }

            id = R.id.ll_add_view;
            LinearLayout llAddView = ViewBindings.findChildViewById(rootView, id);
            if (llAddView == null) {
                break missingId;
            }

            id = R.id.ll_add_view_text;
            TextView llAddViewText = ViewBindings.findChildViewById(rootView, id);
            if (llAddViewText == null) {
                break missingId;
            }

            id = R.id.ll_end;
            LinearLayout llEnd = ViewBindings.findChildViewById(rootView, id);
            if (llEnd == null) {
                break missingId;
            }

            id = R.id.mediaRouteButton;
            MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
            if (mediaRouteButton == null) {
                break missingId;
            }

            id = R.id.rl_normal_header;
            RelativeLayout rlNormalHeader = ViewBindings.findChildViewById(rootView, id);
            if (rlNormalHeader == null) {
                break missingId;
            }

            id = R.id.rl_search_header;
            RelativeLayout rlSearchHeader = ViewBindings.findChildViewById(rootView, id);
            if (rlSearchHeader == null) {
                break missingId;
            }

            // This is reached only when all twenty-two lookups return non-null. The root cast
            // throws ClassCastException if the layout's top view is not a FrameLayout.
            return new LayoutHeaderViewBinding((FrameLayout) rootView, btnCastOff, btnCastOn,
                    btnSearchCancel, btnSearchIn, etSearch, frameCast, headerBackIcon, headerDate,
                    headerMenu, headerPreTitle, headerSearch, headerSports, headerTime, headerTitle,
                    helperView, ivSearchBack, llAddView, llAddViewText, llEnd, mediaRouteButton,
                    rlNormalHeader, rlSearchHeader);
        }
        // getResourceName maps the failing numeric id back to its package:type/name string so the
        // exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
