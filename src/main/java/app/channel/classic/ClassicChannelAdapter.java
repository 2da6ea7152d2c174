/*
 * Lists 24/7 live channels, each entry being a plain LiveChannelModel247 or a
 * LiveChannel247WithEpgModel wrapper that is unwrapped before binding. Binding fills the row and
 * starts background tasks that later set the recording badge and the current programme. A tap
 * moves the highlight and reports to ChannelActionListener. A long press reads external players
 * from ConnectionDatabase off the main thread, then opens a popup whose chosen item runs a
 * database task, cloud request, recording, cast or catch-up playback. The cloud callbacks read
 * pendingChannel and isAdding, which are set just before each request, and the static popupWindow
 * is shared by all instances, so opening one popup closes the other.
 */
package app.channel.classic;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.purple.iptv.smart.oneplayer.R;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.activities.DashBoardActivity;
import com.ixsalin.iptv.android.activities.LiveTVActivity247;
import com.ixsalin.iptv.android.activities.SettingsFragmentActivity;
import com.ixsalin.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.ixsalin.iptv.android.activities.VideoPlayerActivity;
import com.ixsalin.iptv.android.database.ConnectionDatabase;
import com.ixsalin.iptv.android.fragments.cat247.LiveFullScreenFragment247;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.EPGModel;
import com.ixsalin.iptv.android.models.ExternalPlayerModel;
import com.ixsalin.iptv.android.models.LiveChannel247WithEpgModel;
import com.ixsalin.iptv.android.models.LiveChannelModel247;
import com.ixsalin.iptv.android.models.PlayerModel;
import com.ixsalin.iptv.android.models.RemoteConfigModel;
import com.ixsalin.iptv.android.models.XstreamUserInfoModel;
import com.ixsalin.iptv.android.utils.UtilMethods;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import request.ApiRequest;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.EventBus;
import callback.ApiCallback;
import app.constants.AppConstants;
import app.constants.PluginPackages;
import app.events.FavouriteUpdateEvent;
import app.http.AsyncLoadTask;
import app.http.JsonFetchTask;
import com.bumptech.glide.request.RequestOptions;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.dialoghelper.PluginUtils;
import app.dialoghelper.RecordingUtils;
import app.reporting.ChannelReporter;
import app.storage.DocumentFileHandle;
import app.quadefen.OptionsAdapter;

/**
 * Rows are built as ChannelViewHolder even though the adapter is typed on the generic holder;
 * onBindViewHolder only acts on holders of that class, so any other holder is left untouched.
 */
public class ClassicChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "ClassicChannelAdapter";

    public Context context;
    public LayoutInflater inflater;
    /**
     * Holds entries of two shapes, a plain LiveChannelModel247 or a LiveChannel247WithEpgModel,
     * told apart by LiveTVActivity247.isEpgModel. The list is used in place rather than copied:
     * setArchive writes entries back into it and getItemCount reads its size.
     */
    public List<BaseModel> channelList;
    public ChannelActionListener listener;
    /**
     * Only when true does onCreateViewHolder inflate a row layout, and only then does
     * showCurrentEpg fill the programme progress bar.
     */
    public boolean fromClassic;
    /**
     * Compared by channel number during binding to decide which row is highlighted. A click
     * replaces it only when it is already non-null, so an adapter created with null keeps it null
     * and never highlights a row from it.
     */
    public BaseModel currentPlayingChannel;

    /**
     * itemView of the row highlighted last; the next click deselects it before selecting the
     * clicked row, so only one row shows as selected through clicks.
     */
    public View selectedView;
    /**
     * Snapshot of the saved recording names taken in the constructor; names saved later are not
     * seen until a new adapter is built.
     */
    public List<String> recordingNames;
    public static ProgressDialog progressDialog;

    public final int viewTypeChannel = 1;

    public final int viewTypeEpg = 2;
    /**
     * Connection passed in by the caller, used for the cloud request bodies and for the
     * channel-reporting check. The long-press handler reads a separate connection from the hosting
     * activity instead.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * Static, so the long-press menu and the issue menu of every adapter instance share one slot;
     * each show dismisses whatever popup is in it first.
     */
    public static PopupWindow popupWindow;
    /**
     * Channel that the next cloud request describes. sendFavouriteToServer and sendDefaultToServer
     * set it, and the callbacks read it when they build the request body.
     */
    public LiveChannelModel247 pendingChannel;
    /**
     * Picks reqtype add or del in the favourite request body; both callbacks put it back to false
     * on success or error.
     */
    public boolean isAdding = false;

    /**
     * Keeps references to the list, listener and connection and reads the saved recording names
     * once from the preference store.
     */
    public ClassicChannelAdapter(Context context, List<BaseModel> channelList, BaseModel currentPlayingChannel, boolean fromClassic, ChannelActionListener listener, ConnectionInfoModel connectionInfoModel) {
        this.context = context;
        this.channelList = channelList;

        this.listener = listener;
        this.fromClassic = fromClassic;
        this.currentPlayingChannel = currentPlayingChannel;
        inflater = LayoutInflater.from(context);
        Set<String> recordingList = MyApplication.getInstance().getPrefManager().getRecordingNames();
        // Copies the preference set into a list so binding can walk it by index.
        recordingNames = new ArrayList<String>(recordingList);

        UtilMethods.debugLog("currentRecording123_", Arrays.asList(recordingNames).toString());
        this.connectionInfo = connectionInfoModel;
    }

    /**
     * Only the classic layout is inflated, so the adapter must be created with fromClassic true;
     * otherwise view stays null and the holder is built around no view.
     */
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = null;
        if (fromClassic) view = inflater.inflate(R.layout.cardview_channel_classic,parent, false);

        return new ChannelViewHolder(view);
    }

    /**
     * Ids are positions, so an item's id changes when entries are inserted or removed before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Unwraps the entry, sets text, logo and badges, starts the async recording-badge and EPG
     * tasks, applies the highlight, and installs click and long-press listeners bound to this
     * position.
     */
    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        LiveChannelModel247 channel;
        LiveChannel247WithEpgModel epgModel = null;
        if (holder instanceof ChannelViewHolder) {
            ChannelViewHolder channelHolder = (ChannelViewHolder) holder;

            // A wrapper entry carries its channel inside; the wrapper is kept in epgModel so the
            // programme line can be filled further down.
            if (LiveTVActivity247.isEpgModel(channelList.get(position))) {
                epgModel = (LiveChannel247WithEpgModel) channelList.get(position);
                channel = epgModel.getLiveTVModel();
            }

            else {
                channel = (LiveChannelModel247) channelList.get(position);
            }

            channelHolder.channelName.setText(channel.getName());

            channelHolder.getChannelNumber(channelHolder).setText(String.valueOf(channel.getNum()));

            // Runs a database lookup in the background; the recording badge is set when it
            // finishes, after this method has returned.
            updateCatchupIcon(channel, channelHolder);

            UtilMethods.debugLog("stream_icon123", String.valueOf(channel.getStream_icon()));
            // A logo is requested only when the icon text contains http; the TV drawable serves
            // both as placeholder while loading and as the image on load failure.
            if (channel.getStream_icon() != null && channel.getStream_icon().contains("http")) {
                UtilMethods.debugLog("stream_icon123", String.valueOf(channel.getStream_icon()));
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.ic_smart_tv_svg);
                requestOptions.error(R.drawable.ic_smart_tv_svg);
                Glide.with(context).load(channel.getStream_icon()).apply(requestOptions).into(channelHolder.getChannelLogo(channelHolder));
            }


            // The catch-up badge is hidden first and shown if any saved recording name contains
            // the channel name as a substring. For example a channel named Sport matches a
            // recording named Sport 2 evening, so one recording can light the badge on more than
            // one channel.
            channelHolder.getCatchUpIcon(channelHolder).setVisibility(View.GONE);
            if (recordingNames.size() > 0) {
                for (int i = 0; i < recordingNames.size(); i++) {
                    if (recordingNames.get(i).contains(channel.getName())) {
                        channelHolder.getCatchUpIcon(channelHolder).setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
            else {
                channelHolder.getCatchUpIcon(channelHolder).setVisibility(View.GONE);
            }

            // Each badge sets both its visible and its gone state, so a reused row never keeps a
            // badge from the channel bound to it before.
            if (channel.isFavourite()) {
                channelHolder.getFavouriteIcon(channelHolder).setVisibility(View.VISIBLE);
            }
            else  {
                channelHolder.getFavouriteIcon(channelHolder).setVisibility(View.GONE);
            }

            if (channel.isChannelarchive()) {
                channelHolder.getArchiveIcon(channelHolder).setVisibility(View.VISIBLE);
            }
            else  {
                channelHolder.getArchiveIcon(channelHolder).setVisibility(View.GONE);
            }

            if (channel.isParental_control()) {
                channelHolder.getLockIcon(channelHolder).setVisibility(View.VISIBLE);
            }
            else  {
                channelHolder.getLockIcon(channelHolder).setVisibility(View.GONE);
            }


            // Only wrapper entries have programme data; for plain entries both the detail block
            // and the programme text are hidden right away.
            if (epgModel != null) {
                showCurrentEpg(epgModel, channelHolder);
            } else {
                channelHolder.getEpgDetail(channelHolder).setVisibility(View.GONE);
                channelHolder.getProgrammeText(channelHolder).setVisibility(View.GONE);
            }



            if (currentPlayingChannel != null) {
                // The playing channel may be stored in either shape, so it is unwrapped the same
                // way as the row's entry before the numbers are compared.
                LiveChannelModel247 currentChannelModel = LiveTVActivity247.isEpgModel(currentPlayingChannel) ? ((LiveChannel247WithEpgModel) currentPlayingChannel).getLiveTVModel() : (LiveChannelModel247) currentPlayingChannel;

                // Highlight the item of the channel that is playing
                if (currentChannelModel.getNum() == channel.getNum()) {
                    channelHolder.itemView.setSelected(true);
                    selectedView = channelHolder.itemView;
                }
                else {
                    channelHolder.itemView.setSelected(false);
                }
            }
            else {
                channelHolder.itemView.setSelected(false);
            }

            // Final copies so the anonymous listeners below can capture the values chosen in the
            // branches above.
            LiveChannel247WithEpgModel finalEpgModel = epgModel;
            LiveChannelModel247 finalChannel = channel;
            channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (selectedView != null) {
                        selectedView.setSelected(false); // Deselect previous view
                    }
                    selectedView = channelHolder.itemView; // Set current as selected
                    if (currentPlayingChannel != null) {
                        // Stores the wrapper when the row has one, so later binds unwrap it
                        // through the same isEpgModel test.
                        currentPlayingChannel = finalEpgModel == null ? finalChannel : finalEpgModel;
                    }
                    selectedView.setSelected(true); // Highlight the selected item
                    if (listener != null) {
                        // The position captured at bind time is passed on, along with the
                        // unwrapped channel.
                        listener.onItemClick(holder, finalChannel, position);
                    }

                 }
            });

            // long press
            channelHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Passes both the unwrapped channel and the raw list entry; setArchive and the
                    // cloud time-shift flow need the raw entry to reuse or build an EPG wrapper.
                    loadExternalPlayers(view, channelHolder, finalChannel, channelList.get(position), position);
                    return true;
                }
            });
        }
    }



    /**
     * Each position reports its own view type, so a recycled holder is only reused for the same
     * position; onCreateViewHolder ignores the value.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return channelList.size();
    }

    /**
     * Callbacks to the hosting screen: onItemClick for a tap, onItemChanged after a recent-list or
     * favourite change in the database, and onMenuAction when a player is chosen from the
     * long-press menu.
     */
    public interface ChannelActionListener {
        void onItemClick(RecyclerView.ViewHolder holder, LiveChannelModel247 channel, int position);
        void onItemChanged(int position);
        /**
         * isExternal is false for the three built-in player names and true when the action is an
         * external player package name.
         */
        void onMenuAction(RecyclerView.ViewHolder holder, LiveChannelModel247 channel, int position, String action, boolean isExternal);

    }

    /**
     * Looks each row view up once by id so binding and the async tasks reach them without repeated
     * searches.
     */
    public class ChannelViewHolder extends RecyclerView.ViewHolder {
        public final TextView channelName;
        public final TextView programmeText;
        public final ProgressBar epgProgressBar;
        public final TextView channelNumber;
        public final RelativeLayout epgDetail;
        public final ImageView channelLogo;
        public final ImageView catchUpIcon;
        public final ImageView favouriteIcon;
        public final ImageView lockIcon;
        public final ImageView recordingIcon;
        public final ImageView archiveIcon;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            channelName = itemView.findViewById(R.id.text_channel_name);
            programmeText = itemView.findViewById(R.id.text_current_epg_programme);
            epgProgressBar = itemView.findViewById(R.id.progressBar_epg);
            channelNumber = itemView.findViewById(R.id.text_num);
            epgDetail = itemView.findViewById(R.id.relative_epg_detail);
            channelLogo = itemView.findViewById(R.id.channel_logo);
            catchUpIcon = itemView.findViewById(R.id.img_catch_up);
            favouriteIcon = itemView.findViewById(R.id.img_favourite);
            lockIcon = itemView.findViewById(R.id.img_lock);
            recordingIcon = itemView.findViewById(R.id.img_recording);
            archiveIcon = itemView.findViewById(R.id.img_archive);

        }

        /**
         * The accessors are static and take the holder as an argument; callers pass the same
         * holder they reach them through.
         */
        public static TextView getChannelNumber(ChannelViewHolder holder) {
            return holder.channelNumber;
        }
        public static ImageView getFavouriteIcon(ChannelViewHolder holder) {
            return holder.favouriteIcon;
        }

        public static ImageView getLockIcon(ChannelViewHolder holder) {
            return holder.lockIcon;
        }
        public static ImageView getArchiveIcon(ChannelViewHolder holder) {
            return holder.archiveIcon;
        }

        public static ImageView getChannelLogo(ChannelViewHolder holder) {
                return holder.channelLogo;
        }

        public static ImageView getCatchUpIcon(ChannelViewHolder holder) {
            return holder.catchUpIcon;
        }

        public static TextView getProgrammeText(ChannelViewHolder holder) {
            return holder.programmeText;
        }

        public static RelativeLayout getEpgDetail(ChannelViewHolder holder) {
            return holder.epgDetail;
        }

        public static ImageView getRecordingIcon(ChannelViewHolder holder) {
            return holder.recordingIcon;
        }

        public static ProgressBar getEpgProgress(ChannelViewHolder holder) {
            return holder.epgProgressBar;
        }
    }

    public static String statusMessage = "";

    public static String pendingLabel = "";



    public static String selectedCategory = "";
    /**
     * Builds the POST body for a cloud favourite update from remoteConfig, connectionInfo,
     * pendingChannel and isAdding, so all four must be set before the fetch task asks for the
     * body. The stream id is sent with a favorite_ prefix, and reqtype is add when isAdding is
     * true, otherwise del.
     */
    public ApiCallback favouriteCallback = new ApiCallback() {
        @Override
        public void onStart() {

        }

        @Override
        public void onText(String firebaseResponse) {

        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequest() {
            // Every field of the body is fixed or read from the shared state at the moment this is
            // called, not when the callback was created.
            RequestBody req = new ApiRequest.ApiRequestBuilder().setMethod(ApiRequest.TYPE_POST)
                    .addParam("fbname", remoteConfig.getAbout_name())
                    .addParam("friendlyname", connectionInfo.getFriendly_name())
                    .addParam("url", connectionInfo.getDomain_url())
                    .addParam("user", connectionInfo.getUsername())
                    .addParam("pass", connectionInfo.getPassword())
                    .addParam("type", "favorite")
                    .addParam("fav", "true")
                    .addParam("history","false")
                    .addParam("stream_type", pendingChannel.getStream_type())
                    .addParam("connectionId", String.valueOf(pendingChannel.getConnection_id()))
                    .addParam("stream_id", "favorite_" + pendingChannel.getStream_id())
                    .addParam("series_id", "")
                    .addParam("operation", "")
                    .addParam("id", "")
                    .addParam("reqtype", (isAdding) ? "add" : "del")
                    .build();
            return req;
        }

        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
            // Cleared on both outcomes so the next request starts from remove unless the sender
            // sets it again.
            isAdding = false;

        }

        @Override
        public void onError(String error, int errorcode) {
            Log.e(TAG, "onError: called");
            isAdding = false;
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {

        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };

    /**
     * Read when the adapter is created. The callbacks declared above use it only when a request is
     * built, after construction, so they see this value even though they are declared first.
     */
    public RemoteConfigModel remoteConfig  = MyApplication.getRemoteConfig();

    /**
     * Same body shape as the favourite callback, with type defaultplay, a defaultplay_ stream id
     * prefix and reqtype always add; it reads pendingChannel but not isAdding.
     */
    public ApiCallback defaultPlayCallback = new ApiCallback() {
        @Override
        public void onStart() {

        }

        @Override
        public void onText(String firebaseResponse) {

        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequest() {
            // The request is built from pendingChannel at call time, so it describes the channel
            // most recently passed to sendDefaultToServer.
            RequestBody req = new ApiRequest.ApiRequestBuilder().setMethod(ApiRequest.TYPE_POST)
                    .addParam("fbname", remoteConfig.getAbout_name())
                    .addParam("friendlyname", connectionInfo.getFriendly_name())
                    .addParam("url", connectionInfo.getDomain_url())
                    .addParam("user", connectionInfo.getUsername())
                    .addParam("pass", connectionInfo.getPassword())
                    .addParam("type", "defaultplay")
                    .addParam("fav", "false")
                    .addParam("history","false")
                    .addParam("stream_type", pendingChannel.getStream_type())
                    .addParam("connectionId", String.valueOf(pendingChannel.getConnection_id()))
                    .addParam("stream_id", "defaultplay_" + pendingChannel.getStream_id())
                    .addParam("series_id", "")
                    .addParam("operation", "")
                    .addParam("id", "")
                    .addParam("reqtype", "add")
                    .build();
            return req;
        }

        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
            // Cleared here as well, although this body does not depend on the flag.
            isAdding = false;
        }

        @Override
        public void onError(String error, int errorcode) {
            Log.e(TAG, "onError: called");
            isAdding = false;
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {

        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };

    /**
     * Reads the external player list from the database on a background thread, then opens the
     * long-press menu on the main thread once the read finishes.
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadExternalPlayers(View longPressedView, ChannelViewHolder holder, LiveChannelModel247 liveChannelModel, BaseModel listEntry, int position) {
        new AsyncLoadTask<Void, Void>() {

            // Carries the database result from the background step to the post-execute step of the
            // same task.
            public List<ExternalPlayerModel> externalPlayers;

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                showLongPressPopup(longPressedView, externalPlayers, holder, listEntry, liveChannelModel, position);
            }

            @Override
            public Void doInBackground(Void... voids) {
                externalPlayers = ConnectionDatabase.getInstance(context).getExternalPlayers();
                return null;
            }
        }.execute();
    }

    /**
     * Opens a menu of issue labels plus a close entry below the anchor. Picking one of the seven
     * labels in the switch copies that label into the anchor when it is a TextView; any other
     * entry, the close entry included, only dismisses the popup.
     */
    public static void showIssuePopup(View anchorView, List<String> issueList, Context context) {

        // Dismisses the shared popup, which may have been opened by the long-press menu of any
        // adapter instance.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        LayoutInflater layoutInflater = (LayoutInflater)
                context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = layoutInflater.inflate(R.layout.layout_popup, null);
        RecyclerView recyclerView = customView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Width comes from the popup dimension resource, height wraps the list, and the window is
        // focusable.
        popupWindow = new PopupWindow(
                customView,
                (int) context.getResources().getDimension(R.dimen.popup_dialog_width),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );

        // Copies the given labels so the close entry can be appended without changing the caller's
        // list; a null list leaves only the close entry.
        List<String> items = new ArrayList<>();
        if (issueList != null) {
            items.addAll(issueList);
        }
        items.add(context.getString(R.string.popup_close));

        OptionsAdapter optionsAdapter = new OptionsAdapter(context, items, new OptionsAdapter.PopupItemListener() {
            @Override
            public void onItemClick(OptionsAdapter.OptionViewHolder holder, int position) {

                String clickText = items.get(position);

                if (anchorView instanceof TextView) {

                    Log.e(TAG, "onClick: clickText:" + clickText);
                    switch (clickText) {
                        case "Wrong program is playing":
                            ((TextView) anchorView).setText("Wrong program is playing");
                            break;
                        case "-- Select Issue --":
                            ((TextView) anchorView).setText("-- Select Issue --");
                            break;
                        case "Channel takes a very long time to load":
                            ((TextView) anchorView).setText("Channel takes a very long time to load");
                            break;
                        case "Channel is not loading":
                            ((TextView) anchorView).setText("Channel is not loading");
                            break;
                        case "Channel is buffering and/or freezing":
                            ((TextView) anchorView).setText("Channel is buffering and/or freezing");
                            break;
                        case "Audio sync is off":
                            ((TextView) anchorView).setText("Audio sync is off");
                            break;
                        case "Channel is skipping":
                            ((TextView) anchorView).setText("Channel is skipping");
                            break;
                        default:

                            popupWindow.dismiss();
                            break;

                    }
                }

                // Every click ends by dismissing the popup, whether or not a label was copied into
                // the anchor.
                popupWindow.dismiss();
            }
        });
        recyclerView.setAdapter(optionsAdapter);

        // The popup was just created, so only a null anchor keeps it from being shown; it then
        // stays built but hidden.
        if (popupWindow != null && anchorView != null) {
            popupWindow.showAsDropDown(anchorView, 0, 0);
        }
    }

    /**
     * Builds the menu items in a fixed order, each guarded by remote config, the hosting activity
     * or the channel's flags, then dispatches a click by comparing the clicked text with the same
     * resource strings.
     */
    public final void showLongPressPopup(View anchorView, List<ExternalPlayerModel> externalPlayers, ChannelViewHolder holder, BaseModel listEntry, LiveChannelModel247 liveChannelModel, int position) {

        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        LayoutInflater layoutInflater 	= (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView 	= layoutInflater.inflate(R.layout.layout_popup,null);
        // A fresh read that shadows the field for the rest of this method.
        RemoteConfigModel remoteConfig  = MyApplication.getRemoteConfig();
        RecyclerView recyclerView = customView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        popupWindow 	= new PopupWindow(
                customView,
                (int) context.getResources().getDimension(R.dimen.popup_dialog_width),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );

        List<String> items = new ArrayList<>();
        // Recording is offered only when the config value is the text true, in any letter case.
        if (remoteConfig != null && remoteConfig.getRecording() != null && remoteConfig.getRecording().equalsIgnoreCase("true")) {
            items.add(context.getString(R.string.dialog_start_recording));
        }
        if (liveChannelModel != null) {

            // The archive and favourite entries offer the opposite of the channel's current flag.
            if (!liveChannelModel.isChannelarchive()) {
                items.add(context.getString(R.string.str_addarchive));
            } else {
                items.add(context.getString(R.string.str_removearchive));
            }
            if (liveChannelModel.isFavourite()) {
                items.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                items.add(context.getString(R.string.str_add_to_favourite));
            }


        }


        // Cloud time shift and cloud catch-up are offered only when the hosting screen is
        // LiveTVActivity247, since their handlers cast the context to it.
        if (remoteConfig != null && remoteConfig.isCloudTimeShift()) {
            if (context instanceof LiveTVActivity247) {
                items.add(context.getString(R.string.str_cloud_time_shift));
            }
        }
        if (remoteConfig != null && remoteConfig.isCloudcatchup()) {
            if (context instanceof LiveTVActivity247) {
                items.add(context.getString(R.string.str_cloud_catchup));
            }
        }
        if (remoteConfig != null && remoteConfig.isDefault_play()) {

            // The default-channel entry is offered only for these three layout codes.
            if (remoteConfig.getTheme_default_layout().equals("L4") || remoteConfig.getTheme_default_layout().equals("L5") || remoteConfig.getTheme_default_layout().equals("L6")) {
                items.add(context.getString(R.string.str_default_channel));
            }
        }

        // Removal from recents is offered only when the universal-history screen is in its history
        // mode.
        if (context instanceof UniversalSearchHistoryLiveActivity) {
            if (((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                items.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        }

        //add cast option

        if (PluginPackages.CAST_PACKAGE != null) {
            // Added whenever the cast package constant is non-null.
            items.add(context.getString(R.string.longpressed_popup_play_with_cast));
        }

        // External players are listed by package name, skipping the one saved as default. Package
        // names contain a dot, which is how the click handler later recognises them.
        if (externalPlayers != null) {
            String defaultPlayer = MyApplication.getInstance().getPrefManager().getExternalPlayerPackage();
            for (int i = 0; i < externalPlayers.size(); i++) {
                ExternalPlayerModel playersModel = externalPlayers.get(i);
                if (defaultPlayer.equals(playersModel.getPlayer_package_name())) {
                    continue;
                }
                items.add(playersModel.getPlayer_package_name());
            }

        }

        if (remoteConfig != null) {
            // Reporting is offered only when enabled in config and the constructor's connection
            // type is portal or onestream, ignoring case.
            if (remoteConfig.getChannel_reporting().equalsIgnoreCase("true") && (connectionInfo.getType().equalsIgnoreCase("portal") || connectionInfo.getType().equalsIgnoreCase("onestream"))) {
                items.add(context.getString(R.string.channel_reporting));
            }
        }

        // The close entry is always last and has no branch of its own; it is handled by the final
        // dismiss.
        items.add(context.getString(R.string.popup_close));
        OptionsAdapter optionsAdapter = new OptionsAdapter(context, items, new OptionsAdapter.PopupItemListener() {
            @Override
            public void onItemClick(OptionsAdapter.OptionViewHolder optionHolder, int optionPosition) {
                ConnectionInfoModel connectionInfoModel = null;
                String clickText = items.get(optionPosition);
                // A stream id that already holds an http URL is used as is. Otherwise the URL is
                // built from the hosting activity's connection. Only in that second case is
                // connectionInfoModel set, so recording and cast below act only on built URLs.
                String streamPath =  liveChannelModel.getStream_id().contains("http") ? liveChannelModel.getStream_id() : null;
                if (streamPath == null) {
                    if (context instanceof LiveTVActivity247) {
                        connectionInfoModel = ((LiveTVActivity247) context).connectionInfo;
                    }
                    else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        connectionInfoModel = ((UniversalSearchHistoryLiveActivity) context).connectionInfo;
                    }
                    if (connectionInfoModel != null) {
                        streamPath = PluginUtils.buildStreamUrl(context, connectionInfoModel, "247", liveChannelModel.getStream_id(), "m3u8", liveChannelModel.getLinkTS(), liveChannelModel.getLinkM3u8());
                    }
                }
                if (clickText.equals(context.getString(R.string.longpressed_popup_play))) {
                    // plain play needs no action from this menu
                } else if (clickText.equals(context.getString(R.string.dialog_start_recording))) {
                    // Recording needs a built URL and a connection, so a stream id that is already
                    // a URL skips recording here.
                    if (streamPath != null && connectionInfoModel != null) {
                        startRecording(liveChannelModel, liveChannelModel.getName(), streamPath, connectionInfoModel);
                    }
                }
                else if (clickText.equals(context.getString(R.string.str_remove_from_favourite))) {

                    updateFavourite("remove", liveChannelModel, holder, position);

                }
                else if (clickText.equals(context.getString(R.string.str_add_to_favourite))) {

                    updateFavourite("add", liveChannelModel, holder, position);

                } else if (clickText.equals(AppConstants.BUILT_IN_PLAYER) || clickText.contains(".") || clickText.equals(AppConstants.BUILT_IN_PLAYER_2)) {
                    Log.e(TAG, "onClick: clickText:" + clickText);
                    if(listener != null) {
                        // The built-in names are reported with isExternal false, everything else
                        // with true.
                        if (clickText.equals(AppConstants.BUILT_IN_PLAYER) || clickText.equals(AppConstants.BUILT_IN_PLAYER_2) || clickText.equals(AppConstants.BUILT_IN_PLAYER_3))  {
                            listener.onMenuAction(holder, liveChannelModel, position, clickText, false);
                        }
                        else {
                            listener.onMenuAction(holder, liveChannelModel, position, clickText, true);
                        }
                    }

                }
                else if (clickText.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {
                    // Cast also needs a connection, so it does nothing for stream ids that are
                    // already URLs.
                    if (streamPath != null && connectionInfoModel != null) {
                        PluginUtils.castMedia(context, connectionInfoModel, liveChannelModel);
                    }
                } else if (clickText.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                    removeFromRecent(liveChannelModel, position);
                } else if (clickText.equals(context.getString(R.string.str_cloud_time_shift))) {
                    if (context instanceof LiveTVActivity247) {
                        // connectionInfoModel is null when the stream id was a URL;
                        // showPluginInstallDialog then starts no playback.
                        showPluginInstallDialog(connectionInfoModel, listEntry);

                    }
                } else if (clickText.equals(context.getString(R.string.str_cloud_catchup))) {
                    if (context instanceof LiveTVActivity247) {
                        // The static flag is set before openCatchup is called, so the activity
                        // sees it when it opens catch-up.
                        LiveTVActivity247.cloudCatchupRequested = true;
                        ((LiveTVActivity247) context).openCatchup(1);
                    }
                } else if (clickText.equals(context.getString(R.string.str_default_channel))) {
                    setAsDefaultChannel(liveChannelModel);

                }
                else if (clickText.equals(context.getString(R.string.str_addarchive))) {

                    setArchive("add", liveChannelModel, holder, position, listEntry);
                }

                else if (clickText.equals(context.getString(R.string.str_removearchive))) {

                    setArchive("remove", liveChannelModel, holder, position, listEntry);

                }
                else if (clickText.equals(context.getString(R.string.channel_reporting))) {
                    // The popup is dismissed before reporting; the dismiss at the end of the
                    // handler runs again without effect.
                    popupWindow.dismiss();
                    if (connectionInfoModel != null) {
                        new ChannelReporter().report(liveChannelModel, connectionInfoModel, context);
                    } else {
                        Toast.makeText(context, R.string.str_error_unknown, Toast.LENGTH_SHORT).show();
                    }
                }
                // Every choice, including close and labels with no branch, closes the popup.
                popupWindow.dismiss();
            }
        });
        recyclerView.setAdapter(optionsAdapter);

        if (popupWindow != null && anchorView != null) {
            popupWindow.showAsDropDown(anchorView, 0, 0);
        }
    }


    /**
     * Hands a non-null URL to PluginUtils for the given package; a null URL opens nothing.
     */
    public final void playOnExternalPlayer(String streamPath, String playerPackage) {
        Log.e(TAG, "playOnExternalPlayer: url present:" + (streamPath != null));
        if (streamPath != null) {
            PluginUtils.openExternalPlayer(context, playerPackage, streamPath);
        }
    }

    /**
     * With the recording plugin installed, the plugin is first offered through the share chooser,
     * then recording starts. A storage path without emulated is probed for write access and reset
     * to the default folder under external storage when the probe fails. Without the plugin, the
     * settings plugin page opens instead.
     */
    public final void startRecording(LiveChannelModel247 channel, String streamName, String streamPath, ConnectionInfoModel connectionInfoModel) {
        if (PluginUtils.isPackageInstalled(context,PluginPackages.PKGFORRECORDING)) {
            shareToApps(context);
            if (streamPath != null) {

                // A path containing emulated is treated as primary storage and used without the
                // write probe.
                boolean isprimarypath = MyApplication.getInstance().getPrefManager().getStoragePath().contains("emulated");
                if (!isprimarypath) {
                    if (canWriteExternalStorage(context)) {
                        RecordingUtils.startRecording247(context, channel, streamName, streamPath, connectionInfoModel);
                    } else {
                        // Switches the saved path to the default recording folder before
                        // recording, so the recording and later reads use the new path.
                        MyApplication.getInstance().getPrefManager().setStoragePath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getString(R.string.defaultrecordpath));
                        RecordingUtils.startRecording247(context, channel, streamName, streamPath, connectionInfoModel);
                    }

                } else {
                    RecordingUtils.startRecording247(context, channel, streamName, streamPath, connectionInfoModel);
                }

            } else {
                Toast.makeText(context, "Url null", Toast.LENGTH_LONG).show();
            }
        } else {
            // Opens the settings screen on its plugins page and passes the connection along with
            // it.
            Intent i = new Intent(context, SettingsFragmentActivity.class);
            i.putExtra("req_name", AppConstants.PLUGINS_REQ);
            i.putExtra("req_tag", 12);
            i.putExtra("connectionInfoModel", connectionInfoModel);
            i.putExtra("reqfor", "Recording Plugin");
            context.startActivity(i);

        }
    }

    /**
     * Checks the saved document-tree folder by writing a probe file and deleting it again. It
     * returns true once the file was created, even when the later lookup finds nothing to delete;
     * a null saved URL, a null handle, a failed create or any exception gives false.
     */
    public static boolean canWriteExternalStorage(Context context) {
        String externalUrl = MyApplication.getInstance().getPrefManager().getExternalUrl();
        Log.e(TAG, "checkExternalStoragewritebleornot: external_url:" + externalUrl);
        if (externalUrl != null) {
            Log.e(TAG, "checkExternalStoragewritebleornot: external_url is not null");
            Uri rootTreeUri = Uri.parse(externalUrl);
            DocumentFileHandle file = DocumentFileHandle.fromUri(context, rootTreeUri);
            UtilMethods.debugLog("app1234_document", String.valueOf(file));
            UtilMethods.debugLog("app1234_external_url", externalUrl);
            if (file != null) {
                try {
                    // Write a probe file to check the folder is writable
                    DocumentFileHandle apkFile = file.createFile("video/MP2T", "aaa");
                    UtilMethods.debugLog("app1234_apkFile", String.valueOf(apkFile));
                    if (apkFile != null) {
                        Log.e(TAG, "onRequestPermissionsResult: file created");

                        try {
                            Log.e(TAG, "delete: 2");
                            // Looked up by the same name given to createFile; a missing file is
                            // not deleted and the result is still true.
                            DocumentFileHandle documentFileToDelete = file.findFile("aaa");
                            Log.e(TAG, "delete: 3");
                            if (documentFileToDelete != null && documentFileToDelete.exists())
                                documentFileToDelete.delete();
                            return true;
                        } catch (Exception e) {
                            Log.e(TAG, "delete: 4 catch:" + e.getMessage());
                            return false;
                        }


                    } else {
                        Log.e(TAG, "onRequestPermissionsResult: file not created");
                        Log.e(TAG, "backgroundTask: apkfile is null");
                        return false;
                    }
                } catch (Exception e) {
                    Log.e(TAG, "onRequestPermissionsResult: catch:" + e.getMessage());
                    UtilMethods.debugLog("app1234_ee1111", String.valueOf(e));
                    return false;
                }
            }

        }
        return false;
    }

    /**
     * Finds every activity that accepts a send of any type, keeps those whose package contains the
     * recording plugin's package name, and gives each an explicit intent with the OTG flag, this
     * app's package and the storage path. With none found only a console line is printed.
     */
    public static void shareToApps(Context context) {
        List<Intent> targetShareIntents = new ArrayList<Intent>();
        PackageManager packageManager = context.getPackageManager();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("*/*");
        List<ResolveInfo> resInfos = packageManager.queryIntentActivities(shareIntent, 0);
        for (int i = 0; i < resInfos.size(); i++) {
            ResolveInfo resInfo = resInfos.get(i);
            String packageName = resInfo.activityInfo.packageName;
            Log.e("Package Name", packageName);

            if (packageName.contains(PluginPackages.PKGFORRECORDING)) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(packageName, resInfo.activityInfo.name));
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("*/*");
                intent.putExtra("ispathotgselected", DashBoardActivity.isOtgPathSelected());
                intent.putExtra("pkgname", context.getPackageName());
                intent.putExtra("path", MyApplication.getInstance().getPrefManager().getStoragePath());
                intent.setPackage(packageName);
                targetShareIntents.add(intent);
            }
        }
            if (targetShareIntents.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                // The first matching intent becomes the chooser's main target and the rest go in
                // as initial intents, so every match is offered once.
                Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[]{}));
                context.startActivity(chooserIntent);
            }

    }

    /**
     * Deletes the channel's recent entry under the 24_7 type in the background, then tells the
     * listener the position changed.
     */
    @SuppressLint("StaticFieldLeak")
    public final void removeFromRecent(LiveChannelModel247 liveChannelModel, int position) {
        new AsyncLoadTask<Void, Void>() {

            @Override
            public Void doInBackground(Void... voids) {
                ConnectionDatabase.getInstance(context).removeRecent(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(), "24_7");
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (listener != null) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    listener.onItemChanged(position);
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");
                }
            }
        }.execute();
    }

    /**
     * Writes the favourite flag to the database and to the model in the background, then sets the
     * badge, posts FavouriteUpdateEvent and notifies the listener on the main thread. Any action
     * other than add, in any letter case, removes. The cloud sync below starts right after execute
     * and does not wait for the database write.
     */
    @SuppressLint("StaticFieldLeak")
    public final void updateFavourite(String action, LiveChannelModel247 liveChannel, ChannelViewHolder holder, int position) {
        new AsyncLoadTask<Void, Void>() {

            @Override
            public Void doInBackground(Void... voids) {
                if (action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "doInBackground: liveChannelModel" + liveChannel);
                    ConnectionDatabase.getInstance(context).setFavourite(liveChannel.getConnection_id(), liveChannel.getStream_id(), true, liveChannel.getName());
                    // The model flag is changed on the background thread, so the next bind reads
                    // the new value.
                    liveChannel.setFavourite(true);

                }
                else {
                    ConnectionDatabase.getInstance(context).setFavourite(liveChannel.getConnection_id(), liveChannel.getStream_id(), false, liveChannel.getName());
                    liveChannel.setFavourite(false);
                }

                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                if (action.equalsIgnoreCase("add")) {
                    holder.getFavouriteIcon(holder).setVisibility(View.VISIBLE);

                }
                else {
                    holder.getFavouriteIcon(holder).setVisibility(View.GONE);
                }
                // Posted after the badge change so other subscribers on the event bus refresh
                // their own favourite views.
                EventBus.getDefault().post(new FavouriteUpdateEvent());

                if (listener != null) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    listener.onItemChanged(position);
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");
                }
            }
        }.execute();

        // Cloud sync runs only when the config value equals true exactly, letter case included.
        if (remoteConfig != null && remoteConfig.getCloud_recent_fav().equals("true")) {

                if (action.equalsIgnoreCase("add")) {
                    sendFavouriteToServer(true, liveChannel);
                }
                else {
                    sendFavouriteToServer(false, liveChannel);
                }

        }

    }


    /**
     * Sets the shared fields the favourite callback reads, then starts the POST. A null or empty
     * URL, or a null config or connection, sends nothing.
     */
    public final void sendFavouriteToServer(boolean isAdd, LiveChannelModel247 liveChannel) {
        pendingChannel = liveChannel;
        isAdding = isAdd;
        String auth_url = remoteConfig != null ? remoteConfig.getCloud_recent_fav_url() : null;
        if (auth_url != null && !auth_url.equals("") && remoteConfig != null && connectionInfo != null) {
            Log.e(TAG, "sendtoserver:auth_url " + auth_url);
            Log.e(TAG, "sendtoserver:checkAccountStatus " + favouriteCallback.getRequest());
            new JsonFetchTask(context, JsonFetchTask.TYPE_POST, auth_url, null, favouriteCallback).execute();
        }

    }

    /**
     * Sends to the same URL as favourites with the default-play callback; isAdding is left
     * unchanged.
     */
    public final void sendDefaultToServer(LiveChannelModel247 liveChannel) {
        pendingChannel = liveChannel;
        String auth_url = remoteConfig != null ? remoteConfig.getCloud_recent_fav_url() : null;
        if (auth_url != null && !auth_url.equals("") && remoteConfig != null && connectionInfo != null) {
            Log.e(TAG, "sendtoserver:auth_url " + auth_url);
            Log.e(TAG, "sendtoserver:setasdefaultsendtoserverasync: "+defaultPlayCallback.getRequest() );
            new JsonFetchTask(context, JsonFetchTask.TYPE_POST, auth_url, null, defaultPlayCallback).execute();
        }

    }


    /**
     * Writes the archive flag to the database and the model in the background, and also builds an
     * EPG wrapper. For a plain entry it wraps the same channel object and loads its EPG list; a
     * wrapper entry is used as it is. On the main thread it sets the badge, stores the original
     * entry back at the position and rebinds the row. A null entry updates the database only.
     */
    @SuppressLint("StaticFieldLeak")
    public final void setArchive(String action, LiveChannelModel247 liveChannel, ChannelViewHolder holder, int position, BaseModel baseModel) {
        new AsyncLoadTask<Void, Void>() {

            public LiveChannel247WithEpgModel liveTVModel = null;
            @Override
            public Void doInBackground(Void... voids) {
                if (action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "doInBackground: liveChannelModel" + liveChannel);
                    ConnectionDatabase.getInstance(context).setChannelArchive(liveChannel.getConnection_id(), liveChannel.getStream_id(), true, liveChannel.getName());
                    liveChannel.setChannelarchive(true);
                }
                else {
                    ConnectionDatabase.getInstance(context).setChannelArchive(liveChannel.getConnection_id(), liveChannel.getStream_id(), false, liveChannel.getName());
                    liveChannel.setChannelarchive(false);
                }
                if (baseModel != null) {
                    if (!LiveTVActivity247.isEpgModel(baseModel)) {
                        LiveChannelModel247 liveTVModel1 = (LiveChannelModel247) baseModel;
                        Log.e(TAG, "setLiveTVInfoBar: liveTVModel" + liveTVModel1.toString());
                        liveTVModel = new LiveChannel247WithEpgModel();
                        liveTVModel.setLiveTVModel(liveTVModel1);
                        liveTVModel.setEpg_list(ConnectionDatabase.getInstance(context).getEpgList(liveTVModel1.getEpg_channel_id(), -1, -1));
                    }
                    else {
                        liveTVModel = (LiveChannel247WithEpgModel) baseModel;
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (liveTVModel != null) {
                    if (action.equalsIgnoreCase("add")) {
                        holder.getArchiveIcon(holder).setVisibility(View.VISIBLE);
                        // For a plain entry the wrapper holds the same channel object, so this
                        // sets the flag already set in the background; for a wrapper entry it is
                        // the entry's own channel.
                        liveTVModel.getLiveTVModel().setChannelarchive(true);
                        // The original entry is stored, not the new wrapper, so the list keeps its
                        // original shape.
                        channelList.set(position, baseModel);
                    }
                    else {
                        liveTVModel.getLiveTVModel().setChannelarchive(false);
                        channelList.set(position, baseModel);
                        holder.getArchiveIcon(holder).setVisibility(View.GONE);
                    }
                    // Rebinding reruns all badge checks from the model, so the row agrees with the
                    // new flag.
                    notifyItemChanged(position);
                }

            }
        }.execute();
    }

    /**
     * Deletes the channel's recent row in the background and sends the default-play request right
     * away, without waiting for the delete to finish.
     */
    @SuppressLint("StaticFieldLeak")
    public final void setAsDefaultChannel(LiveChannelModel247 liveChannel) {
        new AsyncLoadTask<Void, Void>() {

            @Override
            public Void doInBackground(Void... voids) {
                ConnectionDatabase.getInstance(context).deleteRecentChannel(liveChannel.getConnection_id(), liveChannel.getStream_id());

                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

            }
        }.execute();
        sendDefaultToServer(liveChannel);
    }

    /**
     * Takes, in list order, the first programme whose end time is later than now. The text is
     * shown only in the full-screen fragment of LiveTVActivity247, and the progress bar only for
     * the classic layout. With no programme found, both the detail block and the text are hidden.
     */
    @SuppressLint("StaticFieldLeak")
    public final void showCurrentEpg(LiveChannel247WithEpgModel channelWithEpg, ChannelViewHolder holder) {
        new AsyncLoadTask<Void, Void>() {
            public EPGModel currentEpg;
            @Override
            public Void doInBackground(Void... voids) {
                if (channelWithEpg.getEpg_list() != null) {
                    for (int i = 0; i < channelWithEpg.getEpg_list().size(); i++) {
                        EPGModel epgModel = channelWithEpg.getEpg_list().get(i);
                        // Stops at the first match, so with a time-ordered list this is the
                        // programme now on air.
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
                    holder.getProgrammeText(holder).setText(currentEpg.getProgramme_title());
                    if (context instanceof LiveTVActivity247 && ((LiveTVActivity247) context).currentFragment instanceof LiveFullScreenFragment247) {
                        holder.getProgrammeText(holder).setVisibility(View.VISIBLE);
                    }
                    else {
                        holder.getProgrammeText(holder).setVisibility(View.GONE);
                    }

                    if (fromClassic) {
                        // Show how far the current programme has progressed
                        long startTime = currentEpg.getStart_time();
                        long endTime = currentEpg.getEnd_time();
                        long totalDuration = endTime - startTime;
                        long currentTime = System.currentTimeMillis();
                        long elapsedTime = currentTime - startTime;

                        // Max is the programme length and progress the time since it started, both
                        // in milliseconds. For example, a 10:00 to 11:00 programme seen at 10:15
                        // gives max 3,600,000 and progress 900,000, a quarter filled. The int
                        // casts hold spans under about 24.8 days.
                        holder.getEpgProgress(holder).setMax((int) totalDuration);
                        holder.getEpgProgress(holder).setProgress((int) elapsedTime);
                        holder.getEpgDetail(holder).setVisibility(View.VISIBLE);
                    }

                }
                else {
                    holder.getEpgDetail(holder).setVisibility(View.GONE);
                    holder.getProgrammeText(holder).setVisibility(View.GONE);

                }
            }
        }.execute();
    }



    /**
     * Closes the shared popup, whichever instance or method opened it.
     */
    public void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public final void noOp() {
    }

    /**
     * If the plugin is installed, catch-up goes through it without a prompt. If not, the prompt is
     * offered once and in-app playback is used after that. A null connection plays nothing.
     */
    public final void showPluginInstallDialog(ConnectionInfoModel connectionInfoModel, BaseModel baseModel) {
        if (!PluginUtils.isPackageInstalled(context, PluginPackages.PLUGIN_PACKAGE)) {
            Log.e(TAG, "AlertUserToInstallMXplugin: if");
            // The dialog is built whether or not it will be shown; once the prompt has been marked
            // as shown, the code falls through to in-app playback.
            Dialog dialog = new Dialog(context, R.style.ThemeDialog);
            dialog.setContentView(R.layout.dialog_delete_alert);
            TextView text = dialog.findViewById(R.id.text_instruction);
            // The button ids come from the player module's resource class, not from this app's own
            // resources.
            TextView btnOk = dialog.findViewById(com.fof.android.vlcplayer.R.id.btn_ok);
            TextView btnCancel = dialog.findViewById(com.fof.android.vlcplayer.R.id.btn_cancel);
            text.setText(context.getResources().getString(R.string.external_plugin_warning));
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both buttons mark the prompt as shown, so later requests go straight to
                    // in-app playback.
                    MyApplication.getInstance().getPrefManager().setPluginPromptShown(true);
                    dialog.dismiss();
                    if (connectionInfoModel != null) {
                        playCatchupInApp(connectionInfoModel, baseModel);
                    }
                }
            });
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyApplication.getInstance().getPrefManager().setPluginPromptShown(true);
                    dialog.dismiss();
                    // Opens the plugin settings even when the connection is null.
                    openPluginSettings(connectionInfoModel);
                }
            });
            // The dialog window fills the screen in both directions.
            Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            if (!MyApplication.getInstance().getPrefManager().isPluginPromptShown()) {
                dialog.show();
            } else {
                if (connectionInfoModel != null) {
                    playCatchupInApp(connectionInfoModel, baseModel);
                }
            }

        } else {
            Log.e(TAG, "AlertUserToInstallMXplugin: else");
            if (connectionInfoModel != null) {
                // With the plugin installed, playback goes to that package through playCatchup.
                playCatchup(connectionInfoModel, baseModel, PluginPackages.PLUGIN_PACKAGE);
            }
        }
    }


    /**
     * Opens the settings screen on its plugins page with the connection and a request label
     * attached.
     */
    public final void openPluginSettings(ConnectionInfoModel connectionInfoModel) {
        Intent i = new Intent(context, SettingsFragmentActivity.class);
        i.putExtra("req_name", AppConstants.PLUGINS_REQ);
        i.putExtra("req_tag", 12);
        i.putExtra("connectionInfoModel", connectionInfoModel);
        i.putExtra("reqfor", "Purple MX Plugin");
        context.startActivity(i);
    }

    /**
     * In the background it loads the server user info, by parent profile id when profiles are
     * enabled and by uid otherwise, and gets or builds the EPG wrapper for the entry. On the main
     * thread it builds a timeshift URL for the first programme still running or upcoming and opens
     * it in the given package. Missing user info, missing wrapper or an empty EPG list play
     * nothing.
     */
    @SuppressLint("StaticFieldLeak")
    public void playCatchup(ConnectionInfoModel connectionInfoModel, BaseModel baseModel, String packageName) {
        new AsyncLoadTask<Void, Void>() {
            public XstreamUserInfoModel xstreamUserInfoModel;
            public LiveChannel247WithEpgModel liveTVModel = null;
            public String url = null;
            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public Void doInBackground(Void... voids) {
                // Profile mode stores the server user info under the parent profile, so the lookup
                // key changes with it.
                if (PluginUtils.isProfileEnabled(remoteConfig)) {
                    xstreamUserInfoModel = ConnectionDatabase.getInstance(context).getXstreamUserInfo(connectionInfoModel.getParent_profile_id());
                } else {
                    xstreamUserInfoModel = ConnectionDatabase.getInstance(context).getXstreamUserInfo(connectionInfoModel.getUid());
                }
                UtilMethods.debugLog("catchplay12_xstreamUserInfoModel",String.valueOf(xstreamUserInfoModel));
                if (baseModel != null) {
                    if (!LiveTVActivity247.isEpgModel(baseModel)) {
                        LiveChannelModel247 liveTVModel1 = (LiveChannelModel247) baseModel;
                        Log.e(TAG, "setLiveTVInfoBar: liveTVModel" + liveTVModel1.toString());
                        liveTVModel = new LiveChannel247WithEpgModel();
                        liveTVModel.setLiveTVModel(liveTVModel1);
                        liveTVModel.setEpg_list(ConnectionDatabase.getInstance(context).getEpgList(liveTVModel1.getEpg_channel_id(), -1, -1));
                    }
                    else {
                        liveTVModel = (LiveChannel247WithEpgModel) baseModel;
                    }
                }


                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (liveTVModel != null && xstreamUserInfoModel != null) {
                    Log.e(TAG, "onPostExecute: playCatchupMedia 1");
                    LiveChannelModel247 liveChannelModel = liveTVModel.getLiveTVModel();
                    if (liveTVModel.getEpg_list() != null && liveTVModel.getEpg_list().size() > 0) {
                        Log.e(TAG, "onPostExecute: playCatchupMedia 2");
                        // count turns to 1 at the first programme ending after now, so only that
                        // programme is played even though the loop keeps running.
                        int count = 0;
                        for (int i = 0; i < liveTVModel.getEpg_list().size(); i++) {
                            Log.e(TAG, "onPostExecute: playCatchupMedia 3");
                            EPGModel epgModel = liveTVModel.getEpg_list().get(i);

                            if (epgModel.getEnd_time() > System.currentTimeMillis()) {
                                Log.e(TAG, "onPostExecute: playCatchupMedia 4");
                                if (count == 0) {
                                    count = 1;
                                    long start_time = epgModel.getStart_time();
                                    long stop_time = epgModel.getEnd_time();
                                    // Times of -1 mean no usable time, and that programme is
                                    // skipped without playing.
                                    if (start_time != -1 && stop_time != -1) {
                                        long diffInMillisec = stop_time - start_time; // Calculate duration
                                        // Duration is whole minutes, rounded down. For example,
                                        // 20:00 to 20:45 is 2,700,000 ms, giving 45; a stop at
                                        // 20:44:30 gives 44.
                                        long diff = diffInMillisec / (60 * 1000);
                                        // The start is formatted in the timezone stored in the
                                        // server user info, so the server reads it in its own
                                        // local time.
                                        String startTime = UtilMethods.formatTime(start_time, xstreamUserInfoModel.getTimezone());

                                        UtilMethods.debugLog("catchplay12_start_milli", String.valueOf(start_time));

                                        UtilMethods.debugLog("catchplay12_getProgramme_title", String.valueOf(epgModel.getProgramme_title()));
                                        UtilMethods.debugLog("catchplay12_duration", String.valueOf(diff));
                                        UtilMethods.debugLog("catchplay12_startTime", String.valueOf(startTime));

                                        String playerName = MyApplication.getInstance().getPrefManager().getCatchupPlayer();
                                        if (connectionInfoModel != null) {
                                            Log.e(TAG, "onPostExecute: 123" + playerName);
                                            // The timeshift URL carries the connection's user name
                                            // and password, the stream id, the formatted start and
                                            // the minute count as query values.
                                            url = connectionInfoModel.getDomain_url() + "/streaming/timeshift.php?username=" + connectionInfoModel.getUsername() + "&password=" + connectionInfoModel.getPassword() + "&stream=" + liveChannelModel.getStream_id() + "&start=" + startTime + "&duration=" + diff;
                                            Log.e(TAG, "onPostExecute: playCatchupMedia else 7");
                                            playOnExternalPlayer(url, packageName);

                                        }else {
                                            Log.e(TAG, "onPostExecute: playCatchupMedia else 6");
                                        }

                                    }else {
                                        Log.e(TAG, "onPostExecute: playCatchupMedia else 5");
                                    }
                                }else {
                                    Log.e(TAG, "onPostExecute: playCatchupMedia else 4");
                                }
                            }else {
                                Log.e(TAG, "onPostExecute: playCatchupMedia else 3");
                            }

                        }
                    }else {
                        Log.e(TAG, "onPostExecute: playCatchupMedia else 2");
                    }

                } else {
                    Log.e(TAG, "onPostExecute: playCatchupMedia else 1");
                }
            }
        }.execute();
    }

    /**
     * Resolves the user info and programme the same way as playCatchup, but chooses the player
     * from the saved catch-up preference. A built-in player name opens VideoPlayerActivity, and
     * any other value is treated as an external package name.
     */
    @SuppressLint("StaticFieldLeak")
    public void playCatchupInApp(ConnectionInfoModel connectionInfoModel, BaseModel baseModel) {
        new AsyncLoadTask<Void, Void>() {
            public XstreamUserInfoModel xstreamUserInfoModel;
            public LiveChannel247WithEpgModel liveTVModel = null;
            public String url = null;
            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public Void doInBackground(Void... voids) {
                if (PluginUtils.isProfileEnabled(remoteConfig)) {
                    xstreamUserInfoModel = ConnectionDatabase.getInstance(context).getXstreamUserInfo(connectionInfoModel.getParent_profile_id());
                } else {
                    xstreamUserInfoModel = ConnectionDatabase.getInstance(context).getXstreamUserInfo(connectionInfoModel.getUid());
                }
                UtilMethods.debugLog("catchplay12_xstreamUserInfoModel",String.valueOf(xstreamUserInfoModel));
                if (baseModel != null) {
                    if (!LiveTVActivity247.isEpgModel(baseModel)) {
                        LiveChannelModel247 liveTVModel1 = (LiveChannelModel247) baseModel;
                        Log.e(TAG, "setLiveTVInfoBar: liveTVModel" + liveTVModel1.toString());
                        liveTVModel = new LiveChannel247WithEpgModel();
                        liveTVModel.setLiveTVModel(liveTVModel1);
                        liveTVModel.setEpg_list(ConnectionDatabase.getInstance(context).getEpgList(liveTVModel1.getEpg_channel_id(), -1, -1));
                    }
                    else {
                        liveTVModel = (LiveChannel247WithEpgModel) baseModel;
                    }
                }


                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Nothing plays unless both the user info and the EPG wrapper were found in the
                // background step.
                if (liveTVModel != null && xstreamUserInfoModel != null) {
                    Log.e(TAG, "onPostExecute: playCatchupMedia 1");
                    LiveChannelModel247 liveChannelModel = liveTVModel.getLiveTVModel();
                    if (liveTVModel.getEpg_list() != null && liveTVModel.getEpg_list().size() > 0) {
                        Log.e(TAG, "onPostExecute: playCatchupMedia 2");
                        int count = 0;
                        for (int i = 0; i < liveTVModel.getEpg_list().size(); i++) {
                            Log.e(TAG, "onPostExecute: playCatchupMedia 3");
                            EPGModel epgModel = liveTVModel.getEpg_list().get(i);

                            if (epgModel.getEnd_time() > System.currentTimeMillis()) {
                                Log.e(TAG, "onPostExecute: playCatchupMedia 4");
                                // Only the first programme ending after now is played; later
                                // matches only log.
                                if (count == 0) {
                                    count = 1;
                                    long start_time = epgModel.getStart_time();
                                    long stop_time = epgModel.getEnd_time();
                                    if (start_time != -1 && stop_time != -1) {
                                        long diffInMillisec = stop_time - start_time; // Calculate duration
                                        // Whole minutes, rounded down, as in playCatchup.
                                        long diff = diffInMillisec / (60 * 1000);
                                        String startTime = UtilMethods.formatTime(start_time, xstreamUserInfoModel.getTimezone());

                                        UtilMethods.debugLog("catchplay12_start_milli", String.valueOf(start_time));

                                        UtilMethods.debugLog("catchplay12_getProgramme_title", String.valueOf(epgModel.getProgramme_title()));
                                        UtilMethods.debugLog("catchplay12_duration", String.valueOf(diff));
                                        UtilMethods.debugLog("catchplay12_startTime", String.valueOf(startTime));

                                        String playerName = MyApplication.getInstance().getPrefManager().getCatchupPlayer();
                                        if (connectionInfoModel != null) {
                                            Log.e(TAG, "onPostExecute: 123" + playerName);
                                            url = connectionInfoModel.getDomain_url() + "/streaming/timeshift.php?username=" + connectionInfoModel.getUsername() + "&password=" + connectionInfoModel.getPassword() + "&stream=" + liveChannelModel.getStream_id() + "&start=" + startTime + "&duration=" + diff;
                                            // The three built-in names go to the app's own player;
                                            // anything else is handed to PluginUtils as a package
                                            // name.
                                            if (playerName.equals(AppConstants.BUILT_IN_PLAYER) || playerName.equals(AppConstants.BUILT_IN_PLAYER_2) || playerName.equals(AppConstants.BUILT_IN_PLAYER_3)) {
                                                UtilMethods.debugLog("catchplay12_url", String.valueOf(url));

                                                PlayerModel playerModel = new PlayerModel();

                                                playerModel.setMedia_name(liveChannelModel.getName());
                                                playerModel.setMedia_url(url);
                                                playerModel.setWhat(playerName);
                                                playerModel.setUser_agent(liveChannelModel.getUser_agent());

                                                Intent intent = new Intent(context, VideoPlayerActivity.class);

                                                intent.putExtra("player_model", playerModel);
                                                intent.putExtra("whatfrom", "catchup");
                                                Bundle args = new Bundle();
                                                // The connection travels as JSON inside a bundle
                                                // extra, apart from the player model extra.
                                                args.putString("connectionInfoModel1", new Gson().toJson(connectionInfoModel));
                                                intent.putExtra("bundledata", args);
                                                // Also passes the stream id on its own and tags the
                                                // launch as catch-up.
                                                intent.putExtra("Stream_ids", liveChannelModel.getStream_id());
                                                context.startActivity(intent);

                                            }else {
                                                Log.e(TAG, "onPostExecute: playCatchupMedia else 7");
                                                playOnExternalPlayer(url, playerName);
                                            }

                                        }else {
                                            Log.e(TAG, "onPostExecute: playCatchupMedia else 6");
                                        }

                                    }else {
                                        Log.e(TAG, "onPostExecute: playCatchupMedia else 5");
                                    }
                                }else {
                                    Log.e(TAG, "onPostExecute: playCatchupMedia else 4");
                                }
                            }else {
                                Log.e(TAG, "onPostExecute: playCatchupMedia else 3");
                            }

                        }
                    }else {
                        Log.e(TAG, "onPostExecute: playCatchupMedia else 2");
                    }

                } else {
                    Log.e(TAG, "onPostExecute: playCatchupMedia else 1");
                }
            }
        }.execute();
    }


    /**
     * Asks the database whether the channel, keyed by connection id and name, is archived, and
     * shows or hides the recording badge when the answer arrives. It updates the holder it was
     * given, after binding has returned.
     */
    @SuppressLint("StaticFieldLeak")
    public final void updateCatchupIcon(LiveChannelModel247 liveChannel, ChannelViewHolder holder) {

        new AsyncLoadTask<Void, Void>() {
            // Stays false when the lookup returns false, so the badge ends hidden.
            public boolean result = false;
            @Override
            public Void doInBackground(Void... voids) {
                result = ConnectionDatabase.getInstance(context).isChannelArchived(liveChannel.getConnection_id(), liveChannel.getName());
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (result) {
                    holder.getRecordingIcon(holder).setVisibility(View.VISIBLE);

                }
                else {
                    holder.getRecordingIcon(holder).setVisibility(View.GONE);
                }
            }
        }.execute();
    }


}
