/*
 * Shows live TV channels as classic-layout cards in a RecyclerView and turns taps, long presses
 * and focus changes on those cards into channel actions. Each row is bound from either a plain
 * LiveChannelModel or an EPG wrapper around one, and shows its logo, number, status icons and,
 * when EPG data exists, the current programme's progress. A long press loads the external players
 * off the main thread and then opens a shared popup whose option labels map back to favourite,
 * archive, recording, catchup, cast, recent-list and reporting actions. Database work runs in
 * AsyncLoadTask background steps and touches views only in onPostExecute. Cloud sync requests read
 * the currentChannel and isAddingFavourite fields, so callers must set those fields before the
 * JsonFetchTask asks for its request body.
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
import android.os.Handler;
import android.os.Looper;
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
import app.http.AsyncLoadTask;
import app.http.JsonFetchTask;
import app.reporting.ChannelReporter;
import request.ApiRequest;
import okhttp3.RequestBody;
import app.storage.DocumentFileHandle;
import app.dialoghelper.PluginUtils;
import app.dialoghelper.RecordingUtils;

public class ClassicChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "ClassicChannelAdapter";
    /**
     * Static, so one popup is shared by every adapter instance; showPopupMenu dismisses whatever
     * popup is already open before it builds a new one, and dismissPopup closes it from any
     * instance.
     */
    public static PopupWindow popupWindow;
    public final int VIEW_TYPE_ITEM = 1;
    public final int VIEW_TYPE_HEADER = 2;
    /**
     * Receives row clicks, popup actions and the callbacks that follow database updates; every
     * call site checks it for null, so the adapter still runs without a listener.
     */
    public ChannelActionListener listener;
    /**
     * Each element is either a LiveChannelModel or a LiveChannelWithEpgModel wrapping one;
     * LiveTVActivity.isEpgModel decides which cast applies. updateItem and updateChannelArchive
     * replace entries in place, so this list is shared with the caller, not a private copy.
     */
    public List<BaseModel> channels;
    /**
     * Holds the same two model types as the list; a bound row whose channel number matches this
     * channel's number is drawn selected.
     */
    public BaseModel currentPlayingChannel;
    /**
     * Gates both layout inflation in onCreateViewHolder and the EPG progress bar in
     * loadCurrentEpg.
     */
    public boolean fromClassic;
    /**
     * The row view most recently marked selected, either by binding or by a click; a click clears
     * it before marking the new row, so clicks never leave two rows selected.
     */
    public View selectedView;
    public Context context;
    /**
     * Updated only when a row gains focus, and read back through getSelectedPosition.
     */
    public int selectedPosition;
    /**
     * Channel that both request callbacks read inside getRequest; syncFavouriteToServer and
     * syncDefaultPlayToServer set it just before they start their tasks.
     */
    public LiveChannelModel currentChannel;


    public LayoutInflater layoutInflater;
    /**
     * Read once when the adapter is created; later changes to the application's remote config are
     * not seen by this instance.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    /**
     * Chooses the favourite request's reqtype, "add" when true and "del" when false; the success
     * and error handlers of both requests reset it to false.
     */
    public boolean isAddingFavourite = false;
    /**
     * Callback handed to JsonFetchTask for favourite sync. It sends no extra headers and ignores
     * streamed or text replies; only success and error are acted on.
     */
    public ApiCallback favouriteRequest = new ApiCallback() {
        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {
        }


        @Override
        public void onSuccess() {
            // Clearing the flag here means a later request starts from "del" unless
            // syncFavouriteToServer sets it again first.
            Log.e(TAG, "onSuccess: called");
            isAddingFavourite = false;
        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequest() {
            // Builds the POST form from the connection credentials and the current channel when
            // the task asks for it, not when the callback is created. The stream id gets a prefix,
            // so stream 1234 is sent as "favorite_1234", and reqtype follows isAddingFavourite.
            return new ApiRequest.ApiRequestBuilder().setMethod(ApiRequest.TYPE_POST)
                    .addParam("fbname", remoteConfig.getAbout_name())
                    .addParam("friendlyname", connectionInfo.getFriendly_name())
                    .addParam("url", connectionInfo.getDomain_url())
                    .addParam("user", connectionInfo.getUsername())
                    .addParam("pass", connectionInfo.getPassword())
                    .addParam("type", "favorite")
                    .addParam("fav", "true")
                    .addParam("history", "false")
                    .addParam("stream_type", currentChannel.getStream_type())
                    .addParam("connectionId", String.valueOf(currentChannel.getConnection_id()))
                    .addParam("stream_id", "favorite_" + currentChannel.getStream_id())
                    .addParam("series_id", "")
                    .addParam("operation", "")
                    .addParam("id", "")
                    .addParam("reqtype", isAddingFavourite ? "add" : "del")
                    .build();
        }

        @Override
        public void onText(String result) {
        }

        @Override
        public void onError(String error, int errorcode) {
            // On failure the flag is reset as on success, so the outcome of the request is not
            // kept anywhere.
            Log.e(TAG, "onError: called");
            isAddingFavourite = false;
        }
    };

    /**
     * Same request shape as favouriteRequest, but it marks the current channel as the default one
     * to play and always asks the server to add it.
     */
    public ApiCallback defaultPlayRequest = new ApiCallback() {
        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {
        }


        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
            // Resets the shared favourite flag too, so a default-play reply can clear a favourite
            // flag set just before it.
            isAddingFavourite = false;
        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequest() {
            // Sends type "defaultplay", fav "false" and a prefixed stream id, for example
            // "defaultplay_1234" for stream 1234; reqtype is always "add" whatever
            // isAddingFavourite holds.
            return new ApiRequest.ApiRequestBuilder().setMethod(ApiRequest.TYPE_POST)
                    .addParam("fbname", remoteConfig.getAbout_name())
                    .addParam("friendlyname", connectionInfo.getFriendly_name())
                    .addParam("url", connectionInfo.getDomain_url())
                    .addParam("user", connectionInfo.getUsername())
                    .addParam("pass", connectionInfo.getPassword())
                    .addParam("type", "defaultplay")
                    .addParam("fav", "false")
                    .addParam("history", "false")
                    .addParam("stream_type", currentChannel.getStream_type())
                    .addParam("connectionId", String.valueOf(currentChannel.getConnection_id()))
                    .addParam("stream_id", "defaultplay_" + currentChannel.getStream_id())
                    .addParam("series_id", "")
                    .addParam("operation", "")
                    .addParam("id", "")
                    .addParam("reqtype", "add")
                    .build();
        }

        @Override
        public void onText(String result) {
        }

        @Override
        public void onError(String error, int errorcode) {
            Log.e(TAG, "onError: called");
            // As in the favourite callback, an error only logs and clears the flag.
            isAddingFavourite = false;
        }
    };
    /**
     * Supplies the domain, friendly name and credentials sent in both sync requests, and the
     * connection type that decides whether the reporting option is offered.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * Snapshot of the saved recording names taken in the constructor; names saved later are not
     * seen by this adapter.
     */
    public List<String> recordingNames;

    /**
     * Leaves context, channels, listener and connectionInfo null, and getItemCount and binding
     * read channels and context directly, so these fields must be set before such an instance is
     * attached to a list.
     */
    public ClassicChannelAdapter() {
    }

    /**
     * Keeps references to the caller's list and listener. The saved recording names are read once
     * here, and the catchup icon for every row is decided against them.
     */
    public ClassicChannelAdapter(Context mContext, List<BaseModel> mList, BaseModel currentPlayingChannel, boolean fromClassic, ChannelActionListener listener, ConnectionInfoModel connectionInfo) {
        Log.e(TAG, "ClassicChannelAdapter: called:" + mContext.getClass());

        this.context = mContext;
        this.channels = mList;
        this.listener = listener;
        this.fromClassic = fromClassic;
        this.currentPlayingChannel = currentPlayingChannel;
        // The inflater is built once from the given context and reused for every row in
        // onCreateViewHolder.
        this.layoutInflater = LayoutInflater.from(context);
        Set<String> currentRecording = MyApplication.getInstance().getPrefManager().getRecordingNames();

        // Copies the preference set into a list so onBindViewHolder can walk it by index.
        recordingNames = new ArrayList<>(currentRecording);
        UtilMethods.debugLog("currentRecording123_", Arrays.toString(new List[]{recordingNames}));
        this.connectionInfo = connectionInfo;
    }

    /**
     * Finds every activity that accepts a generic ACTION_SEND and keeps those whose package name
     * contains the recording plugin's package string. For each one it builds an explicit send
     * intent carrying the OTG-path flag, this app's package name and the saved storage path.
     * Nothing is launched when no package matches.
     */
    public static void shareWithApps(Context mContext) {
        List<Intent> targetedShareIntents = new ArrayList<>();
        PackageManager packageManager = mContext.getPackageManager();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("*/*");
        List<ResolveInfo> resInfos = packageManager.queryIntentActivities(shareIntent, 0);
        // Walks all resolved activities, so a plugin package that exposes several matching
        // activities contributes one intent for each.
        for (int i = 0; i < resInfos.size(); i++) {
            ResolveInfo resInfo = resInfos.get(i);
            String packageName = resInfo.activityInfo.packageName;
            Log.e("Package Name", packageName);
            if (packageName.contains(PluginPackages.PKGFORRECORDING)) {
                Intent targetedShareIntent = new Intent();
                targetedShareIntent.setComponent(new ComponentName(packageName, resInfo.activityInfo.name));
                targetedShareIntent.setAction(Intent.ACTION_SEND);
                targetedShareIntent.setType("*/*");
                targetedShareIntent.putExtra("ispathotgselected", DashBoardActivity.isOtgPathSelected());
                targetedShareIntent.putExtra("pkgname", mContext.getPackageName());
                targetedShareIntent.putExtra("path", MyApplication.getInstance().getPrefManager().getStoragePath());
                targetedShareIntent.setPackage(packageName);
                targetedShareIntents.add(targetedShareIntent);
            }
        }

            if (targetedShareIntents.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                // The first intent becomes the chooser's main target and the rest go in as initial
                // intents; removing it first keeps it from being listed twice. With three matches,
                // one wraps the chooser and two go into EXTRA_INITIAL_INTENTS.
                Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[0]));
                mContext.startActivity(chooserIntent);
            }

    }

    /**
     * Tests whether the saved external storage URI can be written by creating a small file named
     * "aaa" through the document API and then finding and deleting it. A null URL, a null handle,
     * failed creation or an exception during creation all give false.
     */
    public static boolean checkExternalStorageWritable(Context mContext) {
        String external_url = MyApplication.getInstance().getPrefManager().getExternalUrl();
        Log.e(TAG, "checkExternalStoragewritebleornot: external_url:" + external_url);
        if (external_url != null) {

            Log.e(TAG, "checkExternalStoragewritebleornot: external_url is not null");

            DocumentFileHandle handle = DocumentFileHandle.fromUri(mContext, Uri.parse(external_url));
            UtilMethods.debugLog("app1234_document", String.valueOf(handle));
            UtilMethods.debugLog("app1234_external_url", external_url);

            if (handle != null) {
                try {
                    // The MIME type matches the transport-stream files a recording would write, so
                    // the probe checks the same kind of file creation.
                    DocumentFileHandle apkFile = handle.createFile("video/MP2T", "aaa");
                    UtilMethods.debugLog("app1234_apkFile", String.valueOf(apkFile));
                    if (apkFile != null) {
                        Log.e(TAG, "onRequestPermissionsResult: file created");
                        try {
                            Log.e(TAG, "delete: 2");
                            DocumentFileHandle documentFile = handle.findFile("aaa");
                            Log.e(TAG, "delete: 3");
                            // Cleanup is best effort; when the lookup finds nothing, the method
                            // still reports true because creation already proved the folder is
                            // writable.
                            if (documentFile != null && documentFile.exists()) {
                                documentFile.delete();
                            }
                            // Reached only after creation succeeded and cleanup did not throw.
                            return true;
                        } catch (Exception e) {
                            // An exception during cleanup falls through to the final return false,
                            // even though the file was created.
                            Log.e(TAG, "delete: 4 catch:" + e.getMessage());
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
     * Starts recording a live channel through the recording plugin when that plugin is installed,
     * and otherwise opens the plugin settings screen. When installed, the share chooser from
     * shareWithApps is launched first, and then the recording starts with the given URL.
     */
    public static void startRecording(LiveChannelModel liveChannelModel, String name, String url, ConnectionInfoModel connectionInfoModel, Context mContext) {
        if (PluginUtils.isPackageInstalled(mContext, PluginPackages.PKGFORRECORDING)) {
            shareWithApps(mContext);
            if (url != null) {
                // Paths under emulated (internal shared) storage, such as /storage/emulated/0/...,
                // skip the write probe; other paths, such as removable or OTG storage, are probed
                // first.
                if (!MyApplication.getInstance().getPrefManager().getStoragePath().contains("emulated")) {
                    // Every branch ends in the same recording call; the only difference is that a
                    // failed probe first resets the storage path to the default folder.
                    if (!checkExternalStorageWritable(mContext)) {
                        // Fall back to the default recording folder on the internal storage
                        MyApplication.getInstance().getPrefManager().setStoragePath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + mContext.getString(R.string.defaultrecordpath));
                        RecordingUtils.startChannelRecording(mContext, liveChannelModel, name, url, connectionInfoModel);
                    } else {
                        RecordingUtils.startChannelRecording(mContext, liveChannelModel, name, url, connectionInfoModel);
                    }
                } else {
                    RecordingUtils.startChannelRecording(mContext, liveChannelModel, name, url, connectionInfoModel);
                }
            } else {
                // A null URL only shows a toast, and the share chooser has already been launched
                // by this point.
                Toast.makeText(mContext, "Url null", Toast.LENGTH_LONG).show();
            }
        } else {
            // Sends the user to the settings plugin screen with request tag 12 and the connection,
            // asking for the recording plugin.
            Intent recordingIntent = new Intent(mContext, SettingsFragmentActivity.class);
            recordingIntent.putExtra("req_name", AppConstants.PLUGINS_REQ);
            recordingIntent.putExtra("req_tag", 12);
            recordingIntent.putExtra("connectionInfoModel", connectionInfoModel);
            recordingIntent.putExtra("reqfor", "Recording Plugin");
            mContext.startActivity(recordingIntent);
        }
    }

    /**
     * Same flow as startRecording, but for a 24/7 channel model and the matching RecordingUtils
     * entry point.
     */
    public static void startRecording247(LiveChannelModel247 liveChannelModel, String name, String url, ConnectionInfoModel connectionInfoModel, Context mContext) {
        if (PluginUtils.isPackageInstalled(mContext, PluginPackages.PKGFORRECORDING)) {
            shareWithApps(mContext);
            if (url != null) {
                // Same storage check as in startRecording: only non-emulated paths are probed, and
                // a failed probe resets the path before recording.
                if (!MyApplication.getInstance().getPrefManager().getStoragePath().contains("emulated")) {
                    if (!checkExternalStorageWritable(mContext)) {
                        // Fall back to the default recording folder on the internal storage
                        MyApplication.getInstance().getPrefManager().setStoragePath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + mContext.getString(R.string.defaultrecordpath));
                        RecordingUtils.startRecording247(mContext, liveChannelModel, name, url, connectionInfoModel);
                    } else {
                        RecordingUtils.startRecording247(mContext, liveChannelModel, name, url, connectionInfoModel);
                    }
                } else {
                    RecordingUtils.startRecording247(mContext, liveChannelModel, name, url, connectionInfoModel);
                }
            } else {
                Toast.makeText(mContext, "Url null", Toast.LENGTH_LONG).show();
            }
        } else {
            // Uses the same settings extras as startRecording when the plugin is missing.
            Intent recordingIntent = new Intent(mContext, SettingsFragmentActivity.class);
            recordingIntent.putExtra("req_name", AppConstants.PLUGINS_REQ);
            recordingIntent.putExtra("req_tag", 12);
            recordingIntent.putExtra("connectionInfoModel", connectionInfoModel);
            recordingIntent.putExtra("reqfor", "Recording Plugin");
            mContext.startActivity(recordingIntent);
        }
    }

    @Override
    public int getItemCount() {
        // Requires channels to be non-null; the no-argument constructor leaves it null.
        return channels.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the position itself as the id, so an item's id changes whenever items shift.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Gives every position its own view type, so RecyclerView never hands a holder made for
        // one position to another; onCreateViewHolder ignores the value.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the classic card layout is inflated, so fromClassic must be true for the holder to
        // receive a real view.
        View view = null;
        if (fromClassic) {
            view = layoutInflater.inflate(R.layout.cardview_channel_classic, parent, false);
        }
        return new ChannelViewHolder(view);

    }

    public final void reset() {
    }

    /**
     * Acts only when a row gains focus: it records the position and posts a ChannelEvent on the
     * default EventBus so subscribers learn which channel is focused. Losing focus changes
     * nothing.
     */
    private void onItemFocusChanged(int position, LiveChannelModel channel, View itemView, boolean hasFocus) {
        if (hasFocus) {
            selectedPosition = position;
            EventBus.getDefault().post(new ChannelEvent(position, channel));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        // The holder's own adapter position is used instead of the parameter, and this value is
        // what the click, long-click and focus handlers capture.
        final int adapterPosition = viewHolder.getAbsoluteAdapterPosition();

        if (viewHolder instanceof ChannelViewHolder) {

            ChannelViewHolder holder = (ChannelViewHolder) viewHolder;

            LiveChannelModel tempChannelModel;
            LiveChannelWithEpgModel tempChannelWithEpgModel = null;

            // Binding stops when there is no list, so the row keeps whatever its layout shows by
            // default.
            if (channels == null || channels.isEmpty() || channels.size() < adapterPosition) {
                return;
            }
            // EPG wrappers are unwrapped so the rest of the binding always works on the plain
            // channel model.
            if (LiveTVActivity.isEpgModel(channels.get(adapterPosition))) {
                tempChannelWithEpgModel = (LiveChannelWithEpgModel) channels.get(adapterPosition);
                tempChannelModel = tempChannelWithEpgModel.getLiveTVModel();
            } else {
                tempChannelModel = (LiveChannelModel) channels.get(adapterPosition);
            }
            final LiveChannelModel channelModel = tempChannelModel;
            final LiveChannelWithEpgModel epgModel = tempChannelWithEpgModel;

            holder.channelName.setText(channelModel.getName());
            // Converts the number to a string first, because TextView.setText(int) would treat the
            // number as a string resource id.
            ChannelViewHolder.getNumberText(holder).setText(String.valueOf(channelModel.getNum()));

            // The recording check runs 300 ms later on the main looper and then queries the
            // database in the background; holders are never recycled, so the delayed update lands
            // on the same channel's row.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                scheduleRecordingCheck(channelModel, holder);
            }, 300);
            UtilMethods.debugLog("stream_icon123", String.valueOf(channelModel.getStream_icon()));
            // Only icon values containing "http" are loaded; for anything else the logo view keeps
            // its layout image. Glide shows the TV drawable while loading and when loading fails.
            if (channelModel.getStream_icon() != null && channelModel.getStream_icon().contains("http")) {
                UtilMethods.debugLog("stream_icon123", String.valueOf(channelModel.getStream_icon()));

                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.ic_smart_tv_svg);
                options.error(R.drawable.ic_smart_tv_svg);

                Log.e(TAG, "onBindViewHolder: mContext instance:" + context.getClass());

                Glide.with(context)
                        .load(channelModel.getStream_icon())
                        .apply(options)
                        .into(ChannelViewHolder.getLogo(holder));
            }


            // The catchup icon shows when any saved recording name contains this channel's name,
            // so a channel "News" matches a recording named "World News HD". If names exist but
            // none match, the icon is hidden.
            ChannelViewHolder.getCatchupIcon(holder).setVisibility(View.GONE);
            if (recordingNames.size() > 0) {
                for (int i = 0; i < recordingNames.size(); i++) {
                    if (recordingNames.get(i).contains(channelModel.getName())) {
                        ChannelViewHolder.getCatchupIcon(holder).setVisibility(View.VISIBLE);
                        break;
                    }
                }
            } else {
                ChannelViewHolder.getCatchupIcon(holder).setVisibility(View.GONE);
            }
            // The favourite, archive and lock icons mirror the model's flags directly, so
            // updateFavourite and updateChannelArchive can toggle an icon without a full rebind.
            if (channelModel.isFavourite()) {
                ChannelViewHolder.getFavouriteIcon(holder).setVisibility(View.VISIBLE);
            } else {
                ChannelViewHolder.getFavouriteIcon(holder).setVisibility(View.GONE);
            }
            if (channelModel.isChannelarchive()) {
                ChannelViewHolder.getArchiveIcon(holder).setVisibility(View.VISIBLE);
            } else {
                ChannelViewHolder.getArchiveIcon(holder).setVisibility(View.GONE);
            }
            if (channelModel.isParental_control()) {
                ChannelViewHolder.getLockIcon(holder).setVisibility(View.VISIBLE);
            } else {
                ChannelViewHolder.getLockIcon(holder).setVisibility(View.GONE);
            }
            // Channels with EPG data look up the current programme asynchronously; plain channels
            // hide both EPG views right away.
            if (epgModel != null) {
                loadCurrentEpg(epgModel, holder);
            } else {
                ChannelViewHolder.getEpgLayout(holder).setVisibility(View.GONE);
                ChannelViewHolder.getEpgTitle(holder).setVisibility(View.GONE);
            }
            //Set channel selected view


            if (currentPlayingChannel != null) {
                // The playing channel is unwrapped the same way as the row's channel before the
                // two are compared.
                LiveChannelModel playingChannelModel;
                if (LiveTVActivity.isEpgModel(currentPlayingChannel)) {
                    playingChannelModel = ((LiveChannelWithEpgModel) currentPlayingChannel).getLiveTVModel();
                } else {
                    playingChannelModel = (LiveChannelModel) currentPlayingChannel;
                }
                // Matches by channel number, not by object, so a rebound row for the same channel
                // stays selected. Two channels that share a number would both be drawn selected,
                // and selectedView ends up as the last such row bound.
                if (playingChannelModel.getNum() == channelModel.getNum()) {
                    holder.itemView.setSelected(true);
                    selectedView = holder.itemView;
                } else {
                    holder.itemView.setSelected(false);
                }
            } else {
                holder.itemView.setSelected(false);
            }
            //Set channel click action
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the activity is in full screen, the first tap only leaves full screen
                    // and does not switch channels.
                    if (context instanceof LiveTVActivity && ((LiveTVActivity) context).isFullScreenShowing()) {
                        ((LiveTVActivity) context).closeFullScreen();
                        return;
                    }

                    if (selectedView != null) {
                        selectedView.setSelected(false);
                    }
                    selectedView = holder.itemView;
                    // The playing channel is replaced only when one was already set, so an adapter
                    // created with no playing channel never marks one through clicks, and later
                    // rebinds leave every row unselected.
                    if (currentPlayingChannel != null) {
                        currentPlayingChannel = epgModel != null ? epgModel : channelModel;
                    }
                    selectedView.setSelected(true);
                    if (listener != null) {
                        // Passes the position captured at bind time, which can be stale if items
                        // have moved since without a rebind.
                        listener.onChannelClick(viewHolder, channelModel, adapterPosition);
                    }
                }
            });

            // The long-click handler always returns true, so a long press never also fires the
            // click handler.
            holder.itemView.setOnLongClickListener(view -> onItemLongClick(holder, channelModel, adapterPosition, view));

            //Set Focus changed listener
            holder.itemView.setOnFocusChangeListener((view, hasFocus) -> {
                onItemFocusChanged(adapterPosition, channelModel, view, hasFocus);
            });

        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void deleteFromRecent(final LiveChannelModel channel) {
        new AsyncLoadTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                ConnectionDatabase.getInstance(context)
                        .deleteRecentChannel(channel.getConnection_id(), channel.getStream_id());
                return null;
            }

            @Override
            public void onPostExecute(Void done) {
                super.onPostExecute(done);

            }
        }.execute();
        // Runs right after execute, so the server request does not wait for the local delete to
        // finish.
        syncDefaultPlayToServer(channel);
    }

    /**
     * Decides how to play a cloud time-shift programme. If the external plugin is installed, the
     * catchup URL goes straight to that plugin. Otherwise a full-screen warning dialog is built
     * but shown only once; after it has been shown, catchup plays through the preferred catchup
     * player without asking again.
     */
    public final void alertUserToInstallPlugin(final ConnectionInfoModel connectionInfoModel, final BaseModel baseModel) {
        if (!PluginUtils.isPackageInstalled(context, PluginPackages.PLUGIN_PACKAGE)) {
            Log.e(TAG, "AlertUserToInstallMXplugin: if");
            final Dialog dialog = new Dialog(context, R.style.ThemeDialog);
            dialog.setContentView(R.layout.dialog_delete_alert);
            TextView textMessage = dialog.findViewById(R.id.text_instruction);
            TextView buttonOk = dialog.findViewById(com.fof.android.vlcplayer.R.id.btn_ok);
            TextView buttonCancel = dialog.findViewById(com.fof.android.vlcplayer.R.id.btn_cancel);
            textMessage.setText(context.getResources().getString(R.string.external_plugin_warning));
            // Cancel records that the prompt was shown and falls back to the preferred catchup
            // player, but only when there is a connection to build the URL from.
            buttonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyApplication.getInstance().getPrefManager().setPluginPromptShown(true);
                    dialog.dismiss();
                    if (connectionInfoModel != null) {
                        playCatchupMedia(connectionInfoModel, baseModel);
                    }
                }
            });
            // OK also records that the prompt was shown, then opens the plugin settings instead of
            // playing.
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyApplication.getInstance().getPrefManager().setPluginPromptShown(true);
                    dialog.dismiss();
                    openPluginSettings(connectionInfoModel);
                }
            });
            // Expands the dialog window to fill the screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Once the prompt flag is set, later requests skip the dialog entirely.
            if (!MyApplication.getInstance().getPrefManager().isPluginPromptShown()) {
                dialog.show();
            } else {
                if (connectionInfoModel != null) {
                    playCatchupMedia(connectionInfoModel, baseModel);
                }
            }
        } else {
            Log.e(TAG, "AlertUserToInstallMXplugin: else");
            // A null connection means nothing plays, because the catchup URL needs its domain and
            // credentials.
            if (connectionInfoModel != null) {
                playCatchupWithUrl(connectionInfoModel, baseModel, PluginPackages.PLUGIN_PACKAGE);
            }
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }


    @SuppressLint("StaticFieldLeak")
    public void playCatchupMedia(final ConnectionInfoModel connectionInfoModel, final BaseModel baseModel) {

        new AsyncLoadTask<Void, Void>() {

            LiveChannelWithEpgModel epgModel = null;
            String catchupUrl = null;
            XstreamUserInfoModel userInfo;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public Void doInBackground(Void... voids) {
                // With profiles enabled, the account info belongs to the parent profile instead of
                // the connection itself; its timezone is used to format the start time.
                if (PluginUtils.isProfileEnabled(remoteConfig)) {
                    userInfo = ConnectionDatabase.getInstance(context).getXstreamUserInfo(connectionInfoModel.getParent_profile_id());
                } else {
                    userInfo = ConnectionDatabase.getInstance(context).getXstreamUserInfo(connectionInfoModel.getUid());
                }

                UtilMethods.debugLog("catchplay12_xstreamUserInfoModel", String.valueOf(userInfo));
                // A plain channel is wrapped with its stored EPG list so both input types reach
                // the post step in the same form.
                if (baseModel != null) {
                    if (!LiveTVActivity.isEpgModel(baseModel)) {
                        LiveChannelModel liveTVModel = (LiveChannelModel) baseModel;
                        Log.e(TAG, "setLiveTVInfoBar: liveTVModel" + liveTVModel.toString());
                        epgModel = new LiveChannelWithEpgModel();
                        epgModel.setLiveTVModel(liveTVModel);
                        epgModel.setEpg_list(ConnectionDatabase.getInstance(context).getEpgList(liveTVModel.getEpg_channel_id(), -1L, -1L));
                    } else {

                        epgModel = (LiveChannelWithEpgModel) baseModel;
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void done) {
                super.onPostExecute(done);

                // Without an EPG wrapper or account info nothing plays, and the user gets no
                // message.
                if (epgModel == null || userInfo == null) {
                    Log.e(TAG, "onPostExecute: playCatchupMedia else 1");
                    return;
                }
                Log.e(TAG, "onPostExecute: playCatchupMedia 1");

                // Counts the programmes used so that only the first programme that has not ended
                // is considered; every later one only logs.
                int j = 0;
                LiveChannelModel liveTVModel = epgModel.getLiveTVModel();
                if (epgModel.getEpg_list() == null || epgModel.getEpg_list().size() <= 0) {
                    Log.e(TAG, "onPostExecute: playCatchupMedia else 2");
                    return;
                }
                Log.e(TAG, "onPostExecute: playCatchupMedia 2");
                for (int i = 0; i < epgModel.getEpg_list().size(); i++) {
                    Log.e(TAG, "onPostExecute: playCatchupMedia 3");
                    EPGModel programme = epgModel.getEpg_list().get(i);
                    // Programmes that have already ended are skipped. At 20:10, with programmes
                    // 19:00–20:00, 20:00–21:00 and 21:00–22:00, the 20:00–21:00 one is picked.
                    if (!(programme.getEnd_time() > System.currentTimeMillis())) {
                        Log.e(TAG, "onPostExecute: playCatchupMedia else 3");
                        continue;
                    }
                    Log.e(TAG, "onPostExecute: playCatchupMedia 4");
                    if (j == 0) {
                        j++;

                        long utcStart;
                        long utcEnd;
                        utcStart = programme.getStart_time();
                        utcEnd = programme.getEnd_time();

                        // The counter was already raised, so if the chosen programme has -1 for
                        // either time, no later programme is tried and nothing plays.
                        if (!(utcStart != -1L && utcEnd != -1L)) {
                            Log.e(TAG, "onPostExecute: playCatchupMedia else 5");
                            continue;
                        }

                        // Whole minutes, truncated: 20:00–21:00 is 3,600,000 ms / 60,000 = 60, and
                        // a span of 90 minutes 30 seconds gives 90.
                        long diffMins = (utcEnd - utcStart) / (60 * 1000);

                        String startTime = UtilMethods.formatTime(utcStart, userInfo.getTimezone());
                        UtilMethods.debugLog("catchplay12_start_milli", String.valueOf(utcStart));
                        UtilMethods.debugLog("catchplay12_getProgramme_title", String.valueOf(programme.getProgramme_title()));
                        UtilMethods.debugLog("catchplay12_duration", String.valueOf(diffMins));
                        UtilMethods.debugLog("catchplay12_startTime", String.valueOf(startTime));

                        String playerName = MyApplication.getInstance().getPrefManager().getCatchupPlayer();
                        if (connectionInfoModel != null) {
                            Log.e(TAG, "onPostExecute: 123" + playerName);
                            // Builds
                            // domain/streaming/timeshift.php?username=…&password=…&stream=1234&start=<formatted
                            // start>&duration=60 by plain string joining, with no URL encoding of
                            // any part.
                            catchupUrl = connectionInfoModel.getDomain_url()
                                    + "/streaming/timeshift.php?username="
                                    + connectionInfoModel.getUsername() +
                                    "&password=" + connectionInfoModel.getPassword()
                                    + "&stream=" + liveTVModel.getStream_id() +
                                    "&start=" + startTime +
                                    "&duration=" + diffMins;

                            // Any of the three built-in player names opens the in-app video
                            // player; any other saved name is handed to the external player path.
                            if (playerName.equals(AppConstants.BUILT_IN_PLAYER) || playerName.equals(AppConstants.BUILT_IN_PLAYER_2) || playerName.equals(AppConstants.BUILT_IN_PLAYER_3)) {

                                UtilMethods.debugLog("catchplay12_url", String.valueOf(catchupUrl));

                                PlayerModel mModel = new PlayerModel();
                                mModel.setMedia_name(liveTVModel.getName());
                                mModel.setMedia_url(catchupUrl);
                                mModel.setWhat(playerName);
                                mModel.setUser_agent(liveTVModel.getUser_agent());
                                Intent intent = new Intent(context, VideoPlayerActivity.class);
                                intent.putExtra("player_model", mModel);
                                intent.putExtra("whatfrom", "catchup");
                                Bundle bundle = new Bundle();
                                // The connection travels to the player as a Gson JSON string
                                // inside a bundle, next to the stream id extra.
                                bundle.putString("connectionInfoModel1", new Gson().toJson(connectionInfoModel));

                                intent.putExtra("bundledata", bundle);
                                intent.putExtra("Stream_ids", liveTVModel.getStream_id());
                                context.startActivity(intent);
                            } else {
                                Log.e(TAG, "onPostExecute: playCatchupMedia else 7");
                                playOnExternalPlayer(catchupUrl, playerName);
                            }
                        } else {
                            Log.e(TAG, "onPostExecute: playCatchupMedia else 6");
                        }
                    } else {
                        Log.e(TAG, "onPostExecute: playCatchupMedia else 4");
                    }
                }

            }
        }.execute();
    }

    /**
     * Builds and shows the long-press menu for one channel. The option labels depend on remote
     * config, the channel's flags, the host activity and the installed external players, and
     * "close" is always last. A tapped label is matched back to its action by comparing strings,
     * and the popup is dismissed after any choice.
     */
    public final void showPopupMenu(View anchorView, final List<ExternalPlayerModel> mExternalList, final ChannelViewHolder holder, final BaseModel baseModel, final LiveChannelModel channel, final int position) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup, null);

        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
        RecyclerView popupDialogRecyclerView = popupView.findViewById(R.id.recycler_popup);
        popupDialogRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Create PopupWindow with desired dimensions
        int width = (int) context.getResources().getDimension(R.dimen.popup_dialog_width);
        // Focusable popup with its width taken from a dimension resource; it replaces the static
        // reference, so the adapter method dismissPopup acts on this one.
        popupWindow = new PopupWindow(popupView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        final ArrayList<String> options = new ArrayList<>();

        // Recording is offered only when the remote config value equals "true", ignoring case.
        if (remoteConfigModel != null && remoteConfigModel.getRecording() != null && remoteConfigModel.getRecording().equalsIgnoreCase("true")) {
            options.add(context.getString(R.string.dialog_start_recording));
        }

        // Archive and favourite entries offer the opposite of the channel's current state, so a
        // favourite channel shows the remove option.
        if (channel != null) {
            if (!channel.isChannelarchive()) {
                options.add(context.getString(R.string.str_addarchive));
            } else {
                options.add(context.getString(R.string.str_removearchive));
            }

            if (channel.isFavourite()) {
                options.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                options.add(context.getString(R.string.str_add_to_favourite));
            }
        }

        // Both cloud options appear only inside LiveTVActivity, because their handlers call into
        // that activity.
        if (remoteConfigModel != null && remoteConfigModel.isCloudTimeShift() && context instanceof LiveTVActivity) {
            options.add(context.getString(R.string.str_cloud_time_shift));
        }

        if (remoteConfigModel != null && remoteConfigModel.isCloudcatchup()) {
            if (context instanceof LiveTVActivity) {
                options.add(context.getString(R.string.str_cloud_catchup));
            }
        }

        if (remoteConfigModel != null && remoteConfigModel.isDefault_play()) {
            // The default-channel option also needs the theme layout to be L4, L5 or L6.
            if (remoteConfigModel.getTheme_default_layout().equals("L4") || remoteConfigModel.getTheme_default_layout().equals("L5") || remoteConfigModel.getTheme_default_layout().equals("L6")) {
                options.add(context.getString(R.string.str_default_channel));
            }
        }
        // Remove-from-recent appears only when the search-history screen is listing universal
        // history.
        if (context instanceof UniversalSearchHistoryLiveActivity) {
            if (((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                options.add(this.context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        }

        if (PluginPackages.CAST_PACKAGE != null) {
            options.add(this.context.getString(R.string.longpressed_popup_play_with_cast));
        }

        // Lists each stored external player by package name, except the one already saved as the
        // preferred player; those labels contain dots, which the click handler relies on.
        if (mExternalList != null) {
            String playerName = MyApplication.getInstance().getPrefManager().getExternalPlayerPackage();
            for (int i = 0; i < mExternalList.size(); i++) {
                ExternalPlayerModel externalPlayerModel = mExternalList.get(i);
                if (!playerName.equals(externalPlayerModel.getPlayer_package_name())) {
                    options.add(externalPlayerModel.getPlayer_package_name());
                }
            }
        }

        // Channel reporting also needs the connection type to be portal or onestream, ignoring
        // case.
        if (UtilMethods.isChannelReportingEnabled(remoteConfigModel)) {
            if (connectionInfo.getType().equalsIgnoreCase("portal") || connectionInfo.getType().equalsIgnoreCase("onestream"))
                options.add(this.context.getString(R.string.channel_reporting));
        }

        // adding String to close dialogue
        options.add(this.context.getString(R.string.popup_close));
        popupDialogRecyclerView.setAdapter(new OptionsAdapter(this.context, options, new OptionsAdapter.PopupItemListener() {
            @Override
            public void onItemClick(OptionsAdapter.OptionViewHolder optionHolder, final int optionPosition) {
                // Labels are matched against resource strings, so two options with the same text
                // would always run the first matching branch.
                final String clickText = options.get(optionPosition);
                String url = null;
                ConnectionInfoModel connectionInfoModel = null;
                // A stream id containing "http" is used directly as the URL. The connection then
                // stays null, so recording and cast do nothing for such channels.
                if (channel.getStream_id().contains("http")) {
                    url = channel.getStream_id();
                } else {
                    if (context instanceof LiveTVActivity) {
                        connectionInfoModel = ((LiveTVActivity) context).connectionInfo;
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        connectionInfoModel = ((UniversalSearchHistoryLiveActivity) context).connectionInfo;
                    }
                    if (connectionInfoModel != null) {
                        // The connection comes from the host activity rather than this adapter's
                        // field, and the URL requests the live stream in m3u8 form.
                        url = PluginUtils.buildStreamUrl(context, connectionInfoModel, "live", channel.getStream_id(), "m3u8", channel.getLinkTS(), channel.getLinkM3u8());
                    }
                }

                // A label equal to the play string runs no action and only dismisses the popup.
                if (!clickText.equals(context.getString(R.string.longpressed_popup_play))) {
                    if (clickText.equals(context.getString(R.string.dialog_start_recording))) {
                        // Recording needs both a URL and a connection.
                        if (url != null && connectionInfoModel != null) {
                            startRecording(channel, channel.getName(), url, connectionInfoModel, context);
                        }
                    } else if (clickText.equals(context.getString(R.string.str_remove_from_favourite))) {
                        updateFavourite("remove", channel, holder, position);
                    } else if (clickText.equals(context.getString(R.string.str_add_to_favourite))) {
                        updateFavourite("add", channel, holder, position);
                    } else if (clickText.equals(AppConstants.BUILT_IN_PLAYER) || clickText.contains(".") || clickText.equals(AppConstants.BUILT_IN_PLAYER_2) || clickText.equals(AppConstants.BUILT_IN_PLAYER_3)) {
                        Log.e(TAG, "onClick: clickText:" + clickText);
                        if (listener != null) {
                            if (clickText.equals(AppConstants.BUILT_IN_PLAYER) || clickText.equals(AppConstants.BUILT_IN_PLAYER_2) || clickText.equals(AppConstants.BUILT_IN_PLAYER_3)) {
                                listener.onPopupAction(holder, channel, position, clickText, false);
                            } else {
                                listener.onPopupAction(holder, channel, position, clickText, true);
                            }
                        }
                    } else if (clickText.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {
                        // The URL is only checked here; castMedia receives the connection and
                        // channel, not the URL.
                        if (url != null && connectionInfoModel != null) {
                            PluginUtils.castMedia(context, connectionInfoModel, channel);
                        }
                    } else if (clickText.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                        removeRecentChannel(channel, position);
                    } else if (clickText.equals(context.getString(R.string.str_cloud_time_shift))) {
                        if (context instanceof LiveTVActivity) {
                            alertUserToInstallPlugin(connectionInfoModel, baseModel);
                        }
                    } else if (clickText.equals(context.getString(R.string.str_cloud_catchup))) {
                        if (context instanceof LiveTVActivity) {
                            // Sets the static request flag before asking the activity to open
                            // catchup mode 1.
                            LiveTVActivity.cloudCatchupRequested = true;
                            ((LiveTVActivity) context).openCatchupMode(1);
                        }
                    } else if (clickText.equals(context.getString(R.string.str_default_channel))) {
                        // The default-channel option removes the channel from recents and syncs it
                        // to the server as the default play.
                        deleteRecentChannel(channel);
                    } else if (clickText.equals(context.getString(R.string.str_addarchive))) {
                        updateChannelArchive("add", channel, holder, position, baseModel);
                    } else if (clickText.equals(context.getString(R.string.str_removearchive))) {
                        updateChannelArchive("remove", channel, holder, position, baseModel);
                    } else if (clickText.equals(context.getString(R.string.channel_reporting))) {
                        // The popup is closed before the report starts; the context is cast to
                        // Activity here, so this path needs an Activity host.
                        popupWindow.dismiss();
                        if (connectionInfoModel != null && !((Activity) context).isDestroyed()) {
                            new ChannelReporter().report(channel, connectionInfoModel, context);
                        } else {
                            Toast.makeText(MyApplication.getContext(), "" + MyApplication.getContext().getResources().getString(R.string.str_error_unknown), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // Runs after every branch; dismissing a popup that is already closed has no
                // further effect.
                popupWindow.dismiss();
            }
        }));
        // Shown directly below the long-pressed row with no offset.
        if (popupWindow != null && anchorView != null) {
            popupWindow.showAsDropDown(anchorView, 0, 0);
        }
    }

    /**
     * Opens the settings plugin screen with request tag 12, asking for the external playback
     * plugin.
     */
    public final void openPluginSettings(ConnectionInfoModel connectionInfoModel) {
        Intent recordingIntent = new Intent(context, SettingsFragmentActivity.class);
        recordingIntent.putExtra("req_name", AppConstants.PLUGINS_REQ);
        recordingIntent.putExtra("req_tag", 12);
        recordingIntent.putExtra("connectionInfoModel", connectionInfoModel);
        recordingIntent.putExtra("reqfor", "Purple MX Plugin");
        context.startActivity(recordingIntent);
    }

    /**
     * Replaces one entry and redraws only that row; itemPos must be a valid index into channels.
     */
    public void updateItem(BaseModel baseModel, int itemPos) {
        channels.set(itemPos, baseModel);
        notifyItemChanged(itemPos);
    }

    /**
     * Stores the channel and the add/remove choice in the fields favouriteRequest reads, then
     * posts to the cloud URL from remote config. Nothing is sent when the URL is null or empty or
     * there is no connection.
     */
    public final void syncFavouriteToServer(boolean isFavourite, final LiveChannelModel channelModel) {
        currentChannel = channelModel;
        isAddingFavourite = isFavourite;
        String url = remoteConfig.getCloud_recent_fav_url();
        if (url != null && !url.equals("") && remoteConfig != null) {
            if (connectionInfo != null) {
                Log.e(TAG, "sendtoserver:auth_url " + url);
                // Calls getRequest once just for logging, so the body is built once here and again
                // when the task runs.
                Log.e(TAG, "sendtoserver:checkAccountStatus " + favouriteRequest.getRequest());
                new JsonFetchTask(context, JsonFetchTask.TYPE_POST, url, null, favouriteRequest).execute();
            }
        }

    }

    @SuppressLint("StaticFieldLeak")
    public final void loadCurrentEpg(final LiveChannelWithEpgModel epgModel, final ChannelViewHolder holder) {
        new AsyncLoadTask<Void, Void>() {
            EPGModel currentEpg;

            @Override
            public Void doInBackground(Void... voids) {
                if (epgModel.getEpg_list() != null) {
                    for (int i = 0; i < epgModel.getEpg_list().size(); i++) {
                        EPGModel epg = epgModel.getEpg_list().get(i);
                        // Stops at the first programme in list order that has not ended, so the
                        // result depends on the stored list being in time order.
                        if (epg.getEnd_time() > System.currentTimeMillis()) {
                            currentEpg = epg;
                            break;
                        }
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void done) {
                super.onPostExecute(done);
                if (currentEpg != null) {
                    ChannelViewHolder.getEpgTitle(holder).setText(currentEpg.getProgramme_title());
                    if (context instanceof LiveTVActivity && ((LiveTVActivity) context).currentFragment instanceof LiveFullScreenFragment) {
                        ChannelViewHolder.getEpgTitle(holder).setVisibility(View.VISIBLE);
                    } else {
                        ChannelViewHolder.getEpgTitle(holder).setVisibility(View.GONE);
                    }
                    if (fromClassic) {
                        long startTime = currentEpg.getStart_time();
                        long endTime = currentEpg.getEnd_time();
                        // The progress bar counts milliseconds: for 20:00–21:00 viewed at 20:15,
                        // the maximum is 3,600,000 and the progress is 900,000, a quarter full. A
                        // programme that has not started yet gives a negative elapsed value.
                        long totalDuration = endTime - startTime;
                        long currentTime = System.currentTimeMillis() - startTime;
                        ChannelViewHolder.getEpgProgress(holder).setMax((int) totalDuration);
                        ChannelViewHolder.getEpgProgress(holder).setProgress((int) currentTime);

                        ChannelViewHolder.getEpgLayout(holder).setVisibility(View.VISIBLE);
                    }
                } else {
                    ChannelViewHolder.getEpgLayout(holder).setVisibility(View.GONE);
                    ChannelViewHolder.getEpgTitle(holder).setVisibility(View.GONE);
                }
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    public final void updateRecordingIcon(final LiveChannelModel model, final ChannelViewHolder holder) {
        new AsyncLoadTask<Void, Void>() {
            boolean recorded = false;

            @Override
            public Void doInBackground(Void... voids) {
                recorded = ConnectionDatabase.getInstance(context).isChannelRecording(model.getConnection_id(), model.getName());
                return null;
            }

            @Override
            public void onPostExecute(Void done) {
                super.onPostExecute(done);
                if (recorded) {
                    ChannelViewHolder.getRecordingIcon(holder).setVisibility(View.VISIBLE);
                } else {
                    ChannelViewHolder.getRecordingIcon(holder).setVisibility(View.GONE);
                }
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    public void playCatchupWithUrl(final ConnectionInfoModel connectionInfoModel, final BaseModel baseModel, final String playerPackage) {

        new AsyncLoadTask<Void, Void>() {

            LiveChannelWithEpgModel epgModel = null;
            String catchupUrl = null;
            XstreamUserInfoModel userInfo;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public Void doInBackground(Void... voids) {
                // Account info comes from the parent profile when profiles are enabled, exactly as
                // in playCatchupMedia.
                if (PluginUtils.isProfileEnabled(remoteConfig)) {
                    userInfo = ConnectionDatabase.getInstance(context).getXstreamUserInfo(connectionInfoModel.getParent_profile_id());
                } else {
                    userInfo = ConnectionDatabase.getInstance(context).getXstreamUserInfo(connectionInfoModel.getUid());
                }

                UtilMethods.debugLog("catchplay12_xstreamUserInfoModel", String.valueOf(userInfo));
                // A plain channel is wrapped with its stored EPG list; an EPG wrapper is used as
                // given.
                if (baseModel != null) {
                    if (!LiveTVActivity.isEpgModel(baseModel)) {
                        LiveChannelModel liveTVModel = (LiveChannelModel) baseModel;
                        Log.e(TAG, "setLiveTVInfoBar: liveTVModel" + liveTVModel.toString());
                        epgModel = new LiveChannelWithEpgModel();
                        epgModel.setLiveTVModel(liveTVModel);
                        epgModel.setEpg_list(ConnectionDatabase.getInstance(context).getEpgList(liveTVModel.getEpg_channel_id(), -1L, -1L));
                    } else {

                        epgModel = (LiveChannelWithEpgModel) baseModel;
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void done) {
                super.onPostExecute(done);

                // Stops without playing when the channel or account info is missing.
                if (epgModel == null || userInfo == null) {
                    Log.e(TAG, "onPostExecute: playCatchupMedia else 1");
                    return;
                }
                Log.e(TAG, "onPostExecute: playCatchupMedia 1");

                // As in playCatchupMedia, only the first programme that has not ended is used.
                int j = 0;
                LiveChannelModel liveTVModel = epgModel.getLiveTVModel();
                if (epgModel.getEpg_list() == null || epgModel.getEpg_list().size() <= 0) {
                    Log.e(TAG, "onPostExecute: playCatchupMedia else 2");
                    return;
                }
                Log.e(TAG, "onPostExecute: playCatchupMedia 2");
                for (int i = 0; i < epgModel.getEpg_list().size(); i++) {
                    Log.e(TAG, "onPostExecute: playCatchupMedia 3");
                    EPGModel programme = epgModel.getEpg_list().get(i);
                    // Programmes that have already ended are skipped, so the one still airing is
                    // chosen.
                    if (!(programme.getEnd_time() > System.currentTimeMillis())) {
                        Log.e(TAG, "onPostExecute: playCatchupMedia else 3");
                        continue;
                    }
                    Log.e(TAG, "onPostExecute: playCatchupMedia 4");
                    if (j == 0) {
                        j++;

                        long utcStart;
                        long utcEnd;
                        utcStart = programme.getStart_time();
                        utcEnd = programme.getEnd_time();

                        if (!(utcStart != -1L && utcEnd != -1L)) {
                            Log.e(TAG, "onPostExecute: playCatchupMedia else 5");
                            continue;
                        }

                        // Truncated to whole minutes, so a 45-minute programme gives 45.
                        long diffMins = (utcEnd - utcStart) / (60 * 1000);

                        String startTime = UtilMethods.formatTime(utcStart, userInfo.getTimezone());
                        UtilMethods.debugLog("catchplay12_start_milli", String.valueOf(utcStart));
                        UtilMethods.debugLog("catchplay12_getProgramme_title", String.valueOf(programme.getProgramme_title()));
                        UtilMethods.debugLog("catchplay12_duration", String.valueOf(diffMins));
                        UtilMethods.debugLog("catchplay12_startTime", String.valueOf(startTime));

                        String playerName = MyApplication.getInstance().getPrefManager().getCatchupPlayer();
                        if (connectionInfoModel != null) {
                            Log.e(TAG, "onPostExecute: 123" + playerName);
                            // Same timeshift URL layout as playCatchupMedia.
                            catchupUrl = connectionInfoModel.getDomain_url()
                                    + "/streaming/timeshift.php?username="
                                    + connectionInfoModel.getUsername() +
                                    "&password=" + connectionInfoModel.getPassword()
                                    + "&stream=" + liveTVModel.getStream_id() +
                                    "&start=" + startTime +
                                    "&duration=" + diffMins;

                            Log.e(TAG, "onPostExecute: playCatchupMedia else 7");
                            playOnExternalPlayer(catchupUrl, playerPackage);

                        } else {
                            Log.e(TAG, "onPostExecute: playCatchupMedia else 6");
                        }
                    } else {
                        Log.e(TAG, "onPostExecute: playCatchupMedia else 4");
                    }
                }

            }
        }.execute();
    }

    /**
     * The popup is static, so this closes the popup opened by any adapter instance.
     */
    public void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }


    @SuppressLint("StaticFieldLeak")
    public final void loadExternalPlayersAndShowPopup(final View itemView, final ChannelViewHolder holder, final LiveChannelModel channelModel, final BaseModel baseModel, final int position) {

        new AsyncLoadTask<Void, Void>() {

            List<ExternalPlayerModel> externalPlayers;

            @Override
            public void onPostExecute(Void done) {
                super.onPostExecute(done);
                showPopupMenu(itemView, externalPlayers, holder, baseModel, channelModel, position);
            }

            @Override
            public Void doInBackground(Void... voids) {
                externalPlayers = ConnectionDatabase.getInstance(context).getExternalPlayers();
                return null;
            }
        }.execute();

    }

    /**
     * Passes both the raw list entry, which may be an EPG wrapper, and the unwrapped channel,
     * because catchup and archive updates need the entry while the other actions use the channel.
     */
    private boolean onItemLongClick(ChannelViewHolder holder, LiveChannelModel model, int adapterPosition, View view) {
        loadExternalPlayersAndShowPopup(view, holder, model, channels.get(adapterPosition), adapterPosition);
        return true;
    }

    /**
     * Removes the recent-list entry and reports the position through the listener afterwards.
     */
    private void removeRecentChannel(LiveChannelModel channel, int position) {
        deleteRecentEntry(channel, position);
    }

    /**
     * A null URL is only logged; otherwise the URL and the player name or package go to
     * PluginUtils.
     */
    public final void playOnExternalPlayer(String mediaUrl, String what) {
        Log.e(TAG, "playOnExternalPlayer: url set:" + (mediaUrl != null));
        if (mediaUrl != null) {
            PluginUtils.openExternalPlayer(context, what, mediaUrl);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void updateFavourite(final String type, final LiveChannelModel liveChannelModel, final ChannelViewHolder holder, final int mPosition) {
        new AsyncLoadTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                // Any type other than "add", ignoring case, is treated as a removal.
                if (type.equalsIgnoreCase("add")) {
                    Log.e(TAG, "doInBackground: liveChannelModel" + liveChannelModel);
                    ConnectionDatabase.getInstance(context).setFavourite(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(), true, liveChannelModel.getName());
                    liveChannelModel.setFavourite(true);
                } else {
                    ConnectionDatabase.getInstance(context).setFavourite(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(), false, liveChannelModel.getName());
                    liveChannelModel.setFavourite(false);
                }
                return null;
            }

            @Override
            public void onPostExecute(Void done) {
                super.onPostExecute(done);
                if (type.equalsIgnoreCase("add")) {
                    ChannelViewHolder.getFavouriteIcon(holder).setVisibility(View.VISIBLE);
                } else {
                    ChannelViewHolder.getFavouriteIcon(holder).setVisibility(View.GONE);
                }
                if (listener != null) {
                    // onItemAdded is called for both adds and removes; a removal also calls
                    // onItemRemoved right after it.
                    listener.onItemAdded(mPosition);
                }
                if (listener != null && !type.equalsIgnoreCase("add")) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    listener.onItemRemoved(mPosition);
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");

                }
                // Posted after every favourite change so that other screens listening on the
                // default EventBus can refresh.
                EventBus.getDefault().post(new FavouriteUpdateEvent());


            }
        }.execute();
        // Cloud sync needs the remote config value to be exactly "true".
        if (remoteConfig != null && remoteConfig.getCloud_recent_fav() != null) {
            if (remoteConfig.getCloud_recent_fav().equals("true")) {
                syncFavouriteToServer(type.equalsIgnoreCase("add"), liveChannelModel);
            }
        }


    }

    @SuppressLint("StaticFieldLeak")
    public final void updateChannelArchive(final String type, final LiveChannelModel liveChannelModel, final ChannelViewHolder holder, final int mPosition, BaseModel oldBaseModel) {

        new AsyncLoadTask<Void, Void>() {
            LiveChannelWithEpgModel epgModel = null;

            @Override
            public Void doInBackground(Void... voids) {
                if (type.equalsIgnoreCase("add")) {
                    Log.e(TAG, "doInBackground: liveChannelModel" + liveChannelModel);
                    ConnectionDatabase.getInstance(context).setChannelArchive(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(), true, liveChannelModel.getName());
                    liveChannelModel.setChannelarchive(true);
                } else {
                    ConnectionDatabase.getInstance(context).setChannelArchive(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(), false, liveChannelModel.getName());
                    liveChannelModel.setChannelarchive(false);
                }
                // A null list entry leaves epgModel null, so the post step makes no view or list
                // change even though the database was updated.
                if (oldBaseModel != null) {
                    if (!LiveTVActivity.isEpgModel(oldBaseModel)) {
                        LiveChannelModel liveTVModel = (LiveChannelModel) oldBaseModel;
                        Log.e(TAG, "setLiveTVInfoBar: liveTVModel" + liveTVModel.toString());
                        epgModel = new LiveChannelWithEpgModel();
                        epgModel.setLiveTVModel(liveTVModel);
                        epgModel.setEpg_list(ConnectionDatabase.getInstance(context).getEpgList(liveTVModel.getEpg_channel_id(), -1L, -1L));

                    } else {
                        epgModel = (LiveChannelWithEpgModel) oldBaseModel;
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void done) {
                super.onPostExecute(done);
                if (epgModel != null) {
                    if (type.equalsIgnoreCase("add")) {
                        ChannelViewHolder.getArchiveIcon(holder).setVisibility(View.VISIBLE);
                        epgModel.getLiveTVModel().setChannelarchive(true);
                        // Uses the position captured when the popup was opened, so the list must
                        // not have shifted since then; the icon is set directly and again by the
                        // rebind.
                        channels.set(mPosition, oldBaseModel);
                        notifyItemChanged(mPosition);
                    } else {
                        epgModel.getLiveTVModel().setChannelarchive(false);
                        channels.set(mPosition, oldBaseModel);
                        ChannelViewHolder.getArchiveIcon(holder).setVisibility(View.GONE);
                        notifyItemChanged(mPosition);
                    }
                }
            }
        }.execute();

    }

    /**
     * Used by the default-channel option; it removes the channel from recents and also syncs it as
     * the default play.
     */
    private void deleteRecentChannel(final LiveChannelModel channel) {
        deleteFromRecent(channel);
    }

    @SuppressLint("StaticFieldLeak")
    public final void deleteRecentEntry(final LiveChannelModel model, final int position) {
        new AsyncLoadTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                ConnectionDatabase.getInstance(context).removeRecent(model.getConnection_id(), model.getStream_id(), "live");
                return null;
            }

            @Override
            public void onPostExecute(Void done) {
                super.onPostExecute(done);
                if (listener != null) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    listener.onChannelFocused(position);
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");
                }
            }
        }.execute();
    }

    /**
     * Stores the channel in the field defaultPlayRequest reads, then posts the request; nothing is
     * sent without a cloud URL or a connection.
     */
    public final void syncDefaultPlayToServer(LiveChannelModel channelModel) {
        currentChannel = channelModel;
        String url = remoteConfig.getCloud_recent_fav_url();
        if (url != null && !url.equals("") && remoteConfig != null) {
            if (connectionInfo != null) {
                Log.e(TAG, "sendtoserver:auth_url " + url);
                Log.e(TAG, "sendtoserver:setasdefaultsendtoserverasync: " + defaultPlayRequest.getRequest());
                new JsonFetchTask(context, JsonFetchTask.TYPE_POST, url, null, defaultPlayRequest).execute();
            }
        }
    }

    /**
     * Run from the delayed bind step; it checks the database for a recording of this channel.
     */
    private void scheduleRecordingCheck(LiveChannelModel channelModel, ChannelViewHolder holder) {
        updateRecordingIcon(channelModel, holder);
    }

    /**
     * Contract the host implements to react to row and popup actions; calls from background tasks
     * arrive from onPostExecute.
     */
    public interface ChannelActionListener {

        /**
         * isExternal is true when the chosen label was an external player's package name, and
         * false for the three built-in player names.
         */
        void onPopupAction(RecyclerView.ViewHolder viewHolder, LiveChannelModel channelModel, int channelPos, String popItem, boolean isExternal);

        void onChannelClick(RecyclerView.ViewHolder viewHolder, LiveChannelModel channelModel, int channelPos);

        /**
         * Called by updateFavourite only after a removal.
         */
        void onItemRemoved(int mPosition);

        /**
         * Called by updateFavourite after both adds and removes.
         */
        void onItemAdded(int mPosition);

        /**
         * Also called after a recent-list entry is deleted, not only when a row gains focus.
         */
        void onChannelFocused(int channelPos);
    }

    /**
     * Looks up each row's views once when the holder is created; the static getters return those
     * fields for the adapter's binding and async updates.
     */
    public static class ChannelViewHolder extends RecyclerView.ViewHolder {


        public final TextView channelName;
        public final TextView epgTitle;
        public final TextView numberText;
        public final ImageView catchupIcon;
        public final ImageView favouriteIcon;
        public final ImageView lockIcon;
        public final RelativeLayout epgLayout;
        public final ProgressBar epgProgress;
        public final ImageView logo;
        public final ImageView recordingIcon;
        public final ImageView archiveIcon;

        public ChannelViewHolder(View itemView) {
            super(itemView);

            channelName = itemView.findViewById(R.id.text_channel_name);
            epgTitle = itemView.findViewById(R.id.text_current_epg_programme);
            epgProgress = itemView.findViewById(R.id.progressBar_epg);
            numberText = itemView.findViewById(R.id.text_num);
            epgLayout = itemView.findViewById(R.id.relative_epg_detail);
            logo = itemView.findViewById(R.id.channel_logo);
            catchupIcon = itemView.findViewById(R.id.img_catch_up);
            favouriteIcon = itemView.findViewById(R.id.img_favourite);
            lockIcon = itemView.findViewById(R.id.img_lock);
            recordingIcon = itemView.findViewById(R.id.img_recording);
            archiveIcon = itemView.findViewById(R.id.img_archive);

            // Recycling is turned off, so the async tasks and delayed callbacks that captured this
            // holder never write into a row that now shows a different channel.
            setIsRecyclable(false);
        }

        /**
         * Each static accessor below returns one stored view reference unchanged.
         */
        public static TextView getNumberText(ChannelViewHolder holder) {
            return holder.numberText;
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

        public static ImageView getLogo(ChannelViewHolder holder) {
            return holder.logo;
        }

        public static ImageView getCatchupIcon(ChannelViewHolder holder) {
            return holder.catchupIcon;
        }

        public static TextView getEpgTitle(ChannelViewHolder holder) {
            return holder.epgTitle;
        }

        public static RelativeLayout getEpgLayout(ChannelViewHolder holder) {
            return holder.epgLayout;
        }

        public static ImageView getRecordingIcon(ChannelViewHolder holder) {
            return holder.recordingIcon;
        }

        public static ProgressBar getEpgProgress(ChannelViewHolder holder) {
            return holder.epgProgress;
        }
    }
}
