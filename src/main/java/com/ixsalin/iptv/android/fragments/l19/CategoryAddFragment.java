/*
 * Shows a one-column dialog list of categories for one connection and media type, and saves the
 * row the user picks as that connection's default category for that type. The constructor copies
 * the connection id, media type and connection info into the arguments, and onCreate reads them
 * back, so the values survive when the fragment manager recreates the dialog. onViewCreated gets
 * the activity-scoped BrowserViewModel, then runs a task that loads rows from ConnectionDatabase
 * and installs a CategoryAdapter when it finishes. A row click passes through onCategoryClick to
 * handleItemClick, which writes the category to preferences and to the connection record,
 * refreshes the matching view-model data, redraws the row and dismisses. onCreate must store
 * mContext before any database call, and onViewCreated must set mBrowserViewModel before any
 * post-execute refresh.
 */
package com.ixsalin.iptv.android.fragments.l19;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.transition.TransitionHelper;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.purple.iptv.smart.oneplayer.R;
import com.ixsalin.iptv.android.database.ConnectionDatabase;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.ixsalin.iptv.android.models.MenuModel;
import com.ixsalin.iptv.android.models.SeriesModel;
import com.ixsalin.iptv.android.models.VodModel;
import com.ixsalin.iptv.android.utils.UtilMethods;
import com.ixsalin.iptv.android.MyApplication;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.DefaultConstructorMarker;

import media.MediaType;
import common.ViewModelFactoryProvider;

import viewmodels.BrowserViewModel;
import app.http.AsyncLoadTask;
import app.quadefen.CategoryAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Suppresses lint warnings for restricted-API use, such as the leanback TransitionHelper calls in
 * setupTransitions.
 */
@SuppressLint("RestrictedApi")
public final class CategoryAddFragment extends DialogFragment {
    @NotNull
    public static final String TAG = "CategoryAddFragment";
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public static final String ARG_PARAM1 = "param1";
    @NotNull
    public static final String ARG_PARAM2 = "param2";
    /**
     * Stored in the arguments under the key "categoryId" and passed to each database list query to
     * select this connection's rows.
     */
    public long connectionId;
    /**
     * Chooses which list onViewCreated loads; a value other than CHANNEL, VOD or SHOW adds no
     * rows, so the grid shows an empty adapter.
     */
    @NotNull
    public MediaType mediaType;
    /**
     * The record whose default category handleItemClick changes in place and then writes back
     * through updateConnection.
     */
    @NotNull
    public ConnectionInfoModel connectionInfo;
    @Nullable
    public String param1;
    @Nullable
    public String param2;
    /**
     * Null until onViewCreated finds recycler_sf; if the layout lacks that view it stays null and
     * the loaded adapter is kept but never attached.
     */
    @Nullable
    public VerticalGridView gridView;
    /**
     * Null until the load task's onPostExecute runs, which is why handleItemClick checks it before
     * calling notifyItemChanged.
     */
    @Nullable
    public CategoryAdapter adapter;
    /**
     * Scoped to the activity, so its refreshes reach every screen that reads the same view model;
     * the post-execute callbacks throw an uninitialized-property exception if onViewCreated has
     * not set it.
     */
    public BrowserViewModel mBrowserViewModel;
    @Nullable
    public ContextThemeWrapper contextThemeWrapper;
    /**
     * Read by getUiStyle; when the key is absent the style falls back to DEFAULT_UI_STYLE (2).
     */
    @NotNull
    public static final String ARG_UI_STYLE = "uiStyle";
    public static final int UI_STYLE_SIDE = 0;
    public static final int UI_STYLE_CENTER = 1;
    public static final int DEFAULT_UI_STYLE = 2;
    /**
     * Used only for the center style: 0 gives a side fade-and-slide, any other value a slide from
     * the bottom.
     */
    public int transitionMode;
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /** For the fragment manager when it recreates the dialog; onCreate reads the three values back. */
    public CategoryAddFragment() {
    }

    /**
     * Null media type or connection info throws NullPointerException before any field is set.
     */
    public CategoryAddFragment(long connectionId, @NotNull MediaType mediaType, @NotNull ConnectionInfoModel connectionInfoModel) {
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        Intrinsics.checkNotNullParameter(connectionInfoModel, "connectionInfoModel");
        this.connectionId = connectionId;
        this.mediaType = mediaType;
        this.connectionInfo = connectionInfoModel;
        // Built in the constructor, before the fragment is added; setArguments is refused once the
        // fragment's state has been saved.
        Bundle arguments = new Bundle();
        arguments.putLong("categoryId", connectionId);
        arguments.putSerializable("mediaType", mediaType);
        arguments.putParcelable("connectionInfoModel", connectionInfoModel);
        setArguments(arguments);
    }

    public final int getNoValue() {
        return -1;
    }

    public final void setAdapter(@Nullable CategoryAdapter categoryAdapter) {
        this.adapter = categoryAdapter;
    }

    @Nullable
    public final CategoryAdapter getAdapter() {
        return this.adapter;
    }

    /**
     * Set by onCreate and read by getAppContext in every database call and resource lookup.
     */
    public Context mContext;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // Must come first, because every later step that calls getAppContext would throw without
        // it.
        setContext(requireContext);
        // After recreation the arguments are the sole source of these fields; a missing key leaves
        // the field null, and for connectionId it yields 0.
        if (getArguments() != null) {
            this.param1 = requireArguments().getString("param1");
            this.param2 = requireArguments().getString(ARG_PARAM2);
            this.connectionId = requireArguments().getLong("categoryId");
            this.mediaType = (MediaType) requireArguments().getSerializable("mediaType");
            this.connectionInfo = requireArguments().getParcelable("connectionInfoModel");
        }
    }

    public final void setContext(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.mContext = context;
    }

    /**
     * Returns the context stored by onCreate; called earlier it throws
     * UninitializedPropertyAccessException, so the trailing return null is never reached.
     */
    @NotNull
    public final Context getAppContext() {
        Context context = this.mContext;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mContext");
        return null;
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "onCreateDialog(...)");
        // Removes the title bar; this has to happen before the dialog's content is set, which the
        // framework does after onCreateDialog returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.windowAnimations = R.style.WindowsAnimation;
        return dialog;
    }

    @Nullable
    public final VerticalGridView getGridView() {
        return this.gridView;
    }

    public final void setGridView(@Nullable VerticalGridView verticalGridView) {
        this.gridView = verticalGridView;
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Log.e(TAG, "onCreateView: ");
        // attachToRoot is false because the dialog fragment places the returned view in its own
        // window.
        return inflater.inflate(R.layout.fragment_menu_add_remove, container, false);
    }

    /**
     * Runs on every start, so the size, position, dim and animation are applied again each time
     * the dialog becomes visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        Log.e(TAG, "onStart: called");
        Dialog dialog = getDialog();
        if (dialog != null) {

            int width = UtilMethods.getScreenWidth(getContext());
            Window window = dialog.getWindow();
            Intrinsics.checkNotNull(window);
            // Width is 35% of the screen, multiplied before dividing so integer division loses
            // less, e.g. 1920 * 35 / 100 = 672 px; the height matches the parent.
            window.setLayout((width * 35) / 100, WindowManager.LayoutParams.MATCH_PARENT);
            // Pins the panel to the bottom of the end edge, the right side in a left-to-right
            // layout; with full height it reads as a side panel.
            window.setGravity(Gravity.BOTTOM | GravityCompat.END);
            WindowManager.LayoutParams params = window.getAttributes();
            // 0.5 half-darkens the content behind the dialog; setAttributes is needed for the
            // changed params to take effect.
            params.dimAmount = 0.5f;
            window.setAttributes(params);
            window.setWindowAnimations(R.style.WindowsAnimation);
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // The view model is scoped to the host activity, so a detached fragment cannot continue
        // and fails here.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            // sneakyThrow raises the checked Exception without a throws clause; the throw keyword
            // only marks the path as ending for the compiler.
            throw sneakyThrow(new Exception("Invalid Activity"));
        }
        BrowserViewModel browserViewModel = ViewModelProviders.of(activity, ViewModelFactoryProvider.Companion.getInstance(activity)).get(BrowserViewModel.class);
        if (browserViewModel == null) {
            throw sneakyThrow(new Exception("Invalid Activity"));
        }
        this.mBrowserViewModel = browserViewModel;

        TextView textView = view.findViewById(R.id.txtTitleLabel);
        textView.setText(getAppContext().getResources().getString(R.string.select_category));
        this.gridView = view.findViewById(R.id.recycler_sf);
        if (this.gridView != null) {
            // One column turns the grid into a vertical list, with 10 px gaps between rows.
            this.gridView.setNumColumns(1);
            this.gridView.setHorizontalSpacing(10);
            this.gridView.setVerticalSpacing(10);
        }
        // One holder shared by the load step, the post-execute step and every row's click
        // callback, so a click position indexes the exact list the adapter shows.
        final Ref.ObjectRef<ArrayList<Object>> menuListRef = new Ref.ObjectRef<>();
        menuListRef.element = new ArrayList();
        new AsyncLoadTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                Intrinsics.checkNotNullParameter(voids, "voids");
                // Chooses the query by media type; live channels also pass the "live" type string.
                switch (CategoryAddFragment.this.mediaType) {
                    case CHANNEL:
                        menuListRef.element.addAll(ConnectionDatabase.getInstance(CategoryAddFragment.this.getAppContext()).getLiveChannels(CategoryAddFragment.this.connectionId, true, "live"));
                        break;
                    case VOD:
                        menuListRef.element.addAll(ConnectionDatabase.getInstance(CategoryAddFragment.this.getAppContext()).getVodList(CategoryAddFragment.this.connectionId, true));
                        break;
                    case SHOW:
                        menuListRef.element.addAll(ConnectionDatabase.getInstance(CategoryAddFragment.this.getAppContext()).getSeriesList(CategoryAddFragment.this.connectionId, true));
                        break;
                }
                return null;
            }

            @Override
            public void onPostExecute(@Nullable Void aVoid) {
                super.onPostExecute(aVoid);
                // Each row's click callback captures the shared list, so the position it receives
                // is looked up in that list.
                CategoryAddFragment.this.setAdapter(new CategoryAdapter(CategoryAddFragment.this.getAppContext(), menuListRef.element, (holder, position) -> onCategoryClick(CategoryAddFragment.this, menuListRef, holder, position)));
                VerticalGridView gridView = CategoryAddFragment.this.getGridView();
                if (gridView != null) {
                    gridView.setAdapter(CategoryAddFragment.this.getAdapter());
                }
            }
        }.execute();
    }

    /**
     * Resolves the clicked row from the shared list and hands it on; a position outside the list
     * throws IndexOutOfBoundsException, and an element that is not a BaseModel throws
     * ClassCastException.
     */
    private static void onCategoryClick(CategoryAddFragment fragment, Ref.ObjectRef<ArrayList<Object>> menuList, CategoryAdapter.CategoryViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(menuList, "$menuList");
        Object item = menuList.element.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        fragment.handleItemClick((BaseModel) item, position);
    }

    /**
     * Deletes the menu record in the task's background step, then calls the view model's full
     * refresh; this throws if called before onViewCreated has set mBrowserViewModel.
     */
    public final void deleteMenu(final MenuModel menu) {
        new AsyncLoadTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                Intrinsics.checkNotNullParameter(voids, "voids");
                ConnectionDatabase.getInstance(CategoryAddFragment.this.getAppContext()).deleteMenu(menu);
                return null;
            }

            @Override
            public void onPostExecute(@Nullable Void aVoid) {
                super.onPostExecute(aVoid);
                BrowserViewModel browserViewModel = CategoryAddFragment.this.mBrowserViewModel;
                if (browserViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBrowserViewModel");
                    browserViewModel = null;
                }
                browserViewModel.refresh();
            }
        }.execute();
    }

    /**
     * For example, clicking a VodModel row whose category name is "Action" saves "Action" through
     * saveVodCategory, sets it as the connection's default VOD category, writes the connection
     * back, then calls refreshVod, redraws that row and dismisses. An item of none of the three
     * types writes nothing but is still redrawn and dismissed.
     */
    public final void handleItemClick(final BaseModel item, final int position) {
        new AsyncLoadTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                Intrinsics.checkNotNullParameter(voids, "voids");
                // Each branch returns after its writes, so one click updates one media type's
                // default.
                if (item instanceof LiveChannelModel){
                    LiveChannelModel channel = (LiveChannelModel) item;
                    String categoryName = channel.getCategory_name();
                    // A null category name throws here, before the preference or the connection is
                    // written, so both stay unchanged.
                    Intrinsics.checkNotNullExpressionValue(categoryName, "getCategory_name(...)");
                    MyApplication.getInstance().getPrefManager().saveLiveCategory(channel.getCategory_name());
                    ConnectionInfoModel connectionInfo = CategoryAddFragment.this.connectionInfo;
                    // Mutates the fragment's own connectionInfo object, so later clicks build on
                    // this change before updateConnection persists the whole record.
                    connectionInfo.setDefaultLiveCategoryL19(channel.getCategory_name());
                    ConnectionDatabase.getInstance(CategoryAddFragment.this.getAppContext()).updateConnection(connectionInfo);
                    Log.e(TAG, "onPostExecute: item clicked live tv:"+categoryName );
                    return null;
                }
                if (item instanceof VodModel){
                    VodModel movie = (VodModel) item;
                    String categoryName = movie.getCategory_name();
                    Intrinsics.checkNotNullExpressionValue(categoryName, "getCategory_name(...)");
                    MyApplication.getInstance().getPrefManager().saveVodCategory(movie.getCategory_name());
                    ConnectionInfoModel connectionInfo = CategoryAddFragment.this.connectionInfo;
                    connectionInfo.setDefaultVodCategoryL19(movie.getCategory_name());
                    ConnectionDatabase.getInstance(CategoryAddFragment.this.getAppContext()).updateConnection(connectionInfo);
                    Log.e(TAG, "onPostExecute: item clicked vod :"+categoryName );
                    return null;
                }
                if (item instanceof SeriesModel){
                    SeriesModel series = (SeriesModel) item;
                    String categoryName = series.getCategory_name();
                    Intrinsics.checkNotNullExpressionValue(categoryName, "getCategory_name(...)");
                    MyApplication.getInstance().getPrefManager().saveSeriesCategory(series.getCategory_name());
                    ConnectionInfoModel connectionInfo = CategoryAddFragment.this.connectionInfo;
                    connectionInfo.setDefaultSeriesCategoryL19(series.getCategory_name());
                    ConnectionDatabase.getInstance(CategoryAddFragment.this.getAppContext()).updateConnection(connectionInfo);
                    Log.e(TAG, "onPostExecute: item clicked series :"+categoryName );
                    return null;
                }
                return null;
            }

            @Override
            public void onPostExecute(@Nullable Void aVoid) {
                super.onPostExecute(aVoid);
                // Uses the same type tests as the background step, so only the list whose default
                // changed is reloaded.
                if (item instanceof LiveChannelModel){
                    BrowserViewModel browserViewModel = CategoryAddFragment.this.mBrowserViewModel;
                    if (browserViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBrowserViewModel");
                        browserViewModel = null;
                    }
                    browserViewModel.refreshLiveChannels();
                }
                else if (item instanceof VodModel) {
                    BrowserViewModel browserViewModel = CategoryAddFragment.this.mBrowserViewModel;
                    if (browserViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBrowserViewModel");
                        browserViewModel = null;
                    }
                    browserViewModel.refreshVod();
                }
                else if (item instanceof SeriesModel) {
                    BrowserViewModel browserViewModel = CategoryAddFragment.this.mBrowserViewModel;
                    if (browserViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBrowserViewModel");
                        browserViewModel = null;
                    }
                    browserViewModel.refreshSeries();
                }

                if (CategoryAddFragment.this.getAdapter() != null) {
                    RecyclerView.Adapter adapter = CategoryAddFragment.this.getAdapter();
                    Intrinsics.checkNotNull(adapter);
                    // Redraws just the clicked row rather than rebinding the whole list.
                    adapter.notifyItemChanged(position);
                }

                // Dismiss comes last so the refresh and row update are issued while the fragment
                // is still attached; a dialog already closed or detached is left as it is.
                if (CategoryAddFragment.this.isAdded()) {
                    CategoryAddFragment.this.dismiss();
                }
            }
        }.execute();
    }

    /**
     * The constructor never puts ARG_UI_STYLE, so a fragment built through it gets 2
     * (DEFAULT_UI_STYLE) here, as does one with no arguments.
     */
    public final int getUiStyle() {
        Bundle arguments = getArguments();
        return arguments == null ? DEFAULT_UI_STYLE : arguments.getInt(ARG_UI_STYLE, DEFAULT_UI_STYLE);
    }

    /**
     * Picks enter and shared-element transitions by style: side (0) slides in from the end, center
     * (1) depends on transitionMode, default (2) clears both, and any other value leaves them as
     * they were. The exit transition after the branches is set for every style.
     */
    public final void setupTransitions() {
        Object createTransitionSet;
        Object transitionSet;
        Object createSlide;
        Log.e(TAG, "onProvideFragmentTransitions: .......1");
        Log.e(TAG, "onProvideFragmentTransitions: .......2");
        int uiStyle = getUiStyle();
        if (uiStyle == UI_STYLE_SIDE) {
            Log.e(TAG, "onProvideFragmentTransitions: .......3");
            Object createSlide2 = TransitionHelper.createFadeAndShortSlide(GravityCompat.END);

            // Leaves the two background views out of the slide so they stay put while the content
            // moves.
            TransitionHelper.exclude(createSlide2, R.id.guidedstep_background, true);
            TransitionHelper.exclude(createSlide2, R.id.guidedactions_sub_list_background, true);
            setEnterTransition(createSlide2);

            // The sub-list background fades instead, and runs with a change-bounds transition;
            // createTransitionSet(false) makes the set run its members together rather than in
            // sequence.
            Object createFade = TransitionHelper.createFadeTransition(TransitionHelper.FADE_IN | TransitionHelper.FADE_OUT);
            TransitionHelper.include(createFade, R.id.guidedactions_sub_list_background);

            Object createChangeBounds = TransitionHelper.createChangeBounds(false);
            Object createTransitionSet3 = TransitionHelper.createTransitionSet(false);

            TransitionHelper.addTransition(createTransitionSet3, createFade);
            TransitionHelper.addTransition(createTransitionSet3, createChangeBounds);
            setSharedElementEnterTransition(createTransitionSet3);
        } else if (uiStyle != UI_STYLE_CENTER) {
            if (uiStyle == DEFAULT_UI_STYLE) {
                Log.e(TAG, "onProvideFragmentTransitions: .......7");
                setEnterTransition(null);
                setSharedElementEnterTransition(null);
            }
        } else {
            Log.e(TAG, "onProvideFragmentTransitions: .......4");
            // Mode 0 fades the background while the content and action roots slide in from both
            // horizontal edges.
            if (this.transitionMode == 0) {
                Log.e(TAG, "onProvideFragmentTransitions: .......5");
                Object createFade2 = TransitionHelper.createFadeTransition(TransitionHelper.FADE_IN | TransitionHelper.FADE_OUT);
                TransitionHelper.include(createFade2, R.id.guidedstep_background);
                Object createSlide3 = TransitionHelper.createFadeAndShortSlide(GravityCompat.END | GravityCompat.START);
                TransitionHelper.include(createSlide3, R.id.content_fragment);

                TransitionHelper.include(createSlide3, R.id.action_fragment_root);
                createTransitionSet = TransitionHelper.createTransitionSet(false);

                TransitionHelper.addTransition(createTransitionSet, createFade2);
                TransitionHelper.addTransition(createTransitionSet, createSlide3);
            } else {
                Log.e(TAG, "onProvideFragmentTransitions: .......6");
                // Any other mode slides the background root up from the bottom.
                createSlide = TransitionHelper.createFadeAndShortSlide(Gravity.BOTTOM);
                TransitionHelper.include(createSlide, R.id.guidedstep_background_view_root);
                transitionSet = TransitionHelper.createTransitionSet(false);

                TransitionHelper.addTransition(transitionSet, createSlide);
                createTransitionSet = transitionSet;
            }
            setEnterTransition(createTransitionSet);
            setSharedElementEnterTransition(null);
        }
        // Reuses createSlide for the exit: content fades and slides toward the start edge while
        // both backgrounds are excluded, the same exclusions the side style uses on entry.
        createSlide = TransitionHelper.createFadeAndShortSlide(GravityCompat.START);
        TransitionHelper.exclude(createSlide, R.id.guidedstep_background, true);
        TransitionHelper.exclude(createSlide, R.id.guidedactions_sub_list_background, true);
        setExitTransition(createSlide);
        Log.e(TAG, "onProvideFragmentTransitions: .......8");
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Erasure makes the cast to T unchecked, so the original exception is thrown unchanged;
        // the RuntimeException return type is never produced but lets callers write throw
        // sneakyThrow(...) so the compiler treats the path as ended.
        throw (T) throwable;
    }
}
