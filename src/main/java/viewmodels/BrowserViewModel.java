/*
 * All state sits in MutableLiveData exposed read-only through getters, so screens observe it and
 * only this class writes it. Every write uses setValue, so it must happen on the main thread. The
 * request fields are triggers: a setter puts true in them even when true is already there, and
 * LiveData notifies observers on every setValue, which is how a refresh asks the screens for a new
 * load. Home rows are kept in a five-slot array and published as a fresh list on each change.
 */
package viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.HomeContentGroup;
import com.ixsalin.iptv.android.models.MenuModel;

import java.util.ArrayList;
import java.util.List;

import browser.ContentType;
import browser.DashboardSection;
import kotlin.Pair;

/**
 * What the Netflix-style screens of one activity share: the rows they show, the loads they ask
 * for and the selected item. The dashboard's home is its menu, last watched, live TV, movies and
 * series rows, in that order; each load replaces its row and posts the home again.
 */
public class BrowserViewModel extends ViewModel {
    /**
     * These are slot indexes into homeRows. They fix the order the rows appear in and are passed
     * to each HomeContentGroup as its position.
     */
    private static final int MENU = 0;
    private static final int LAST_WATCHED = 1;
    private static final int LIVE = 2;
    private static final int MOVIES = 3;
    private static final int SERIES = 4;
    /**
     * A slot stays null until its row is first set, and a null slot is left out of the published
     * home.
     */
    private final HomeContentGroup[] homeRows = new HomeContentGroup[5];
    /**
     * Written by both setHomeRow and setContentGroups, and the last writer wins. A row load that
     * comes after setContentGroups therefore puts the home rows back.
     */
    private final MutableLiveData<List<HomeContentGroup>> home = new MutableLiveData<>();
    private final MutableLiveData<List<HomeContentGroup>> movies = new MutableLiveData<>();
    private final MutableLiveData<List<HomeContentGroup>> shows = new MutableLiveData<>();
    private final MutableLiveData<List<HomeContentGroup>> firstRow = new MutableLiveData<>();
    private final MutableLiveData<List<HomeContentGroup>> firstRowRefresh = new MutableLiveData<>();
    private final MutableLiveData<List<HomeContentGroup>> secondRow = new MutableLiveData<>();
    private final MutableLiveData<List<HomeContentGroup>> thirdRow = new MutableLiveData<>();
    private final MutableLiveData<List<HomeContentGroup>> groupRows = new MutableLiveData<>();
    private final MutableLiveData<Boolean> scrollToStart = new MutableLiveData<>();
    private final MutableLiveData<Boolean> resetSelection = new MutableLiveData<>();
    private final MutableLiveData<Boolean> playing = new MutableLiveData<>();
    private final MutableLiveData<Boolean> dataLoaded = new MutableLiveData<>();
    private final MutableLiveData<Integer> showPosition = new MutableLiveData<>();
    private final MutableLiveData<Integer> focusPosition = new MutableLiveData<>();
    private final MutableLiveData<Object> selectedItem = new MutableLiveData<>();
    private final MutableLiveData<Pair<?, ?>> positionChanges = new MutableLiveData<>();
    /** The shown section; the home loads when it is first observed. */
    private final MutableLiveData<DashboardSection> selectedBrowse = new MutableLiveData<>(DashboardSection.HOME);
    /** Requests to load the menu and the last watched row, made once at the start. */
    private final MutableLiveData<Boolean> loadMenuRequests = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> lastWatchedRequests = new MutableLiveData<>(true);
    /**
     * These have no initial value, unlike the menu and last-watched requests, so observers hear
     * nothing until refreshVod() or refreshSeries() is called.
     */
    private final MutableLiveData<Boolean> vodTvRequests = new MutableLiveData<>();
    private final MutableLiveData<Boolean> seriesRequests = new MutableLiveData<>();
    private int selectedMediaType;
    private int selectedRowPosition;
    private Pair<Integer, Integer> itemPosition;
    private boolean cardLoaded;

    public LiveData<List<HomeContentGroup>> getHome() {
        return home;
    }

    public LiveData<List<HomeContentGroup>> getMovies() {
        return movies;
    }

    public LiveData<List<HomeContentGroup>> getShows() {
        return shows;
    }

    public LiveData<List<HomeContentGroup>> getFirstRow() {
        return firstRow;
    }

    public LiveData<List<HomeContentGroup>> getFirstRowRefresh() {
        return firstRowRefresh;
    }

    public LiveData<List<HomeContentGroup>> getSecondRow() {
        return secondRow;
    }

    public LiveData<List<HomeContentGroup>> getThirdRow() {
        return thirdRow;
    }

    public LiveData<List<HomeContentGroup>> getGroupRows() {
        return groupRows;
    }

    public LiveData<Boolean> getScrollToStart() {
        return scrollToStart;
    }

    public LiveData<Boolean> getResetSelection() {
        return resetSelection;
    }

    public LiveData<Boolean> getPlaying() {
        return playing;
    }

    public LiveData<Boolean> getDataLoaded() {
        return dataLoaded;
    }

    public LiveData<Integer> getShowPosition() {
        return showPosition;
    }

    public LiveData<Integer> getFocusPosition() {
        return focusPosition;
    }

    /**
     * Main thread only, as setValue requires. Each call notifies observers, even with the same
     * position.
     */
    public void setFocusedPosition(int position) {
        focusPosition.setValue(position);
    }

    public LiveData<Object> getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(Object item) {
        selectedItem.setValue(item);
    }

    public LiveData<Pair<?, ?>> getPositionChanges() {
        return positionChanges;
    }

    public LiveData<DashboardSection> getSelectedBrowse() {
        return selectedBrowse;
    }

    /**
     * Never null here: selectedBrowse starts at HOME, and this class only ever sets it to HOME
     * again.
     */
    public String getBrowseType() {
        return selectedBrowse.getValue().getType();
    }

    public LiveData<Boolean> getLoadMenuRequests() {
        return loadMenuRequests;
    }

    public LiveData<Boolean> getLastWatchedRequests() {
        return lastWatchedRequests;
    }

    public LiveData<Boolean> getVodTvRequests() {
        return vodTvRequests;
    }

    public LiveData<Boolean> getSeriesRequests() {
        return seriesRequests;
    }

    /** Nothing loads in the background that a screen waits for. */
    public void hideLoading() {
    }

    /** The kind of the selected row: 0 menu, 1 live, 2 movies, 3 series. */
    public void setSelectedMediaType(int type) {
        selectedMediaType = type;
    }

    public void setSelectedRowPosition(int position) {
        selectedRowPosition = position;
    }

    /** The selected card's 1-based column and its row's size. */
    public void setItemPosition(Pair<Integer, Integer> position) {
        itemPosition = position;
    }

    public void setCardLoaded(boolean loaded) {
        cardLoaded = loaded;
    }

    /** Reloads what other screens may have changed: the menu and the last watched row. */
    public void refresh() {
        // Both triggers are set even if they are already true, and each setValue notifies again,
        // so every call asks for both reloads.
        loadMenuRequests.setValue(true);
        lastWatchedRequests.setValue(true);
    }

    public void refreshMenuList() {
        loadMenuRequests.setValue(true);
    }

    /** Reloads the home, from its live TV row on. */
    public void refreshLiveChannels() {
        // Setting HOME while HOME is already shown still notifies the observers of selectedBrowse,
        // and that notice is what asks for the reload.
        selectedBrowse.setValue(DashboardSection.HOME);
    }

    public void refreshVod() {
        vodTvRequests.setValue(true);
    }

    public void refreshSeries() {
        seriesRequests.setValue(true);
    }

    /** The rows of a section, or a series' seasons, in place of the home. */
    public void setContentGroups(ArrayList<HomeContentGroup> groups) {
        // Replaces the whole published list but leaves homeRows untouched, so these groups stay
        // shown only until the next home row is set.
        home.setValue(groups);
    }

    public void setMenuList(List<MenuModel> menus) {
        // The menu row is the only one with no content type.
        setHomeRow(MENU, null, "Menu", menus);
    }

    public void setLastWatched(List<BaseModel> items) {
        setHomeRow(LAST_WATCHED, ContentType.VOD, "Recently Viewed", items);
    }

    public void setLiveChannels(List<?> channels, String category) {
        // A null category falls back to a fixed name: null gives "Live TV", while "Sports" keeps
        // "Sports".
        setHomeRow(LIVE, ContentType.CHANNEL, category == null ? "Live TV" : category, channels);
    }

    public void showVod(ArrayList<BaseModel> items, String category) {
        // Same as refreshVod; both only replace the MOVIES slot.
        refreshVod(items, category);
    }

    public void refreshVod(ArrayList<BaseModel> items, String category) {
        setHomeRow(MOVIES, ContentType.VOD, category == null ? "Movies" : category, items);
    }

    public void showSeries(ArrayList<BaseModel> items, String category) {
        // Same as refreshSeries; the series row is typed SHOW.
        refreshSeries(items, category);
    }

    public void refreshSeries(ArrayList<BaseModel> items, String category) {
        setHomeRow(SERIES, ContentType.SHOW, category == null ? "Series" : category, items);
    }

    /**
     * Replaces one slot, then publishes every filled slot in slot order. For example, with only
     * LIVE and SERIES set, home holds two groups, live first. Their positions are 2 and 4, the
     * slot indexes, not their places 0 and 1 in the list.
     */
    private void setHomeRow(int row, ContentType type, String name, List<?> items) {
        homeRows[row] = new HomeContentGroup(type, name, items, row);
        // A new list is built on each call, so an observer still holding the previous list never
        // sees it change.
        List<HomeContentGroup> rows = new ArrayList<>();
        for (HomeContentGroup group : homeRows) {
            if (group != null) {
                rows.add(group);
            }
        }
        home.setValue(rows);
    }
}
