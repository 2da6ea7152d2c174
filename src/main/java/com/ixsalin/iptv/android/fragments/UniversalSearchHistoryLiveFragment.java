/*
 * Shows one tab of the search, favourites or history screen, chosen by the "key" argument: a grid
 * of movies or series, a list of live or 24/7 channels, or a page of buttons that clear stored
 * entries. The rows come from lists that the hosting UniversalSearchHistoryLiveActivity already
 * holds, and that activity also supplies the connection and media type every handler reads. The
 * adapters report clicks and favourite or history changes back through the listener methods. Each
 * listener either starts playback through PluginUtils.playMedia or updates the rows on screen.
 * Rows are dropped only outside the search screen, so search results stay whole.
 */
package com.ixsalin.iptv.android.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.ixsalin.iptv.android.database.ConnectionDatabase;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.ixsalin.iptv.android.models.LiveChannelModel247;
import com.ixsalin.iptv.android.models.SeriesModel;

import java.util.ArrayList;
import java.util.List;

import app.dialoghelper.PluginUtils;
import app.http.AsyncLoadTask;
import app.quadefen.QuadeFenListAdapter;
import app.quadefen.QuadeFenListAdapter2;
import app.ui.binding.FragmentFavClearBinding;
import app.ui.binding.UniversalSearchHistoryLiveBinding;

/** One tab of the search, favourites or history screen: the items of one kind. */
public class UniversalSearchHistoryLiveFragment extends Fragment implements app.quadefen.ClassicChannelAdapter.ChannelActionListener,
        app.channel.classic.ClassicChannelAdapter.ChannelActionListener, QuadeFenListAdapter.OnItemActionListener,
        QuadeFenListAdapter2.ItemActionListener {
    /**
     * Cast in onCreateView; every handler reads its lists, connection and media type, so the host
     * must be a UniversalSearchHistoryLiveActivity.
     */
    private UniversalSearchHistoryLiveActivity activity;
    /**
     * Stays null on the clear page, which is why handleKeyDown checks it before use.
     */
    private RecyclerView list;
    /**
     * For movies and series this is a copy of the activity's list; for live and 24/7 it is the
     * activity's own list, so removing a row there also removes the entry from the activity's
     * list.
     */
    private List<BaseModel> items;

    /**
     * Arguments, unlike constructor parameters, are kept when the system recreates the fragment.
     */
    public static UniversalSearchHistoryLiveFragment newInstance(String key, String mediaType) {
        UniversalSearchHistoryLiveFragment fragment = new UniversalSearchHistoryLiveFragment();
        Bundle args = new Bundle();
        args.putString("key", key);
        args.putString("media_type", mediaType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Taken before the key check because the clear page needs the activity too.
        activity = (UniversalSearchHistoryLiveActivity) requireActivity();
        String key = requireArguments().getString("key");
        // Returns before the list layout is inflated, so this tab never has a RecyclerView.
        if (key.equals("Clear")) {
            return clearPage(inflater, container);
        }
        UniversalSearchHistoryLiveBinding binding = UniversalSearchHistoryLiveBinding.inflate(inflater, container, false);
        list = binding.recyclerList;
        if (key.equals("movie") || key.equals("series")) {
            // Movies and series share the column count of MovieSeriesListFragment's grid.
            binding.recyclerList.setNumColumns(MovieSeriesListFragment.SPAN_COUNT);
            // Copied, so removing rows here leaves the activity's list untouched.
            items = new ArrayList<>(key.equals("movie") ? activity.vodList : activity.seriesList);
            list.setAdapter(key.equals("movie") ? new QuadeFenListAdapter(activity, items, this, activity.connectionInfo, null, false, null, list)
                    : new QuadeFenListAdapter2(activity, items, this, activity.connectionInfo, null, false, null, list));
        } else if (key.equals("live")) {
            items = activity.liveChannelList;
            list.setAdapter(new app.quadefen.ClassicChannelAdapter(activity, items, null, true, this, activity.connectionInfo));
        } else if (key.equals("24_7")) {
            items = activity.liveChannel247List;
            list.setAdapter(new app.channel.classic.ClassicChannelAdapter(activity, items, null, true, this, activity.connectionInfo));
        }
        return binding.getRoot();
    }

    /** Up from the first row of a search result goes back to the search field. */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        View focused = list == null ? null : list.getFocusedChild();
        // For example, pressing up on position 0 in a search tab returns true and consumes the
        // key; pressing up on position 3, or in the history, returns false and leaves the key to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP && focused != null && list.getChildAdapterPosition(focused) == 0
                && activity.mediaType.equals("universal_search")) {
            activity.headerView.searchEditText.requestFocus();
            return true;
        }
        return false;
    }

    /** Empties the favourites or the history, all of them or of one kind, and opens the screen anew. */
    private View clearPage(LayoutInflater inflater, ViewGroup container) {
        FragmentFavClearBinding page = FragmentFavClearBinding.inflate(inflater, container, false);
        // Shadows the list field and names the table to clear: favourite on the favourites screen,
        // history on any other.
        String list = activity.mediaType.equals("universal_favourite") ? "favourite" : "history";
        View[] buttons = {page.clearAllFav, page.clearLiveFav, page.clearLive247Fav, page.clearMovieFav, page.clearSeriesFav};
        // Matched to the buttons by index; the null at index 0 clears every kind.
        String[] kinds = {null, "live", "24_7", "movie", "series"};
        for (int i = 0; i < buttons.length; i++) {
            // Copied into a local on each pass so that each click listener keeps its own kind.
            String kind = kinds[i];
            buttons[i].setOnClickListener(v -> new AsyncLoadTask<Void, Void>() {
                @Override
                public Void doInBackground(Void... voids) {
                    // The database write runs in the task's background step.
                    ConnectionDatabase.getInstance(activity).clear(activity.connectionInfo.getUid(), list, kind);
                    return null;
                }

                @Override
                public void onPostExecute(Void done) {
                    // The screen is restarted with the same connection and media type instead of
                    // being updated in place, so every tab reloads from the cleared data;
                    // finishing the old activity keeps it off the back stack.
                    startActivity(new Intent(activity, UniversalSearchHistoryLiveActivity.class)
                            .putExtra("connectionInfoModel", activity.connectionInfo).putExtra("media_type", activity.mediaType));
                    activity.finish();
                }
            }.execute());
        }
        return page.getRoot();
    }

    /** An item left the favourites or the history: its row goes. */
    private void removed(int position) {
        // Positions out of range are ignored, for example position 5 when only three rows are
        // left.
        if (!activity.mediaType.equals("universal_search") && position >= 0 && position < items.size()) {
            items.remove(position);
            // Notified after the removal so that the adapter's count already matches.
            list.getAdapter().notifyItemRemoved(position);
        }
    }

    @Override
    public void onChannelClick(RecyclerView.ViewHolder holder, LiveChannelModel channel, int position) {
        // A null player means the default one; the popup and menu actions pass the chosen player
        // instead.
        PluginUtils.playMedia(activity, activity.connectionInfo, channel, null, null, false);
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, LiveChannelModel247 channel, int position) {
        PluginUtils.playMedia(activity, activity.connectionInfo, channel, null, null, false);
    }

    @Override
    public void onPopupAction(RecyclerView.ViewHolder holder, LiveChannelModel channel, int position, String player, boolean isExternal) {
        PluginUtils.playMedia(activity, activity.connectionInfo, channel, player, null, false);
    }

    @Override
    public void onMenuAction(RecyclerView.ViewHolder holder, LiveChannelModel247 channel, int position, String player, boolean isExternal) {
        PluginUtils.playMedia(activity, activity.connectionInfo, channel, player, null, false);
    }

    @Override
    public void onItemRemoved(int position) {
        // On the history screen this event leaves the row in place; only the favourites screen
        // drops it.
        if (activity.mediaType.equals("universal_favourite")) {
            removed(position);
        }
    }

    /** A movie or an episode plays in the player of its kind; a series' info opens. */
    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, BaseModel item, int position) {
        // A series opens its list from the current items at this position instead of playing.
        if (item instanceof SeriesModel) {
            new MovieSeriesListFragment().openList(activity, activity.connectionInfo, items, position, null);
        } else {
            // Movies and episodes play in the VOD player package set in the preferences.
            PluginUtils.playMedia(activity, activity.connectionInfo, item, MyApplication.getInstance().getPrefManager().getVodPlayerPackage(), null, false);
        }
    }

    @Override
    public void onFavouriteAdded(int position) {
        // Rebinds the row so that its favourite mark shows; the row itself stays.
        list.getAdapter().notifyItemChanged(position);
    }

    @Override
    public void onFavouriteRemoved(int position) {
        // Routed through onItemRemoved, so only the favourites screen drops the row.
        onItemRemoved(position);
    }

    @Override
    public void onRecentRemoved(int position) {
        // Unlike a favourite removal, this drops the row on every screen except search, the
        // history screen included.
        removed(position);
    }

    @Override
    public void onItemAdded(int position) {
        list.getAdapter().notifyItemChanged(position);
    }

    @Override
    public void onChannelFocused(int position) {
        removed(position);
    }

    @Override
    public void onItemChanged(int position) {
        list.getAdapter().notifyItemChanged(position);
    }
}
