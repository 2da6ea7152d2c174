/*
 * Shows one connection's search results, favourites or recently played items, chosen by the
 * media_type extra, with one tab per kind of content. onCreate binds the views, then readIntent
 * stores the connection and mode, and configureHeader either arms the search box or loads
 * favourites or history at once. Each load is a SearchTask: it queries ConnectionDatabase in the
 * background and sorts the rows into live, 24/7, movie and series lists held in the activity's
 * fields. When it completes, setupViewPager builds a fresh TabsAdapter from the non-empty lists
 * and setupTabViews gives the tabs their custom views. currentPosition follows the selected page
 * so that key presses can reach that page's fragment.
 */
package com.ixsalin.iptv.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.microsoft.appcenter.analytics.Analytics;
import com.purple.iptv.smart.oneplayer.R;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.database.ConnectionDatabase;
import com.ixsalin.iptv.android.fragments.UniversalSearchHistoryLiveFragment;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannel247WithEpgModel;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.ixsalin.iptv.android.models.LiveChannelWithEpgModel;
import com.ixsalin.iptv.android.models.SeriesModel;
import com.ixsalin.iptv.android.models.VodModel;
import com.ixsalin.iptv.android.utils.UtilMethods;
import com.ixsalin.iptv.android.views.PageHeaderView;
import com.ixsalin.iptv.android.views.SearchEditTextView;

import java.util.ArrayList;
import java.util.List;

import app.http.AsyncLoadTask;
import common.AnalyticsHelper;
import app.constants.PluginPackages;

import app.quadefen.TabsAdapter;

import app.base.BaseActivity;

public class UniversalSearchHistoryLiveActivity extends BaseActivity {

    public static final String TAG = "UniversalSearchHistoryLiveActivity";
    public PageHeaderView headerView;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public TabsAdapter pagerAdapter;
    public ProgressBar progressBar;
    public TextView noDataTextView;
    public LinearLayout dataLayout;
    public ConnectionInfoModel connectionInfo;
    /**
     * mediaType stays null until readIntent runs. currentType ends as the key of the last
     * non-empty kind added by setupViewPager, so it is "series" whenever series results exist.
     */
    public String mediaType, currentType = "";
    /**
     * tabTitles starts null and is rebuilt by every setupViewPager. tabKeys holds the matching
     * keys in the same order, so index i of both lists describes tab i.
     */
    public ArrayList<String> tabTitles, tabKeys = new ArrayList<>();
    /**
     * SearchTask replaces these lists only when its lookup returns results; with null results the
     * previous contents stay.
     */
    public ArrayList<BaseModel> liveChannelList = new ArrayList<>();
    public ArrayList<BaseModel> liveChannel247List = new ArrayList<>();
    public ArrayList<BaseModel> unknownList = new ArrayList<>();
    /**
     * Index of the selected page. onPageSelected sets it and each new adapter resets it, and
     * onKeyDown uses it to pick the fragment.
     */
    public int currentPosition = 0;
    public String searchQuery = "";
    /** Holds the searches that wait for the typing to settle, until the screen is destroyed. */
    public final Handler searchHandler = new Handler();

    /**
     * These stay null until the first SearchTask that gets results, so setupViewPager must accept
     * null lists.
     */
    public ArrayList<VodModel> vodList;
    public ArrayList<SeriesModel> seriesList;

    /**
     * Self-reference set in onCreate, read by the anonymous listeners and the static helpers
     * below.
     */
    public UniversalSearchHistoryLiveActivity activity;

    @Override
    public void onBackPressed() {
        // Back from a result item returns focus to the search box instead of leaving. Back from
        // the search box leaves at once. Any other case first clears the application's shared data
        // object and then leaves.
        if (activity.getCurrentFocus() != null) {
            if (activity.getCurrentFocus().getId() == R.id.frame_vod ||
                    activity.getCurrentFocus().getId() == R.id.ll_live_channel_item) {
                headerView.searchEditText.requestFocus();
                return;
            } else if (activity.getCurrentFocus().getId() == R.id.et_search) {
                super.onBackPressed();
                return;
            }
        }
        MyApplication.getInstance().setDataobject(null);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Drops delayed searches still queued by the search listener, so none can start a task or
        // a new screen after this activity is gone.
        searchHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_universal_search_history_live);
        activity = this;
        AnalyticsHelper.getInstance().trackEvent("ACTIVITY ", "Search");
        UtilMethods.initTheme(this);
        // initViews must run before readIntent, because configureHeader, reached from readIntent,
        // uses headerView, tabLayout and viewPager.
        initViews();
        readIntent();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Let the fragment of the current page handle the key first
        if (pagerAdapter != null && pagerAdapter.getCount() > 0
                && pagerAdapter.getItem(currentPosition) instanceof UniversalSearchHistoryLiveFragment
                && ((UniversalSearchHistoryLiveFragment) pagerAdapter.getItem(currentPosition)).handleKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Rebuilds the tab keys and titles from the lists and installs a new adapter. Example: a
     * search with 2 live channels and 3 movies gives tabKeys [live, movie] and the live TV and
     * movie titles. In favourites or history the same results also get a final Clear tab.
     */
    public final void setupViewPager(ViewPager viewPager,
                                ArrayList<BaseModel> tempLiveChannelList,
                                ArrayList<VodModel> tempVodList,
                                ArrayList<SeriesModel> tempSeriesList,
                                ArrayList<BaseModel> tempUnknownList,
                                ArrayList<BaseModel> tempLiveChannel247List) {
        if (tabTitles != null)
            tabTitles.clear();
        currentType = "";
        tabTitles = new ArrayList<>();
        if (tabKeys != null && !tabKeys.isEmpty()) {
            tabKeys.clear();
        }
        if (tabKeys == null) {
            tabKeys = new ArrayList<>();
        }
        // Order which you want to show the tabs
        if (tempLiveChannelList != null && tempLiveChannelList.size() > 0) {
            currentType = "live";
            tabKeys.add("live");
        }

        if (tempLiveChannel247List != null && tempLiveChannel247List.size() > 0) {
            currentType = "24_7";
            tabKeys.add("24_7");

        }
        if (tempVodList != null && tempVodList.size() > 0) {
            currentType = "movie";
            tabKeys.add("movie");
        }

        if (tempSeriesList != null && tempSeriesList.size() > 0) {
            currentType = "series";
            tabKeys.add("series");
        }
        // Titles are added in the same fixed order as the keys, so tabTitles.get(i) labels
        // tabKeys.get(i). The Clear entry added next stays last in both lists.
        if (tabKeys.contains("live")) {
            tabTitles.add(activity.getString(R.string.str_dashboard_live_tv));
        }
        if (tabKeys.contains("24_7")) {
            tabTitles.add(activity.getString(R.string.str_dashboard_247_channel));
        }
        if (tabKeys.contains("movie")) {
            tabTitles.add(activity.getString(R.string.str_dashboard_movie));
        }
        if (tabKeys.contains("series")) {
            tabTitles.add(activity.getString(R.string.str_dashboard_series));
        }

        // Only favourites and history get the Clear tab. In those modes tabTitles is never empty,
        // so the no-data text appears only for a search in which no kind had matches.
        if (!mediaType.equals("universal_search")) {
            tabTitles.add("Clear");
            tabKeys.add("Clear");
        }
        // The pager saves none of its own instance state; its pages come only from the adapter set
        // on each load.
        viewPager.setSaveEnabled(false);
        if (tabTitles.size() > 0) {
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            noDataTextView.setVisibility(View.GONE);
            if (pagerAdapter == null) {
                pagerAdapter = new TabsAdapter(getSupportFragmentManager(), tabTitles.size(), tabKeys, this, tabTitles, mediaType);
                viewPager.setAdapter(pagerAdapter);
            } else {
                pagerAdapter = new TabsAdapter(getSupportFragmentManager(), tabTitles.size(), tabKeys, this, tabTitles, mediaType);
                viewPager.setAdapter(pagerAdapter);
            }
            // A new adapter starts the pager on its first page without a page-selected call.
            currentPosition = viewPager.getCurrentItem();
        } else {
            // A search gave results but none of a shown kind: hide the tabs and show the no-data
            // text.
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            noDataTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up the views and keeps currentPosition in step with the page the user selects.
     */
    public final void initViews() {
        headerView = findViewById(R.id.header_view);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        progressBar = findViewById(R.id.progressBar);
        noDataTextView = findViewById(R.id.text_no_data_found);
        dataLayout = findViewById(R.id.ll_data);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public final void readIntent() {
        connectionInfo = getIntent().getParcelableExtra("connectionInfoModel");
        mediaType = getIntent().getStringExtra("media_type");

        // The header is configured only when both the connection and the mode arrived. Otherwise
        // no load starts and the layout keeps its defaults.
        if (connectionInfo != null && mediaType != null) {
            configureHeader();
        }
    }

    /**
     * Links the tab strip to the pager, which creates the tabs from the adapter. It then swaps
     * each tab's view for the search-tab layout holding the title at the same index. It must run
     * after setupViewPager so that tab i exists for every title.
     */
    public final void setupTabViews() {
        if (tabTitles != null && tabLayout != null) {
            tabLayout.setupWithViewPager(viewPager);
            for (int i = 0; i < tabTitles.size(); i++) {
                View tab = LayoutInflater.from(activity).inflate(R.layout.layout_search_tab, null);
                TextView tabTitle = tab.findViewById(R.id.tab_text);
                tabTitle.setText(tabTitles.get(i));
                tabLayout.getTabAt(i).setCustomView(tab);
            }
        }
    }

    /**
     * Search mode shows the search box and waits for input. Favourite and history modes show the
     * plain header with its action buttons hidden, and they load their list at once.
     */
    public void configureHeader() {
        PluginPackages.currentIndex = -1;
        String title = "";
        if (mediaType.equals("universal_search")) {
            Analytics.trackEvent("Universal Search");
            headerView.normalHeader.setVisibility(View.GONE);
            headerView.searchContainer.setVisibility(View.VISIBLE);
            headerView.searchEditText.requestFocus();
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);

            title = activity.getString(R.string.str_search);

            headerView.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsHelper.getInstance().sendClick(UniversalSearchHistoryLiveActivity.this, "Back");
                    finish();
                }
            });

            headerView.searchEditText.setSearchListener(new SearchEditTextView.SearchListener() {
                @Override
                public void onTextChanged(final CharSequence query) {
                    // Every text change queues its own lookup 1000 ms later, using the text of
                    // that moment. Queued lookups are not removed here, so typing "ab" runs one
                    // search for "a" and one for "ab".
                    searchHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            searchQuery = query.toString();
                            if (query.toString().equals("")) {
                                // An emptied query restarts the search screen
                                Intent searchScreen = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                                // The new screen gets the same connection and the search mode, so
                                // it opens with an empty box and hidden tabs.
                                searchScreen.putExtra("connectionInfoModel", connectionInfo);
                                searchScreen.putExtra("media_type", "universal_search");
                                startActivity(searchScreen);
                                finish();
                            } else {
                                startSearch(query.toString());
                            }
                        }
                    }, 1000);

                }
            });

        } else {
            // Favourites and history send the same analytics event. Any other mode leaves the
            // title empty.
            Analytics.trackEvent("Universal Favourite");
            if (mediaType.equals("universal_favourite")) {
                title = activity.getString(R.string.str_favourites);
            } else if (mediaType.equals("universal_history")) {
                title = activity.getString(R.string.str_dashboard_recents);
            }
            headerView.normalHeader.setVisibility(View.VISIBLE);
            headerView.searchContainer.setVisibility(View.GONE);
            headerView.searchButton.setVisibility(View.GONE);
            headerView.sportsButton.setVisibility(View.GONE);
            headerView.menuButton.setVisibility(View.GONE);
            headerView.castFrame.setVisibility(View.GONE);
            headerView.addButton.setVisibility(View.GONE);
            // The empty query is ignored by the favourite and history lookups. For any other mode
            // no case matches, results stay null, and the tabs stay hidden.
            new SearchTask("").execute();
        }
        headerView.titleText.setText(title);
    }

    public void startSearch(String query) {
        new SearchTask(query).execute();
    }

    /**
     * Runs one lookup for the current mode. doInBackground queries the database and sorts the rows
     * into the activity's lists. onPostExecute then rebuilds the pager from those lists, or hides
     * it when the lookup gave null.
     */
    public class SearchTask extends AsyncLoadTask<Void, Void> {
        /**
         * Stays null when a search query is empty or the mode matches no case, which onPostExecute
         * treats as nothing to show.
         */
        public List<BaseModel> results;
        public String query;

        public SearchTask(String search_query) {
            query = search_query;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The spinner shows during the lookup, and the no-data text stays hidden until
            // setupViewPager decides again.
            getProgressBar(UniversalSearchHistoryLiveActivity.this).setVisibility(View.VISIBLE);
            getNoDataTextView(UniversalSearchHistoryLiveActivity.this).setVisibility(View.GONE);
        }


        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            getProgressBar(UniversalSearchHistoryLiveActivity.this).setVisibility(View.GONE);
            if (results == null) {
                tabLayout.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
            } else {
                tabLayout.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.VISIBLE);
                // Clears the previous titles before setupViewPager builds a new list.
                // setupTabViews has to follow, so the fresh tabs get their custom views.
                if (getTabTitles(UniversalSearchHistoryLiveActivity.this) != null) {
                    getTabTitles(UniversalSearchHistoryLiveActivity.this).clear();
                }
                populateViewPager(UniversalSearchHistoryLiveActivity.this, viewPager, liveChannelList, vodList, seriesList, unknownList, liveChannel247List);
                setupTabViewsFor(UniversalSearchHistoryLiveActivity.this);
            }
        }

        @Override
        public Void doInBackground(Void... voids) {
            if (results != null && !results.isEmpty()) {
                results.clear();
            }
            switch (mediaType) {
                case "universal_search": {
                    // An empty query leaves results null, so the pager is hidden rather than
                    // filled.
                    if (!TextUtils.isEmpty(query)) {
                        results = ConnectionDatabase.getInstance(getActivity(UniversalSearchHistoryLiveActivity.this))
                                .searchChannels(connectionInfo.getUid(), query);
                    }
                    break;
                }
                case "universal_favourite": {
                    results = ConnectionDatabase.getInstance(getActivity(UniversalSearchHistoryLiveActivity.this))
                            .getFavouriteList(connectionInfo.getUid());
                    break;
                }
                case "universal_history": {
                    results = ConnectionDatabase.getInstance(getActivity(UniversalSearchHistoryLiveActivity.this))
                            .getHistoryList(connectionInfo.getUid());
                    break;
                }
            }

            if (results != null) {
                // Example: favourites returning two channels, one movie and one series give lists
                // of sizes 2, 1 and 1, and the tabs live, movie, series and Clear.
                liveChannelList = new ArrayList<>();
                vodList = new ArrayList<>();
                seriesList = new ArrayList<>();
                liveChannel247List = new ArrayList<>();
                for (int i = 0; i < results.size(); i++) {
                    BaseModel item = results.get(i);
                    // LiveChannelWithEpgModel is tested before LiveChannelModel, and both land in
                    // the live list. A row that matches none of the five types is skipped.
                    if (item instanceof LiveChannelWithEpgModel) {
                        liveChannelList.add(item);
                    } else if (item instanceof LiveChannelModel) {
                        liveChannelList.add(item);
                    } else if (item instanceof LiveChannel247WithEpgModel) {
                        liveChannel247List.add(item);
                    } else if (item instanceof VodModel) {
                        vodList.add((VodModel) item);
                    } else if (item instanceof SeriesModel) {
                        seriesList.add((SeriesModel) item);
                    }
                }
            }
            return null;
        }
    }

    /**
     * These static accessors give the inner task the activity's views, lists and methods. Each one
     * reads from or calls the instance passed in.
     */
    public static ProgressBar getProgressBar(UniversalSearchHistoryLiveActivity activity) {
        return activity.progressBar;
    }

    public static TextView getNoDataTextView(UniversalSearchHistoryLiveActivity activity) {
        return activity.noDataTextView;
    }

    public static UniversalSearchHistoryLiveActivity getActivity(UniversalSearchHistoryLiveActivity activity) {
        return activity.activity;
    }

    public static void setupTabViewsFor(UniversalSearchHistoryLiveActivity activity) {
        activity.setupTabViews();
    }

    /**
     * Forwards to setupViewPager on the given activity, with the lists the task has just filled.
     */
    public static void populateViewPager(UniversalSearchHistoryLiveActivity activity,
                                          ViewPager viewPager,
                                          ArrayList<BaseModel> liveChannelList,
                                          ArrayList<VodModel> vodList,
                                          ArrayList<SeriesModel> seriesList,
                                          ArrayList<BaseModel> unknownList,
                                          ArrayList<BaseModel> liveChannel247List) {
        activity.setupViewPager(viewPager, liveChannelList, vodList, seriesList, unknownList, liveChannel247List);
    }

    public static ArrayList<String> getTabTitles(UniversalSearchHistoryLiveActivity activity) {
        return activity.tabTitles;
    }
}
