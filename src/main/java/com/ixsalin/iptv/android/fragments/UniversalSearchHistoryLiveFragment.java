package com.ixsalin.iptv.android.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.ixsalin.iptv.android.activities.VideoPlayerActivity;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.ixsalin.iptv.android.models.LiveChannelModel247;
import com.ixsalin.iptv.android.models.PlayerModel;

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

    private void play(String name, String url) {
        PlayerModel media = new PlayerModel();
        media.setMedia_name(name);
        media.setMedia_url(url);
        startActivity(new Intent(activity, VideoPlayerActivity.class).putExtra("player_model", media));
    }

    private String url(String type, String streamId, String linkTS, String linkM3u8) {
        return streamId.contains("http") ? streamId
                : PluginUtils.buildStreamUrl(activity, activity.connectionInfo, type, streamId, "m3u8", linkTS, linkM3u8);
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
        play(channel.getName(), url("live", channel.getStream_id(), channel.getLinkTS(), channel.getLinkM3u8()));
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, LiveChannelModel247 channel, int position) {
        play(channel.getName(), url("247", channel.getStream_id(), channel.getLinkTS(), channel.getLinkM3u8()));
    }

    @Override
    public void onPopupAction(RecyclerView.ViewHolder holder, LiveChannelModel channel, int position, String player, boolean isExternal) {
        String url = url("live", channel.getStream_id(), channel.getLinkTS(), channel.getLinkM3u8());
        if (isExternal) {
            PluginUtils.openExternalPlayer(activity, player, url);
        } else {
            play(channel.getName(), url);
        }
    }

    @Override
    public void onMenuAction(RecyclerView.ViewHolder holder, LiveChannelModel247 channel, int position, String player, boolean isExternal) {
        String url = url("247", channel.getStream_id(), channel.getLinkTS(), channel.getLinkM3u8());
        if (isExternal) {
            PluginUtils.openExternalPlayer(activity, player, url);
        } else {
            play(channel.getName(), url);
        }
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
