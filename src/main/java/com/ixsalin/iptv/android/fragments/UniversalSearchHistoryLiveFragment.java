package com.ixsalin.iptv.android.fragments;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.ixsalin.iptv.android.models.LiveChannelModel247;

import java.util.List;

import app.dialoghelper.PluginUtils;
import app.ui.binding.UniversalSearchHistoryLiveBinding;

/** One tab of the search, favourites or history screen: the items of one kind. */
public class UniversalSearchHistoryLiveFragment extends Fragment implements app.quadefen.ClassicChannelAdapter.ChannelActionListener,
        app.channel.classic.ClassicChannelAdapter.ChannelActionListener {
    private UniversalSearchHistoryLiveActivity activity;
    private RecyclerView list;
    private List<BaseModel> items;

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
        activity = (UniversalSearchHistoryLiveActivity) requireActivity();
        UniversalSearchHistoryLiveBinding binding = UniversalSearchHistoryLiveBinding.inflate(inflater, container, false);
        list = binding.recyclerList;
        String key = requireArguments().getString("key");
        if (key.equals("live")) {
            items = activity.liveChannelList;
            list.setAdapter(new app.quadefen.ClassicChannelAdapter(activity, items, null, true, this, activity.connectionInfo));
        } else if (key.equals("24_7")) {
            items = activity.liveChannel247List;
            list.setAdapter(new app.channel.classic.ClassicChannelAdapter(activity, items, null, true, this, activity.connectionInfo));
        }
        return binding.getRoot();
    }

    /** The tab's keys; the list handles them itself. */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /** An item left the favourites or the history: its row goes. */
    private void removed(int position) {
        if (!activity.mediaType.equals("universal_search") && position >= 0 && position < items.size()) {
            items.remove(position);
            list.getAdapter().notifyItemRemoved(position);
        }
    }

    @Override
    public void onChannelClick(RecyclerView.ViewHolder holder, LiveChannelModel channel, int position) {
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
        if (activity.mediaType.equals("universal_favourite")) {
            removed(position);
        }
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
