/*
 * Presents the stored menu entries in a narrow, dimmed dialog on the trailing side of the screen
 * and lets the user switch each entry between shown and hidden. onCreate keeps a context, onStart
 * sizes and places the window, and onViewCreated gets the activity-scoped BrowserViewModel, loads
 * the menu list from ConnectionDatabase in an AsyncLoadTask and attaches a MenuAdapter. A row
 * click flips the entry's shown flag, redraws that row and passes the model to updateMenuModel,
 * which writes it and then asks the view model to reload its menus. setupTransitions picks
 * transitions from the uiStyle argument.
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

import com.purple.iptv.smart.oneplayer.R;
import com.ixsalin.iptv.android.database.ConnectionDatabase;
import com.ixsalin.iptv.android.models.MenuModel;
import com.ixsalin.iptv.android.utils.UtilMethods;

import java.util.ArrayList;

import adapters.MenuAdapter;
import common.ViewModelFactoryProvider;
import databinding.FragmentMenuAddRemoveBinding;
import app.http.AsyncLoadTask;
import viewmodels.BrowserViewModel;

/**
 * RestrictedApi is suppressed for the Leanback TransitionHelper calls in setupTransitions, which
 * that library restricts to its own group.
 */
@SuppressLint({"RestrictedApi"})
public final class MenuAddRemoveFragment extends DialogFragment {
    // These are the styles returned by getUiStyle: 0 is side, 1 is center, and 2 is the fallback
    // when no uiStyle argument is present. setupTransitions branches on these values.
    public static final int DEFAULT_UI_STYLE = 2;
    public static final String TAG = "MenuAddRemoveFragment";
    public static final String ARG_PARAM2 = "param2";
    public static final String ARG_PARAM1 = "param1";
    public String mParam2;
    public String mParam1;
    // Built in the load task's onPostExecute, so it stays null until the menu list has been read.
    public MenuAdapter mAdapter;
    // Set from requireContext in onCreate and used in later callbacks for resources and
    // ConnectionDatabase access.
    public Context mContext;
    public ContextThemeWrapper mThemeWrapper;
    // Assigned in onViewCreated. updateMenuModel depends on it to refresh the menu list after a
    // write.
    public BrowserViewModel mBrowserViewModel;
    // Read only by setupTransitions for the center style. As an int field it is 0 unless assigned,
    // which selects the fade-and-slide branch.
    public int mTransitionMode;
    public VerticalGridView mRecyclerView;
    public FragmentMenuAddRemoveBinding binding;
    public static final String ARG_UI_STYLE = "uiStyle";
    // Static holder of the newInstance factory.
    public static final Companion Companion = new Companion();
    public static final int UI_STYLE_SIDE = 0;
    public static final int UI_STYLE_CENTER = 1;

    public MenuAddRemoveFragment() {
    }

    public final FragmentMenuAddRemoveBinding getBinding() {
        return this.binding;
    }

    public final Context getAppContext() {
        return this.mContext;
    }

    public final void setContext(Context context) {
        this.mContext = context;
    }

    public final void setRecyclerView(VerticalGridView verticalGridView) {
        this.mRecyclerView = verticalGridView;
    }

    public final VerticalGridView getRecyclerView() {
        return this.mRecyclerView;
    }

    public final MenuAdapter getAdapter() {
        return this.mAdapter;
    }

    public final void setAdapter(MenuAdapter menuAdapter) {
        this.mAdapter = menuAdapter;
    }

    public final int getNoValue() {
        return -1;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireContext throws if the fragment is not attached, but onCreate runs after
        // attachment, so the context is available here.
        setContext(requireContext());
        if (getArguments() != null) {
            this.mParam1 = requireArguments().getString(ARG_PARAM1);
            this.mParam2 = requireArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // The title bar is removed before the fragment's view becomes the dialog's content,
        // because a window accepts feature requests only before content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.getAttributes().windowAnimations = R.style.WindowsAnimation;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Log.e(TAG, "onCreateView: ");
        this.binding = FragmentMenuAddRemoveBinding.inflate(inflater, viewGroup, false);
        return getBinding().getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e(TAG, "onStart: called");
        // super.onStart has already shown the dialog, so the layout, gravity and dim set here
        // apply to the displayed window. getDialog returns null when the fragment is not being
        // shown as a dialog, and then nothing is changed.
        Dialog dialog = getDialog();
        if (dialog != null) {
            int screenWidth = UtilMethods.getScreenWidth(getContext());
            Window window = dialog.getWindow();
            // The panel is 35% of the screen wide and as high as its parent. On a 1920 px screen
            // that gives 1920 * 35 / 100 = 672 px. Multiplying first keeps the precision that
            // integer division would drop: 1080 / 100 * 35 would give 350, not 378.
            window.setLayout((screenWidth * 35) / 100, WindowManager.LayoutParams.MATCH_PARENT);
            // BOTTOM combined with END anchors the full-height panel to the trailing edge, which
            // is the right side in left-to-right layouts and the left side in right-to-left ones.
            window.setGravity(Gravity.BOTTOM | GravityCompat.END);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // A dimAmount of 0.5 darkens the content behind the panel halfway; the change takes
            // effect through setAttributes.
            attributes.dimAmount = 0.5f;
            window.setAttributes(attributes);
            window.setWindowAnimations(R.style.WindowsAnimation);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Both the activity and the view model must be present. Otherwise control falls through to
        // the throw at the end, and the list is never loaded.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The model is scoped to the activity, with the ViewModelFactoryProvider instance as factory.
            // refreshMenuList therefore reaches every screen of that activity that holds the same
            // model.
            BrowserViewModel browserViewModel = ViewModelProviders.of(activity,
                    ViewModelFactoryProvider.Companion.getInstance(activity)).get(BrowserViewModel.class);
            if (browserViewModel != null) {
                this.mBrowserViewModel = browserViewModel;
                TextView textView = getBinding().tvTitle;
                if (textView != null) {
                    textView.setText(getAppContext().getResources().getString(R.string.select_menu));
                }
                this.mRecyclerView = view.findViewById(R.id.recycler_sf);
                if (this.mRecyclerView != null) {
                    // A single column turns the grid into a vertical list, with 10 px between
                    // items.
                    this.mRecyclerView.setNumColumns(1);
                    this.mRecyclerView.setHorizontalSpacing(10);
                    this.mRecyclerView.setVerticalSpacing(10);
                }
                // The list is final so that the load task and the click lambda share one instance.
                // doInBackground fills it from the database, and onPostExecute wraps it in the
                // adapter, which then shows the same objects that the lambda changes.
                final ArrayList<MenuModel> menuList = new ArrayList<>();
                new AsyncLoadTask<Void, Void>() {
                    @Override
                    public Void doInBackground(Void... params) {
                        menuList.addAll(ConnectionDatabase.getInstance(MenuAddRemoveFragment.this.getAppContext()).getMenuList());
                        return null;
                    }

                    @Override
                    public void onPostExecute(Void result) {
                        super.onPostExecute(result);
                        // The lambda receives the clicked holder and its adapter position, and
                        // looks up the model in menuList by that position.
                        MenuAddRemoveFragment.this.setAdapter(new MenuAdapter(MenuAddRemoveFragment.this.getAppContext(), menuList, (holder, position) -> {
                            // The name is captured only for the log line below.
                            String menuName = menuList.get(position).getMenuName();
                            MenuModel model = menuList.get(position);
                            // toggle the menu's visibility and persist it
                            model.setMenuShown(!model.isMenuShown());
                            menuList.set(position, model);
                            MenuAdapter adapter = MenuAddRemoveFragment.this.getAdapter();
                            if (adapter != null) {
                                // notifyItemChanged rebinds only the clicked row, so its shown
                                // state updates on screen before the database write is made.
                                adapter.notifyItemChanged(position);
                            }
                            Log.e(TAG, "onPostExecute: item clicked:" + menuName);
                            // For example, clicking a shown entry once makes it hidden in the list
                            // and in the database, and a second click shows it again.
                            MenuAddRemoveFragment.this.updateMenuModel(model);
                        }));
                        VerticalGridView recyclerView = MenuAddRemoveFragment.this.getRecyclerView();
                        if (recyclerView != null) {
                            recyclerView.setAdapter(MenuAddRemoveFragment.this.getAdapter());
                        }
                    }
                }.execute();
                return;
            }
        }
        // sneakyThrow lets a checked Exception with the message "Invalid Activity" leave this
        // override, whose signature declares none. It is reached when getActivity or the view
        // model lookup returns null.
        throw sneakyThrow(new Exception("Invalid Activity"));
    }

    // The database update runs in doInBackground and refreshMenuList is called from onPostExecute,
    // so the reload requested from the shared view model comes after the row is written. The model
    // passed in must already carry its new shown flag.
    public final void updateMenuModel(MenuModel model) {
        new AsyncLoadTask<Void, Void>() {
            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                MenuAddRemoveFragment.this.mBrowserViewModel.refreshMenuList();
            }

            @Override
            public Void doInBackground(Void... params) {
                ConnectionDatabase.getInstance(MenuAddRemoveFragment.this.getAppContext()).updateMenu(model);
                return null;
            }
        }.execute();
    }

    // Enter, shared-element and exit transitions are chosen from getUiStyle. Style 0 slides in
    // from the end and morphs the sub-list background, style 1 fades or slides depending on
    // mTransitionMode, and style 2 clears both enter transitions. Any other value leaves the enter
    // transitions untouched. The start-side exit slide is set for every style.
    public final void setupTransitions() {
        Log.e(TAG, "onProvideFragmentTransitions: .......1");
        Log.e(TAG, "onProvideFragmentTransitions: .......2");
        int uiStyle = getUiStyle();
        if (uiStyle != UI_STYLE_SIDE) {
            if (uiStyle != UI_STYLE_CENTER) {
                if (uiStyle == DEFAULT_UI_STYLE) {
                    Log.e(TAG, "onProvideFragmentTransitions: .......7");
                    setEnterTransition(null);
                    setSharedElementEnterTransition(null);
                }
            } else {
                Log.e(TAG, "onProvideFragmentTransitions: .......4");
                if (this.mTransitionMode == 0) {
                    Log.e(TAG, "onProvideFragmentTransitions: .......5");
                    // In mode 0 the guided-step background fades while the content and action
                    // roots slide, and both transitions are combined into one non-sequential set.
                    Object createFade = TransitionHelper.createFadeTransition(TransitionHelper.FADE_IN | TransitionHelper.FADE_OUT);
                    TransitionHelper.include(createFade, R.id.guidedstep_background);
                    Object createSlide = TransitionHelper.createFadeAndShortSlide(GravityCompat.START | GravityCompat.END);
                    TransitionHelper.include(createSlide, R.id.content_fragment);
                    TransitionHelper.include(createSlide, R.id.action_fragment_root);
                    Object createTransitionSet = TransitionHelper.createTransitionSet(false);
                    TransitionHelper.addTransition(createTransitionSet, createFade);
                    TransitionHelper.addTransition(createTransitionSet, createSlide);
                    setEnterTransition(createTransitionSet);
                } else {
                    Log.e(TAG, "onProvideFragmentTransitions: .......6");
                    // Any other mode slides only the background root up from the bottom.
                    Object createSlide2 = TransitionHelper.createFadeAndShortSlide(Gravity.BOTTOM);
                    TransitionHelper.include(createSlide2, R.id.guidedstep_background_view_root);
                    Object createTransitionSet2 = TransitionHelper.createTransitionSet(false);
                    TransitionHelper.addTransition(createTransitionSet2, createSlide2);
                    setEnterTransition(createTransitionSet2);
                }
                setSharedElementEnterTransition(null);
            }
        } else {
            Log.e(TAG, "onProvideFragmentTransitions: .......3");
            // In the side style, content slides in from the end while both background views are
            // excluded, so they stay still. The sub-list background instead fades and changes
            // bounds as a shared element.
            Object createSlide3 = TransitionHelper.createFadeAndShortSlide(GravityCompat.END);
            TransitionHelper.exclude(createSlide3, R.id.guidedstep_background, true);
            TransitionHelper.exclude(createSlide3, R.id.guidedactions_sub_list_background, true);
            setEnterTransition(createSlide3);
            Object createFade2 = TransitionHelper.createFadeTransition(TransitionHelper.FADE_IN | TransitionHelper.FADE_OUT);
            TransitionHelper.include(createFade2, R.id.guidedactions_sub_list_background);
            Object createChangeBounds = TransitionHelper.createChangeBounds(false);
            Object createTransitionSet3 = TransitionHelper.createTransitionSet(false);
            TransitionHelper.addTransition(createTransitionSet3, createFade2);
            TransitionHelper.addTransition(createTransitionSet3, createChangeBounds);
            setSharedElementEnterTransition(createTransitionSet3);
        }
        // Exit uses the mirrored slide toward the start, again leaving both backgrounds still.
        Object createSlide4 = TransitionHelper.createFadeAndShortSlide(GravityCompat.START);
        TransitionHelper.exclude(createSlide4, R.id.guidedstep_background, true);
        TransitionHelper.exclude(createSlide4, R.id.guidedactions_sub_list_background, true);
        setExitTransition(createSlide4);
        Log.e(TAG, "onProvideFragmentTransitions: .......8");
    }

    // Returns 2 both when there are no arguments and when the bundle lacks uiStyle.
    // Companion.newInstance never stores uiStyle, so fragments it creates always report 2, and
    // setupTransitions then clears their enter transitions.
    public final int getUiStyle() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return DEFAULT_UI_STYLE;
        }
        return arguments.getInt(ARG_UI_STYLE, DEFAULT_UI_STYLE);
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Stores both params as arguments so they survive recreation, and onCreate reads them
         * back. No uiStyle is stored.
         */
        public final MenuAddRemoveFragment newInstance(String param1, String param2) {
            MenuAddRemoveFragment menuAddRemoveFragment = new MenuAddRemoveFragment();
            Bundle bundle = new Bundle();
            bundle.putString(ARG_PARAM1, param1);
            bundle.putString(ARG_PARAM2, param2);
            menuAddRemoveFragment.setArguments(bundle);
            return menuAddRemoveFragment;
        }
    }
}
