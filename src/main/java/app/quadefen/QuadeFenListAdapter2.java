package app.quadefen;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.purple.iptv.smart.oneplayer.R;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.activities.MovieSeriesActivity;
import com.ixsalin.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.ixsalin.iptv.android.database.ConnectionDatabase;
import com.ixsalin.iptv.android.fragments.MovieSeriesListFragment;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.ExternalPlayerModel;
import com.ixsalin.iptv.android.models.RemoteConfigModel;
import com.ixsalin.iptv.android.models.SeriesInfoModel;
import com.ixsalin.iptv.android.models.SeriesModel;
import com.ixsalin.iptv.android.models.VodModel;
import com.ixsalin.iptv.android.utils.UtilMethods;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import callback.ApiCallback;
import app.constants.AppConstants;
import app.constants.PluginPackages;
import app.dialoghelper.DialogCallback;
import app.dialoghelper.PluginUtils;
import app.dialoghelper.RecordingUtils;
import app.dialoghelper.ScaleUtils;
import app.events.FavouriteUpdateEvent;
import app.http.AsyncLoadTask;
import app.http.JsonFetchTask;
import request.ApiRequest;
import httpclient.HttpRequest;

public class QuadeFenListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String LOG_TAG = "QuadeFenListAdapter";
    private static final float DEFAULT_SCALE = 1f;
    private static final float FOCUSED_SCALE = 1.16f;
    private final int ITEM_TYPE_VOD = 1;
    private final int ITEM_TYPE_EPISODE = 2;
    private final RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    public ItemActionListener listener;
    private List<BaseModel> items;
    private boolean isVodRequest = false;
    private boolean favouriteAdding = false;
    private boolean isSeriesRequest = false;
    private String streamType = "";
    private String streamId = "";
    private String seriesId = "";
    private String connectionId = "";
    private Context context;
    private ConnectionInfoModel connectionInfo;
    private LayoutInflater inflater;
    private View pendingView;
    private PopupWindow popupWindow;
    private View focusedView;
    // Sends the last favourite change to the cloud sync endpoint
    private final ApiCallback requestCallback = new ApiCallback() {
        @Override
        public void onStream(@Nullable InputStream inputStream) {

        }

        @Override
        public void onSuccess() {
            Log.e(LOG_TAG, "onSuccess: called");
            // Clearing on both success and error means a failed sync never leaves stale fields for
            // the next change.
            resetFavouriteState();
        }

        @Override
        public void onError(final String error, int errorcode) {
            Log.e(LOG_TAG, "onError: called");
            resetFavouriteState();
        }

        @Override
        public void onStart() {

        }

        @Override
        public HttpRequest getRequest() {
            // Builds the body from the fields favouriteTask set for the latest change, so it
            // describes one change at a time. reqtype is "add" or "del", taken from
            // favouriteAdding for VOD and from isSeriesRequest for series. stream_id always gets
            // the "favorite_" prefix, even when no stream id was set; series_id stays empty when
            // there is no series id.
            return new ApiRequest
                    .ApiRequestBuilder()
                    .setMethod(ApiRequest.TYPE_POST)
                    .addParam("fbname", remoteConfig.getAbout_name())
                    .addParam("friendlyname", connectionInfo.getFriendly_name())
                    .addParam("url", connectionInfo.getDomain_url())
                    .addParam("user", connectionInfo.getUsername())
                    .addParam("pass", connectionInfo.getPassword())
                    .addParam("type", "favorite")
                    .addParam("fav", "true")
                    .addParam("history", "false")
                    .addParam("stream_type", streamType)
                    .addParam("connectionId", connectionId)
                    .addParam("stream_id", "favorite_" + streamId)
                    .addParam("series_id", seriesId.equals("") ? "" : "favorite_" + seriesId)
                    .addParam("operation", "")
                    .addParam("id", "")
                    .addParam("reqtype", isVodRequest ? (!favouriteAdding ? "del" : "add") : (!isSeriesRequest ? "del" : "add"))
                    .build();
        }

        @Override
        public void onText(String responce) {

        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };

    public QuadeFenListAdapter2(Context mContext, List<BaseModel> mList, ItemActionListener listener, ConnectionInfoModel connectionInfoModel) {
        this.context = mContext;
        // The caller's list object is kept, not copied; openSeries receives this same list.
        this.items = mList;

        this.listener = listener;
        inflater = LayoutInflater.from(mContext);
        this.connectionInfo = connectionInfoModel;
    }

    @Override
    public int getItemCount() {
        Log.e(LOG_TAG, "getItemCount: " + items.size());
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final BaseModel item = items.get(position);
        // onCreateViewHolder always returns a VodViewHolder, so this branch always runs.
        if (holder instanceof VodViewHolder) {
            Log.e(LOG_TAG, "onBindViewHolder: called VodItemViewHolder");
            final VodViewHolder vodHolder = (VodViewHolder) holder;
            String title = "", description = "", image = "";
            boolean isFav = false, isLock = false;

            // Only SeriesModel and Episodes fill the card. VodModel and any other type bind with
            // empty text and both icons hidden.
            if (item instanceof SeriesModel) {
                Log.e(LOG_TAG, "onBindViewHolder: called SeriesModel ");

                final SeriesModel vodModel = (SeriesModel) item;
                title = vodModel.getName();
                description = vodModel.getCategory_name();
                image = vodModel.getStream_icon();
                isFav = vodModel.isFavourite();
                isLock = vodModel.isParental_control();
                vodHolder.mediaImage.setScaleType(ImageView.ScaleType.FIT_XY);
            } else if (item instanceof SeriesInfoModel.Episodes) {
                Log.e(LOG_TAG, "onBindViewHolder: called SeriesModel Episodes");
                final SeriesInfoModel.Episodes vodModel = (SeriesInfoModel.Episodes) item;
                title = vodModel.getTitle();
                description = "Season " + vodModel.getSeason();
                image = vodModel.getMovie_image();
                vodHolder.mediaImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                Log.e(LOG_TAG, "onBindViewHolder: called else ");
            }
            vodHolder.titleText.setText(title);
            vodHolder.descriptionText.setText(description);

            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.cover_vod);
            requestOptions.error(R.drawable.cover_vod);
            if (isFav) {
                vodHolder.favouriteIcon.setVisibility(View.VISIBLE);
            } else {
                vodHolder.favouriteIcon.setVisibility(View.GONE);
            }
            if (isLock) {
                vodHolder.lockIcon.setVisibility(View.VISIBLE);
            } else {
                vodHolder.lockIcon.setVisibility(View.GONE);
            }
            Glide.with(context).
                    load(image).
                    apply(requestOptions).
                    into(vodHolder.mediaImage);

            vodHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UtilMethods.debugLog("click123_", "click123");
                    if (listener != null) {
                        listener.onItemClicked(holder, item, position);
                    }

                }
            });
            vodHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showPopupForItem(v, vodHolder, item, position);
                    return true;
                }
            });

            // focusedView is shared by every row. The previously scaled row is reset before the
            // new one grows to 1.16 times its size, so at most one card stays enlarged. Losing
            // focus shrinks the row back, because it is still focusedView.
            vodHolder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (focusedView != null) {
                        ScaleUtils.setScaleX(focusedView, DEFAULT_SCALE);
                        ScaleUtils.setScaleY(focusedView, DEFAULT_SCALE);
                        focusedView.setSelected(false);
                    }
                    if (hasFocus) {
                        focusedView = vodHolder.itemView;
                        ScaleUtils.setScaleX(focusedView, FOCUSED_SCALE);
                        ScaleUtils.setScaleY(focusedView, FOCUSED_SCALE);
                        focusedView.setSelected(true);
                    }
                }
            });

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored; every row uses the same card, sized here for the fragment's column
        // count with a 50 dp margin.
        View view = inflater.inflate(R.layout.cardview_vod_item, parent, false);
        sizeCardView(view, MovieSeriesListFragment.SPAN_COUNT, 50);
        return new VodViewHolder(view);
    }

    private void showLongPressPopup(View longPressedView, final List<ExternalPlayerModel> mExternalList, final VodViewHolder vodHolder, final BaseModel model, final int position) {
        // Only one popup is open at a time; the previous one is dismissed before the field is
        // replaced.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        //inflate the layout of popup window
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup, null);
        float width = context.getResources().getDimension(R.dimen.popup_dialog_width);
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The last argument makes the popup focusable, so key input goes to its option list.
        popupWindow = new PopupWindow(popupView, (int) width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        final ArrayList<String> options = new ArrayList<>();
        boolean isVod = false;
        if (model instanceof VodModel) {
            isVod = true;
        }
        if (model instanceof VodModel) {
            options.add(context.getString(R.string.longpressed_popup_play));
            options.add(context.getString(R.string.ongpressed_popup_movie_info));
            if (((VodModel) model).isFavourite()) {
                options.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                options.add(context.getString(R.string.str_add_to_favourite));
            }
            if (PluginPackages.CAST_PACKAGE != null) {
                options.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }
            if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                options.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        } else if (model instanceof SeriesModel) {
            options.add(context.getString(R.string.ongpressed_popup_series_info));
            if (((SeriesModel) model).isFavourite()) {
                options.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                options.add(context.getString(R.string.str_add_to_favourite));
            }
            if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                options.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        } else if (model instanceof SeriesInfoModel.Episodes) {
            options.add(context.getString(R.string.longpressed_popup_play));
            if (PluginPackages.CAST_PACKAGE != null) {
                options.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }
        }

        // External players other than the default one are offered as extra options
        if ((isVod || model instanceof SeriesInfoModel.Episodes) && mExternalList != null) {
            String playerPackage = "";
            if (isVod) {
                playerPackage = MyApplication.getInstance().getPrefManager().getVodPlayerPackage();
            } else if (model instanceof SeriesInfoModel.Episodes) {
                playerPackage = MyApplication.getInstance().getPrefManager().getEpisodePlayerPackage();
            }
            for (int i = 0; i < mExternalList.size(); i++) {
                ExternalPlayerModel externalPlayerModel = mExternalList.get(i);
                if (!playerPackage.equals(externalPlayerModel.getPlayer_package_name())) {
                    options.add(externalPlayerModel.getPlayer_package_name());
                }
            }
        }


        // Close is always the last option.
        options.add(context.getString(R.string.popup_close));
        // Options are matched by their displayed text. Each label must be distinct, and the checks
        // below must use the same string resources that built the list.
        recyclerView.setAdapter(new OptionsAdapter(context, options, new OptionsAdapter.PopupItemListener() {
            @Override
            public void onItemClick(OptionsAdapter.OptionViewHolder vh, int pos) {
                String item = options.get(pos);
                // Series items get an empty package, so their info path passes no default player.
                final String playerPackage;
                if (model instanceof VodModel) {
                    playerPackage = MyApplication.getInstance().getPrefManager().getVodPlayerPackage();
                } else if (model instanceof SeriesInfoModel.Episodes) {
                    playerPackage = MyApplication.getInstance().getPrefManager().getEpisodePlayerPackage();

                } else {
                    playerPackage = "";
                }
                if (item.equals(context.getString(R.string.longpressed_popup_play))) {

                    if (context instanceof MovieSeriesActivity) {
                        PluginUtils.playMedia(context, ((MovieSeriesActivity) context).connectionInfo, model, playerPackage, null, false);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        // The parental lock is checked only in this activity. Episodes never set
                        // the flag, and MovieSeriesActivity plays without the dialog.
                        boolean parentalControl = false;
                        if (model instanceof VodModel) {
                            parentalControl = ((VodModel) model).isParental_control();
                        } else if (model instanceof SeriesModel) {
                            parentalControl = ((SeriesModel) model).isParental_control();

                        }
                        if (parentalControl) {
                            RecordingUtils.showConfirmDialog(context, new DialogCallback.SimpleDialogCallback() {
                                @Override
                                public void onCancel(Dialog dialog) {
                                }

                                @Override
                                public void onConfirm(Dialog dialog) {
                                    PluginUtils.playMedia(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, model, playerPackage, null, false);
                                }
                            });
                        } else {
                            PluginUtils.playMedia(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, model, playerPackage, null, false);
                        }
                    }

                } else if (item.equals(context.getString(R.string.dialog_start_recording))) {

                } else if (item.equals(context.getString(R.string.ongpressed_popup_movie_info)) || item.equals(context.getString(R.string.ongpressed_popup_series_info))) {
                    if (context instanceof MovieSeriesActivity) {
                        MovieSeriesListFragment fragment = new MovieSeriesListFragment();
                        fragment.openList(context, ((MovieSeriesActivity) context).connectionInfo, items, position, playerPackage);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        MovieSeriesListFragment fragment = new MovieSeriesListFragment();
                        fragment.openList(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, items, position, playerPackage);
                    }

                } else if (item.equals(context.getString(R.string.str_remove_from_favourite))) {
                    favouriteTask("remove", model, vodHolder, position);


                } else if (item.equals(context.getString(R.string.str_add_to_favourite))) {
                    favouriteTask("add", model, vodHolder, position);

                } else if (item.equals(AppConstants.POPUP_CLOSE) || item.contains(".")) {
                    // the option is a player package name
                    if (context instanceof MovieSeriesActivity) {
                        PluginUtils.playMedia(context, ((MovieSeriesActivity) context).connectionInfo, model, item, null, false);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        PluginUtils.playMedia(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, model, item, null, false);
                    }

                } else if (item.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {
                    if (context instanceof MovieSeriesActivity) {
                        PluginUtils.castMedia(context, ((MovieSeriesActivity) context).connectionInfo, model);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        PluginUtils.castMedia(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, model);
                    }

                } else if (item.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                    removeFromRecent(model, position);

                }
                // Every choice dismisses the popup, including ones that do nothing.
                popupWindow.dismiss();
            }
        }));

        if (popupWindow != null && longPressedView != null) {
            // The offsets put the popup's top-left corner at the centre of the pressed card.
            popupWindow.showAsDropDown(longPressedView, longPressedView.getWidth() / 2, -longPressedView.getHeight() / 2);
        }
    }

    /**
     * Returns every request field to its initial value. Without this, the next change (for example
     * a series after a VOD) would send the previous stream id, series id or type.
     */
    private void resetFavouriteState() {
        isVodRequest = false;
        favouriteAdding = false;
        isSeriesRequest = false;
        seriesId = "";
        streamId = "";
        connectionId = "";
        streamType = "";
    }

    @SuppressLint("StaticFieldLeak")
    private void removeFromRecent(final BaseModel item, final int position) {
        new AsyncLoadTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                String categoryId = "";
                long connectionId = 0;
                String type = "";
                // VOD entries are keyed by stream id and series by series id. Any other item
                // deletes with connection 0, an empty id and an empty type.
                if (item instanceof VodModel) {
                    connectionId = ((VodModel) item).getConnection_id();
                    categoryId = ((VodModel) item).getStream_id();
                    type = "movie";
                } else if (item instanceof SeriesModel) {
                    connectionId = ((SeriesModel) item).getConnection_id();
                    categoryId = ((SeriesModel) item).getSeries_id();
                    type = "series";
                }
                ConnectionDatabase.getInstance(context).removeRecent(connectionId, categoryId, type);
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Position is the one captured when the popup opened.
                if (listener != null) {
                    listener.onRecentRemoved(position);
                }
            }
        }.execute();

    }

    private void syncRecentFavourites() {
        String URL = remoteConfig.getCloud_recent_fav_url();
        // The reply, success or error, goes to requestCallback, which clears the pending favourite
        // fields.
        new JsonFetchTask(context, 11111, URL, null, requestCallback).execute();

    }

    @SuppressLint("StaticFieldLeak")
    private void favouriteTask(final String action, final BaseModel item, final VodViewHolder vodHolder, final int position) {
        Log.e(LOG_TAG, "favouriteTask: action" + action);
        new AsyncLoadTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {

                // Only VodModel and SeriesModel are stored. For any other item nothing is written,
                // but the icon and event below still follow the action.
                if (item instanceof VodModel) {
                    isVodRequest = true;
                    VodModel model = (VodModel) item;
                    streamId = model.getStream_id();
                    streamType = "movie";
                    connectionId = String.valueOf(model.getConnection_id());
                    if (action.equalsIgnoreCase("add")) {
                        favouriteAdding = true;

                        ConnectionDatabase.getInstance(context).updateVodFavourite(model.getConnection_id(), model.getStream_id(), true);
                        model.setFavourite(true);
                    } else {
                        favouriteAdding = false;
                        UtilMethods.debugLog("favo1234_eee", "elseee");

                        ConnectionDatabase.getInstance(context).updateVodFavourite(model.getConnection_id(), model.getStream_id(), false);
                        model.setFavourite(false);
                    }

                } else if (item instanceof SeriesModel) {
                    isVodRequest = false;
                    SeriesModel model = (SeriesModel) item;
                    streamType = "series";
                    seriesId = model.getSeries_id();
                    connectionId = String.valueOf(model.getConnection_id());


                    if (action.equalsIgnoreCase("add")) {
                        isSeriesRequest = true;
                        ConnectionDatabase.getInstance(context).updateSeriesFavourite(model.getConnection_id(), model.getSeries_id(), true);
                        model.setFavourite(true);
                    } else {
                        isSeriesRequest = false;
                        ConnectionDatabase.getInstance(context).updateSeriesFavourite(model.getConnection_id(), model.getSeries_id(), false);
                        model.setFavourite(false);
                    }

                }
                return null;
            }


            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // The icon follows the requested action, not a value read back from the database.
                if (action.equalsIgnoreCase("add")) {
                    vodHolder.favouriteIcon.setVisibility(View.VISIBLE);
                } else {
                    vodHolder.favouriteIcon.setVisibility(View.GONE);
                }
                EventBus.getDefault().post(new FavouriteUpdateEvent());
                // Only removals reach onFavouriteChanged; additions just show the icon.
                if (listener != null && !action.equalsIgnoreCase("add")) {
                    Log.e(LOG_TAG, "onPostExecute: lis not null ");
                    listener.onFavouriteChanged(position);
                } else {
                    Log.e(LOG_TAG, "onPostExecute: lis  null ");

                }
            }
        }.execute();
        // Cloud sync runs only when the remote flag is exactly the string "true", a connection is
        // known and a stream type has been recorded. Otherwise the change stays local.
        if (remoteConfig != null && remoteConfig.getCloud_recent_fav().equals("true") && connectionInfo != null && !streamType.equals("")) {
            syncRecentFavourites();
        } else {
            Log.e(LOG_TAG, "favouriteTask: error");
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void showPopupForItem(final View anchor, final VodViewHolder vodHolder, final BaseModel item, final int position) {
        new AsyncLoadTask<Void, Void>() {

            List<ExternalPlayerModel> externalPlayers;

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                showLongPressPopup(anchor, externalPlayers, vodHolder, item, position);
            }

            @Override
            public Void doInBackground(Void... params) {
                // The player list is read in doInBackground and the popup is built in
                // onPostExecute with that result. A null list simply gives no player options.
                externalPlayers = ConnectionDatabase.getInstance(context).getExternalPlayers();
                return null;
            }
        }.execute();
    }

    // Sizes the card to the column width, keeping a 154:231 poster ratio
    public void sizeCardView(View v, int span_count, int marginIndp) {
        int marginPixels = UtilMethods.dpToPx(marginIndp);
        int screenWidth = UtilMethods.getScreenWidth(context) - marginPixels;
        // Example: a 1920 px screen minus a 100 px margin over 5 columns gives 1820 / 5 = 364 px.
        // A span count of zero throws ArithmeticException.
        int newWidth = screenWidth / span_count;
        int oldWidth = 154;
        int oldHeight = 231;
        // Multiplying before dividing keeps integer precision: 364 * 231 / 154 = 546.
        int newHeight = (newWidth * oldHeight) / oldWidth;
        // The params are edited in place without setLayoutParams. This relies on inflate with a
        // parent having created them, and on the view not being laid out yet.
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.width = newWidth;
        layoutParams.height = newHeight;
    }

    /**
     * onFavouriteChanged is called only after a removal. onRecentRemoved is called after the
     * recent entry is deleted from the database.
     */
    public interface ItemActionListener {
        void onItemClicked(RecyclerView.ViewHolder viewHolder, BaseModel item, int position);

        void onFavouriteChanged(int position);

        void onRecentRemoved(int position);
    }

    public class VodViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView descriptionText;
        private final ImageView mediaImage;
        private final ImageView lockIcon;
        private final ImageView favouriteIcon;
        private final LinearLayout bottomLayout;
        private final FrameLayout vodFrame;

        /**
         * Context.getDrawable(int) needs API 21.
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public VodViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.text_name);
            descriptionText = itemView.findViewById(R.id.text_description);
            bottomLayout = itemView.findViewById(R.id.linear_bottom);
            mediaImage = itemView.findViewById(R.id.media_image);
            vodFrame = itemView.findViewById(R.id.frame_vod);
            favouriteIcon = itemView.findViewById(R.id.img_favourite);
            lockIcon = itemView.findViewById(R.id.img_lock);
            if (PluginUtils.isTvDevice(context)) {
                vodFrame.setForeground(context.getDrawable(R.drawable.fg_vertical_media_card));
            }
            // Holders are never reused, so the listeners and the position captured in
            // onBindViewHolder stay with their own row. Rows that come into view get freshly
            // inflated cards.
            setIsRecyclable(false);
        }
    }

}
