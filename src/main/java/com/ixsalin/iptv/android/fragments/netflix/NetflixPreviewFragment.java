/*
 * Shows a home screen of live TV, movies and series for one playlist connection. The connection
 * comes from the fragment arguments, and its uid scopes every database query. Once the activity is
 * ready, the fragment takes the activity-scoped BrowserViewModel, registers a transition animator
 * and subscribes to the model's request streams. Each request starts an AsyncLoadTask that reads
 * the playlist database in doInBackground and hands the result back to the view model in
 * onPostExecute. The selected dashboard section decides which loader runs. A non-refresh movie
 * load also queues a series load 1.5 seconds later. The animator is registered in
 * onActivityCreated and unregistered in onDestroyView.
 */
package com.ixsalin.iptv.android.fragments.netflix;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.purple.iptv.smart.oneplayer.R;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.database.ConnectionDatabase;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.HomeContentGroup;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.ixsalin.iptv.android.models.LiveChannelWithEpgModel;
import com.ixsalin.iptv.android.models.MenuModel;
import com.ixsalin.iptv.android.models.SeriesModel;
import com.ixsalin.iptv.android.models.VodModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import animation.FragmentTransitionAnimator;
import browser.AnimatorFactory;
import browser.ContentType;
import common.ViewModelFactoryProvider;
import browser.DashboardSection;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import app.http.AsyncLoadTask;
import viewmodels.BrowserViewModel;

public final class NetflixPreviewFragment extends Fragment {
    /**
     * Tag for every Log.e call in this class, including those made from the anonymous tasks.
     */
    public static final String TAG = "NetflixPreviewFrag";

    /**
     * Built through the marker constructor with null, which just delegates to the no-argument one.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Created in onActivityCreated and registered with the activity's support fragment manager
     * there; onDestroyView unregisters this same instance, so it must not be replaced in between.
     */
    public FragmentTransitionAnimator animator;
    /**
     * Set in onCreate from the "param1" argument; its getUid() is the key for every database query
     * the loaders run.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * Scoped to the activity rather than to this fragment, so other fragments in the same activity
     * see the same instance; it is assigned before setupObservers runs.
     */
    public BrowserViewModel mBrowserViewModel;
    /**
     * Only read and replaced through its getter and setter here; unlike the two lists below, no
     * loader in this class assigns it.
     */
    public ArrayList<BaseModel> liveList = new ArrayList<>();
    /**
     * Replaced as a whole by loadSeries after its task completes, never mutated in place by that
     * task.
     */
    public ArrayList<BaseModel> seriesList = new ArrayList<>();
    /**
     * Replaced as a whole by loadVodTv after its task completes, in the same way as seriesList.
     */
    public ArrayList<BaseModel> vodList = new ArrayList<>();
    /**
     * Captured in onActivityCreated; the background tasks read it to open ConnectionDatabase, so
     * it is still null for any loader started before that callback.
     */
    public Context mContext;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs the setup in a fixed order: context, view model, animator registration, then
        // observers, because the observers start loaders that need the context and the view model.
        try {
            super.onActivityCreated(savedInstanceState);
            Log.e(TAG, "onActivityCreated: called");
            mContext = requireContext();
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // Passing the activity scopes the model to the activity and its custom factory
                // builds it on first request.
                BrowserViewModel viewModel = ViewModelProviders.of(activity,
                        ViewModelFactoryProvider.Companion.getInstance(activity)).get(BrowserViewModel.class);
                if (viewModel != null) {
                    mBrowserViewModel = viewModel;
                    animator = AnimatorFactory.Companion.create();
                    FragmentActivity activity2 = getActivity();
                    if (activity2 != null) {
                        FragmentManager fragmentManager = activity2.getSupportFragmentManager();
                        if (fragmentManager != null) {
                            // The true flag makes the registration recursive, so the animator also
                            // receives callbacks for fragments nested inside other fragments.
                            fragmentManager.registerFragmentLifecycleCallbacks(animator, true);
                        }
                    }
                    // getViewLifecycleOwner needs the view, which exists by now because
                    // onActivityCreated follows onCreateView and onCreateView always returns an
                    // inflated layout.
                    setupObservers();
                    return;
                }
            }
            // Reached when there is no activity or the provider gives back null; the setup is then
            // aborted instead of leaving the view model unset.
            throw new Exception("Invalid Activity");
        } catch (Throwable throwable) {
            // sneakyThrow lets a checked exception leave an override that declares none; it never
            // returns, so this throw only satisfies the compiler.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are expected from newInstance; without them connectionInfo stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // API 33 added the type-checked getParcelable(key, Class) overload; older devices use
            // the untyped one. Both read the same "param1" key.
            if (Build.VERSION.SDK_INT >= 33) {
                connectionInfo = bundle.getParcelable("param1", ConnectionInfoModel.class);
                // Fails with a NullPointerException at creation time when the bundle holds no
                // model under "param1", rather than later inside a background query.
                Objects.requireNonNull(connectionInfo);
            } else {
                connectionInfo = bundle.<ConnectionInfoModel>getParcelable("param1");
                Objects.requireNonNull(connectionInfo);
            }

        }
    }

    public final void loadLastWatched() {
        // The playlist id read from preferences at call time is wrapped in a Ref so it can be
        // passed by reference to the task along with this fragment.
        Ref.ObjectRef playlistId = new Ref.ObjectRef();
        playlistId.element = MyApplication.getInstance().getPrefManager().getPlaylistId();
        new LastWatchedLoadTask(playlistId, this).execute(new Void[0]);
    }

    /**
     * Builds the single "+" placeholder used in the "Add Movies" group when no movie category has
     * content.
     */
    public final VodModel createAddVodItem() {
        VodModel addItem = new VodModel();
        addItem.setName("+");
        return addItem;
    }

    /**
     * Builds one group per returned channel entry whose category is not "all" and whose channel
     * lookup is non-empty, in the order returned. Unlike the series and movie builders, it adds no
     * placeholder group, so an empty list can reach the view model.
     */
    public final void loadLiveGroups() {
        new AsyncLoadTask<Void, Void>() {
            private List<? extends LiveChannelModel> channels;
            // Filled only in doInBackground and read in onPostExecute after doInBackground
            // returns, so the two never touch it at the same time.
            private final ArrayList<HomeContentGroup> groups = new ArrayList<>();

            @Override
            public Void doInBackground(Void... params) {
                ConnectionDatabase playlistDB = ConnectionDatabase.getInstance(NetflixPreviewFragment.this.mContext);
                this.channels = playlistDB.getLiveChannels(connectionInfo.getUid(), true, "live");
                int size = this.channels.size();
                for (int i = 0; i < size; i++) {
                    Log.e(NetflixPreviewFragment.TAG, "doInBackground: category_name ->" + this.channels.get(i).getCategory_name());
                    String category_name = this.channels.get(i).getCategory_name();
                    // Lowercasing with Locale.ROOT makes "ALL", "All" and "all" all skip,
                    // independent of the device language.
                    if (!category_name.toLowerCase(Locale.ROOT).equals("all")) {
                        List fetchedLiveTVChannelModelListWoEpgByGroupName = playlistDB.getLiveChannelsWoEpgByGroupName(connectionInfo.getUid(), category_name);
                        if (!fetchedLiveTVChannelModelListWoEpgByGroupName.isEmpty()) {
                            // Example: category "News" with 12 channels gives the title "News
                            // (12)"; the content type marks the group as channels.
                            this.groups.add(new HomeContentGroup(ContentType.CHANNEL, category_name + " (" + fetchedLiveTVChannelModelListWoEpgByGroupName.size() + ")", fetchedLiveTVChannelModelListWoEpgByGroupName, 0));
                        }
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                // Pushes the finished groups to the shared model in one call, replacing whatever
                // section was shown before.
                mBrowserViewModel.setContentGroups(this.groups);
            }

            public final ArrayList<HomeContentGroup> getGroups() {
                return this.groups;
            }

            public final List<LiveChannelModel> getChannels() {
                return (List<LiveChannelModel>) this.channels;
            }

            public final void setChannels(List<? extends LiveChannelModel> list) {
                this.channels = list;
            }
        }.execute(new Void[0]);
    }

    /**
     * Same grouping as the live builder, but each category is looked up by its id, and an empty
     * result is replaced by an "Add Series" placeholder group.
     */
    public final void loadSeriesGroups() {
        new AsyncLoadTask<Void, Void>() {
            private List<? extends SeriesModel> channels;
            private final ArrayList<HomeContentGroup> groups = new ArrayList<>();

            @Override
            public Void doInBackground(Void... params) {
                ConnectionDatabase playlistDB = ConnectionDatabase.getInstance(NetflixPreviewFragment.this.mContext);
                this.channels = playlistDB.getSeriesList(connectionInfo.getUid(), true);
                int size = this.channels.size();
                for (int i = 0; i < size; i++) {
                    Log.e(NetflixPreviewFragment.TAG, "doInBackground: category_name ->" + this.channels.get(i).getCategory_name());
                    String category_name = this.channels.get(i).getCategory_name();
                    if (!category_name.toLowerCase(Locale.ROOT).equals("all")) {
                        // The lookup goes by category id with the flag true, while the live
                        // builder looks up by category name.
                        List series = playlistDB.getSeriesListByCategory(connectionInfo.getUid(), this.channels.get(i).getCategory_id(), true);
                        if (!series.isEmpty()) {
                            this.groups.add(new HomeContentGroup(ContentType.SHOW, category_name + " (" + series.size() + ")", series, 0));
                        }
                    }
                }
                // Guarantees the model gets at least one series group, holding the single "+"
                // item, when no category produced content.
                if (this.groups.isEmpty()) {
                    this.groups.add(new HomeContentGroup(ContentType.SHOW, "Add Series", CollectionsKt.listOf(createAddSeriesItem()), 0));
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                mBrowserViewModel.setContentGroups(this.groups);
            }

            public final ArrayList<HomeContentGroup> getGroups() {
                return this.groups;
            }

            public final List<SeriesModel> getChannels() {
                return (List<SeriesModel>) this.channels;
            }

            public final void setChannels(List<? extends SeriesModel> list) {
                this.channels = list;
            }
        }.execute(new Void[0]);
    }

    /**
     * Builds the "+" placeholder used both by the "Add Series" group and, as an equivalent item,
     * at the end of loadSeries.
     */
    public final SeriesModel createAddSeriesItem() {
        SeriesModel addItem = new SeriesModel();
        addItem.setName("+");
        return addItem;
    }

    /**
     * Same grouping as loadSeriesGroups for movies, with an "Add Movies" placeholder group when
     * nothing is found.
     */
    public final void loadVodGroups() {
        new AsyncLoadTask<Void, Void>() {
            private List<? extends VodModel> channels;
            private final ArrayList<HomeContentGroup> groups = new ArrayList<>();

            @Override
            public Void doInBackground(Void... params) {
                ConnectionDatabase playlistDB = ConnectionDatabase.getInstance(NetflixPreviewFragment.this.mContext);
                this.channels = playlistDB.getVodList(connectionInfo.getUid(), true);
                int size = this.channels.size();
                for (int i = 0; i < size; i++) {
                    Log.e(NetflixPreviewFragment.TAG, "doInBackground: category_name ->" + this.channels.get(i).getCategory_name());
                    String category_name = this.channels.get(i).getCategory_name();
                    if (!category_name.toLowerCase(Locale.ROOT).equals("all")) {
                        // Unlike the series builder, the per-category query here passes false as
                        // the last argument.
                        List vodList = playlistDB.getVodListByCategory(connectionInfo.getUid(), this.channels.get(i).getCategory_id(), false);
                        Log.e(NetflixPreviewFragment.TAG, "doInBackground: category_name inside->" + category_name + "  fd ->" + vodList.size());
                        if (!vodList.isEmpty()) {
                            this.groups.add(new HomeContentGroup(ContentType.VOD, category_name + " (" + vodList.size() + ")", vodList, 0));
                        }
                    }
                }
                // Example: a playlist with only an "All" movie category yields exactly one group,
                // "Add Movies", holding the "+" item.
                if (this.groups.isEmpty()) {
                    this.groups.add(new HomeContentGroup(ContentType.VOD, "Add Movies", CollectionsKt.listOf(createAddVodItem()), 0));
                }
                Log.e(NetflixPreviewFragment.TAG, "doInBackground: vodlistSize: " + this.groups.size());
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                mBrowserViewModel.setContentGroups(this.groups);
            }

            public final ArrayList<HomeContentGroup> getGroups() {
                return this.groups;
            }

            public final List<VodModel> getChannels() {
                return (List<VodModel>) this.channels;
            }

            public final void setChannels(List<? extends VodModel> list) {
                this.channels = list;
            }
        }.execute(new Void[0]);
    }

    public final void loadSeries(final boolean isRefresh) {
        // The category is read once, on the calling thread, and captured for both the query and
        // the view model call.
        final String category = MyApplication.getInstance().getPrefManager().getSeriesCategory();
        Log.e(TAG, "loadSeries   category=" + category);
        new AsyncLoadTask<Void, Void>() {
            // Filled in the background and handed to seriesList on the main thread, so a later or
            // overlapping load never changes the list that the main thread reads.
            private final ArrayList<BaseModel> loaded = new ArrayList<>();

            @Override
            public Void doInBackground(Void... params) {
                // A null or empty category skips the query, leaving only the placeholder.
                if (!(category == null || category.length() == 0)) {
                    ConnectionDatabase playlistDB = ConnectionDatabase.getInstance(NetflixPreviewFragment.this.mContext);
                    loaded.addAll(playlistDB.getSeriesListByGroupName(connectionInfo.getUid(), category));
                }
                SeriesModel addItem = new SeriesModel();
                addItem.setName("+");
                // The "+" item is appended after any results, so the list never ends up empty.
                // Example: category "Drama" with 3 series gives 4 items, the last one "+".
                loaded.add(addItem);
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                // The field is swapped for the finished list instead of copying into the old one.
                seriesList = loaded;
                Log.e(NetflixPreviewFragment.TAG, "loadSeries   category size=" + seriesList.size());
                // isRefresh true leads to showSeries and false to refreshSeries. The emptiness
                // checks cannot skip both calls, because the list holds at least the "+" item.
                if (isRefresh && !seriesList.isEmpty()) {
                    mBrowserViewModel.showSeries(seriesList, category);
                } else if (!seriesList.isEmpty()) {
                    mBrowserViewModel.refreshSeries(seriesList, category);
                }
            }
        }.execute(new Void[0]);
    }

    public final void loadLiveTv(final boolean isRefresh) {
        // Playlist id, movie category and series category are all read from preferences at call
        // time and handed to LiveTvLoadTask together with isRefresh.
        Ref.ObjectRef playlistId = new Ref.ObjectRef();
        playlistId.element = MyApplication.getInstance().getPrefManager().getPlaylistId();
        final String vodCategory = MyApplication.getInstance().getPrefManager().getVodCategory();
        final String seriesCategory = MyApplication.getInstance().getPrefManager().getSeriesCategory();
        new LiveTvLoadTask(playlistId, this, vodCategory, seriesCategory, isRefresh).execute(new Void[0]);
    }

    /**
     * Each stream gets a Function1 observer that is called through a static invoke helper.
     * Load-menu requests run loadMenu for any value. Last-watched, movie and series requests act
     * only on true. Position changes go to restorePosition.
     */
    public final void setupObservers() {
        BrowserViewModel browserViewModel = mBrowserViewModel;

        Function1<DashboardSection, Unit> menuObserver = new MenuObserver();
        // Menu state and position changes, like the four request streams below, are observed
        // with the view lifecycle owner, so these observers are removed with the view.
        browserViewModel.getSelectedBrowse().observe(getViewLifecycleOwner(), o -> invokeMenuObserver(menuObserver, o));
        browserViewModel.getPositionChanges().observe(getViewLifecycleOwner()
                , it -> onBrowserPositionChanged(NetflixPreviewFragment.this, it));
        Function1<Boolean, Unit> loadingObserver = new LoadingObserver();
        browserViewModel.getLoadMenuRequests().observe(getViewLifecycleOwner(), o -> invokeLoadingObserver(loadingObserver, o));
        Function1<Boolean, Unit> lastWatchedObserver = new LastWatchedObserver();
        browserViewModel.getLastWatchedRequests().observe(getViewLifecycleOwner(), o -> invokeLastWatchedObserver(lastWatchedObserver, o));
        Function1<Boolean, Unit> vodTvObserver = new VodTvObserver();
        browserViewModel.getVodTvRequests().observe(getViewLifecycleOwner(), o -> invokeMoviesObserver(vodTvObserver, o));
        Function1<Boolean, Unit> seriesObserver = new SeriesObserver();
        browserViewModel.getSeriesRequests().observe(getViewLifecycleOwner(), o -> invokeSeriesObserver(seriesObserver, o));
    }

    /**
     * Maps the selected section type to a loader: HOME starts loadLiveTv(false), and LIVE_TV,
     * MOVIES and SHOWS build grouped rows; any other type does nothing. Objects.equals keeps a
     * null type from throwing in the comparison.
     */
    private final class MenuObserver extends Lambda<Unit> implements Function1<DashboardSection, Unit> {
        MenuObserver() {
            super(1);
        }

        @Override
        public Unit invoke(DashboardSection section) {
            onChanged(section);
            return Unit.INSTANCE;
        }

        public final void onChanged(DashboardSection menu) {
            Log.e("NetflixPreviewFrag", "setupObservers:contentMenuUpdate " + menu.getType());
            String type = menu.getType();
            if (Objects.equals(type, DashboardSection.HOME.getType())) {
                loadLiveTvFrom(NetflixPreviewFragment.this, false);
            } else if (Objects.equals(type, DashboardSection.LIVE_TV.getType())) {
                loadLiveGroupsFrom(NetflixPreviewFragment.this);
            } else if (Objects.equals(type, DashboardSection.MOVIES.getType())) {
                loadVodGroupsFrom(NetflixPreviewFragment.this);
            } else if (Objects.equals(type, DashboardSection.SHOWS.getType())) {
                loadSeriesGroupsFrom(NetflixPreviewFragment.this);
            }
        }
    }

    /**
     * Ignores the value, so both true and false emissions reload the menu.
     */
    private final class LoadingObserver extends Lambda<Unit> implements Function1<Boolean, Unit> {
        LoadingObserver() {
            super(1);
        }

        @Override
        public Unit invoke(Boolean aBoolean) {
            onChanged(aBoolean);
            return Unit.INSTANCE;
        }

        public final void onChanged(Boolean aBoolean) {
            loadMenuFrom(NetflixPreviewFragment.this);

        }
    }

    /**
     * A false emission is ignored; only true triggers the last-watched load.
     */
    private final class LastWatchedObserver extends Lambda<Unit> implements Function1<Boolean, Unit> {
        LastWatchedObserver() {
            super(1);
        }

        @Override
        public Unit invoke(Boolean aBoolean) {
            onChanged(aBoolean);
            return Unit.INSTANCE;
        }

        public final void onChanged(Boolean aBoolean) {
            if (aBoolean) {
                loadLastWatchedFrom(NetflixPreviewFragment.this);
            }
        }
    }

    /**
     * On true, calls loadVodTv(true), which shows the movies and does not queue the delayed series
     * load.
     */
    private final class VodTvObserver extends Lambda<Unit> implements Function1<Boolean, Unit> {
        VodTvObserver() {
            super(1);
        }

        @Override
        public Unit invoke(Boolean aBoolean) {
            onChanged(aBoolean);
            return Unit.INSTANCE;
        }

        public final void onChanged(Boolean aBoolean) {
            if (aBoolean) {
                loadVodTvFrom(NetflixPreviewFragment.this, true);
            }
        }
    }

    /**
     * On true, loads the series with isRefresh true, so the result goes through showSeries.
     */
    private final class SeriesObserver extends Lambda<Unit> implements Function1<Boolean, Unit> {
        SeriesObserver() {
            super(1);
        }

        @Override
        public Unit invoke(Boolean aBoolean) {
            onChanged(aBoolean);
            return Unit.INSTANCE;
        }

        public final void onChanged(Boolean aBoolean) {
            if (aBoolean) {
                triggerSeriesLoad(NetflixPreviewFragment.this, true);
            }
        }
    }

    /**
     * Equivalent to the HOME section path: loadLiveTv with isRefresh false.
     */
    public final void reloadLiveTv() {
        loadLiveTv(false);
    }

    public final void loadVodTv(final boolean refresh) {
        // The movie category id is read once from preferences and captured for the query and the
        // view model call.
        final String movieCategoryId = MyApplication.getInstance().getPrefManager().getVodCategory();
        Log.e(TAG, "loadVodTV   category=" + movieCategoryId);
        new AsyncLoadTask<Void, Void>() {
            // Filled in the background and handed to vodList on the main thread, as in loadSeries.
            private final ArrayList<BaseModel> loaded = new ArrayList<>();

            @Override
            public Void doInBackground(Void... params) {
                // A null or empty category skips the query, so the list holds only the "+"
                // placeholder.
                if (!(movieCategoryId == null || movieCategoryId.length() == 0)) {
                    ConnectionDatabase playlistDB = ConnectionDatabase.getInstance(NetflixPreviewFragment.this.mContext);
                    loaded.addAll(playlistDB.getVodListByGroupName(connectionInfo.getUid(), movieCategoryId));
                }
                VodModel addItem = new VodModel();
                addItem.setName("+");
                loaded.add(addItem);
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                vodList = loaded;
                Log.e(NetflixPreviewFragment.TAG, "loadVodTV   category size=" + vodList.size());
                // refresh true uses showVod and false uses refreshVod; the list always has the "+"
                // item, so one of them runs.
                if (refresh && !vodList.isEmpty()) {
                    mBrowserViewModel.showVod(vodList, movieCategoryId);
                } else if (!vodList.isEmpty()) {
                    mBrowserViewModel.refreshVod(vodList, movieCategoryId);
                }
                // Only a non-refresh load chains on: 1500 ms after publishing the movies, it
                // starts loadSeries(false), which ends in refreshSeries.
                if (!refresh) {
                    // A Handler built without a Looper binds to the current thread's looper, so
                    // the delayed series load starts on the thread running onPostExecute.
                    new Handler().postDelayed(() -> {
                        NetflixPreviewFragment.triggerSeriesLoad(NetflixPreviewFragment.this, false);
                    }, 1500L);

                }
            }
        }.execute(new Void[0]);
    }

    /**
     * Wraps a LiveChannelModel named "+" in an EPG model, giving a live placeholder in the same
     * shape as other live rows.
     */
    public final LiveChannelWithEpgModel createAddLiveItem() {
        LiveChannelWithEpgModel addItem = new LiveChannelWithEpgModel();
        LiveChannelModel model = new LiveChannelModel();
        model.setName("+");
        addItem.setLiveTVModel(model);
        return addItem;
    }

    public final void loadMenu() {
        ArrayList<MenuModel> menuList = new ArrayList<>();
        // Starts the menu task right away with a fresh empty list and this fragment.
        new MenuLoadTask(menuList, this).execute(new Void[0]);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.netflix_preview_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration from onActivityCreated so the activity's fragment manager stops
        // calling the animator once this view is gone; requireActivity throws if the fragment is
        // already detached.
        requireActivity().getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(animator);
    }

    /**
     * The body is empty, so position-change events reach this method but change nothing.
     */
    public final void restorePosition(int menuPos, int selectedPosition) {

    }

    /**
     * Returns the field itself, not a copy, so callers see and can change the same list.
     */
    public final ArrayList<BaseModel> getLiveList() {
        return this.liveList;
    }

    /**
     * Replaces the reference; the previous list is not cleared.
     */
    public final void setLiveList(ArrayList<BaseModel> arrayList) {
        this.liveList = arrayList;
    }


    public final ArrayList<BaseModel> getVodList() {
        return this.vodList;
    }

    public final void setVodList(ArrayList<BaseModel> arrayList) {
        this.vodList = arrayList;
    }

    public final ArrayList<BaseModel> getSeriesList() {
        return this.seriesList;
    }

    public final void setSeriesList(ArrayList<BaseModel> arrayList) {
        this.seriesList = arrayList;
    }

    /**
     * These static helpers adapt a Function1 to the Observer lambdas in setupObservers, passing
     * the emitted value on unchanged.
     */
    public static final void invokeLastWatchedObserver(Function1 function, Object p1) {
        function.invoke(p1);
    }

    public static final void invokeLoadingObserver(Function1 function, Object p1) {
        function.invoke(p1);
    }

    public static final void invokeMenuObserver(Function1 function, Object p1) {
        function.invoke(p1);
    }

    public static final void onBrowserPositionChanged(NetflixPreviewFragment fragment, Pair<?, ?> occurrence) {
        // Both pair values are cast to Number, so the first becomes the menu index and the second
        // the position. Example: Pair(2, 5) leads to restorePosition(2, 5).
        int menuIndex = ((Number) occurrence.getFirst()).intValue();
        int position = ((Number) occurrence.getSecond()).intValue();
        fragment.restorePosition(menuIndex, position);
    }

    public static final void invokeMoviesObserver(Function1 function, Object p1) {
        function.invoke(p1);
    }

    public static final void invokeSeriesObserver(Function1 function, Object p1) {
        function.invoke(p1);
    }

    @JvmStatic
    public static final NetflixPreviewFragment newInstance(ConnectionInfoModel param1, String param2) {
        // Static entry point that forwards to the Companion factory, so Java callers need no
        // Companion reference.
        return Companion.newInstance(param1, param2);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast performs no runtime check and the original throwable propagates
        // unchanged.
        throw (T) thrown;
    }


    /**
     * Holds the factory that builds the fragment with its arguments bundle.
     */
    public static final class Companion {
        public Companion() {
        }

        @JvmStatic
        public final NetflixPreviewFragment newInstance(ConnectionInfoModel param1, String param2) {

            NetflixPreviewFragment fragment = new NetflixPreviewFragment();
            Bundle args = new Bundle();
            // "param1" is the key onCreate reads back; "param2" is stored but nothing in this
            // class reads it.
            args.putParcelable("param1", param1);
            args.putString("param2", param2);
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Exists only so the static Companion field can be built with a null marker.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * These static forwarders call the matching instance method unchanged; the observers use
     * several of them.
     */
    public static final void loadMenuFrom(NetflixPreviewFragment fragment) {
        fragment.loadMenu();
    }

    public static final void loadLastWatchedFrom(NetflixPreviewFragment fragment) {
        fragment.loadLastWatched();
    }

    public static final void loadVodTvFrom(NetflixPreviewFragment fragment, boolean refresh) {
        fragment.loadVodTv(refresh);
    }

    public static final void loadLiveTvFrom(NetflixPreviewFragment fragment, boolean isRefresh) {
        fragment.loadLiveTv(isRefresh);
    }

    /**
     * Forwards to loadSeries.
     */
    public static final void triggerSeriesLoad(NetflixPreviewFragment fragment, boolean isRefresh) {
        fragment.loadSeries(isRefresh);
    }

    /**
     * Returns a fresh "+" series placeholder on each call.
     */
    public static final SeriesModel getAddSeriesItemFrom(NetflixPreviewFragment fragment) {
        return fragment.createAddSeriesItem();
    }

    public static final void loadSeriesGroupsFrom(NetflixPreviewFragment fragment) {
        fragment.loadSeriesGroups();
    }

    public static final VodModel getAddVodItem(NetflixPreviewFragment fragment) {
        return fragment.createAddVodItem();
    }

    public static final void loadVodGroupsFrom(NetflixPreviewFragment fragment) {
        fragment.loadVodGroups();
    }

    public static final void loadLiveGroupsFrom(NetflixPreviewFragment fragment) {
        fragment.loadLiveGroups();
    }

    public static final LiveChannelWithEpgModel createAddLiveItemFrom(NetflixPreviewFragment fragment) {
        return fragment.createAddLiveItem();
    }

    /**
     * These getters return the fields as they are, so they return null before onCreate or
     * onActivityCreated has set them.
     */
    public static final ConnectionInfoModel getConnectionInfoFrom(NetflixPreviewFragment fragment) {
        return fragment.connectionInfo;
    }

    public static final BrowserViewModel getBrowserViewModelFrom(NetflixPreviewFragment fragment) {
        return fragment.mBrowserViewModel;
    }

    public static final Context getContextFrom(NetflixPreviewFragment fragment) {
        return fragment.mContext;
    }
}
