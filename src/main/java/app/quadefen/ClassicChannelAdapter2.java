/*
 * Binds a list of live channels, each either a plain channel or a channel paired with its EPG
 * list, to RecyclerView cards that show the channel's favourite, archive, lock, recording,
 * catch-up and now-playing state, and highlights the channel that is currently playing. Clicks,
 * long clicks and focus changes go to a ChannelActionListener, to the default EventBus, or to a
 * long-press popup whose options come from remote configuration and from the stored external
 * players. Popup actions run database work on AsyncLoadTask workers and update the card in
 * onPostExecute. Some of them also post a favourite or default-play record to a remote URL through
 * JsonFetchTask. The static helpers start plugin-based recording, open a chooser of plugin
 * activities and test whether the saved external storage location accepts new files.
 */
package app.quadefen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.purple.iptv.smart.oneplayer.R;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.activities.DashBoardActivity;
import com.ixsalin.iptv.android.activities.LiveTVActivity;
import com.ixsalin.iptv.android.activities.SettingsFragmentActivity;
import com.ixsalin.iptv.android.activities.SplashActivity;
import com.ixsalin.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.ixsalin.iptv.android.activities.VideoPlayerActivity;
import com.ixsalin.iptv.android.database.ConnectionDatabase;
import com.ixsalin.iptv.android.fragments.LiveFullScreenFragment;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.EPGModel;
import com.ixsalin.iptv.android.models.ExternalPlayerModel;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.ixsalin.iptv.android.models.LiveChannelModel247;
import com.ixsalin.iptv.android.models.LiveChannelWithEpgModel;
import com.ixsalin.iptv.android.models.PlayerModel;
import com.ixsalin.iptv.android.models.RemoteConfigModel;
import com.ixsalin.iptv.android.models.XstreamUserInfoModel;
import com.ixsalin.iptv.android.utils.UtilMethods;

import org.greenrobot.eventbus.EventBus;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import callback.ApiCallback;
import app.constants.AppConstants;
import app.constants.PluginPackages;
import app.events.ChannelEvent;
import app.events.FavouriteUpdateEvent;
import helpers.ActivityUtils;
import app.dialoghelper.PluginUtils;
import app.dialoghelper.RecordingUtils;
import app.reporting.ChannelReporter;
import request.ApiRequest;
import okhttp3.RequestBody;
import app.storage.DocumentFileHandle;
import app.http.AsyncLoadTask;
import app.http.JsonFetchTask;

/**
 * Every list item is a BaseModel that LiveTVActivity.isEpgModel classifies as either a
 * LiveChannelWithEpgModel wrapper or a bare LiveChannelModel. Binding, archive updates and
 * catch-up playback each unwrap it the same way before reading channel fields.
 */
public class ClassicChannelAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "ClassicChannelAdapter";
    public final int viewTypeClassic = 1;
    public final int viewTypeExtended = 2;
    /**
     * A snapshot copied from the preference set in the constructor and never reloaded afterwards.
     * During binding a channel gets the catch-up icon when any entry contains the channel name as
     * a substring.
     */
    public List<String> recordingNames;
    public Context context;
    public List<BaseModel> channelList;
    /**
     * Holds either the wrapper or the bare channel. Binding compares it with each card by channel
     * number. A click replaces it only when it is already non-null.
     */
    public BaseModel currentPlayingChannel;
    /**
     * When true, the classic card layout is inflated, and showCurrentProgramme also fills the EPG
     * progress bar and shows its layout.
     */
    public boolean fromClassic;
    /**
     * Read by both callbacks' getRequest. sendFavouriteToServer and sendDefaultPlayToServer assign
     * it before starting a request, so it must be set before a request body is built.
     * onBindViewHolder declares a local with the same name, which does not touch this field.
     */
    public LiveChannelModel selectedChannel;
    /**
     * The one card currently marked selected. A click clears the old view's selected state before
     * marking the new one, which keeps a single highlight.
     */
    public View selectedView;
    public LayoutInflater inflater;
    public ChannelActionListener listener;
    public View layoutView;
    /**
     * Position of the last card that gained focus. Loss of focus never resets it.
     */
    public int focusedPosition;
    /**
     * Static, so every adapter instance shares one popup. Opening a popup from any instance
     * dismisses the one that was showing.
     */
    public static PopupWindow popupWindow;
    public ConnectionInfoModel connectionInfo;
    /**
     * Chooses reqtype "add" or "del" in favouriteCallback's request. The success and error
     * handlers of both callbacks reset it to false.
     */
    public boolean addFavouriteRequested = false;
    /**
     * Captured when the adapter is created. showPopupMenu reads its own fresh copy instead.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    /**
     * Only onSuccess, onError and getRequest do any work. The response text and stream are
     * ignored, so the server's answer only clears the add flag.
     */
    public ApiCallback favouriteCallback = new ApiCallback() {
        @Override
        public void onStart() {

        }

        @Override
        public void onText(String jsonFinal) {

        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {

        }

        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
            addFavouriteRequested = false;
        }

        @Override
        public void onError(String msg, int type) {
            Log.e(TAG, "onError: called");
            addFavouriteRequested = false;
        }
        // Returning null adds no extra headers to the POST.
        @Override public HashMap<String, String> getHeaders() { return null; }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequest() {
            // The POST body combines the connection's name, URL and credentials with the selected
            // channel. The stream id gets the prefix "favorite_", so stream id 123 is sent as
            // "favorite_123", with reqtype "add" when addFavouriteRequested is true and "del"
            // otherwise. A null connectionInfo or selectedChannel would fail here, which is why
            // the senders check connectionInfo and set selectedChannel first.
            return new ApiRequest.ApiRequestBuilder()
                    .setMethod(ApiRequest.TYPE_POST)
                    .addParam("fbname", remoteConfig.getAbout_name())
                    .addParam("friendlyname", connectionInfo.getFriendly_name())
                    .addParam("url", connectionInfo.getDomain_url())
                    .addParam("user", connectionInfo.getUsername())
                    .addParam("pass", connectionInfo.getPassword())
                    .addParam("type", "favorite")
                    .addParam("fav", "true")
                    .addParam("history", "false")
                    .addParam("stream_type", selectedChannel.getStream_type())
                    .addParam("connectionId", String.valueOf(selectedChannel.getConnection_id()))
                    .addParam("stream_id", "favorite_" + selectedChannel.getStream_id())
                    .addParam("series_id", "")
                    .addParam("operation", "")
                    .addParam("id", "")
                    .addParam("reqtype", addFavouriteRequested ? "add" : "del")
                    .build();
        }

    };
    /**
     * Has the same shape as favouriteCallback and also clears addFavouriteRequested on success or
     * error, although its own request never reads that flag.
     */
    public ApiCallback defaultPlayCallback = new ApiCallback() {
        @Override
        public void onStart() {

        }

        @Override
        public void onText(String jsonFinal) {

        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {

        }

        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
            addFavouriteRequested = false;
        }

        @Override
        public void onError(String msg, int type) {
            Log.e(TAG, "onError: called");
            addFavouriteRequested = false;
        }
        @Override public HashMap<String, String> getHeaders() { return null; }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequest() {
            // Differs from the favourite body in type "defaultplay", fav "false", a "defaultplay_"
            // prefix on the stream id and a reqtype that is always "add".
            return new ApiRequest.ApiRequestBuilder()
                    .setMethod(ApiRequest.TYPE_POST)
                    .addParam("fbname", remoteConfig.getAbout_name())
                    .addParam("friendlyname", connectionInfo.getFriendly_name())
                    .addParam("url", connectionInfo.getDomain_url())
                    .addParam("user", connectionInfo.getUsername())
                    .addParam("pass", connectionInfo.getPassword())
                    .addParam("type", "defaultplay")
                    .addParam("fav", "false")
                    .addParam("history", "false")
                    .addParam("stream_type", selectedChannel.getStream_type())
                    .addParam("connectionId", String.valueOf(selectedChannel.getConnection_id()))
                    .addParam("stream_id", "defaultplay_" + selectedChannel.getStream_id())
                    .addParam("series_id", "")
                    .addParam("operation", "")
                    .addParam("id", "")
                    .addParam("reqtype", "add")
                    .build();
        }

    };

    /** Callback interface for handling user interactions from the adapter. */
    public interface ChannelActionListener {
        /**
         * Called after the favourite database write has finished, for both adding and removing.
         */
        void onFavouriteToggled(int position);
        /**
         * Called only for a removal, right after onFavouriteToggled for the same position.
         */
        void onFavouriteRemoved(int position);
        /**
         * Called after the "live" recent entry has been deleted from the database.
         */
        void onRecentRemoved(int position);
        /**
         * Called on a normal click, after the selection highlight has moved. It is not called when
         * the click only closes full screen.
         */
        void onChannelSelected(RecyclerView.ViewHolder holder, LiveChannelModel channel, int position);
        /**
         * isExternal is false for the three built-in player names and true for labels that contain
         * a dot, which are external player package names.
         */
        void onPopupItemClick(RecyclerView.ViewHolder holder, LiveChannelModel channel, int position, String optionName, boolean isExternal);
    }

    /** Constructor that only sets up the default field values. */
    public ClassicChannelAdapter2() {
    }

    /** Public constructor for ClassicChannelAdapter. */
    public ClassicChannelAdapter2(Context context, List<BaseModel> channelList, BaseModel currentPlayingChannel, boolean fromClassic, ChannelActionListener listener, ConnectionInfoModel connectionInfo, View layoutView) {
        Log.e(TAG, "ClassicChannelAdapter: called:" + String.valueOf(context.getClass()));
        this.context = context;
        this.channelList = channelList;
        this.listener = listener;
        this.layoutView = layoutView;
        this.fromClassic = fromClassic;
        this.currentPlayingChannel = currentPlayingChannel;
        this.inflater = LayoutInflater.from(context);
        // The set is copied into a list so that the binding loop can index it.
        Set<String> cur = MyApplication.getInstance().getPrefManager().getRecordingNames();
        recordingNames = new ArrayList<>(cur);
        UtilMethods.debugLog("currentRecording123_", Arrays.toString(new List[]{recordingNames}));
        this.connectionInfo = connectionInfo;
    }

    /**
     * Uses the position as the view type.
     */
    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type. Together with setIsRecyclable(false) on every
        // holder, this keeps RecyclerView from reusing a card built for one position at another.
        // onCreateViewHolder does not read the viewType.
        return position;
    }

    /**
     * Updates internal focus tracker when an item gains focus.
     */
    private void onItemFocusChanged(int position, LiveChannelModel liveChannelModel, View v, boolean hasFocus) {
        // Only gaining focus is handled. The position is recorded and a ChannelEvent with the bare
        // channel is posted on the default EventBus so that other screens can follow the focus.
        if (hasFocus) {
            this.focusedPosition = position;
            EventBus.getDefault().post(new ChannelEvent(position, liveChannelModel));
        }
    }

    /**
     * Dismisses popup menu if currently showing.
     */
    public void dismissPopup() {
        // Closes the shared static popup no matter which adapter instance opened it.
        if (popupWindow != null)
            popupWindow.dismiss();
    }

    /**
     * Creates the appropriate ViewHolder based on layout preferences.
     */
    @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // The card layout is inflated only when fromClassic is set.
        if (fromClassic) {
            view = inflater.inflate(R.layout.cardview_channel_classic18, parent, false);
        }

        // resizeCard sets the card width to a sixth of layoutView's measured width before the
        // holder is created.
        resizeCard(view, layoutView);
        return new ChannelViewHolder(view);
    }

    /**
     * Binds data to the ViewHolder, sets click listeners, and updates UI elements like progress/logo.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final @SuppressLint("RecyclerView") int position) {
        if (holder instanceof ChannelViewHolder) {
            ChannelViewHolder viewHolder = (ChannelViewHolder) holder;

            LiveChannelWithEpgModel epgModel = null;

            LiveChannelModel channel;
            // Wrapped items give the EPG wrapper for the programme row and the inner channel for
            // everything else. Bare items are used directly and skip the EPG row.
            if (LiveTVActivity.isEpgModel(channelList.get(position))) {
                epgModel = (LiveChannelWithEpgModel) channelList.get(position);
                channel = epgModel.getLiveTVModel();
            } else {
                channel = (LiveChannelModel) channelList.get(position);
            }

            viewHolder.channelName.setText(channel.getName());
            viewHolder.getChannelNumber().setText(String.valueOf(channel.getNum()));
            // Starts an async database lookup. The recording icon's visibility is set later, in
            // onPostExecute.
            updateRecordingIcon(channel, viewHolder);
            UtilMethods.debugLog("stream_icon123", String.valueOf(channel.getStream_icon()));
            // The logo is loaded only when the icon string contains "http". Glide shows the TV
            // drawable while loading and on failure. Otherwise the ImageView keeps its layout
            // default.
            if (channel.getStream_icon() != null && channel.getStream_icon().contains("http")) {
                UtilMethods.debugLog("stream_icon123", String.valueOf(channel.getStream_icon()));
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.ic_smart_tv_svg);
                options.error(R.drawable.ic_smart_tv_svg);
                Log.e(TAG, "onBindViewHolder: mContext instance:" + String.valueOf(context.getClass()));
                Glide
                        .with(context)
                        .load(channel.getStream_icon())
                        .apply(options)
                        .into(viewHolder.getChannelLogo());
            }

            // Reset to GONE first, so the icon is visible only after a match. The match is a
            // substring test on the name: a channel named "News" matches a recording named "World
            // News 2", and the loop stops at the first match.
            viewHolder.getCatchUpIcon().setVisibility(View.GONE);
            if (recordingNames.size() > 0) {
                for (int k = 0; k < recordingNames.size(); k++) {
                    if (recordingNames.get(k).contains(channel.getName())) {
                        viewHolder.getCatchUpIcon().setVisibility(View.VISIBLE);
                        break;
                    }
                }
            } else {
                viewHolder.getCatchUpIcon().setVisibility(View.GONE);
            }

            // The favourite, archive and lock icons mirror the channel's flags each time the card
            // is bound.
            if (channel.isFavourite()) {
                viewHolder.getFavouriteIcon().setVisibility(View.VISIBLE);
            } else {
                viewHolder.getFavouriteIcon().setVisibility(View.GONE);
            }

            if (channel.isChannelarchive()) {
                viewHolder.getArchiveIcon().setVisibility(View.VISIBLE);
            } else {
                viewHolder.getArchiveIcon().setVisibility(View.GONE);
            }

            if (channel.isParental_control()) {
                viewHolder.getLockIcon().setVisibility(View.VISIBLE);
            } else {
                viewHolder.getLockIcon().setVisibility(View.GONE);
            }

            // Only wrapped items can show a current programme, and its visibility is decided
            // asynchronously. Bare items hide both EPG views right away.
            if (epgModel != null) {
                showCurrentProgramme(epgModel, viewHolder);
            } else {
                viewHolder.getEpgDetailLayout().setVisibility(View.GONE);
                viewHolder.getCurrentProgramme().setVisibility(View.GONE);
            }

            // The playing channel is unwrapped the same way as list items. It matches by channel
            // number, so two channels that share a number would both show as selected.
            LiveChannelModel selectedChannel = null;
            if (currentPlayingChannel != null) {
                if (LiveTVActivity.isEpgModel(currentPlayingChannel)) {
                    selectedChannel = ((LiveChannelWithEpgModel) currentPlayingChannel).getLiveTVModel();
                } else {
                    selectedChannel = (LiveChannelModel) currentPlayingChannel;
                }
            }

            // The matching card becomes selectedView, so the next click can clear its highlight.
            if (selectedChannel != null && selectedChannel.getNum() == channel.getNum()) {
                viewHolder.itemView.setSelected(true);
                selectedView = viewHolder.itemView;
            } else {
                viewHolder.itemView.setSelected(false);
            }

            // Final copies let the anonymous click listener capture this binding's wrapper and
            // channel.
            final LiveChannelWithEpgModel boundEpgModel = epgModel;
            final LiveChannelModel boundChannel = channel;
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While LiveTVActivity is showing full screen, a click only closes full
                    // screen. Selection and the listener are left alone.
                    boolean fullScreen = context instanceof LiveTVActivity && ((LiveTVActivity) context).isFullScreenShowing();
                    if (fullScreen) {
                        ((LiveTVActivity) context).closeFullScreen();
                        return;
                    }

                    if (selectedView != null) {
                        selectedView.setSelected(false);
                    }
                    selectedView = viewHolder.itemView;
                    // The playing channel is updated only when it was already tracked. The wrapper
                    // is stored when one exists, so later binds unwrap it as before.
                    if (currentPlayingChannel != null) {
                        currentPlayingChannel = boundEpgModel == null ? boundChannel : boundEpgModel;
                    }
                    selectedView.setSelected(true);

                    if (listener != null) {
                        listener.onChannelSelected(holder, boundChannel, position);
                    }
                }
            });

            // Returning true consumes the long press, so no click follows it.
            viewHolder.itemView.setOnLongClickListener((v) -> onItemLongClick(viewHolder, boundChannel, position, v));

            // Registered on every bind. Because holders are not recycled, the position captured
            // here stays valid for the card's life.
            viewHolder.itemView.setOnFocusChangeListener((v, hasFocus) -> onItemFocusChanged(position, boundChannel, v, hasFocus));
        }
    }

    /**
     * Handles favourite toggle asynchronously, updates DB, and notifies listeners.
     */
    @SuppressLint("StaticFieldLeak")
    public final void toggleFavourite(String action, final LiveChannelModel liveChannelModel, final ChannelViewHolder viewHolder, final int position) {
        // The database flag and the in-memory flag change on the worker thread. Any action other
        // than "add", compared without regard to case, counts as a removal.
        new AsyncLoadTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                if (action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "doInBackground: liveChannelModel" + String.valueOf(liveChannelModel));
                    ConnectionDatabase.getInstance(context).setFavourite(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(), true,liveChannelModel.getName());
                    liveChannelModel.setFavourite(true);
                } else {
                    ConnectionDatabase.getInstance(context).setFavourite(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(), false,liveChannelModel.getName());
                    liveChannelModel.setFavourite(false);
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // The icon is updated from the requested action rather than by reading the
                // database back.
                if (action.equalsIgnoreCase("add")) {
                    viewHolder.getFavouriteIcon().setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getFavouriteIcon().setVisibility(View.GONE);
                }
                if (listener != null) {
                    listener.onFavouriteToggled(position);
                }

                // A removal calls onFavouriteRemoved after onFavouriteToggled. Adding, or a null
                // listener, only logs.
                if (listener != null && !action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    listener.onFavouriteRemoved(position);
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");
                }

                // Posted for both add and remove, after the listener calls.
                EventBus.getDefault().post(new FavouriteUpdateEvent());
            }
        }.execute();
        // The cloud sync starts right after execute() returns, without waiting for the local
        // write, and only when cloud_recent_fav is exactly "true".
        if (remoteConfig != null && remoteConfig.getCloud_recent_fav() != null && remoteConfig.getCloud_recent_fav().equals("true")) {
            sendFavouriteToServer(action.equalsIgnoreCase("add"), liveChannelModel);
        }
    }

    /**
     * Both shared fields are set before anything else, because favouriteCallback.getRequest reads
     * them when JsonFetchTask builds the body.
     */
    public final void sendFavouriteToServer(boolean isAdd, final LiveChannelModel liveChannelModel) {
        selectedChannel = liveChannelModel;
        addFavouriteRequested = isAdd;

        // The request is sent only when the cloud URL is non-empty and connectionInfo is set.
        // Otherwise the call has no effect beyond setting the two fields.
        String auth_url = remoteConfig.getCloud_recent_fav_url();
        if (auth_url != null && !auth_url.equals("") && remoteConfig != null && connectionInfo != null) {
            Log.e(TAG, "sendtoserver:auth_url " + auth_url);
            // Logging calls getRequest, which builds one extra body just to print it.
            Log.e(TAG, "sendtoserver:checkAccountStatus " + favouriteCallback.getRequest());
            new JsonFetchTask(context, JsonFetchTask.TYPE_POST, auth_url, null, favouriteCallback).execute();// make call to server
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void removeRecent(final LiveChannelModel liveChannelModel, final int position) {
        new AsyncLoadTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                ConnectionDatabase.getInstance(context).removeRecent(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(),"live");
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (listener != null) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    listener.onRecentRemoved(position);
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");
                }

            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    public final void removeFromRecent(final LiveChannelModel liveChannelModel) {
        new AsyncLoadTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                ConnectionDatabase.getInstance(context).deleteRecentChannel(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id());
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }.execute();
        sendDefaultPlayToServer(liveChannelModel);
    }

    /**
     * Handle long click to show external players popup
     */
    private boolean onItemLongClick(ChannelViewHolder viewHolder, LiveChannelModel liveChannelModel, int position, View view) {
        // Passes both the raw list item, which may be a wrapper, and the unwrapped channel,
        // because archive updates and catch-up need the original item.
        showExternalPlayersPopup(view, viewHolder, liveChannelModel, channelList.get(position), position);

        return true;
    }

    @SuppressLint("StaticFieldLeak")
    public final void showExternalPlayersPopup(final View view, final ChannelViewHolder viewHolder, final LiveChannelModel liveChannelModel, final BaseModel baseModel,final int position) {
        new AsyncLoadTask<Void, Void>() {
            List<ExternalPlayerModel> externalPlayers;

            @Override public Void doInBackground(Void... params) {
                externalPlayers = ConnectionDatabase.getInstance(context).getExternalPlayers();
                return null;
            }

            @Override public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                showPopupMenu(view, externalPlayers, viewHolder, baseModel, liveChannelModel, position);
            }
        }.execute();
    }

    /**
     * Recycling ViewHolder pattern for channel items.
     */
    public static class ChannelViewHolder extends RecyclerView.ViewHolder {

        /**
         * The view references are looked up once in the constructor. Any id missing from the
         * inflated layout leaves its field null.
         */
        public final TextView channelName;
        public final TextView currentProgramme;
        public final ProgressBar epgProgress;
        public final TextView channelNumber;
        public final RelativeLayout epgDetailLayout;
        public final ImageView channelLogo;
        public final ImageView catchUpIcon;
        public final ImageView favouriteIcon;
        public final ImageView lockIcon;
        public final ImageView recordingIcon;

        public final ImageView archiveIcon;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            channelName = itemView.findViewById(R.id.text_channel_name);
            currentProgramme = itemView.findViewById(R.id.text_current_epg_programme);
            epgProgress = itemView.findViewById(R.id.progressBar_epg);
            channelNumber = itemView.findViewById(R.id.text_num);
            epgDetailLayout = itemView.findViewById(R.id.relative_epg_detail);
            channelLogo = itemView.findViewById(R.id.channel_logo);
            catchUpIcon = itemView.findViewById(R.id.img_catch_up);
            favouriteIcon = itemView.findViewById(R.id.img_favourite);
            lockIcon = itemView.findViewById(R.id.img_lock);
            recordingIcon = itemView.findViewById(R.id.img_recording);
            archiveIcon = itemView.findViewById(R.id.img_archive);
            // Holders are never returned to the recycled pool. Each card keeps its own views, and
            // the async icon tasks write to views that still belong to the same channel.
            setIsRecyclable(false);
        }

        public TextView getChannelNumber() {
            return channelNumber;
        }

        public ImageView getFavouriteIcon() {
            return favouriteIcon;
        }

        public ImageView getLockIcon() {
            return lockIcon;
        }

        public ImageView getArchiveIcon() {
            return archiveIcon;
        }

        public ImageView getChannelLogo() {
            return channelLogo;
        }

        public ImageView getCatchUpIcon() {
            return catchUpIcon;
        }

        public TextView getCurrentProgramme() {
            return currentProgramme;
        }

        public RelativeLayout getEpgDetailLayout() {
            return epgDetailLayout;
        }

        public ImageView getRecordingIcon() {
            return recordingIcon;
        }

        public ProgressBar getEpgProgress() {
            return epgProgress;
        }
    }

    /**
     * Updates recording indicator icon visibility.
     */
    @SuppressLint("StaticFieldLeak")
    public final void updateRecordingIcon(final LiveChannelModel liveChannelModel, final ChannelViewHolder viewHolder) {
        // Looks up the recording state by connection id and channel name. The stream id is not
        // used.
        new AsyncLoadTask<Void, Void>() {
            boolean isRecording = false;

            @Override
            public Void doInBackground(Void... params) {
                isRecording = ConnectionDatabase.getInstance(context).isChannelRecording(liveChannelModel.getConnection_id(), liveChannelModel.getName());
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (isRecording) {
                    viewHolder.getRecordingIcon().setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getRecordingIcon().setVisibility(View.GONE);
                }
            }
        }.execute();
    }

    /**
     * The options list is built in a fixed display order: recording, archive toggle, favourite
     * toggle, cloud time shift, cloud catch-up, default channel, remove from recent, cast,
     * external players, reporting and close. Clicks are dispatched by label text, so the order
     * affects only what the user sees.
     */
    public final void showPopupMenu(View view,final List<ExternalPlayerModel> mExternalList, final ChannelViewHolder channelViewHolder, final BaseModel baseModel, final LiveChannelModel liveTVModel,final int position) {
        // The shared popup is dismissed before the field is replaced, so an older window is not
        // left on screen.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup, null);

        RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();

        RecyclerView recyclerViewPopup = popupView.findViewById(R.id.recycler_popup);
        recyclerViewPopup.setLayoutManager(new LinearLayoutManager(context));

        // The window is focusable so that key and touch input reach its option list.
        popupWindow = new PopupWindow(popupView, (int) context.getResources().getDimension(R.dimen.popup_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT, true);

        final List<String> popupItems = new ArrayList<>();
        if (remoteConfig != null && remoteConfig.getRecording() != null && remoteConfig.getRecording().equalsIgnoreCase("true")) {
            popupItems.add(context.getString(R.string.dialog_start_recording));
        }
        // The archive and favourite labels reflect the channel's current flags, so each entry
        // offers the opposite of the current state.
        if (liveTVModel != null) {
            if (!liveTVModel.isChannelarchive()) {
                popupItems.add(context.getString(R.string.str_addarchive));
            } else {
                popupItems.add(context.getString(R.string.str_removearchive));
            }

            if(liveTVModel.isFavourite()){
                popupItems.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                popupItems.add(context.getString(R.string.str_add_to_favourite));
            }
        }

        // Cloud time shift and cloud catch-up are offered only inside LiveTVActivity, the only
        // host whose handlers can run them.
        if (remoteConfig != null && remoteConfig.isCloudTimeShift() && context instanceof LiveTVActivity) {
            popupItems.add(context.getString(R.string.str_cloud_time_shift));
        }

        if (remoteConfig != null && remoteConfig.isCloudcatchup() && context instanceof LiveTVActivity) {
            popupItems.add(context.getString(R.string.str_cloud_catchup));
        }

        // The default-channel option needs default_play and one of the three listed theme layout
        // names.
        if (remoteConfig != null && remoteConfig.isDefault_play() && (remoteConfig.getTheme_default_layout().equals("L4") || remoteConfig.getTheme_default_layout().equals("L5") || remoteConfig.getTheme_default_layout().equals("L6"))) {
            popupItems.add(context.getString(R.string.str_default_channel));
        }

        // The remove-from-recent option appears only when the universal search screen is showing
        // its history.
        if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
            popupItems.add(context.getString(R.string.longpressed_popup_remove_from_recent));
        }

        if (PluginPackages.CAST_PACKAGE != null) {
            popupItems.add(context.getString(R.string.longpressed_popup_play_with_cast));
        }

        // Every stored external player is listed by package name except the one saved as the
        // preferred package. The dot in a package name is what the click handler uses to recognise
        // these labels.
        if(mExternalList != null) {
            String default_player = MyApplication.getInstance().getPrefManager().getExternalPlayerPackage();
            for (int i = 0; i < mExternalList.size(); i++) {
                ExternalPlayerModel externalPlayer = mExternalList.get(i);
                if (!default_player.equals(externalPlayer.getPlayer_package_name())) {
                    popupItems.add(externalPlayer.getPlayer_package_name());
                }
            }
        }

        // Channel reporting is offered only for connection types "portal" or "onestream", compared
        // without regard to case.
        if(UtilMethods.isChannelReportingEnabled(remoteConfig) && (connectionInfo.getType().equalsIgnoreCase("portal") || connectionInfo.getType().equalsIgnoreCase("onestream"))){
            popupItems.add(context.getString(R.string.channel_reporting));
        }

        // The close entry is always last. It matches no action branch, so choosing it only
        // dismisses the popup.
        popupItems.add(context.getString(R.string.popup_close));
        recyclerViewPopup.setAdapter(new OptionsAdapter( context, popupItems,
                new OptionsAdapter.PopupItemListener() {
                    @Override
                    public void onItemClick(OptionsAdapter.OptionViewHolder holder, int itemPosition) {
                        // The clicked label selects the action. Labels are compared with freshly
                        // loaded string resources.
                        String clickText = popupItems.get(itemPosition);

                        String url = null;
                        ConnectionInfoModel connectionInfoModel=null;
                        // A stream id that contains "http" is used as the URL, and
                        // connectionInfoModel stays null. In that case recording and cast, which
                        // both require it, do nothing. Otherwise the connection comes from the
                        // host activity and the URL is built as a live m3u8 stream.
                        if(liveTVModel.getStream_id().contains("http"))
                        {
                            url = liveTVModel.getStream_id();
                        }
                        else {
                            if (context instanceof LiveTVActivity) {
                                connectionInfoModel = ((LiveTVActivity) context).connectionInfo;
                            } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                                connectionInfoModel = ((UniversalSearchHistoryLiveActivity) context).connectionInfo;
                            }
                            if(connectionInfoModel!=null)
                            {
                                url = PluginUtils.buildStreamUrl(context, connectionInfoModel, "live", liveTVModel.getStream_id(), "m3u8", liveTVModel.getLinkTS(), liveTVModel.getLinkM3u8());
                            }
                        }

                        // A label equal to the play string skips every action and only dismisses
                        // the popup. The list built above never includes that label.
                        if (!clickText.equals(context.getString(R.string.longpressed_popup_play))) {
                            if (clickText.equals(context.getString(R.string.dialog_start_recording))) {
                                if (url != null && connectionInfoModel != null) {
                                    startRecording(liveTVModel, liveTVModel.getName(), url, connectionInfoModel, context);    // used plugin recording
                                }
                            } else if(clickText.equals(context.getString(R.string.str_remove_from_favourite))){
                                toggleFavourite("remove", liveTVModel, channelViewHolder, position);

                            } else if(clickText.equals(context.getString(R.string.str_add_to_favourite))){
                                toggleFavourite("add", liveTVModel, channelViewHolder, position);

                            } else if (clickText.equals(AppConstants.BUILT_IN_PLAYER) || clickText.contains(".") || clickText.equals(AppConstants.BUILT_IN_PLAYER_2) || clickText.equals(AppConstants.BUILT_IN_PLAYER_3)) {
                                Log.e(TAG, "onClick: clickText:" + clickText);
                                if (listener != null) {
                                    if(clickText.equals(AppConstants.BUILT_IN_PLAYER) || clickText.equals(AppConstants.BUILT_IN_PLAYER_2) || clickText.equals(AppConstants.BUILT_IN_PLAYER_3)) {
                                        listener.onPopupItemClick(channelViewHolder, liveTVModel, position, clickText, false);
                                    }else {
                                        listener.onPopupItemClick(channelViewHolder, liveTVModel, position, clickText, true);
                                    }

                                }

                            } else if (clickText.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {
                                if (url != null && connectionInfoModel != null) {
                                    PluginUtils.castMedia(context, connectionInfoModel, liveTVModel);    // used plugin cast
                                }
                            } else if (clickText.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                                removeRecent(liveTVModel, position);
                            } else if (clickText.equals(context.getString(R.string.str_cloud_time_shift)) && context instanceof LiveTVActivity) {
                                showPluginInstallDialog(connectionInfoModel, baseModel);
                            } else if (clickText.equals(context.getString(R.string.str_cloud_catchup)) && context instanceof LiveTVActivity) {
                                // The static flag is set before openCatchupMode(1) so that the
                                // activity can tell this catch-up request came from the cloud
                                // option.
                                LiveTVActivity.cloudCatchupRequested = true;
                                ((LiveTVActivity) context).openCatchupMode(1);
                            } else if (clickText.equals(context.getString(R.string.str_default_channel))) {
                                // Setting a default channel removes it from recents and posts the
                                // default-play record.
                                removeFromRecent(liveTVModel);
                            } else if(clickText.equals(context.getString(R.string.str_addarchive))) {
                                updateArchive("add", liveTVModel, channelViewHolder, position, baseModel);
                            } else if(clickText.equals(context.getString(R.string.str_removearchive))) {
                                updateArchive("remove", liveTVModel, channelViewHolder, position, baseModel);
                            }else if(clickText.equals(context.getString(R.string.channel_reporting))) {
                                // Reporting dismisses the popup first. It runs only with a
                                // connection and a host activity that is not destroyed. Otherwise
                                // it shows the unknown-error toast.
                                popupWindow.dismiss();
                                if (connectionInfoModel != null && !((Activity) context).isDestroyed()) {
                                    new ChannelReporter().report(liveTVModel, connectionInfoModel, context);
                                } else {
                                    Toast.makeText(MyApplication.getContext(), MyApplication.getContext().getResources().getString(R.string.str_error_unknown), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                        // Every choice, including close and unmatched labels, ends by dismissing
                        // the popup.
                        popupWindow.dismiss();
                    }
                }
        ));

        // The popup is shown below the long-pressed card, with no offset.
        if (popupWindow != null&&view!=null) {
            popupWindow.showAsDropDown(view, 0, 0);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void updateArchive(final String action, final LiveChannelModel channel, final ChannelViewHolder viewHolder, final int position, BaseModel liveTVModel) {
        new AsyncLoadTask<Void, Void>() {
            private LiveChannelWithEpgModel epgModel = null;
            @Override
            public Void doInBackground(Void... params) {
                if (action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "doInBackground: liveChannelModel" + String.valueOf(channel));
                    ConnectionDatabase.getInstance(context).setChannelArchive(channel.getConnection_id(), channel.getStream_id(), true,channel.getName());
                    channel.setChannelarchive(true);
                } else {
                    ConnectionDatabase.getInstance(context).setChannelArchive(channel.getConnection_id(), channel.getStream_id(), false,channel.getName());
                    channel.setChannelarchive(false);
                }

                if (liveTVModel != null) {
                    if (LiveTVActivity.isEpgModel(liveTVModel)) {
                        epgModel = ((LiveChannelWithEpgModel) liveTVModel);
                    } else {
                        LiveChannelModel liveTVModelSub = ((LiveChannelModel) liveTVModel);
                        Log.e(TAG, "setLiveTVInfoBar: liveTVModel" + liveTVModelSub.toString());
                        epgModel = new LiveChannelWithEpgModel();
                        epgModel.setLiveTVModel(liveTVModelSub);
                        epgModel.setEpg_list(ConnectionDatabase.getInstance(context).getEpgList(liveTVModelSub.getEpg_channel_id(), -1, -1));
                    }
                }

                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // The card changes only when a list item was passed in. The original item is put
                // back at its position and notifyItemChanged rebinds the card from the updated
                // flags.
                if (epgModel != null) {

                    if (action.equalsIgnoreCase("add")) {
                        viewHolder.getArchiveIcon().setVisibility(View.VISIBLE);
                        epgModel.getLiveTVModel().setChannelarchive(true);
                        channelList.set(position, liveTVModel);
                        notifyItemChanged(position);
                    } else {
                        epgModel.getLiveTVModel().setChannelarchive(false);
                        channelList.set(position, liveTVModel);
                        viewHolder.getArchiveIcon().setVisibility(View.GONE);
                        notifyItemChanged(position);
                    }
                }
            }
        }.execute();
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the item id.
        return position;
    }

    @Override
    public int getItemCount() {
        return channelList.size();
    }

    public final void noOp() {
    }

    @SuppressLint("StaticFieldLeak")
    public final void showCurrentProgramme(final LiveChannelWithEpgModel liveChannelWithEpgModel, final ChannelViewHolder viewHolder) {
        new AsyncLoadTask<Void, Void>() {
            private EPGModel currentEpg;

            @Override
            public Void doInBackground(Void... params) {
                if (liveChannelWithEpgModel.getEpg_list() != null) {
                    for (int k = 0; k < liveChannelWithEpgModel.getEpg_list().size(); k++) {
                        EPGModel epgModel = liveChannelWithEpgModel.getEpg_list().get(k);
                        if (epgModel.getEnd_time() > System.currentTimeMillis()) {
                            currentEpg = epgModel;
                            break;
                        }
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (currentEpg != null) {
                    viewHolder.getCurrentProgramme().setText(currentEpg.getProgramme_title());
                    // The title row is visible only while LiveTVActivity is showing
                    // LiveFullScreenFragment. The title text is set in every case.
                    if (context instanceof LiveTVActivity && ((LiveTVActivity) context).currentFragment instanceof LiveFullScreenFragment) {
                        viewHolder.getCurrentProgramme().setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.getCurrentProgramme().setVisibility(View.GONE);
                    }

                    // Progress is counted in milliseconds. For a 10:00 to 11:00 programme viewed
                    // at 10:15, max is 3,600,000 and progress is 900,000, a quarter of the bar.
                    // The int casts cover durations up to Integer.MAX_VALUE milliseconds, about
                    // 24.8 days. A programme that has not started yet gives negative progress,
                    // which ProgressBar clamps to zero.
                    if (fromClassic) {
                        long startTime = currentEpg.getStart_time();
                        long epgDuration = currentEpg.getEnd_time() - startTime;
                        long progress = System.currentTimeMillis() - startTime;
                        viewHolder.getEpgProgress().setMax((int) epgDuration);
                        viewHolder.getEpgProgress().setProgress((int) progress);
                        viewHolder.getEpgDetailLayout().setVisibility(View.VISIBLE);
                    }

                } else {
                    viewHolder.getEpgDetailLayout().setVisibility(View.GONE);
                    viewHolder.getCurrentProgramme().setVisibility(View.GONE);
                }
            }
        }.execute();
    }

    /**
     * A null URL is ignored. Otherwise PluginUtils opens the URL in the given player package.
     */
    public final void playOnExternalPlayer(String url, String packageName) {
        Log.e(TAG, "playOnExternalPlayer: url:" + url);
        if (url != null) {
            PluginUtils.openExternalPlayer(context, packageName, url);
        }
    }

    /**
     * When the recording plugin is installed, its chooser opens first and recording then starts.
     * If the saved path lacks "emulated" and the storage test fails, the path is reset to the
     * default folder under external storage before recording. Every branch with a URL records.
     * Without the plugin, the plugin settings screen opens with the connection attached.
     */
    public static void startRecording(LiveChannelModel liveTVModel, String liveTVName, String url, ConnectionInfoModel connectionInfoModel, Context mContext) {
        // check if plugin is installed
        if (PluginUtils.isPackageInstalled(mContext, PluginPackages.PKGFORRECORDING)) {
            ClassicChannelAdapter2.openPluginChooser(mContext);
            if (url != null) {
                if (!MyApplication.getInstance().getPrefManager().getStoragePath().contains("emulated")) {
                    if (!isExternalStorageWritable(mContext)) {
                        MyApplication.getInstance().getPrefManager().setStoragePath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + mContext.getString(R.string.defaultrecordpath));
                        RecordingUtils.startChannelRecording(mContext, liveTVModel, liveTVName, url, connectionInfoModel);
                    } else {
                        RecordingUtils.startChannelRecording(mContext, liveTVModel, liveTVName, url, connectionInfoModel);
                    }
                } else {
                    RecordingUtils.startChannelRecording(mContext, liveTVModel, liveTVName, url, connectionInfoModel);
                }
            } else {
                Toast.makeText(mContext, "Url null", Toast.LENGTH_LONG).show();
            }
        } else {
            Intent playerSettingsIntent = new Intent(mContext, SettingsFragmentActivity.class);
            playerSettingsIntent.putExtra("req_name", AppConstants.PLUGINS_REQ);
            playerSettingsIntent.putExtra("req_tag", 12);
            playerSettingsIntent.putExtra("connectionInfoModel", connectionInfoModel);
            playerSettingsIntent.putExtra("reqfor", "Recording Plugin");
            mContext.startActivity(playerSettingsIntent);
        }

    }


    /**
     * Follows the same flow as startRecording for 24/7 channels, but also needs the storage
     * permission. Without it, nothing happens and no message is shown.
     */
    public static void recordChannel247(LiveChannelModel247 channel247, String liveTVName, String url, ConnectionInfoModel connectionInfoModel, Context mContext) {
        // check if we have a plugin
        if (PluginUtils.isPackageInstalled(mContext, PluginPackages.PKGFORRECORDING)) {
            ClassicChannelAdapter2.openPluginChooser(mContext);
            if (url != null) {
                // check storage permission
                if (ActivityUtils.getPermissions((Activity) mContext).hasPermission(SplashActivity.STORAGE_PERMISSION)) {
                    // if path not external storage check writable
                    if (!MyApplication.getInstance().getPrefManager().getStoragePath().contains("emulated")) {
                        if (!isExternalStorageWritable(mContext)) {
                            // force default path
                            MyApplication.getInstance().getPrefManager().setStoragePath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + mContext.getString(R.string.defaultrecordpath));
                            RecordingUtils.startRecording247(mContext, channel247, liveTVName, url, connectionInfoModel);
                        } else {
                            RecordingUtils.startRecording247(mContext, channel247, liveTVName, url, connectionInfoModel);
                        }
                    } else {
                        RecordingUtils.startRecording247(mContext, channel247, liveTVName, url, connectionInfoModel);
                    }
                }
            } else {
                Toast.makeText(mContext, "Url null", Toast.LENGTH_LONG).show();
            }
        } else {
            Intent playerSettingsIntent = new Intent(mContext, SettingsFragmentActivity.class);
            playerSettingsIntent.putExtra("req_name", AppConstants.PLUGINS_REQ);
            playerSettingsIntent.putExtra("req_tag", 12);
            playerSettingsIntent.putExtra("connectionInfoModel", connectionInfoModel);
            playerSettingsIntent.putExtra("reqfor", "Recording Plugin");
            mContext.startActivity(playerSettingsIntent);
        }
    }

    /**
     * Lists the activities that accept ACTION_SEND with any MIME type and keeps those whose
     * package name contains the recording plugin package. For each one it builds an explicit
     * intent that carries the OTG flag, this app's package and the storage path.
     */
    public static void openPluginChooser(Context mContext) {
        List<Intent> intentList = new ArrayList<Intent>();
        PackageManager mPackageManager = mContext.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");
        List<ResolveInfo> appList = mPackageManager.queryIntentActivities(intent, 0);

        //Iterate and store all desired intents
        for (int i = 0; i < appList.size(); i++) {
            ResolveInfo resolveInfo = appList.get(i);
            String packageName = resolveInfo.activityInfo.packageName;
            Log.e("Package Name", packageName);
            if (packageName.contains(PluginPackages.PKGFORRECORDING)) {
                Intent newIntent = new Intent();
                newIntent.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));
                newIntent.setAction(Intent.ACTION_SEND);
                newIntent.setType("*/*");
                newIntent.putExtra("ispathotgselected", DashBoardActivity.isOtgPathSelected());
                newIntent.putExtra("pkgname", mContext.getPackageName());
                newIntent.putExtra("path", MyApplication.getInstance().getPrefManager().getStoragePath());
                newIntent.setPackage(packageName);
                intentList.add(newIntent);
            }
        }

            // With no match only a console line is printed. With two matches, the first becomes
            // the chooser target and the second is offered through EXTRA_INITIAL_INTENTS, so both
            // appear in the chooser.
            if (intentList.isEmpty()) {
                // Error
                System.out.println("Do not Have Intent");
            } else {
                // Show a chooser for the collected plugin intents
                Intent chooserIntent = Intent.createChooser(intentList.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                        intentList.toArray(new Parcelable[]{}));

                mContext.startActivity(chooserIntent);
            }

    }

    /**
     * Tests write access by creating a file named "aaa" with MIME type video/MP2T in the saved
     * document tree. Success returns true after the file is found by name and deleted. A null URL,
     * a null handle, a failed create or an exception returns false.
     */
    public static boolean isExternalStorageWritable(Context mContext) {
        boolean writable = false;
        String external_url = MyApplication.getInstance().getPrefManager().getExternalUrl();
        Log.e(TAG, "checkExternalStoragewritebleornot: external_url:" + external_url);
        // Only proceed if we have the external URL
        if (external_url != null) {
            Log.e(TAG, "checkExternalStoragewritebleornot: external_url is not null");
            DocumentFileHandle documentFile = DocumentFileHandle.fromUri(mContext, Uri.parse(external_url));
            UtilMethods.debugLog("app1234_document", String.valueOf(documentFile));
            UtilMethods.debugLog("app1234_external_url", external_url);
            if (documentFile != null) {
                try {
                    DocumentFileHandle apkFile = documentFile.createFile("video/MP2T", "aaa");
                    UtilMethods.debugLog("app1234_apkFile", String.valueOf(apkFile));
                    if (apkFile != null) {
                        Log.e(TAG, "onRequestPermissionsResult: file created");
                        // Upon successful creation the test file is removed again
                        writable = true;
                        try {
                            Log.e(TAG, "delete: 2");
                            DocumentFileHandle documentFile2 = documentFile.findFile("aaa");
                            Log.e(TAG, "delete: 3");

                            if (documentFile2 != null && documentFile2.exists()) {
                                documentFile2.delete();
                            }

                        } catch (Exception ignored) {
                            Log.e(TAG, "delete: 4 catch:" + ignored.getMessage());
                            // A failure while finding or deleting the test file returns false even
                            // though the write itself worked.
                            return false;
                        }
                    } else {
                        Log.e(TAG, "onRequestPermissionsResult: file not created");
                        Log.e(TAG, "backgroundTask: apkfile is null");
                    }

                } catch (Exception catchException) {
                    Log.e(TAG, "onRequestPermissionsResult: catch:" + catchException.getMessage());
                    UtilMethods.debugLog("app1234_ee1111", String.valueOf(catchException));
                }
            }


        }
        return writable;
    }

    /**
     * Replaces the item and rebinds only that card. The position must be inside the list.
     */
    public void updateItem(BaseModel item, int position) {
        channelList.set(position, item);
        notifyItemChanged(position);
    }

    public int getFocusedPosition() {
        return focusedPosition;
    }

    public final void resizeCard(View v, View layoutView) {
        Log.e(TAG, "resizecard: m->" + layoutView.getMeasuredWidth());
        Log.e(TAG, "resizecard: w->" + layoutView.getWidth());
        // Integer division splits the measured width, minus the pixel value of
        // UtilMethods.getDimensionPx(1), into six. If that value were 18 px, a 1920 px layout
        // would give (1920 - 18) / 6 = 317. The existing LayoutParams object is changed in place.
        int width = (layoutView.getMeasuredWidth() - UtilMethods.getDimensionPx(1)) / (6);
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.width = width;
    }

    @SuppressLint("StaticFieldLeak")
    public void playCatchupMedia(final ConnectionInfoModel connectionInfoModel, final BaseModel liveTVModel) {
        new AsyncLoadTask<Void, Void>() {
            private LiveChannelWithEpgModel epgModel = null;
            private XstreamUserInfoModel xstreamUserInfoModel;
            private String catchplay_url = null;

            @Override
            public void onPreExecute() {
                super.onPreExecute();

            }

            @Override
            public Void doInBackground(Void... params) {
                if (PluginUtils.isProfileEnabled(remoteConfig)) {
                    xstreamUserInfoModel = ConnectionDatabase.getInstance(context).getXstreamUserInfo(connectionInfoModel.getParent_profile_id());
                } else {
                    xstreamUserInfoModel = ConnectionDatabase.getInstance(context).getXstreamUserInfo(connectionInfoModel.getUid());
                }
                UtilMethods.debugLog("catchplay12_xstreamUserInfoModel", String.valueOf(xstreamUserInfoModel));
                if (liveTVModel != null) {
                    if (LiveTVActivity.isEpgModel(liveTVModel)) {
                        epgModel = ((LiveChannelWithEpgModel) liveTVModel);
                    } else {
                        LiveChannelModel liveTVModelSub = ((LiveChannelModel) liveTVModel);
                        Log.e(TAG, "setLiveTVInfoBar: liveTVModel" + liveTVModelSub.toString());
                        epgModel = new LiveChannelWithEpgModel();
                        epgModel.setLiveTVModel(liveTVModelSub);
                        epgModel.setEpg_list(ConnectionDatabase.getInstance(context).getEpgList(liveTVModelSub.getEpg_channel_id(), -1, -1));
                    }
                }


                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Playback needs both the wrapper and the account info. Each missing piece only
                // logs.
                if (epgModel != null && xstreamUserInfoModel != null) {
                    Log.e(TAG, "onPostExecute: playCatchupMedia 1");
                    boolean isFirst = true;
                    LiveChannelModel liveTVModelSub = epgModel.getLiveTVModel();
                    if (epgModel.getEpg_list() != null && epgModel.getEpg_list().size() > 0) {
                        Log.e(TAG, "onPostExecute: playCatchupMedia 2");
                        for (int k = 0; k < epgModel.getEpg_list().size(); k++) {
                            Log.e(TAG, "onPostExecute: playCatchupMedia 3");
                            EPGModel epgModel = this.epgModel.getEpg_list().get(k);
                            // only programmes that have not ended yet
                            if (epgModel.getEnd_time() > System.currentTimeMillis()) {
                                Log.e(TAG, "onPostExecute: playCatchupMedia 4");
                                // only the first such programme is played
                                if (isFirst) {
                                    isFirst = false;
                                    long startTimeMilli = epgModel.getStart_time();
                                    long endTimeMilli = epgModel.getEnd_time();
                                    if (startTimeMilli != -1 && endTimeMilli != -1) {
                                        // Minutes come from integer division: a 20:00 to 21:30
                                        // programme gives 5,400,000 ms / 60,000 = 90.
                                        long duration = (endTimeMilli - startTimeMilli) / (60 * 1000);
                                        String startTime = UtilMethods.formatTime(startTimeMilli, xstreamUserInfoModel.getTimezone());
                                        UtilMethods.debugLog("catchplay12_start_milli", String.valueOf(startTimeMilli));
                                        UtilMethods.debugLog("catchplay12_getProgramme_title", String.valueOf(epgModel.getProgramme_title()));
                                        UtilMethods.debugLog("catchplay12_duration", String.valueOf(duration));
                                        UtilMethods.debugLog("catchplay12_startTime", String.valueOf(startTime));

                                        String default_player = MyApplication.getInstance().getPrefManager().getCatchupPlayer();
                                        if (connectionInfoModel != null) {
                                            Log.e(TAG, "onPostExecute: 123" + default_player);
                                            // The timeshift URL joins the domain, credentials,
                                            // stream id, formatted start time and duration in
                                            // minutes.
                                            catchplay_url = connectionInfoModel.getDomain_url() + "/streaming/timeshift.php?username=" + connectionInfoModel.getUsername() + "&password=" + connectionInfoModel.getPassword() + "&stream=" + liveTVModelSub.getStream_id() + "&start=" + startTime + "&duration=" + duration;
                                            // A preferred catch-up player that is none of the
                                            // three built-ins is treated as an external package.
                                            // Otherwise VideoPlayerActivity opens with the player
                                            // model, a "catchup" origin, the connection as JSON in
                                            // a bundle and the stream id.
                                            if (!default_player.equals(AppConstants.BUILT_IN_PLAYER) && !default_player.equals(AppConstants.BUILT_IN_PLAYER_2) && !default_player.equals(AppConstants.BUILT_IN_PLAYER_3)) {
                                                Log.e(TAG, "onPostExecute: playCatchupMedia else 7");
                                                playOnExternalPlayer(catchplay_url, default_player);
                                            } else {
                                                UtilMethods.debugLog("catchplay12_url", String.valueOf(catchplay_url));
                                                PlayerModel playerModel = new PlayerModel();
                                                playerModel.setMedia_name(liveTVModelSub.getName());
                                                playerModel.setMedia_url(catchplay_url);
                                                playerModel.setWhat(default_player);
                                                playerModel.setUser_agent(liveTVModelSub.getUser_agent());
                                                Intent intent = new Intent(context, VideoPlayerActivity.class);
                                                intent.putExtra("player_model", playerModel);
                                                intent.putExtra("whatfrom", "catchup");
                                                Bundle bundle = new Bundle();
                                                bundle.putString("connectionInfoModel1", new Gson().toJson(connectionInfoModel));
                                                intent.putExtra("bundledata", bundle);
                                                intent.putExtra("Stream_ids", liveTVModelSub.getStream_id());
                                                context.startActivity(intent);
                                            }
                                        } else {
                                            Log.e(TAG, "onPostExecute: playCatchupMedia else 6");
                                        }
                                    } else {
                                        Log.e(TAG, "onPostExecute: playCatchupMedia else 5");
                                    }
                                } else {
                                    Log.e(TAG, "onPostExecute: playCatchupMedia else 4");
                                }
                            } else {
                                Log.e(TAG, "onPostExecute: playCatchupMedia else 3");
                            }
                        }
                    } else {
                        Log.e(TAG, "onPostExecute: playCatchupMedia else 2");
                    }
                } else {
                    Log.e(TAG, "onPostExecute: playCatchupMedia else 1");
                }
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    public void playCatchupWithPlayer(final ConnectionInfoModel connectionInfoModel, final BaseModel liveTVModel, final String playerPackage) {
        new AsyncLoadTask<Void, Void>() {
            private LiveChannelWithEpgModel epgModel = null;
            private XstreamUserInfoModel xstreamUserInfoModel;
            private String catchplay_url = null;

            @Override
            public void onPreExecute() {
                super.onPreExecute();

            }

            @Override
            public Void doInBackground(Void... params) {
                if (PluginUtils.isProfileEnabled(remoteConfig)) {
                    xstreamUserInfoModel = ConnectionDatabase.getInstance(context).getXstreamUserInfo(connectionInfoModel.getParent_profile_id());
                } else {
                    xstreamUserInfoModel = ConnectionDatabase.getInstance(context).getXstreamUserInfo(connectionInfoModel.getUid());
                }
                UtilMethods.debugLog("catchplay12_xstreamUserInfoModel", String.valueOf(xstreamUserInfoModel));
                if (liveTVModel != null) {
                    if (LiveTVActivity.isEpgModel(liveTVModel)) {
                        epgModel = ((LiveChannelWithEpgModel) liveTVModel);
                    } else {
                        LiveChannelModel liveTVModelSub = ((LiveChannelModel) liveTVModel);
                        Log.e(TAG, "setLiveTVInfoBar: liveTVModel" + liveTVModelSub.toString());
                        epgModel = new LiveChannelWithEpgModel();
                        epgModel.setLiveTVModel(liveTVModelSub);
                        epgModel.setEpg_list(ConnectionDatabase.getInstance(context).getEpgList(liveTVModelSub.getEpg_channel_id(), -1, -1));
                    }
                }


                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (epgModel != null && xstreamUserInfoModel != null) {
                    Log.e(TAG, "onPostExecute: playCatchupMedia 1");
                    boolean isFirst = true;
                    LiveChannelModel liveTVModelSub = epgModel.getLiveTVModel();
                    if (epgModel.getEpg_list() != null && epgModel.getEpg_list().size() > 0) {
                        Log.e(TAG, "onPostExecute: playCatchupMedia 2");
                        for (int k = 0; k < epgModel.getEpg_list().size(); k++) {
                            Log.e(TAG, "onPostExecute: playCatchupMedia 3");
                            EPGModel epgModel = this.epgModel.getEpg_list().get(k);
                            // only programmes that have not ended yet
                            if (epgModel.getEnd_time() > System.currentTimeMillis()) {
                                Log.e(TAG, "onPostExecute: playCatchupMedia 4");
                                // only the first such programme is played
                                if (isFirst) {
                                    isFirst = false;
                                    long startTimeMilli = epgModel.getStart_time();
                                    long endTimeMilli = epgModel.getEnd_time();
                                    if (startTimeMilli != -1 && endTimeMilli != -1) {
                                        long duration = (endTimeMilli - startTimeMilli) / (60 * 1000);
                                        String startTime = UtilMethods.formatTime(startTimeMilli, xstreamUserInfoModel.getTimezone());
                                        UtilMethods.debugLog("catchplay12_start_milli", String.valueOf(startTimeMilli));
                                        UtilMethods.debugLog("catchplay12_getProgramme_title", String.valueOf(epgModel.getProgramme_title()));
                                        UtilMethods.debugLog("catchplay12_duration", String.valueOf(duration));
                                        UtilMethods.debugLog("catchplay12_startTime", String.valueOf(startTime));

                                        String default_player = MyApplication.getInstance().getPrefManager().getCatchupPlayer();
                                        if (connectionInfoModel != null) {
                                            Log.e(TAG, "onPostExecute: 123" + default_player);
                                            catchplay_url = connectionInfoModel.getDomain_url() + "/streaming/timeshift.php?username=" + connectionInfoModel.getUsername() + "&password=" + connectionInfoModel.getPassword() + "&stream=" + liveTVModelSub.getStream_id() + "&start=" + startTime + "&duration=" + duration;
                                            Log.e(TAG, "onPostExecute: playCatchupMedia else 7");
                                            playOnExternalPlayer(catchplay_url, playerPackage);

                                        } else {
                                            Log.e(TAG, "onPostExecute: playCatchupMedia else 6");
                                        }
                                    } else {
                                        Log.e(TAG, "onPostExecute: playCatchupMedia else 5");
                                    }
                                } else {
                                    Log.e(TAG, "onPostExecute: playCatchupMedia else 4");
                                }
                            } else {
                                Log.e(TAG, "onPostExecute: playCatchupMedia else 3");
                            }
                        }
                    } else {
                        Log.e(TAG, "onPostExecute: playCatchupMedia else 2");
                    }
                } else {
                    Log.e(TAG, "onPostExecute: playCatchupMedia else 1");
                }
            }
        }.execute();
    }

    /**
     * Shows installation prompt for required playback plugins.
     */
    public final void showPluginInstallDialog(final ConnectionInfoModel connectionInfoModel, final BaseModel liveTVModel) {
        // Without the plugin installed, the prompt dialog is built, but it is shown only if it has
        // never been shown before. After that, catch-up plays straight through the preferred
        // player. With the plugin installed, catch-up plays in the plugin.
        if (!PluginUtils.isPackageInstalled(context, PluginPackages.PLUGIN_PACKAGE)) {
            Log.e(TAG, "AlertUserToInstallMXplugin: if");
            final Dialog dialog = new Dialog(context, R.style.ThemeDialog);
            dialog.setContentView(R.layout.dialog_delete_alert);
            final TextView textViewInstruction = dialog.findViewById(R.id.text_instruction);
            final TextView btnUpdate = dialog.findViewById(com.fof.android.vlcplayer.R.id.btn_ok);
            final TextView btnCancel = dialog.findViewById(com.fof.android.vlcplayer.R.id.btn_cancel);
            textViewInstruction.setText(context.getResources().getString(R.string.external_plugin_warning));
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancelling marks the prompt as shown and falls back to the preferred
                    // catch-up player.
                    MyApplication.getInstance().getPrefManager().setPluginPromptShown(true);
                    dialog.dismiss();
                    if (connectionInfoModel != null) {
                        playCatchupMedia(connectionInfoModel, liveTVModel);
                    }
                }
            });
            btnUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Choosing to install marks the prompt as shown and opens the plugin settings
                    // screen, so no playback starts from this path.
                    MyApplication.getInstance().getPrefManager().setPluginPromptShown(true);
                    dialog.dismiss();
                    // open plugin settings screen
                    openPluginSettings(connectionInfoModel);
                }
            });
            // The dialog is sized to fill the screen before the decision to show it.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (!MyApplication.getInstance().getPrefManager().isPluginPromptShown()) {
                dialog.show();
            } else {
                if (connectionInfoModel != null) {
                    playCatchupMedia(connectionInfoModel, liveTVModel);
                }
            }
        } else {
            Log.e(TAG, "AlertUserToInstallMXplugin: else");
            if (connectionInfoModel != null) {
                playCatchupWithPlayer(connectionInfoModel, liveTVModel, PluginPackages.PLUGIN_PACKAGE);
            }
        }
    }

    /**
     * Opens the settings screen on its plugins request, passing the connection and the plugin
     * label it is asking for.
     */
    public final void openPluginSettings(ConnectionInfoModel connectionInfoModel) {
        Intent playerSettingsIntent = new Intent(context, SettingsFragmentActivity.class);
        playerSettingsIntent.putExtra("req_name", AppConstants.PLUGINS_REQ);
        playerSettingsIntent.putExtra("req_tag", 12);
        playerSettingsIntent.putExtra("connectionInfoModel", connectionInfoModel);
        playerSettingsIntent.putExtra("reqfor", "Purple MX Plugin");
        context.startActivity(playerSettingsIntent);
    }

    /**
     * Only selectedChannel is set, because defaultPlayCallback's request does not read
     * addFavouriteRequested. The POST is sent under the same URL and connection checks as the
     * favourite sync.
     */
    public final void sendDefaultPlayToServer(LiveChannelModel liveTVModel) {
        selectedChannel = liveTVModel;
        String auth_url = remoteConfig.getCloud_recent_fav_url();
        if (auth_url != null && !auth_url.equals("") && remoteConfig != null && connectionInfo != null) {
            Log.e(TAG, "sendtoserver:auth_url " + auth_url);
            Log.e(TAG, "sendtoserver:setasdefaultsendtoserverasync: " + defaultPlayCallback.getRequest());
            new JsonFetchTask(context, JsonFetchTask.TYPE_POST, auth_url, null, defaultPlayCallback).execute();// make call to server
        }
    }

}
