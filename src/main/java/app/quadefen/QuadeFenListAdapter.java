package app.quadefen;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import app.http.AsyncLoadTask;
import app.http.JsonFetchTask;

import callback.ApiCallback;

import app.constants.AppConstants;
import app.constants.PluginPackages;

import app.dialoghelper.PluginUtils;

import u183fu1827u1821.u182au183au1823_2;

import request.ApiRequest;
import httpclient.HttpRequest;

/**
 * Grid adapter for movie, series and episode cards, with a long-press popup for play, info,
 * favourites, cast, external players and removal from recents. The popup and the favourite sync
 * keep their state in adapter fields, shared by all rows.
 */
public class QuadeFenListAdapter extends u183cu1836u182b.u1835u1823u1837_2<VodModel, QuadeFenListAdapter.VodItemViewHolder> {
    public static final String TAG = "QuadeFenListAdapter";
    public static final float FOCUSED_SCALE = 1.16f; // Scale for focused item
    public static final float UNFOCUSED_SCALE = 1.0f; // Default scale
    public final int TYPE_VOD = 1;
    public final int TYPE_SERIES = 2;
    public ApiCallback requestCallback;
    public Drawable posterImage;
    public boolean isMovie = false, isMovieFavourite = false, isSeriesFavourite = false;

    public String streamType = "", favouriteStreamId = "", favouriteSeriesId = "", connectionId = "";
    public TextView focusedTextView = null;
    /**
     * Read once when the adapter is built; later changes to the stored config are not seen here.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    public final Context context;
    public final List<BaseModel> items;
    public final OnVodItemListener itemListener;
    public final LayoutInflater layoutInflater;
    public View focusedView;
    public u183au1823u1829.u183eu1815u1835_2 glideOptions;
    public u1838u1838u1831.u1836u1823u1825_2.u1820u1834u182f_2 animationListener;
    public ConnectionInfoModel connectionInfo;
    public PopupWindow popupWindow;
    public View placeholderView;


    public QuadeFenListAdapter(Context mContext, List<BaseModel> mList, OnVodItemListener listener, ConnectionInfoModel connectionInfoModel, Drawable poster_image) {
        super(VodModel.DIFF_CALLBACK);
        context = mContext;
        items = mList;
        itemListener = listener;
        layoutInflater = LayoutInflater.from(mContext);
        connectionInfo = connectionInfoModel;
        posterImage = poster_image;


        // The view starts fully transparent, then fades to full opacity over 500 ms.
        animationListener = new u1838u1838u1831.u1836u1823u1825_2.u1820u1834u182f_2() {
            @Override
            public void ᠠᠴᠯ(View view) {
                view.setAlpha(0.0f);
                ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
                fadeIn.setDuration(500);
                fadeIn.start();
            }
        };

        // Initialize Glide options
        glideOptions = new u183au1823u1829.u183eu1815u1835_2()
                .ᠽᠧ᠔(u183du1828u1824.u1836u1823u1825_2.ᠠᠴᠯ)
                .ᠨᠸᠺ(true)
                .ᠶ᠗ᠳ(u1826u1825u1821.u1833u1811u1826_2.PREFER_ARGB_8888)
                .ᠵᠳ᠕();

        if (poster_image == null) {
            Log.e(TAG, "onBindViewHolder:poster_image is null ");
            poster_image = mContext.getResources().getDrawable(R.drawable.cover_vod);
        } else {
            Log.e(TAG, "onBindViewHolder:poster_image is not null ");
        }
    }


    @Override
    @u1835u1823u1837.u182du1827u1812_2
    public VodItemViewHolder onCreateViewHolder(@u1835u1823u1837.u182du1827u1812_2 ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.cardview_vod_item, parent, false);
        setItemSize(itemView, MovieSeriesListFragment.SPAN_COUNT, 50);
        return new VodItemViewHolder(itemView);
    }

    /**
     * Ids follow the position, not the content, so the same id moves to a different item after an
     * insert or a removal.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every position is its own view type. RecyclerView only reuses a holder for an equal type, so
     * each position gets its own holder and onCreateViewHolder runs once for every new position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Width is the screen width minus the margin, split evenly between the columns, with integer
     * division. Height keeps a 154:231 (1:1.5) poster ratio. With a 1920 px screen, 100 px of
     * margin and 5 columns: width (1920 - 100) / 5 = 364, height 364 * 231 / 154 = 546.
     */
    public void setItemSize(View itemView, int columnCount, final int margin_indp) {
        final int marginStart = UtilMethods.dpToPx(margin_indp);
        final int itemWidth = (UtilMethods.getScreenWidth(context) - marginStart) / columnCount;
        itemView.getLayoutParams().width = itemWidth;
        itemView.getLayoutParams().height = itemWidth * 231 / 154;
    }

    @Override
    public void onBindViewHolder(@u1835u1823u1837.u182du1827u1812_2 VodItemViewHolder holder, int position) {
        // Each listener below captures this bind's position and item, so they act on the row as it
        // was when bound.
        final BaseModel item = ᠵᠣᠷ(position);
        if (holder instanceof VodItemViewHolder) {
            Log.e(TAG, "onBindViewHolder: called VodItemViewHolder");

            // These defaults stay for any item that is not a VodModel, SeriesModel or Episodes, so
            // the card shows empty text and no favourite or lock icon.
            String name = "", genre = "", poster_image = "";
            boolean isFavourite = false;
            boolean isParentalControl = false;

            if (item instanceof VodModel) {
                Log.e(TAG, "onBindViewHolder: called VodModel");
                VodModel vodModel = (VodModel) item;
                 name = vodModel.getName();
                 genre = vodModel.getCategory_name();
                 poster_image = vodModel.getStream_icon();
                isFavourite = vodModel.isFavourite();
                isParentalControl = vodModel.isParental_control();
                holder.mediaImage.setScaleType(ImageView.ScaleType.FIT_XY);

            } else if (item instanceof SeriesModel) {
                Log.e(TAG, "onBindViewHolder: called SeriesModel ");
                SeriesModel seriesModel = (SeriesModel) item;
                name = seriesModel.getName();
                genre = seriesModel.getCategory_name();
                poster_image = seriesModel.getStream_icon();
                isFavourite = seriesModel.isFavourite();
                isParentalControl = seriesModel.isParental_control();
                holder.mediaImage.setScaleType(ImageView.ScaleType.FIT_XY);

            } else if (item instanceof SeriesInfoModel.Episodes) {
                Log.e(TAG, "onBindViewHolder: called SeriesModel Episodes");
                SeriesInfoModel.Episodes episodes = (SeriesInfoModel.Episodes) item;
                name = episodes.getTitle();
                genre = "Season " + episodes.getSeason();
                poster_image = episodes.getMovie_image();
                holder.mediaImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder.watchedFrame.setVisibility(episodes.isWatched() ? View.VISIBLE : View.GONE);

            } else {
                Log.e(TAG, "onBindViewHolder: called else ");
            }


            holder.nameText.setText(name);
            holder.descriptionText.setText(genre);

            if (isFavourite) {
                holder.favouriteImage.setVisibility(View.VISIBLE);
            } else {
                holder.favouriteImage.setVisibility(View.GONE);
            }

            if (isParentalControl) {
                holder.lockImage.setVisibility(View.VISIBLE);
            } else {
                holder.lockImage.setVisibility(View.GONE);
            }
            Log.e(TAG, "onBindViewHolder: hieght---------------" + holder.itemView.getLayoutParams().height);
            Log.e(TAG, "onBindViewHolder: width---------------" + holder.itemView.getLayoutParams().width);

            // A null or empty icon URL issues no load, and the image view is left as it is.
            if (poster_image != null && !poster_image.isEmpty()) {
                com.bumptech.glide.u1833u1811u1826_2.ᠾᠾ᠕(context)
                        .load(poster_image)
                        .ᠧᠢᠬ(glideOptions)
                        .ᠨᠽᠺ(holder.mediaImage);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UtilMethods.debugLog("click123_", "click123");
                    if (itemListener != null) {
                        itemListener.onItemClick(holder, item, position);
                    }
                }
            });

            // Returning true consumes the long press, so the click listener does not also fire.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    loadExternalPlayers(view, holder, item, position);
                    return true;
                }
            });

            // focusedView and focusedTextView are shared by all rows. The old row is reset before
            // the new one is set, so at most one card is scaled and marqueeing. A view that loses
            // focus only resets and sets nothing new.
            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    // Reset the previously focused view
                    if (focusedTextView != null) {
                        focusedTextView.setSelected(false); // Stops scrolling effect
                    }
                    if (focusedView != null) {
                        u1830u1814u182d.u182au183au1823_2.ᠳ᠑ᠦ(focusedView, UNFOCUSED_SCALE);
                        u1830u1814u182d.u182au183au1823_2.ᠪ᠔ᠶ(focusedView, UNFOCUSED_SCALE);
                        focusedView.setSelected(false);
                    }

                    // Update the currently focused view
                    if (hasFocus) {
                        focusedTextView = holder.nameText; // Get the newly focused TextView
                        // A TextView set to marquee only scrolls while it is selected.
                        focusedTextView.setSelected(true); // Enable marquee effect

                        focusedView = holder.itemView;
                        // Scales X and Y by 1.16 so the focused card grows evenly.
                        u1830u1814u182d.u182au183au1823_2.ᠳ᠑ᠦ(focusedView, FOCUSED_SCALE);
                        u1830u1814u182d.u182au183au1823_2.ᠪ᠔ᠶ(focusedView, FOCUSED_SCALE);
                        focusedView.setSelected(true);

                    }
                }
            });


        }
    }

    /**
     * Builds the long-press menu for one item. A null externalPlayerModelList only leaves out the
     * package-name entries; Close is always the last option.
     */
    public final void showPopupMenu(final View view,
                               final List<ExternalPlayerModel> externalPlayerModelList,
                               final VodItemViewHolder holder,
                               final BaseModel item,
                               final int position) {

        // Only one popup is kept; an open one is closed before a new one replaces the field.
        if ((popupWindow != null)) {
            popupWindow.dismiss();
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup, null);

        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Create PopupWindow with a fixed width
        int width = (int) context.getResources().getDimension(R.dimen.popup_dialog_width);
        popupWindow = new PopupWindow(popupView, width, WindowManager.LayoutParams.WRAP_CONTENT, true);

        ArrayList<String> options = new ArrayList<>();


        if (item instanceof VodModel) {
            options.add(context.getString(R.string.longpressed_popup_play));
            options.add(context.getString(R.string.ongpressed_popup_movie_info));

            if (((VodModel) item).isFavourite())
                options.add(context.getString(R.string.str_remove_from_favourite));
            else
                options.add(context.getString(R.string.str_add_to_favourite));

            if (PluginPackages.CAST_PACKAGE != null)
                options.add(context.getString(R.string.longpressed_popup_play_with_cast));

            if (context instanceof UniversalSearchHistoryLiveActivity) {
                if (((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history"))
                    options.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }

        } else if (item instanceof SeriesModel) {
            options.add(context.getString(R.string.ongpressed_popup_series_info));

            if (((SeriesModel) item).isFavourite())
                options.add(context.getString(R.string.str_remove_from_favourite));
            else
                options.add(context.getString(R.string.str_add_to_favourite));

            if (context instanceof UniversalSearchHistoryLiveActivity) {
                if (((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history"))
                    options.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        } else if (item instanceof SeriesInfoModel.Episodes) {
            options.add(context.getString(R.string.longpressed_popup_play));
            if (PluginPackages.CAST_PACKAGE != null)
                options.add(context.getString(R.string.longpressed_popup_play_with_cast));
        }

        // External players are offered only for movies and episodes. The player already stored as
        // the default for that type is left out, since Play already uses it.
        if ((item instanceof VodModel || item instanceof SeriesInfoModel.Episodes) && (externalPlayerModelList != null))
            {
                String vod_external_player = "";
                if (item instanceof VodModel) {
                    vod_external_player = MyApplication.getInstance().getPrefManager().getVodPlayerPackage();
                }

                String series_external_player = "";
                if (item instanceof SeriesInfoModel.Episodes) {
                    series_external_player= MyApplication.getInstance().getPrefManager().getEpisodePlayerPackage();
                }
                for (int i = 0; i < externalPlayerModelList.size(); i++) {
                    ExternalPlayerModel externalPlayerModel = externalPlayerModelList.get(i);

                    if (item instanceof VodModel) {
                        if (!vod_external_player.equals(externalPlayerModel.getPlayer_package_name())) {
                            options.add(externalPlayerModel.getPlayer_package_name());
                        }
                    }

                    if (item instanceof SeriesInfoModel.Episodes) {
                        if (!series_external_player.equals(externalPlayerModel.getPlayer_package_name())) {
                            options.add(externalPlayerModel.getPlayer_package_name());
                        }
                    }
                }
            }


        // Close has no branch in the handler below; it only reaches the dismiss at the end.
        options.add(context.getString(R.string.popup_close));

        OptionsAdapter adapter = new OptionsAdapter(context, options, new OptionsAdapter.PopupItemListener() {
            @Override
            public void onItemClick(OptionsAdapter.OptionViewHolder itemHolder, int itemPosition) {
                // Options are matched by their label text, so every resource label must differ
                // from the others.
                String option = options.get(itemPosition);

                // Play hands this stored player to startPlayback. Series items get "", and no Play
                // entry is added for them.
                final String players;
                if (item instanceof VodModel) {
                    players = MyApplication.getInstance().getPrefManager().getVodPlayerPackage();
                } else if (item instanceof SeriesInfoModel.Episodes) {
                    players = MyApplication.getInstance().getPrefManager().getEpisodePlayerPackage();
                } else players = "";


                // Play, info, external player and cast act only when the context is
                // MovieSeriesActivity (player view) or UniversalSearchHistoryLiveActivity
                // (connection info); any other context does nothing.
                if (option.equals(context.getString(R.string.longpressed_popup_play))) {
                    if (context instanceof MovieSeriesActivity) {
                        PluginUtils.playMedia(context, ((MovieSeriesActivity) context).connectionInfo, item, players, null, false);

                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        PluginUtils.playMedia(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, item, players, null, false);
                    }


                } else if (option.equals(context.getString(R.string.dialog_start_recording))) {
                    // No action for recording

                } else if (option.equals(context.getString(R.string.ongpressed_popup_movie_info)) || option.equals(context.getString(R.string.ongpressed_popup_series_info))) {
                    // The whole items list and the bound position are passed on, not only the
                    // item.
                    if (context instanceof MovieSeriesActivity)
                        new MovieSeriesListFragment().openList(context, ((MovieSeriesActivity) context).connectionInfo, items, position, players);
                    else if (context instanceof UniversalSearchHistoryLiveActivity)
                        new MovieSeriesListFragment().openList(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, items, position, players);

                } else if (option.equals(context.getString(R.string.str_remove_from_favourite))) {
                    updateFavourite("remove",item, holder, position);

                } else if (option.equals(context.getString(R.string.str_add_to_favourite))) {
                    updateFavourite("add",item, holder, position);

                } else if (option.equals(AppConstants.POPUP_CLOSE) || option.contains(".")) {
                    // The option is an external player package name
                    if (context instanceof MovieSeriesActivity)
                        PluginUtils.playMedia(context, ((MovieSeriesActivity) context).connectionInfo, item, option, null, false);
                    else if (context instanceof UniversalSearchHistoryLiveActivity)
                        PluginUtils.playMedia(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, item, option, null, false);

                } else if (option.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {
                    if (context instanceof MovieSeriesActivity)
                        PluginUtils.castMedia(context, ((MovieSeriesActivity) context).connectionInfo, item);
                    else if (context instanceof UniversalSearchHistoryLiveActivity)
                        PluginUtils.castMedia(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, item);


                } else if (option.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                    removeRecentEntry(item, position);
                }

                // Every choice, Close included, dismisses the popup.
                popupWindow.dismiss();
            }
        });


        recyclerView.setAdapter(adapter);

        // Show the popup window below the view
        if ((popupWindow != null) && view != null) {
            // The popup is offset right by half the anchor's width and up by half its height, from
            // the anchor's bottom-left corner.
            popupWindow.showAsDropDown(view, view.getWidth() / 2, -view.getHeight() / 2);
        }
    }


    /**
     * onFavouriteChanged gets the position the holder was bound with when the favourite was
     * changed.
     */
    public interface OnVodItemListener {

        void onItemClick(RecyclerView.ViewHolder itemHolder, BaseModel item, int position);

        void onFavouriteChanged(int position);
    }


    public class VodItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText, descriptionText;
        public final LinearLayout bottomLayout;
        public final ImageView mediaImage, favouriteImage, lockImage;
        public final FrameLayout vodFrame, watchedFrame;

        @TargetApi(21)
        public VodItemViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.text_name);
            descriptionText = (TextView) itemView.findViewById(R.id.text_description);
            bottomLayout = (LinearLayout) itemView.findViewById(R.id.linear_bottom);
            mediaImage = (ImageView) itemView.findViewById(R.id.media_image);
            vodFrame = (FrameLayout) itemView.findViewById(R.id.frame_vod);
            favouriteImage = (ImageView) itemView.findViewById(R.id.img_favourite);
            lockImage = (ImageView) itemView.findViewById(R.id.img_lock);
            watchedFrame = (FrameLayout) itemView.findViewById(R.id.flwatched);
            // Runs once for every holder that is created, and with one view type per position that
            // means once per position.
            PluginUtils.applyTheme(context);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void loadExternalPlayers(View view, VodItemViewHolder holder, BaseModel item, int position) {
        new AsyncLoadTask<Void, Void>() {
            public List<ExternalPlayerModel> externalPlayerModelList;

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                showPopupMenu(view, externalPlayerModelList, holder, item, position);
            }

            @Override
            public Void doInBackground(Void... voids) {
                externalPlayerModelList = ConnectionDatabase.getInstance(context).getExternalPlayers();
                return null;
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    public final void removeRecentEntry(BaseModel item, int position) {

        new AsyncLoadTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                long connection_id = 0;
                String categoryType = "", stream_id = "";

                if (item instanceof VodModel) {
                    connection_id = ((VodModel) item).getConnection_id();
                    stream_id = ((VodModel) item).getStream_id();
                    categoryType = "movie";
                } else if (item instanceof SeriesModel) {
                    connection_id = ((SeriesModel) item).getConnection_id();
                    stream_id = ((SeriesModel) item).getSeries_id();
                    categoryType = "series";
                }

                ConnectionDatabase.getInstance(context).removeRecent(connection_id, stream_id, categoryType);

                return null;

            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // Removes by the position captured at long-press time, then redraws the whole
                // list.
                items.remove(position);
                notifyDataSetChanged();
            }
        }.execute();

    }


    @SuppressLint("StaticFieldLeak")
    public final void updateFavourite(String action, BaseModel item, VodItemViewHolder holder, int position) {
        Log.e(TAG, "favouriteTask: action" + action);

        new AsyncLoadTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {

                // These fields are read later by requestCallback.buildRequest to build the cloud
                // request.
                if (item instanceof VodModel) {
                    isMovie = true;
                    VodModel vodModel = (VodModel) item;
                    favouriteStreamId = vodModel.getStream_id();

                    streamType = "movie";
                    connectionId = String.valueOf(vodModel.getConnection_id());

                    if (action.equalsIgnoreCase("add")) {
                        isMovieFavourite = true;
                        ConnectionDatabase.getInstance(context).updateVodFavourite(vodModel.getConnection_id(), vodModel.getStream_id(), true);
                        vodModel.setFavourite(true);
                    } else {
                        isMovieFavourite = false;
                        UtilMethods.debugLog("favo1234_eee", "elseee");
                        ConnectionDatabase.getInstance(context).updateVodFavourite(vodModel.getConnection_id(), vodModel.getStream_id(), false);
                        vodModel.setFavourite(false);
                    }
                } else if (item instanceof SeriesModel) {
                    isMovie = false;
                    SeriesModel seriesModel = (SeriesModel) item;
                    streamType = "series";
                    favouriteSeriesId = seriesModel.getSeries_id();
                    connectionId = String.valueOf(seriesModel.getConnection_id());


                    if (action.equalsIgnoreCase("add")) {
                        isSeriesFavourite = true;
                        ConnectionDatabase.getInstance(context).updateSeriesFavourite(seriesModel.getConnection_id(), seriesModel.getSeries_id(), true);
                        seriesModel.setFavourite(true);
                    } else {
                        isSeriesFavourite = false;
                        ConnectionDatabase.getInstance(context).updateSeriesFavourite(seriesModel.getConnection_id(), seriesModel.getSeries_id(), false);
                        seriesModel.setFavourite(false);
                    }
                }

                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // The icon follows the requested action, not a value read back from the database.
                if (action.equalsIgnoreCase("add")) {
                    holder.favouriteImage.setVisibility(View.VISIBLE);
                } else {
                    holder.favouriteImage.setVisibility(View.GONE);
                }

                if (itemListener != null) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    itemListener.onFavouriteChanged(position);
                } else Log.e(TAG, "onPostExecute: lis  null ");
            }
        }.execute();


        // The cloud sync runs only when the remote config enables it, a connection is set, and
        // streamType is non-empty at this point. streamType is set inside doInBackground and
        // cleared again by requestCallback.
        if (remoteConfig != null && remoteConfig.getCloud_recent_fav().equals("true") && connectionInfo != null && !streamType.equals("")) {
            fetchCloudFavourites();
        } else
            Log.e(TAG, "favouriteTask: error");
    }


    /**
     * The request body comes from requestCallback.buildRequest, so the favourite fields must be
     * set before this call.
     */
    public final void fetchCloudFavourites() {
        String favourite_api = remoteConfig.getCloud_recent_fav_url();
        new JsonFetchTask(context, 11111, favourite_api, null, requestCallback).execute();
    }

    /**
     * Runs after both success and error, so the next favourite change starts with empty fields.
     */
    public final void clearFavouriteState() {
        isMovie = false;
        isMovieFavourite = false;
        isSeriesFavourite = false;
        favouriteSeriesId = "";
        favouriteStreamId = "";
        connectionId = "";
        streamType = "";
    }

    {

        // This instance initializer runs before the constructor body. connectionInfo is read only
        // when buildRequest runs, so the value set in the constructor is the one used.
        requestCallback = new ApiCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                Log.e(TAG, "onSuccess: called");
                clearFavouriteState();
            }

            @Override

            public void onText(String result) {
            }

            @Override
            public void onStream(@u182au183au1823_2 InputStream inputStream) {
            }

            @Override
            public void onError(String message, int code) {
                Log.e(TAG, "onError: called");
                clearFavouriteState();
            }

            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }

            @Override
            @SuppressLint("StaticFieldLeak")
            public HttpRequest getRequest() {
                // stream_id always gets the "favorite_" prefix, so an empty id is sent as
                // "favorite_". series_id gets the prefix only when it is non-empty: "42" becomes
                // "favorite_42", and "" stays "". reqtype uses the movie flag when isMovie is true
                // and the series flag otherwise.
                return new ApiRequest.ApiRequestBuilder().setMethod(ApiRequest.TYPE_POST)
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
                        .addParam("reqtype", isMovie ? (isMovieFavourite ? "add" : "del") : (isSeriesFavourite ? "add" : "del"))
                        .build();
            }
        };
    }

}
