/*
 * Builds the live channel list in code as a RecyclerView, loads its channels off the main thread
 * and sets the adapter once they arrive, so the list stays empty until then. Each channel is
 * wrapped with its guide entries before display, and archive channels are dropped when the archive
 * preference is off. The host must be LiveTVActivity, whose connection info and intent supply the
 * account and group. refresh lets the activity redraw one row later, and resolveRedirect is a
 * standalone helper that resolves a single HTTP redirect.
 */
package com.ixsalin.iptv.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.activities.LiveTVActivity;
import com.ixsalin.iptv.android.database.ConnectionDatabase;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.ixsalin.iptv.android.models.LiveChannelWithEpgModel;
import com.ixsalin.iptv.android.models.RemoteConfigModel;
import com.ixsalin.iptv.android.utils.UtilMethods;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.http.AsyncLoadTask;
import app.quadefen.ClassicChannelAdapter;
import app.quadefen.ClassicChannelAdapter2;

/**
 * The live channel list of LiveTVActivity, each channel with its programme guide: rows of the
 * classic list, or cards of the "L18" theme. It lists the channels of the group the screen was
 * opened with (currentlySelectedGroupName), or every channel for "all" or none.
 */
public class LiveClassicFragment extends Fragment {
    /**
     * Null until onCreateView runs; refresh checks this before touching it.
     */
    private RecyclerView list;

    public static LiveClassicFragment newInstance(BaseModel playing) {
        // Stores the playing channel in the arguments bundle, from which onCreateView reads it
        // back to pass to the adapter.
        LiveClassicFragment fragment = new LiveClassicFragment();
        Bundle args = new Bundle();
        args.putParcelable("currentPlayingChannel", playing);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Precondition: the host must be LiveTVActivity, since connectionInfo and the group extra
        // are read from it; any other activity makes this cast throw.
        LiveTVActivity activity = (LiveTVActivity) requireActivity();
        BaseModel playing = requireArguments().getParcelable("currentPlayingChannel");
        list = new RecyclerView(activity);
        boolean cards = "L18".equals(MyApplication.getRemoteConfig().getTheme_default_layout());
        // Six columns for the card theme, one channel per row otherwise; the same flag picks the
        // adapter below, so layout and adapter always match.
        list.setLayoutManager(cards ? new GridLayoutManager(activity, 6) : new LinearLayoutManager(activity));
        // the holders are never recycled, so a changed row is redrawn in place rather than animated beside a new one
        ((SimpleItemAnimator) list.getItemAnimator()).setSupportsChangeAnimations(false);
        new AsyncLoadTask<Void, List<BaseModel>>() {
            @Override
            public List<BaseModel> doInBackground(Void... voids) {
                ConnectionDatabase db = ConnectionDatabase.getInstance(activity);
                long uid = activity.connectionInfo.getUid();
                String group = activity.getIntent().getStringExtra("currentlySelectedGroupName");
                boolean archiveVisible = MyApplication.getInstance().getPrefManager().isArchiveVisible();
                List<BaseModel> channels = new ArrayList<>();
                // A missing group or "all" lists every channel of the account; any other name
                // lists only that group.
                for (BaseModel model : group == null || group.equals("all") ? db.getLiveChannels(uid) : db.getLiveChannelsWoEpgByGroupName(uid, group)) {
                    LiveChannelModel channel = (LiveChannelModel) model;
                    // Archive channels are skipped only when the archive preference is off;
                    // otherwise every channel is kept.
                    if (!archiveVisible && channel.isChannelarchive()) {
                        continue;
                    }
                    LiveChannelWithEpgModel withEpg = new LiveChannelWithEpgModel();
                    withEpg.setLiveTVModel(channel);
                    // Guide entries are read per channel, so this runs one database query for each
                    // channel kept.
                    withEpg.setEpg_list(db.getEpgList(channel.getEpg_channel_id(), -1, -1));
                    channels.add(withEpg);
                }
                return channels;
            }

            @Override
            public void onPostExecute(List<BaseModel> channels) {
                // Runs on the main thread after the load; only the card adapter is given the
                // RecyclerView itself.
                list.setAdapter(cards
                        ? new ClassicChannelAdapter2(activity, channels, playing, true, activity, activity.connectionInfo, list)
                        : new ClassicChannelAdapter(activity, channels, playing, true, activity, activity.connectionInfo));
            }
        }.execute();
        return list;
    }

    /** Shows the row's changed marks. */
    public void refresh(int position) {
        // Does nothing before the view exists or before the load has set an adapter, so an early
        // call is dropped rather than crashing.
        if (list != null && list.getAdapter() != null) {
            list.getAdapter().notifyItemChanged(position);
        }
    }

    /** Whether the options menus offer to report a problem with the app. */
    public static boolean isReportEnabled(RemoteConfigModel remoteConfig) {
        return UtilMethods.isChannelReportingEnabled(remoteConfig);
    }

    /** Where the URL redirects to, or the URL itself when it does not redirect. */
    public static URL resolveRedirect(URL url) throws IOException {
        // Sends a HEAD request with redirects turned off so the first response is seen as is. A
        // 3xx code with a Location header returns that location resolved against the given URL, so
        // a relative location such as /live/1 keeps the original host; any other code, or a 3xx
        // without Location, returns the URL unchanged. Only one hop is resolved.
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("HEAD");
        try {
            int code = connection.getResponseCode();
            String location = connection.getHeaderField("Location");
            if (code >= 300 && code < 400 && location != null) {
                return new URL(url, location);
            }
            return url;
        } finally {
            // Runs even when getResponseCode throws, so the connection is closed on every path.
            connection.disconnect();
        }
    }
}
