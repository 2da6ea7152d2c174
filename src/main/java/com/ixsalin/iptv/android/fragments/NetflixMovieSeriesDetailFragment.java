/*
 * Shows the detail page of one movie or series and drives its actions. The model comes from the
 * fragment arguments and the connection from the host activity. bindData either asks DetailLoader
 * for full details or shows only the list model's name and poster; full details arrive through the
 * DetailCallback methods and end in setInfo and the season grid. Episodes grouped by season go to
 * an activity-scoped BrowserViewModel, whose focus position feeds the D-pad handling. Button
 * clicks start playback, casting, the trailer, the season or episode screens, or favourite changes
 * that write the database, post EventBus events and may sync to a cloud URL.
 */
package com.ixsalin.iptv.android.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.lifecycle.ViewModelProviders;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.gson.Gson;
import com.purple.iptv.smart.oneplayer.R;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.activities.CategoryListActivity;
import com.ixsalin.iptv.android.activities.DashBoardActivity;
import com.ixsalin.iptv.android.activities.FetchDataActivity;
import com.ixsalin.iptv.android.activities.MovieSeriesActivity;
import com.ixsalin.iptv.android.activities.NetflixMovieSeriesDetailActivity;
import com.ixsalin.iptv.android.activities.SettingListActivity;
import com.ixsalin.iptv.android.activities.SettingsFragmentActivity;
import com.ixsalin.iptv.android.database.ConnectionDatabase;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.HomeContentGroup;
import com.ixsalin.iptv.android.models.MediaInfoModel;
import com.ixsalin.iptv.android.models.PlayerModel;
import com.ixsalin.iptv.android.models.RemoteConfigModel;
import com.ixsalin.iptv.android.models.SeriesInfoModel;
import com.ixsalin.iptv.android.models.SeriesModel;
import com.ixsalin.iptv.android.models.VodModel;
import com.ixsalin.iptv.android.models.mode_code.ModelServerinfo;
import com.ixsalin.iptv.android.models.mode_code.Movie;
import com.ixsalin.iptv.android.models.mode_code.Show;
import com.ixsalin.iptv.android.utils.UtilMethods;
import com.ixsalin.iptv.android.views.LiveHorizontalGridView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import adapters.SeasonAdapter;

import helpers.DetailLoader;
import helpers.ReportHelper;

import callback.ApiCallback;
import callbacks.DetailCallback;

import app.dialoghelper.DialogCallback;
import app.dialoghelper.PluginUtils;
import app.dialoghelper.RecordingUtils;

import events.FavouriteStateEvent;
import app.events.FavouriteUpdateEvent;

import app.http.AsyncLoadTask;
import app.http.JsonFetchTask;

import common.AnalyticsHelper;
import app.constants.AppConstants;
import common.ViewModelFactoryProvider;
import browser.ContentType;
import common.DescriptionPresenter;
import app.constants.PluginPackages;

import viewmodels.BrowserViewModel;
import viewmodel.BrowserViewModelFactory;

import request.ApiRequest;
import okhttp3.RequestBody;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * One instance is both the click listener for every action button and the DetailCallback passed to
 * DetailLoader, so clicks and load results work on the same fields below. Create it through
 * newInstance so the model survives recreation in the argument bundle.
 */
public class NetflixMovieSeriesDetailFragment extends Fragment implements View.OnClickListener, DetailCallback {


    /**
     * Bundle key for the Parcelable movie or series model that newInstance stores and onCreate
     * reads back into baseModel.
     */
    public static final String ARG_BASE_MODEL = "baseModel";
    /**
     * Bundle key for the second newInstance argument, read into secondaryParam in onCreate.
     */
    public static final String ARG_PARAM2 = "param2";
    /**
     * Callback for the cloud favourite sync started by syncRecentFavourites. Its request body is
     * built from the favourite fields that updateFavourite fills in the background, so it reflects
     * the latest favourite change. Success and error are only logged, and the stream, start and
     * text callbacks do nothing.
     */
    public ApiCallback apiCallback = new ApiCallback() {
        @Override
        public void onSuccess() {
            Log.e(LOG_TAG, "onSuccess: called");
        }

        @Override
        public void onError(String message, int errorCode) {
            Log.e(LOG_TAG, "onError: called");
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {
        }


        @Override
        public void onStart() {
        }

        @Override
        public void onText(String message) {
        }

        @Override
        @SuppressLint("StaticFieldLeak")
        public RequestBody getRequest() {
            // Builds the POST form from the connection, the remote config and the favourite
            // fields. reqtype follows the flag for the item kind. For an added movie, isMovie and
            // favouriteAdded are both true, the negated flag is false, and reqtype is add; a
            // removed movie gives del. series_id stays empty when no series id was set and
            // otherwise gets the favorite_ prefix, which stream_id always gets.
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
                    .addParam("stream_type", streamType)
                    .addParam("connectionId", connectionId)
                    .addParam("stream_id", "favorite_" + favouriteStreamId)
                    .addParam("series_id", favouriteSeriesId.equals("") ? "" : "favorite_" + favouriteSeriesId)
                    .addParam("operation", "")
                    .addParam("id", "")
                    .addParam("reqtype", (isMovie ? !favouriteAdded : !seriesFavouriteAdded) ? "del" : "add")
                    .build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            // No extra headers are supplied for this request.
            return null;
        }

    };
    public final String LOG_TAG = "MovieSeriesFrag123_";
    /**
     * Season row. The D-pad handlers move focus into and out of it and use its focus state to pick
     * the next target.
     */
    public LiveHorizontalGridView seasonGrid;
    public ImageView backdropView;
    public ImageView favouriteIcon;
    public Guideline separatorGuideline;
    public TextView nameView;
    public TextView directedByView;
    public TextView releaseDateView;
    public TextView genreView;
    public TextView durationView;
    public TextView castView;
    public TextView plotView;
    public TextView playButton;
    public View playLayout;
    public TextView playWithCastButton;
    public TextView descriptionView;
    public TextView trailerButton;
    public View trailerLayout;
    public TextView seasonsButton;
    public TextView episodesButton;
    public TextView addFavouriteButton;
    public View addFavouriteLayout;
    public View removeFavouriteLayout;
    public TextView removeFavouriteButton;
    public TextView errorView;
    public ConstraintLayout mainLayout;
    public ConstraintLayout descriptionContainer;
    public ProgressBar progressBar;
    public LinearLayout directedByLayout;
    public TextView labelDirector;
    public LinearLayout releaseDateLayout;
    public TextView labelReleaseDate;
    public LinearLayout genreLayout;
    public TextView labelGenre;
    public LinearLayout durationLayout;
    public TextView labelDuration;
    public LinearLayout castLayout;
    public TextView labelCast;
    public LinearLayout plotLayout;
    public TextView labelPlot;
    public RatingBar ratingBar;
    public MediaRouteButton mediaRouteButton;
    /**
     * Host activity, cast in onCreate. The fragment reads its connectionInfo and favouriteSource,
     * so it has to be hosted by this activity type.
     */
    public NetflixMovieSeriesDetailActivity activity;
    public ImageView posterView;
    public ImageView previewTitleView;
    /**
     * Connection taken from the host activity in onCreate; bindData does nothing while it is null.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * Connection captured by showPopupMenu for its menu actions. It is reset to null and then set
     * again each time the popup is built.
     */
    public ConnectionInfoModel popupConnection = null;
    /**
     * Item kind of the latest favourite change. getRequest uses it to choose between
     * favouriteAdded and seriesFavouriteAdded.
     */
    public boolean isMovie = false;
    public PopupWindow popupWindow;
    /**
     * Trailer video id from the last setInfo call. The trailer click treats null, an empty id and
     * the text null as no trailer.
     */
    public String youtubeId="";
    public BaseModel baseModel;
    public BrowserViewModel viewModel;
    public String secondaryParam;
    /**
     * Favourite state read from the list model in bindData. setInfo uses it to show either the add
     * button or the remove button and the favourite icon.
     */
    public boolean isFavourite;
    /**
     * Full series details from onSeriesLoaded. The seasons and episodes buttons hand them to the
     * application object before opening their screens, so those buttons only carry data after a
     * successful series load.
     */
    public SeriesInfoModel seriesInfo;
    /**
     * Remote config, read once when the fragment object is created.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    /**
     * streamType, favouriteStreamId, favouriteSeriesId and connectionId form the body of the cloud
     * favourite request; updateFavourite clears and refills them for each change.
     */
    public String streamType = "";
    public String favouriteStreamId = "";
    public String favouriteSeriesId = "";
    public String connectionId = "";
    /**
     * Cast context and session are set only on non-TV devices in bindViews, and they stay null if
     * the cast framework throws there. The cast paths check them before use.
     */
    public CastContext castContext;
    public CastSession castSession;
    /**
     * Created on the first season load and reused afterwards through setItems.
     */
    public SeasonAdapter seasonAdapter;
    public String serverUrl = "";
    /**
     * For a movie streamId holds the stream id, and for a series the series id; either one is
     * passed to DetailLoader as the item to fetch.
     */
    public String streamId,containerExtension,streamTitle;
    /**
     * Poster URL from setInfo, reused as cast artwork and passed to the episodes screen.
     */
    public String posterImage = "";
    /**
     * playUrl is the rewritten, redirect-resolved cast URL. title is the display name from
     * setInfo, or N/A, and is used as the cast media title.
     */
    public String playUrl = "",title="";
    public Drawable placeholder = null;
    /**
     * Cast media built by playOnCast and loaded again by loadRemoteMedia when a cast session
     * connects. It stays null until the first cast attempt.
     */
    public MediaInfo mediaInfo;
    public SessionManagerListener<CastSession> sessionListener;
    /**
     * Static, so the poster URL of the last detail shown stays readable after this fragment is
     * gone; setInfo updates it whenever it starts a poster load.
     */
    public static String lastPosterUrl = "";
    public static boolean isDetailShown = false;

    /**
     * Fragments need a public no-argument constructor for recreation; use newInstance so the
     * arguments are set.
     */
    public NetflixMovieSeriesDetailFragment() {

    }
    /**
     * Add or remove result of the latest movie favourite change and of the latest series favourite
     * change, read by getRequest to choose add or del.
     */
    public boolean favouriteAdded = false,seriesFavouriteAdded = false;

    /**
     * Handles D-pad down. From either favourite button, focus goes to the season grid and
     * focusedItem is reset. From the grid, the description collapses but false is returned, so the
     * key is not reported as consumed. In any other case nothing happens and false is returned.
     */
    public final boolean moveFocusDown() {

        if (addFavouriteLayout.hasFocus() || removeFavouriteLayout.hasFocus()) {
            focusedItem = -1;
            return seasonGrid.requestFocus();
        } else if (seasonGrid.hasFocus()) {
            hideDescription();
        }
        return false;
    }


    /**
     * Handles D-pad up in three cases. From a favourite button, focus goes to the trailer and
     * focusedItem is reset. When the view model reports row 0 and the grid is not focused, the
     * description expands and the grid takes focus. From the grid, focus goes to whichever
     * favourite button is visible, or false is returned if neither is.
     */
    public final boolean moveFocusUp() {
        Log.e(LOG_TAG, "onKeyUp itemCounter: " + focusedItem + " season has focus :" + seasonGrid.hasFocus());
        if (addFavouriteLayout.hasFocus() || removeFavouriteLayout.hasFocus()) {
            focusedItem = -1;
            return trailerLayout.requestFocus();
        } else if (focusedItem == 0 && !seasonGrid.hasFocus()) {
            showDescription();
            return seasonGrid.requestFocus();
        } else if (seasonGrid.hasFocus()) {
            focusedItem = -1;
            if (addFavouriteLayout.getVisibility() == View.VISIBLE) {
                return addFavouriteLayout.requestFocus();
            } else if (removeFavouriteLayout.getVisibility() == View.VISIBLE) {
                return removeFavouriteLayout.requestFocus();
            }

        }
        return false;
    }

    /**
     * Index of the focused episode row, as reported by the view model observer. -1 means no row,
     * and it is reset whenever focus moves to the favourite or trailer controls.
     */
    public int focusedItem = -1;

    /**
     * Stores the model as a Parcelable and the second argument as a string, so both are restored
     * with the fragment.
     */
    public static NetflixMovieSeriesDetailFragment newInstance(BaseModel baseModel,String param2) {
        NetflixMovieSeriesDetailFragment fragment = new NetflixMovieSeriesDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_BASE_MODEL, baseModel);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each text button and its wrapping layout share a case, so either view triggers the same
     * action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_play:
            case R.id.llPlay: {
                // Local play is refused while the static cast flag is set. The flag clears only
                // when a cast session ends or fails.
                if (isCastPlaying) {
                    Toast.makeText(activity, "Please stop cast to play here", Toast.LENGTH_SHORT).show();
                    return;
                }

                // A series uses the series stream-type preference; a movie and any other model use
                // the movie one.
                String streamType = baseModel instanceof VodModel ? MyApplication.getInstance().getPrefManager().getVodStreamType() :
                        baseModel instanceof SeriesModel ? MyApplication.getInstance().getPrefManager().getSeriesStreamType() :
                                MyApplication.getInstance().getPrefManager().getVodStreamType();

                PluginUtils.playMedia(activity,connectionInfo, baseModel, streamType,null,false);
                break;
            }
            case R.id.tv_btn_add_favourite:
            case R.id.cl_btn_add_favourite:
                updateFavourite("add",baseModel);
                break;
            // Play with cast asks PluginUtils for the player result, and the last argument is true
            // only when a cast session is connected. When the first result object is a
            // PlayerModel, its media URL goes to playOnCast.
            case R.id.tv_btn_playwithcast: {

                String streamType = MyApplication.getInstance().getPrefManager().getVodStreamType();
                PluginUtils.playMedia(activity,connectionInfo, baseModel, streamType, new PluginUtils.PlayCallback() {
                    @Override
                    public void onResult(Object... objects) {
                        if(objects!=null){
                            Object obj = objects[0];
                            if(obj instanceof PlayerModel){
                                PlayerModel model = (PlayerModel) obj;
                                playOnCast(model.getMedia_url());
                                Toast.makeText(activity,"Currently playing with Cast",Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                },castSession!=null && castSession.isConnected());
                break;
            }
            case R.id.llTrailer:
            case R.id.tv_btn_trailer: {
                // A null id, an empty id and the literal text null all count as no trailer and
                // show the trailer error.
                if (youtubeId != null && !youtubeId.equalsIgnoreCase("") && !youtubeId.equalsIgnoreCase("null")) {
                    String pkg = null;
                    // The first installed package, in PluginPackages.YOUTUBE_PACKAGES order, is
                    // the one used.
                    for (String p : PluginPackages.YOUTUBE_PACKAGES) {
                        if (PluginUtils.isPackageInstalled(requireContext(), p)) {
                            pkg = p;
                            break;
                        }
                    }
                    if (pkg!=null) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setPackage(pkg);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.setData(Uri.parse("https://www.youtube.com/watch?v=" + youtubeId));
                        // An installed package that still cannot take the view intent gives the
                        // same install message as having no package at all.
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(activity,"Please install youtube from Store",Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity,"Please install youtube from Store",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity,""+activity.getResources().getString(R.string.str_trailer_error),Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // The series details go through the application object, set just before the season
            // list screen starts; the intent carries only the connection and the media type.
            case R.id.tv_btn_seasons: {
                Intent i = new Intent(activity, CategoryListActivity.class);
                i.putExtra("connectionInfoModel", connectionInfo);
                i.putExtra("media_type", "seasons");
                MyApplication.getInstance().setSeriesInfoModel(seriesInfo);
                activity.startActivity(i);
                break;
            }
            // Same handover as the seasons button, plus the poster URL, but started from the
            // fragment rather than from the activity.
            case R.id.tv_btn_episodes: {
                Intent i = new Intent(activity, MovieSeriesActivity.class);
                i.putExtra("media_type", "episodes");
                i.putExtra("connectionInfoModel", connectionInfo);
                MyApplication.getInstance().setSeriesInfoModel(seriesInfo);
                i.putExtra("poster_image", posterImage);
                startActivity(i);
                break;
            }

            case R.id.cl_btn_remove_favourite:
            case R.id.tv_btn_remove_favourite:
                updateFavourite("remove",baseModel);
                break;
        }
    }


    /**
     * Reads the host activity and its connection before the view exists, so bindData can use them
     * in onCreateView. Without arguments baseModel stays null and bindData shows nothing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (NetflixMovieSeriesDetailActivity) getActivity();
        connectionInfo = activity.connectionInfo;
        if (getArguments() != null) {
            baseModel = getArguments().getParcelable(ARG_BASE_MODEL);
            secondaryParam = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * bindViews must run before bindData, because bindData passes the progress bar to the loader
     * and its fallback path fills the views at once.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_series_detail_netflix, container, false);
        bindViews(view);
        bindData();
        return view;
    }

    @Override
    public void onResume() {
        // The session listener is registered only when cast was set up in bindViews, and removed
        // again in onPause.
        if (castContext != null && sessionListener != null) {
            castContext.getSessionManager().addSessionManagerListener(sessionListener, CastSession.class);
        }

        super.onResume();


    }

    /**
     * Removes the listener added in onResume, so session events stop reaching this fragment while
     * it is paused.
     */
    @Override
    public void onPause() {
        if (castContext != null && sessionListener != null) {
            castContext.getSessionManager().removeSessionManagerListener(sessionListener, CastSession.class);
        }
        super.onPause();
    }

    /**
     * Starts the view model observers now that the view exists, then records a screen analytics
     * event.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeViewModel();
        AnalyticsHelper.getInstance().trackEvent("FRAGMENT "  , "NetflixMovieSeriesDetail");    }


    /**
     * Cleans the season list in place in two passes. First, a HashSet drops seasons that are equal
     * by BaseModel equals and hashCode. Then each season whose number matches no episode's season
     * string is dropped: with seasons 1 and 2 and every episode in season 1, season 2 goes.
     * Seasons are kept when the episode list is null, and items that are not Seasons are never
     * removed. The list is sorted again at the end because rebuilding it from the set loses the
     * order.
     */
    public final void removeEmptySeasons(List<BaseModel> seasons, BaseModel series_info_model) {
        if (seasons != null && !seasons.isEmpty()) {
            // remove duplicates
            HashSet<BaseModel> uniqueItems = new HashSet<>(seasons);
            seasons.clear();
            seasons.addAll(uniqueItems);
        }
        if (seasons != null && !seasons.isEmpty() && series_info_model != null) {
            // Removals go to a copy so the index loop over seasons is not disturbed.
            List<BaseModel> tempList = new ArrayList<>(seasons);
            for (int pos = 0; pos < seasons.size(); pos++) {
                BaseModel baseSeason = seasons.get(pos);
                if (baseSeason instanceof SeriesInfoModel.Seasons) {
                    int episodeCount = 0;
                    SeriesInfoModel.Seasons seasonModel = (SeriesInfoModel.Seasons) baseSeason;
                    ArrayList<SeriesInfoModel.Episodes> episodeList = ((SeriesInfoModel) series_info_model).getEpisodesList();
                    if (episodeList != null) {
                        Log.e(LOG_TAG, "setcorrectnumber: episodeList:" + episodeList.size());
                        for (int episodeListPos = 0; episodeListPos < episodeList.size(); episodeListPos++) {
                            String season = episodeList.get(episodeListPos).getSeason();
                            // Plain string equality, so an episode season 01 does not match a
                            // season number 1.
                            if (season.equals(seasonModel.getSeason_number())) {
                                Log.e(LOG_TAG, "setcorrectnumber: aaaaaaaaaaa:" + episodeListPos);
                                episodeCount++;
                            }
                        }
                        Log.e(LOG_TAG, "setcorrectnumber: dsdsdsd:" + episodeCount + " pos:" + pos);
                        // remove(Object) drops the first element of the copy that equals this
                        // season.
                        if (episodeCount == 0) {
                            tempList.remove(baseSeason);
                        }
                    } else {
                        Log.e(LOG_TAG, "setcorrectnumber: episodeList: is null or empty");
                    }
                }
            }
            seasons.clear();
            seasons.addAll(tempList);
            sortList(seasons);
        }
    }

    /**
     * Chooses where the details come from. In code mode the login JSON is parsed, and its movie or
     * show entry needs a username, a password and the expected server type to fetch from the URL
     * given by FetchDataActivity.buildServerUrl. Otherwise the connection's own username and
     * password must be present to fetch from the domain URL plus /player_api.php. Without those
     * credentials, showBaseInfo shows only the list model's name and poster. A model that is
     * neither a VodModel nor a SeriesModel shows nothing.
     */
    public final void bindData() {
        if (baseModel != null && connectionInfo != null) {
            bindDataPlaceholder();
            String baseUrl = connectionInfo.getDomain_url() + "/player_api.php";
            if (baseModel instanceof VodModel) {
                streamId = ((VodModel) baseModel).getStream_id();
                containerExtension = ((VodModel) baseModel).getContainer_extension();
                // Read before any info is shown, so setInfo can pick the right favourite button.
                isFavourite = ((VodModel) baseModel).isFavourite();
                UtilMethods.debugLog(LOG_TAG+"url", baseUrl + "_" + streamId);
                if (FetchDataActivity.isCodeMode(connectionInfo)) {
                    Log.e(LOG_TAG, "bindData: ________1");

                    Gson gson = new Gson();
                    ModelServerinfo parsedData = gson.fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    Movie m = parsedData.getServerInfo().getMovie();
                    if (!TextUtils.isEmpty(m.getUsername()) && !TextUtils.isEmpty(m.getPassowrd()) && m.getType().equalsIgnoreCase("Xtream")) {
                        Log.e(LOG_TAG, "bindData: ________2");

                        serverUrl = FetchDataActivity.buildServerUrl(true, connectionInfo);
                        // This fragment is passed as the DetailCallback for the load, together
                        // with the progress bar and the server URL chosen above.
                        new DetailLoader().loadVod(activity, connectionInfo, this, progressBar, streamId, seriesInfo, baseModel, serverUrl);
                    } else {
                        Log.e(LOG_TAG, "bindData: ________3");
                        showBaseInfo(baseModel);
                    }
                } else {
                    if (!TextUtils.isEmpty(connectionInfo.getUsername()) && !TextUtils.isEmpty(connectionInfo.getPassword())) {
                        serverUrl = baseUrl;
                        new DetailLoader().loadVod(activity, connectionInfo, this, progressBar, streamId, seriesInfo, baseModel, serverUrl);
                    } else {
                        showBaseInfo(baseModel);
                    }
                }

            } else if (baseModel instanceof SeriesModel) {
                // For a series, the series id is what DetailLoader receives as the id.
                streamId = ((SeriesModel) baseModel).getSeries_id();
                isFavourite = ((SeriesModel) baseModel).isFavourite();
                UtilMethods.debugLog(LOG_TAG+"url", baseUrl + "_" + streamId);
                if (FetchDataActivity.isCodeMode(connectionInfo)) {
                    Gson gson = new Gson();
                    ModelServerinfo parsedData = gson.fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    Show s = parsedData.getServerInfo().getShow();
                    if (!TextUtils.isEmpty(s.getUsername()) && !TextUtils.isEmpty(s.getPassowrd()) && s.getType().equalsIgnoreCase("Xtream")) {
                        serverUrl = FetchDataActivity.buildServerUrl(false, connectionInfo);
                        new DetailLoader().loadSeries(activity, connectionInfo, this, progressBar, streamId, seriesInfo, baseModel, serverUrl);
                    } else {
                        showBaseInfo(baseModel);
                    }
                } else {
                    if (!TextUtils.isEmpty(connectionInfo.getUsername()) && !TextUtils.isEmpty(connectionInfo.getPassword())) {
                        serverUrl = baseUrl;
                        new DetailLoader().loadSeries(activity, connectionInfo, this, progressBar, streamId, seriesInfo, baseModel, serverUrl);
                    } else {
                        showBaseInfo(baseModel);
                    }
                }

            }

        }

    }

    /**
     * Hides the progress and error views first, so the main layout shows even when the objects are
     * not of the expected types. With the right types, the series details are kept for the season
     * and episode buttons, the text is filled, the season grid and episode groups are built, and
     * the title preview is loaded by name.
     */
    @Override
    public void onSeriesLoaded(@NotNull Object mediaModelObj, @NotNull Object seriesModelObj) {
        progressBar.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        if(mediaModelObj instanceof MediaInfoModel && seriesModelObj instanceof SeriesInfoModel){
            seriesInfo = (SeriesInfoModel)seriesModelObj;
            MediaInfoModel mediaModel = (MediaInfoModel) mediaModelObj;
            setInfo("series",mediaModel);
            showSeasons(seriesInfo);
            new DescriptionPresenter().loadPreview(mediaModel.getName(),activity,previewTitleView,nameView ,mediaModel.getName());
        }
    }
    @Override
    public void onStreamLoaded(@Nullable InputStream inputStream) {

    }
    /**
     * Copies the seasons into a BaseModel list, the type the grid adapter takes. A null season
     * list yields an empty list, which hides the grid.
     */
    public final void showSeasons(SeriesInfoModel series_info_model) {
        if (series_info_model != null) {
            List<BaseModel> seasons = new ArrayList<>();
            List<SeriesInfoModel.Seasons> baseSeasonList = series_info_model.getSeasonList();
            if (baseSeasonList != null) {
                for(int i=0;i<baseSeasonList.size();i++){
                    seasons.add(baseSeasonList.get(i));
                }
            }
            setupSeasonList(seasons,series_info_model);
        }

    }

    /**
     * Sorts with SeasonOrder.ItemComparator. An exception from the comparator is caught and
     * printed, so a bad season entry does not stop the screen. Null and empty lists are skipped.
     */
    public final void sortList(List<BaseModel>seasons) {
        if (seasons != null && !seasons.isEmpty()) {
            try {
                Collections.sort(seasons, new SeasonOrder.ItemComparator());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows only the progress bar while a detail request runs.
     */
    @Override
    public void onLoadStart() {
        progressBar.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    /**
     * Movie counterpart of onSeriesLoaded: the main layout is shown, the text is filled, then the
     * extra movie database lookup runs.
     */
    @Override
    public void onMovieLoaded(@NotNull Object mediaModelObj) {
        progressBar.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        if(mediaModelObj instanceof MediaInfoModel){
            MediaInfoModel mediaModel = (MediaInfoModel) mediaModelObj;
            setInfo("movie",mediaModel);
            loadTmdbInfo(mediaModel);
        }

    }

    public final void bindDataPlaceholder() {
    }
    /**
     * The lookup runs only when the details carry a movie database id; series use loadPreview by
     * name instead.
     */
    public final void loadTmdbInfo(MediaInfoModel mediaModel){
        if (mediaModel.getTmdb_id() != null) {
            new DescriptionPresenter().loadTmdb(mediaModel, activity, previewTitleView, nameView, "");
        }
    }

    /**
     * Shows the error view; the message and error code are not displayed.
     */
    @Override
    public void onLoadError(@Nullable String error,int errorcode, boolean isTryWithMethodGet) {
        progressBar.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
    }

    @Override
    public void onMessage(@Nullable String message) {
    }

    /**
     * Static, so it is shared across instances. It is set when a queue load is sent to the cast
     * device and cleared when a session ends or fails to start or resume.
     */
    public static boolean isCastPlaying = false;

    /**
     * Sends a URL to the connected cast device. In the background every .ts in the URL becomes
     * .m3u8 and redirects are resolved, so a URL ending in 1.ts is cast as 1.m3u8 or as its
     * redirect target. If resolving throws, the rewritten URL is kept. On the main thread the
     * media is built with the current title and poster and queued as a single autoplay item.
     * Without a connected session, the cast button is hidden instead.
     */
    @SuppressLint("StaticFieldLeak")
    public void playOnCast(String url) {
        Log.e(LOG_TAG, "playoncast: called url is:");
        Log.e(LOG_TAG, "playoncast: 1");
        new AsyncLoadTask<Void, Void>() {

            @Override
            public Void doInBackground(Void... params) {
                playUrl = url.replace(".ts", ".m3u8");
                Log.e(LOG_TAG, "playoncast: 2 beforeurl");
                try {
                    playUrl = LiveClassicFragment.resolveRedirect(new URL(playUrl)).toString();
                    Log.e(LOG_TAG, "playoncast onCreate: after url");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @SuppressLint("StaticFieldLeak")
            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                Log.e(LOG_TAG, "playoncast: 3");
                // An HLS playlist goes with its own MIME type, anything else as MP4 video.
                mediaInfo = UtilMethods.buildMediaInfo(title, "", "", 333, playUrl, playUrl.contains(".m3u8") ? "application/vnd.apple.mpegurl" : "video/mp4", posterImage, posterImage,null);

                if (mediaInfo != null) {
                    if (castSession != null && castSession.isConnected()) {
                        Log.e(LOG_TAG, "playoncast: 4");


                        if (castSession != null && !castSession.isConnected()) {
                            castSession.isConnecting();
                        }
                        // A one-item queue that starts at once and preloads 20 seconds.
                        MediaQueueItem[] items = new MediaQueueItem[]{new MediaQueueItem.Builder(mediaInfo)
                                .setAutoplay(true) // Auto-play the first item
                                .setPreloadTime(20) // Preload 20 seconds
                                .build()};

                        // The current session is read again from the shared CastContext. When it
                        // is missing or not connected, nothing is queued and isCastConnected is
                        // cleared.
                        CastContext castContext = CastContext.getSharedInstance(activity);
                        CastSession castSession = castContext.getSessionManager().getCurrentCastSession();
                        if (castSession == null || !castSession.isConnected()) {
                            Log.e(LOG_TAG, "playoncast: 5");
                            isCastConnected = false;
                            Log.w(LOG_TAG, "showQueuePopup(): not connected to a cast device");
                        } else {
                            // Starts at index 0 with repeat off, then marks casting so that local
                            // play is blocked.
                            castSession.getRemoteMediaClient().queueLoad(items, 0, MediaStatus.REPEAT_MODE_REPEAT_OFF, null);

                            isCastPlaying = true;
                            isCastConnected = true;
                            playWithCastButton.setText("Playing on cast");

                        }
                    } else {
                        isCastConnected = false;
                        playWithCastButton.setVisibility(View.GONE);
                        Log.e(LOG_TAG, "playoncast: 6");

                    }
                }
            }
        }.execute();

    }

    /**
     * Fallback when details cannot be fetched. Only the list model's name and poster go to
     * setInfo, so the other fields show N/A or stay hidden.
     */
    public final void showBaseInfo(BaseModel baseModel) {
        MediaInfoModel mediaInfoModel = new MediaInfoModel();
        if (baseModel instanceof VodModel) {
            VodModel mediaModel = (VodModel) baseModel;
            mediaInfoModel.setName(mediaModel.getName());
            mediaInfoModel.setPoster_image(mediaModel.getStream_icon());
            setInfo("movie", mediaInfoModel);

        } else if (baseModel instanceof SeriesModel) {
            SeriesModel seriesInfoModel = (SeriesModel) baseModel;
            mediaInfoModel.setName(seriesInfoModel.getName());
            mediaInfoModel.setPoster_image(seriesInfoModel.getStream_icon());
            setInfo("series", mediaInfoModel);
        }
    }

    /**
     * Collapses the description container; used when focus leaves the grid downward and when a
     * season is clicked.
     */
    public final void hideDescription() {
        new DescriptionPresenter().collapse(descriptionContainer);
    }

    /**
     * Looks up every view and routes all action buttons to onClick. Selecting the labels lets them
     * scroll if their layout uses marquee ellipsizing. On non-TV devices the cast listener is
     * built before the shared CastContext is fetched, so sessionListener exists even if fetching
     * the context throws; onResume still needs both before it registers anything.
     */
    public final void bindViews(View v) {
        nameView = v.findViewById(R.id.tv_name);
        posterView = v.findViewById(R.id.iv_poster);
        previewTitleView = v.findViewById(R.id.preview_title);
        favouriteIcon = v.findViewById(R.id.iv_favourite);
        directedByLayout = v.findViewById(R.id.ll_directedBy);
        directedByView = v.findViewById(R.id.tv_directedBy);
        releaseDateLayout = v.findViewById(R.id.ll_releaseDate);
        releaseDateView = v.findViewById(R.id.tv_releaseDate);
        genreLayout = v.findViewById(R.id.ll_genre);
        genreView = v.findViewById(R.id.tv_genre);
        durationLayout = v.findViewById(R.id.ll_duration);
        durationView = v.findViewById(R.id.tv_duration);
        castLayout = v.findViewById(R.id.ll_cast);
        castView = v.findViewById(R.id.tv_cast);
        plotLayout = v.findViewById(R.id.ll_plot);
        plotView = v.findViewById(R.id.tv_plot);
        playButton = v.findViewById(R.id.tv_btn_play);
        playLayout = v.findViewById(R.id.llPlay);
        playWithCastButton = v.findViewById(R.id.tv_btn_playwithcast);
        trailerButton = v.findViewById(R.id.tv_btn_trailer);
        seriesButtonsLayout = v.findViewById(R.id.ll_series_btn);
        trailerLayout = v.findViewById(R.id.llTrailer);
        seasonsButton = v.findViewById(R.id.tv_btn_seasons);
        episodesButton = v.findViewById(R.id.tv_btn_episodes);
        addFavouriteButton = v.findViewById(R.id.tv_btn_add_favourite);
        addFavouriteLayout = v.findViewById(R.id.cl_btn_add_favourite);
        removeFavouriteLayout = v.findViewById(R.id.cl_btn_remove_favourite);
        removeFavouriteButton = v.findViewById(R.id.tv_btn_remove_favourite);
        errorView = v.findViewById(R.id.tv_error);
        descriptionView = v.findViewById(R.id.tv_description);
        mainLayout = v.findViewById(R.id.ll_main);
        descriptionContainer = v.findViewById(R.id.clControlDes);
        progressBar = v.findViewById(R.id.pb);
        ratingBar = v.findViewById(R.id.rb);
        backdropView = v.findViewById(R.id.image_backdrop);
        seasonGrid = v.findViewById(R.id.hgSeason);
        separatorGuideline = v.findViewById(R.id.glSeparator1);
        // Focus changes on the grid are received but ignored.
        seasonGrid.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        playButton.setOnClickListener(this);
        playLayout.setOnClickListener(this);
        playWithCastButton.setOnClickListener(this);
        trailerButton.setOnClickListener(this);
        trailerLayout.setOnClickListener(this);
        seasonsButton.setOnClickListener(this);
        episodesButton.setOnClickListener(this);
        addFavouriteLayout.setOnClickListener(this);
        addFavouriteButton.setOnClickListener(this);
        removeFavouriteButton.setOnClickListener(this);
        removeFavouriteLayout.setOnClickListener(this);
        labelDirector = v.findViewById(R.id.txt_lable_director);
        labelReleaseDate = v.findViewById(R.id.txt_lable_rdate);
        labelGenre = v.findViewById(R.id.txt_lable_genre);
        labelDuration = v.findViewById(R.id.txt_lable_duration);
        labelCast = v.findViewById(R.id.txt_lable_cast);
        labelPlot = v.findViewById(R.id.txt_lable_plot);
        labelPlot.setSelected(true);
        labelCast.setSelected(true);
        labelDuration.setSelected(true);
        labelGenre.setSelected(true);
        labelReleaseDate.setSelected(true);
        labelDirector.setSelected(true);
        if (!PluginUtils.isTvDevice(activity)) {
            try {
                initCastListener();
                castContext = CastContext.getSharedInstance(activity);
                castSession = castContext.getSessionManager().getCurrentCastSession();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Sorts and cleans the seasons, then shows them. The adapter is made only once: on TV the grid
     * is set not to loop, on other devices it gets a two-column GridLayoutManager, and selection
     * starts at item 0. Later loads only replace its items. An empty or null list hides the grid
     * and builds no episode groups.
     */
    public final void setupSeasonList(final List<BaseModel> baseSeasonList,SeriesInfoModel series_info_model){
        if (baseSeasonList != null && baseSeasonList.size() > 0) {
            Log.e(LOG_TAG, "setRecycler: baseSeasonList is not empty:" + baseSeasonList.size());
            sortList(baseSeasonList);
            removeEmptySeasons(baseSeasonList, series_info_model);
            seasonGrid.setVisibility(View.VISIBLE);
            if(seasonAdapter!=null){
                seasonAdapter.setItems(baseSeasonList);
            }else {
                seasonAdapter = new SeasonAdapter(activity,baseSeasonList,false, new SeasonAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(SeasonAdapter.ViewHolder seasonViewHolder, int pos, View view) {
                        hideDescription();
                        // A season click collapses the description first. 600 ms later the clicked
                        // position goes to the view model, whose focus observer then updates
                        // focusedItem.
                        new Handler().postDelayed(() -> delayedFocus(pos),600);
                    }

                    @Override
                    public void onItemBound(SeasonAdapter.ViewHolder seasonViewHolder, int pos) {

                    }

                    private void delayedFocus(int pos) {
                        viewModel.setFocusedPosition(pos);
                    }
                },series_info_model);
                if (PluginUtils.isTvDevice(activity)) {
                    seasonGrid.setLoop(false);
                } else {
                    GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
                    seasonGrid.setLayoutManager(layoutManager);
                }
                seasonGrid.setAdapter(seasonAdapter);
                seasonGrid.setSelectedPosition(0);
            }
            seasonGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, child, position, subposition);
                }
            });
            // Episode groups come from the model's own season list, not from the cleaned list
            // above.
            buildEpisodeGroups(series_info_model);
        } else {
            Log.e(LOG_TAG, "setRecycler: baseSeasonList is   empty:");
            seasonGrid.setVisibility(View.GONE);

        }
    }

    // Groups the episodes by season and passes the groups to the view model
    public final void buildEpisodeGroups(SeriesInfoModel series_info_model) {
        // Builds one group per season in the model's season list. With seasons 1 and 2 and
        // episodes only in season 1, the groups are Season 1 with those episodes and Season 2 with
        // none. A null episode list gives no groups, and the view model is then left as it was.
        final ArrayList<HomeContentGroup> sections = new ArrayList<>();
        ArrayList<SeriesInfoModel.Episodes> episodesList = series_info_model.getEpisodesList();
        ArrayList<SeriesInfoModel.Seasons> baseSeasonList = series_info_model.getSeasonList();
        ArrayList<SeriesInfoModel.Seasons> seasonList = new ArrayList<>();
        if (baseSeasonList != null) {
            seasonList.addAll(baseSeasonList);
        }


        int pos = 0;
        for (int i = 0; i < seasonList.size(); i++) {
            SeriesInfoModel.Seasons seasonModel = seasonList.get(i);

            Log.e(LOG_TAG, "doInBackground:1 seasonModel.getSeason_number()-> " + seasonModel.getSeason_number());
            if (episodesList != null) {

                ArrayList<SeriesInfoModel.Episodes> episodes = new ArrayList<>();
                for (int j = 0; j < episodesList.size(); j++) {
                    SeriesInfoModel.Episodes episodeModel = episodesList.get(j);
                    Log.e(LOG_TAG, "doInBackground: episodeModel getSeason:" + episodeModel.getSeason() + " episode id:" + episodeModel.getId() + "    Season_number()" + seasonModel.getSeason_number());

                    // An episode belongs to a season when the two season numbers are equal as
                    // strings.
                    if (episodeModel.getSeason().equals(seasonModel.getSeason_number())) {
                        episodes.add(episodeModel);
                    }
                }
                Log.e(LOG_TAG, "doInBackground:2 seasonModel.getSeason_number()-> " + seasonModel.getSeason_number() + " Episode cnt:" + episodes.size());
                // Each group is titled Season followed by the season number and carries that
                // season's episodes as its payload.
                HomeContentGroup section = new HomeContentGroup(ContentType.EPISODE, "Season " + seasonModel.getSeason_number(), episodes, 0);
                Log.e(LOG_TAG, "doInBackground:2 after seasonModel.getSeason_number()-> " + seasonModel.getSeason_number() + " Episode cnt:" + section.getPayLoad().size());
                sections.add(section);
                Log.e(LOG_TAG, "inside loop onPostExecute episode:p=> " + pos + " aaaaaaaaa->" + i);
                for (HomeContentGroup s : sections) {
                    Log.e(LOG_TAG, "inside loop onPostExecute episode: " + s.getName() + " Size:" + s.getPayLoad().size());
                }
            }
            pos++;
        }
        // The view model is updated only when at least one group was built.
        if (!sections.isEmpty()) {
            for (HomeContentGroup s : sections) {
                Log.e(LOG_TAG, "onPostExecute episode: " + s.getName() + " Size:" + s.getPayLoad().size());
            }
            viewModel.setContentGroups(sections);
        }


    }

    /**
     * Fills the page from the details and records posterImage, youtubeId and title, which the
     * trailer click and casting read later. When the details or the activity are null, only the
     * progress bar changes. The media type decides which buttons show and which one takes focus,
     * and the favourite state decides between the add and remove buttons.
     */
    public final void setInfo(String media_type, MediaInfoModel mediaInfoModel) {
        progressBar.setVisibility(View.GONE);
        if (mediaInfoModel != null && activity != null) {
            String directedBy = mediaInfoModel.getDirector();
            String releaseDate = mediaInfoModel.getRelease_date();
            String genre = mediaInfoModel.getGenre();
            String cast = mediaInfoModel.getCasts();
            String plot = mediaInfoModel.getPlot();
            String description = mediaInfoModel.getPlot();
            posterImage = mediaInfoModel.getPoster_image();

            String backdrop = mediaInfoModel.getBack_image();
            String rating = String.valueOf(mediaInfoModel.getRating());
            String movie_name = mediaInfoModel.getName();
            youtubeId = mediaInfoModel.getYoutube_id();
            String duration = mediaInfoModel.getDuration();
            // Any non-null id shows the trailer button; an empty id or the text null is turned
            // away later by the click handler.
            if (youtubeId != null) {
                trailerLayout.setVisibility(View.VISIBLE);
            } else {
                trailerLayout.setVisibility(View.GONE);
            }
            if (media_type.equals("movie")) {
                seriesButtonsLayout.setVisibility(View.GONE);
                playLayout.setVisibility(View.VISIBLE);
                // The cast button appears only with a connected cast session on a non-TV device.
                if(isCastConnected && !PluginUtils.isTvDevice(activity)){
                    playWithCastButton.setVisibility(View.VISIBLE);
                }else{
                    playWithCastButton.setVisibility(View.GONE);
                }

                plotLayout.setVisibility(View.GONE);
                durationLayout.setVisibility(View.VISIBLE);
                descriptionView.setVisibility(View.VISIBLE);
                playLayout.requestFocus();

            } else if (media_type.equals("series")) {
                // When series playback is enabled for the connection, the play button takes focus.
                // Otherwise focus goes to the trailer if it shows, or else to the favourite button
                // that matches the saved state.
                if (FetchDataActivity.isSeriesEnabled(connectionInfo)) {
                    playLayout.setVisibility(View.VISIBLE);
                    seriesButtonsLayout.setVisibility(View.GONE);
                    playLayout.requestFocus();

                } else {
                    seriesButtonsLayout.setVisibility(View.GONE);

                    playLayout.setVisibility(View.GONE);
                    if(trailerLayout.getVisibility()==View.VISIBLE){
                        trailerLayout.requestFocus();
                    } else {
                        if(isFavourite){
                            removeFavouriteLayout.requestFocus();
                        } else {
                            addFavouriteLayout.requestFocus();
                        }
                    }
                }
                plotLayout.setVisibility(View.GONE);
                durationLayout.setVisibility(View.GONE);
                descriptionView.setVisibility(View.VISIBLE);


            }
            //---------directedByLayout-------------//
            Log.e(LOG_TAG, "setInfo:directedBy--> " + directedBy);
            // Director, release date, genre, cast and plot follow one rule: a value that is null,
            // empty or contains the text null shows N/A, so a value such as null, null counts as
            // missing.
            if (directedBy != null && directedBy.length() > 0 && !directedBy.contains("null")) {
                directedByView.setText(directedBy);
            } else {
                directedByView.setText("N/A");
            }

            //---------releaseDateLayout-------------//
            Log.e(LOG_TAG, "setInfo:releaseDate--> " + releaseDate);
            if (releaseDate != null && releaseDate.length() > 0 && !releaseDate.contains("null")) {
                releaseDateView.setText(releaseDate);
            } else {
                releaseDateView.setText("N/A");
            }
            //---------genreLayout-------------//
            Log.e(LOG_TAG, "setInfo:genre--> " + genre);
            if (genre != null && genre.length() > 0 && !genre.contains("null")) {
                genreView.setText(genre);
            } else {
                genreView.setText("N/A");
            }
            //---------castLayout-------------//
            Log.e(LOG_TAG, "setInfo:cast--> " + directedBy);
            if (cast != null && cast.length() > 0 && !cast.contains("null")) {
                castView.setText(cast);
            } else {
                castView.setText("N/A");
            }
            //---------plotLayout-------------//
            if (plot != null && plot.length() > 0 && !plot.contains("null")) {
                plotView.setText(plot);
            } else {
                plotView.setText("N/A");
            }

            // The description repeats the plot, but it is left blank rather than N/A when missing.
            if (description != null && description.length() > 0 && !description.contains("null")) {
                descriptionView.setText(description);
            } else {
                descriptionView.setText("");
            }


            // A numeric duration is taken as seconds, so 5400 becomes 5400000 ms before
            // UtilMethods.formatDuration formats it. A non-numeric value fails to parse and is
            // shown as it came.
            if (duration != null && !duration.equalsIgnoreCase("N/A") && !duration.contains("null")) {
                try {
                    long durationInMillis = Long.parseLong(duration) * 1000;
                    duration = UtilMethods.formatDuration(durationInMillis,true);
                } catch (Exception e) {
                }
            }

            if (duration != null && duration.length() > 0 && !duration.contains("null")) {
                durationView.setText(duration);
            } else {
                durationView.setText("N/A");
            }

            // The rating is halved for the bar, so 8.4 shows as 4.2. A value that does not parse
            // as a float hides the bar.
            if (!rating.equalsIgnoreCase("")) {
                ratingBar.setVisibility(View.VISIBLE);
                try {
                    float r = Float.valueOf(rating) / 2;
                    ratingBar.setRating(r);
                } catch (Exception e) {
                    ratingBar.setVisibility(View.GONE);
                }

            } else {
                ratingBar.setVisibility(View.GONE);
            }
            UtilMethods.debugLog("name123_",String.valueOf(movie_name));
            if (movie_name != null && movie_name.length() > 0) {
                // title falls back to N/A, which is also what the cast media then shows.
                title = movie_name;
            } else {
                title = "N/A";
            }
            // Glide refuses loads for a destroyed activity, so the poster and backdrop loads are
            // skipped once the activity is gone. The poster shows a placeholder while it loads.
            BaseRequestOptions<RequestOptions> options = new RequestOptions();
            options.placeholder(R.drawable.cover_vod);
            if(!activity.isDestroyed()) {
                com.bumptech.glide.Glide.with(activity).load(posterImage).apply(options).into(posterView);
                lastPosterUrl = posterImage;
            }

            if(!activity.isDestroyed()) {
                com.bumptech.glide.Glide.with(activity).load(backdrop).into(backdropView);
            }
            // The favourite icon and buttons follow isFavourite, the state read in bindData.
            if (isFavourite) {
                favouriteIcon.setVisibility(View.VISIBLE);
                addFavouriteLayout.setVisibility(View.GONE);
                removeFavouriteLayout.setVisibility(View.VISIBLE);
            } else {
                favouriteIcon.setVisibility(View.GONE);
                addFavouriteLayout.setVisibility(View.VISIBLE);
                removeFavouriteLayout.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

    }


    /**
     * This resets every field that buildRequest reads, first in each favourite change on the one
     * worker that also builds the request, so a stale id is never sent with the next favourite
     * request and an earlier sync's answer can't clear a newer change's fields.
     */
    public final void clearFavouriteState() {
        seriesFavouriteAdded = false;
        favouriteAdded = false;
        isMovie = false;
        favouriteSeriesId = "";
        favouriteStreamId = "";
        connectionId = "";
        streamType = "";
    }


    public boolean dataLoaded = false;

    /**
     * The view model is scoped to the host activity, so other fragments of that activity share it.
     * Both observers follow the view lifecycle and stop when the view is destroyed. The focus
     * position observer keeps focusedItem current for the D-pad handlers.
     */
    public final void observeViewModel() {
        BrowserViewModelFactory factory = ViewModelFactoryProvider.Companion.getInstance(activity);
        viewModel = ViewModelProviders.of(requireActivity(), factory).get(BrowserViewModel.class);

        viewModel.getDataLoaded().observe(
                getViewLifecycleOwner(),
                value -> {
                    if (value) {
                        boolean loaded = dataLoaded;
                    }

                }
        );
        viewModel.getFocusPosition().observe(
                getViewLifecycleOwner(),
                value -> focusedItem = value

        );
    }

    /**
     * Posts to the recent-favourites URL from the remote config. The body comes from
     * apiCallback.getRequest, so this must run after updateFavourite has filled the favourite
     * fields.
     */
    public final void syncRecentFavourites() {
        String value = remoteConfig.getCloud_recent_fav_url();

        new JsonFetchTask(activity, JsonFetchTask.TYPE_POST, value, null, apiCallback).execute();

    }

    /**
     * The database write and the model flag change run in the background. Button swap, focus,
     * events and the cloud sync check follow on the main thread. reqType "add" in any case adds;
     * any other value removes.
     */
    @SuppressLint("StaticFieldLeak")
    public final void updateFavourite(final String reqType, final BaseModel baseModel ) {
        new AsyncLoadTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                // Clearing first means a series change never carries the stream id of an earlier
                // movie change, and a movie change never carries an earlier series id.
                clearFavouriteState();
                if(baseModel instanceof  VodModel){
                    // A movie change fills the stream id and leaves the series id empty, so
                    // getRequest sends an empty series_id.
                    isMovie = true;
                    VodModel vodModel = (VodModel) baseModel;
                    favouriteStreamId = vodModel.getStream_id();
                    streamType = "movie";
                    // The connection id is sent as text in the cloud request.
                    connectionId = String.valueOf(vodModel.getConnection_id());
                    if (reqType.equalsIgnoreCase("add")) {
                        favouriteAdded = true;
                        // The database row is updated before the in-memory model, and both happen
                        // on the worker thread.
                        ConnectionDatabase.getInstance(activity).updateVodFavourite(vodModel.getConnection_id(), vodModel.getStream_id(), true);

                        vodModel.setFavourite(true);
                    } else {
                        favouriteAdded = false;
                        UtilMethods.debugLog("favo1234_eee", "elseee");

                        ConnectionDatabase.getInstance(activity).updateVodFavourite(vodModel.getConnection_id(), vodModel.getStream_id(), false);
                        vodModel.setFavourite(false);
                    }
                }else if(baseModel instanceof  SeriesModel) {
                    // A series change sets the series id and leaves the stream id empty after the
                    // clear.
                    isMovie = false;
                    SeriesModel seriesModel = (SeriesModel) baseModel;
                    streamType = "series";
                    favouriteSeriesId = seriesModel.getSeries_id();
                    connectionId = String.valueOf(seriesModel.getConnection_id());
                    if (reqType.equalsIgnoreCase("add")) {
                        seriesFavouriteAdded = true;
                        ConnectionDatabase.getInstance(activity).updateSeriesFavourite(seriesModel.getConnection_id(), seriesModel.getSeries_id(), true);

                        seriesModel.setFavourite(true);
                    } else {
                        seriesFavouriteAdded = false;
                        favouriteSeriesId = seriesModel.getSeries_id();
                        ConnectionDatabase.getInstance(activity).updateSeriesFavourite(seriesModel.getConnection_id(), seriesModel.getSeries_id(), false);

                        seriesModel.setFavourite(false);
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void value) {
                super.onPostExecute(value);
                // The UI follows reqType, not the result of the database write. Each branch moves
                // focus to the newly shown button and posts a FavouriteStateEvent with the new
                // state, the activity's favourite source and the model. A FavouriteUpdateEvent
                // follows either way.
                if (reqType.equalsIgnoreCase("add")) {
                    favouriteIcon.setVisibility(View.VISIBLE);
                    addFavouriteLayout.setVisibility(View.GONE);
                    removeFavouriteLayout.setVisibility(View.VISIBLE);
                    removeFavouriteLayout.requestFocus();
                    EventBus.getDefault().post(new FavouriteStateEvent(true, activity.favouriteSource, baseModel));
                } else {
                    favouriteIcon.setVisibility(View.GONE);
                    addFavouriteLayout.setVisibility(View.VISIBLE);
                    removeFavouriteLayout.setVisibility(View.GONE);
                    addFavouriteLayout.requestFocus();
                    EventBus.getDefault().post(new FavouriteStateEvent(false, activity.favouriteSource, baseModel));
                }
                EventBus.getDefault().post(new FavouriteUpdateEvent());
                // The cloud sync runs only when the remote config turns it on with the text true,
                // a connection exists, and the model was a movie or series; streamType stays empty
                // for any other model.
                if (remoteConfig != null && remoteConfig.getCloud_recent_fav().equals("true") && connectionInfo != null && !streamType.equals("")) {
                    syncRecentFavourites();
                } else {
                    Log.e(LOG_TAG, "favouriteTask: error");
                }
            }
        }.execute();

        Log.e(LOG_TAG, "favouriteTask: remoteConfigModel" + remoteConfig);
        Log.e(LOG_TAG, "favouriteTask: connectionInfoModel" + connectionInfo);
        Log.e(LOG_TAG, "favouriteTask: stream_type" + streamType);
    }
    public LinearLayout seriesButtonsLayout;

    /**
     * Builds the header menu and shows it as a focusable popup under the anchor. Any earlier popup
     * is dismissed first, so only one is open. Remote config and preferences decide which items
     * show, and each item dismisses the popup before acting. With a null anchor the popup is built
     * but not shown.
     */
    public final void showPopupMenu(View anchorView) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // Inflate the custom menu layout
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup_header, null);

        // Initialize menu items
        LinearLayout linear_home = popupView.findViewById(R.id.linear_home);
        LinearLayout linear_sorting = popupView.findViewById(R.id.linear_sorting);
        LinearLayout linear_settings = popupView.findViewById(R.id.linear_settings);
        LinearLayout linear_movies_series_request = popupView.findViewById(R.id.linear_movies_series_request);
        LinearLayout linear_close = popupView.findViewById(R.id.linear_close);
        LinearLayout linear_parentalsetting = popupView.findViewById(R.id.linear_parentalsetting);
        LinearLayout linear_showhidearchive = popupView.findViewById(R.id.linear_showhidearchive);

        TextView txt_requestType = popupView.findViewById(R.id.txt_requestType);
        // The request item reads Request Movies for a movie model and Request Series otherwise.
        txt_requestType.setText(String.format("Request %s", baseModel instanceof VodModel ? "Movies" : "Series"));
        // Set up popup window
        popupWindow = new PopupWindow(popupView, (int) activity.getResources().getDimension(R.dimen.popup_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Set click listeners for each menu item
        popupConnection = null;
        // The remote config is read fresh here, not taken from the remoteConfig field.
        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
        // The request item is shown only when the remote config has the text true, compared
        // without case. Its click only dismisses the popup and logs.
        if (remoteConfigModel.getMovie_show_request() != null && remoteConfigModel.getMovie_show_request().equalsIgnoreCase("true")) {
            linear_movies_series_request.setVisibility(View.VISIBLE);
        }
        linear_movies_series_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                Log.e(LOG_TAG, "onClick: openpopupwithrequest:" + (baseModel instanceof VodModel));
            }
        });
        linear_sorting.setVisibility(View.GONE);

        // popupConnection is set from the activity before the listeners below capture it.
        popupConnection = activity.connectionInfo;

        LinearLayout linear_report_app = popupView.findViewById(R.id.linear_report_app);

        // The report item's visibility follows LiveClassicFragment.isReportEnabled; its click
        // opens the report dialog for this connection.
        if (LiveClassicFragment.isReportEnabled(remoteConfigModel)) {
            linear_report_app.setVisibility(View.VISIBLE);

        } else {
            linear_report_app.setVisibility(View.GONE);
        }
        linear_report_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                new ReportHelper().showReport(activity,popupConnection,"openpopupwithrequest movies series detail");
            }
        });
        // Final copy of the connection for the listeners below. With a null connection, the home
        // item does nothing after dismissing.
        ConnectionInfoModel connection = popupConnection;
        linear_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                if (connection != null) {
                    Intent i = new Intent(activity, DashBoardActivity.class);
                    i.putExtra("connectionInfoModel", connection);
                    activity.startActivity(i);
                }
            }
        });
        linear_parentalsetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                Intent i1 = new Intent(activity, SettingsFragmentActivity.class);

                i1.putExtra("req_name", AppConstants.PARENTAL_CONTROL_REQ);
                i1.putExtra("req_tag", 3);
                i1.putExtra("connectionInfoModel", connection);
                activity.startActivity(i1);
            }
        });

        linear_showhidearchive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Flips the archive visibility preference.
                if (MyApplication.getInstance().getPrefManager().isArchiveVisible()) {
                    MyApplication.getInstance().getPrefManager().setArchiveVisible(false);
                } else {
                    MyApplication.getInstance().getPrefManager().setArchiveVisible(true);
                }
            }
        });
        // The settings item is hidden entirely when the preference says so.
        if (MyApplication.getInstance().getPrefManager().isSettingsHidden()) {
            linear_settings.setVisibility(View.GONE);
        } else {
            linear_settings.setVisibility(View.VISIBLE);
        }
        linear_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Settings open directly when allowed, after a confirm dialog when password
                // protected, and otherwise a no-permission message appears.
                if (UtilMethods.isSettingsAllowed(remoteConfigModel)) {
                    Intent i = new Intent(activity, SettingListActivity.class);
                    i.putExtra("connectionInfoModel", connection);
                    activity.startActivity(i);


                } else if (UtilMethods.isPasswordProtected(remoteConfigModel)) {
                    DialogCallback.SimpleDialogCallback dialogCallback = new DialogCallback.SimpleDialogCallback() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            Intent i = new Intent(activity, SettingListActivity.class);
                            i.putExtra("connectionInfoModel", connection);
                            activity.startActivity(i);
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    };
                    RecordingUtils.showConfirmDialog(activity, dialogCallback);

                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }

            }
        });

        linear_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }

            }
        });

        // Show the popup window at the specified anchor view
        if (popupWindow != null && anchorView != null) {
            popupWindow.showAsDropDown(anchorView, 0, 0);
        }
    }

    /**
     * Maps cast session events onto two handlers. Started and resumed count as connected; ended,
     * start failed and resume failed count as disconnected; starting, ending, resuming and
     * suspended are ignored.
     */
    public final void initCastListener() {
        sessionListener = new SessionManagerListener<CastSession>() {

            // Stores the new session and reloads any media built by an earlier playOnCast, from
            // the start with autoplay. The cast button shows only for a movie on a non-TV device.
            public final void handleSessionConnected(CastSession session) {
                isCastConnected = true;
                castSession = session;
                Log.e(LOG_TAG, "onApplicationConnected: called");
                loadRemoteMedia(0, true);
                if(baseModel != null && baseModel instanceof VodModel && !PluginUtils.isTvDevice(activity)){
                    playWithCastButton.setVisibility(View.VISIBLE);
                }else{
                    playWithCastButton.setVisibility(View.GONE);
                }
            }


            // Clears both static cast flags, so local play is allowed again, and hides the cast
            // button.
            public final void handleSessionDisconnected() {
                isCastConnected = false;
                Log.e(LOG_TAG, "onApplicationDisconnected: called");
                isCastPlaying = false;
                if (playWithCastButton != null && playWithCastButton.getVisibility() == View.VISIBLE || playWithCastButton.getVisibility() == View.INVISIBLE) {
                    playWithCastButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSessionEnded(CastSession session, int error) {
                handleSessionDisconnected();
            }

            @Override
            public void onSessionResumed(CastSession session, boolean wasSuspended) {
                handleSessionConnected(session);
            }

            @Override
            public void onSessionResumeFailed(CastSession session, int error) {
                handleSessionDisconnected();
            }

            @Override
            public void onSessionStarted(CastSession session, String sessionId) {
                handleSessionConnected(session);
            }

            @Override
            public void onSessionStartFailed(CastSession session, int error) {
                handleSessionDisconnected();
            }

            @Override
            public void onSessionStarting(CastSession session) {
            }

            @Override
            public void onSessionEnding(CastSession session) {
            }

            @Override
            public void onSessionResuming(CastSession session, String sessionId) {
            }

            @Override
            public void onSessionSuspended(CastSession session, int reason) {
            }
        };


    }

    /**
     * Static cast connection flag, read by setInfo to decide whether the cast button shows.
     */
    public static boolean isCastConnected = false;

    public final void showDescription() {
        new DescriptionPresenter().expand(descriptionContainer);
    }

    /**
     * Loads mediaInfo on the cast device at the given position with the given autoplay flag. It
     * returns without doing anything when there is no session, no remote media client, or no media
     * built yet.
     */
    public final void loadRemoteMedia(int position, boolean autoPlay) {
        Log.e(LOG_TAG,"loadRemoteMedia: called 1");
        if (castSession == null) {
            return;
        }
        Log.e(LOG_TAG,"loadRemoteMedia: called 2");
        final RemoteMediaClient remoteClient = castSession.getRemoteMediaClient();
        if (remoteClient == null) {
            return;
        }
        if (mediaInfo == null) {
            Log.e(LOG_TAG,"loadRemoteMedia: mediaInfo is null");
            return;
        }
        Log.e(LOG_TAG,"loadRemoteMedia: called 3");

        // A one-shot callback that unregisters itself on the first status update.
        remoteClient.registerCallback(new RemoteMediaClient.Callback() {
            @Override
            public void onStatusUpdated() {
                Log.e(LOG_TAG,"loadRemoteMedia: called 4");
                remoteClient.unregisterCallback(this);
            }
        });
        Log.e(LOG_TAG,"loadRemoteMedia: called 5");

        // setCurrentTime takes milliseconds, so position 0 starts from the beginning.
        remoteClient.load(new MediaLoadRequestData.Builder()
                .setMediaInfo(mediaInfo)
                .setAutoplay(autoPlay)
                .setCurrentTime(position).build());
    }
    /**
     * Only key-down actions for D-pad up and down are handled here. A true result means focus
     * moved and the key is consumed; every other key returns false.
     */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        Log.e(LOG_TAG, "onKeyDown: called..........keyCode->" + keyCode);

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    return moveFocusUp();

                case KeyEvent.KEYCODE_DPAD_DOWN:
                    return moveFocusDown();
            }
        }
        return false;
    }
}
