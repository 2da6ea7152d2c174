/*
 * Shows movies, series and episodes as poster cards in a RecyclerView, each with a title, a
 * description, a favourite icon and a lock icon, and it scales up whichever card has focus. A long
 * press first loads the external players from ConnectionDatabase in doInBackground, then builds a
 * popup menu in onPostExecute; the chosen option's text decides whether the item is played, shown
 * in detail, added to or removed from favourites, cast, or removed from recent history. A
 * favourite change writes the database and the model, updates the icon, posts a
 * FavouriteUpdateEvent and can POST a cloud sync. That sync's body is built by an ApiCallback from
 * adapter fields that the favourite task filled in just before, so those fields are state shared
 * between the task and getRequest. filter and sortList rebuild displayList from the copy in
 * originalList. A second constructor and the members after it form a parallel path with its own
 * items list, listener and request fields.
 */
package app.quadefen;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.purple.iptv.smart.oneplayer.R;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.activities.DashBoardActivity;
import com.ixsalin.iptv.android.activities.MovieSeriesActivity;
import com.ixsalin.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.ixsalin.iptv.android.database.ConnectionDatabase;
import com.ixsalin.iptv.android.fragments.DashboardFifteenFragment;
import com.ixsalin.iptv.android.fragments.DashboardFourteenFragment;
import com.ixsalin.iptv.android.fragments.DashboardSixTeenFragment;
import com.ixsalin.iptv.android.fragments.MovieSeriesDetailFragment;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.annotation.NonNull;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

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
import okhttp3.RequestBody;

/**
 * Only one holder type, VodViewHolder, is ever created, and it is used for every model type.
 * onBindViewHolder branches on the model's class to fill that holder.
 */
public class QuadeFenListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "QuadeFenListAdapter";
    public static final float NORMAL_SCALE = 1.0f;
    /**
     * The focus listener grows a focused card to 110% in both axes, and NORMAL_SCALE (1.0) brings
     * the previously focused card back to its normal size.
     */
    public static final float FOCUS_SCALE = 1.1f;
    public  final int valueOne = 1;
    public final int valueTwo = 2;
    /**
     * Starts at 2, which the comparator in sortList treats as "Latest". sortList overwrites it
     * from preferences before each sort, so this starting value only lasts until the first sort of
     * movies or series.
     */
    public int sortType = valueTwo;
    /**
     * Read once, when the adapter is built. getRequest, syncCloudFavourites and updateFavourite
     * all use this same instance.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    /**
     * These three flags are written by updateFavourite and cleared by resetFlags. getRequest reads
     * them to choose the reqtype value, so they must describe the change that was made last.
     */
    public boolean isMovie = false;
    public boolean movieFavouriteAdd = false;
    public boolean seriesFavouriteAdd = false;

    /* ================= Fields ================= */
    public String mediaType = "";

    public LayoutInflater inflater;
    /**
     * This is the list the caller passed in, not a copy. So filter, removeRecent and updateList
     * change or replace the caller's list itself.
     */
    public List<BaseModel> displayList;
    /**
     * A private copy that filter reads from. It keeps every item even after displayList has been
     * cleared or narrowed by a search.
     */
    public List<BaseModel> originalList;

    public Drawable posterImage;
    public boolean isEpisode;
    /**
     * This field is shared by all holders, so only one card stays enlarged at a time. Whichever
     * card gains focus next first shrinks the card stored here.
     */
    public View focusedView;
    public Context context;
    public ItemActionListener itemListener;
    /**
     * These are request fields for getRequest, filled by updateFavourite and reset by resetFlags.
     * episodePosterImage is the only one set from the constructor instead.
     */
    public String streamId = "", seriesId = "", connectionId = "", episodePosterImage = "";
    /**
     * At most one popup is kept here at a time. showPopupMenu and showLongPressPopup dismiss the
     * stored popup before they replace it.
     */
    public PopupWindow popupWindow;
    public TextView focusedTextView = null;
    public View rootView;
    public View parentView;
    /**
     * Starts true and becomes false once position 0 has been bound.
     */
    public boolean firstBind = true;
    public ConnectionInfoModel connectionInfo;

    /* ================= Interfaces ================= */
    public interface ItemActionListener {
        /**
         * Called from a card's click listener with the holder, the model and the position that
         * were captured when the card was bound.
         */
        void onItemClick(RecyclerView.ViewHolder holder, BaseModel item, int position);

        void onItemAdded(int position);

        /**
         * Called after a favourite is removed (any action other than "add"), with the position the
         * card had when it was bound.
         */
        void onItemRemoved(int position);

        /**
         * Called by removeFromRecent after the database row has been deleted; removeFromRecent
         * leaves the list itself unchanged.
         */
        void onRecentRemoved(int position);
    }
    /**
     * The request state is cleared by updateFavourite before each change, not by the sync's
     * answer, which may come after a newer change has set it.
     */
    public ApiCallback apiCallback = new ApiCallback() {
        @Override
        public void onSuccess() {
            // Both replies only write to the log, so neither success nor failure changes the UI or
            // undoes the local favourite change.
            Log.e(TAG, "onSuccess: called");
        }

        @Override
        public void onError(String error, int errorCode) {
            Log.e(TAG, "onError: called");
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onText(String jsonResult) {
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {
        }

        @Override
        public HashMap<String, String> getHeaders() {
            // Returns null, so the sync request carries no extra headers from this callback.
            return null;
        }

        @Override
        @SuppressLint("StaticFieldLeak")
        public RequestBody getRequest() {
            // Builds the favourite sync request from fields that updateFavourite fills in on its
            // background thread. reqtype follows the flags: for a movie (isMovie true)
            // movieFavouriteAdd is read, and for a series (isMovie false) seriesFavouriteAdd is
            // read. A true flag gives "add" and a false flag gives "del". For example, adding a
            // movie sets isMovie=true and movieFavouriteAdd=true, so !true is false and reqtype
            // is "add". stream_id always gets the "favorite_" prefix, while series_id is prefixed
            // only when it is non-empty.
            return new ApiRequest.ApiRequestBuilder()
                    .setMethod(ApiRequest.TYPE_POST)
                    .addParam("fbname", remoteConfig.getAbout_name())
                    .addParam("friendlyname",connectionInfo.getFriendly_name())
                    .addParam("url", connectionInfo.getDomain_url())
                    .addParam("user", connectionInfo.getUsername())
                    .addParam("pass", connectionInfo.getPassword())
                    .addParam("type", "favorite")
                    .addParam("fav", "true")
                    .addParam("history", "false")
                    .addParam("stream_type", mediaType)
                    .addParam("connectionId", connectionId)
                    .addParam("stream_id", "favorite_"+streamId)
                    .addParam("series_id", seriesId.equals("") ? "" : "favorite_"+seriesId)
                    .addParam("operation", "")
                    .addParam("id", "")
                    .addParam("reqtype", (isMovie ? !movieFavouriteAdd : !seriesFavouriteAdd) ? "del" : "add").build();
        }
    };


    /* ================= Constructor ================= */
    public QuadeFenListAdapter2(
            Context context,
            List<BaseModel> displayList,
            ItemActionListener itemListener,
            ConnectionInfoModel connectionInfo,
            Drawable posterImage,
            boolean isEpisode,
            String episodePosterImage,
            View parentView) {

        this.context = context;
        this.displayList = displayList;
        // A new ArrayList is made so that filter's displayList.clear() cannot also empty the
        // source list that filter reads from.
        this.originalList = new ArrayList<>(displayList);
        this.itemListener = itemListener;
        this.inflater = LayoutInflater.from(context);
        this.connectionInfo = connectionInfo;
        this.posterImage = posterImage;
        this.isEpisode = isEpisode;
        this.episodePosterImage = episodePosterImage;
        // setItemSize reads parentView's width and measured height each time a holder is created.
        // So parentView must already be laid out when the first card is inflated.
        this.parentView = parentView;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The card is inflated with the parent as its layout context but not attached (false),
        // because the RecyclerView attaches it itself.
        View view = inflater.inflate(R.layout.cardview_dashboard_vod_item, parent, false);
        // With 7 passed as spanCount, each card gets one eighth of the parent's width after a 10dp
        // margin is taken off.
        setItemSize(view, 7, 10);
        // viewType is ignored here, so every position gets the same layout even though
        // getItemViewType returns a different value for each position.
        return new VodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Reads from displayList at the bound position. So filter and removeRecent must call
        // notifyDataSetChanged after changing that list.
        BaseModel model = displayList.get(position);
        if (holder instanceof VodViewHolder) {
            VodViewHolder vodHolder = (VodViewHolder) holder;

            String title = "", description = "", imageUrl = "";
            boolean isFavourite = false, isParental = false;

            if (model instanceof VodModel) {
                // The bottom view is hidden for movies and series and shown only in the episode
                // branch. A holder is never reused, so its state does not carry over from another
                // item.
                vodHolder.bottomView.setVisibility(View.GONE);
                VodModel vod = (VodModel) model;
                title = vod.getName();
                description = vod.getCategory_name();
                imageUrl = vod.getStream_icon();
                isFavourite = vod.isFavourite();
                isParental = vod.isParental_control();
                // FIT_XY stretches movie and series posters to fill the card, whereas episodes use
                // CENTER_CROP.
                vodHolder.mediaImage.setScaleType(ImageView.ScaleType.FIT_XY);

            } else if (model instanceof SeriesModel) {
                vodHolder.bottomView.setVisibility(View.GONE);
                SeriesModel series = (SeriesModel) model;
                title = series.getName();
                description = series.getCategory_name();
                imageUrl = series.getStream_icon();
                isFavourite = series.isFavourite();
                isParental = series.isParental_control();
                vodHolder.mediaImage.setScaleType(ImageView.ScaleType.FIT_XY);

            } else if (model instanceof SeriesInfoModel.Episodes) {
                vodHolder.bottomView.setVisibility(View.VISIBLE);
                SeriesInfoModel.Episodes episode = (SeriesInfoModel.Episodes) model;
                title = episode.getTitle();
                // For example, season 2 gives the description "Season 2". Episodes set neither the
                // favourite flag nor the parental flag, so both icons stay hidden for them.
                description = "Season " + episode.getSeason();
                imageUrl = episode.getMovie_image();
                vodHolder.mediaImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
               // Only episodes set the watched marker here; movie and series cards keep whatever
               // visibility the layout gives it.
               vodHolder.watchedFrame.setVisibility(episode.isWatched() ? View.VISIBLE : View.GONE);
            }

            // Set text & status icons
            vodHolder.title.setText(title);
            vodHolder.description.setText(description);
            // For models other than the three handled above (a Seasons item, for example), title,
            // description and imageUrl stay "", so the card shows empty text and no icons.
            vodHolder.favouriteImage.setVisibility(isFavourite ? View.VISIBLE : View.GONE);

            vodHolder.lockImage.setVisibility(isParental ? View.VISIBLE : View.GONE);

            // Handle poster vs image
            vodHolder.mediaImage.setImageDrawable(null); // Clear previous image
            // Holds a drawable only when imageUrl is the empty string; it stays null when the
            // image comes from Glide.
            Drawable drawable = null;

            // Episodes, and any Seasons item, take this branch. A Seasons item reaches it with
            // imageUrl "", so it shows the plain cover_vod drawable.
            if (model instanceof SeriesInfoModel.Episodes || model instanceof SeriesInfoModel.Seasons) {
                // Only the empty string gives the plain cover without rounding. A null or
                // non-empty URL goes on to the Glide branches.
                if (imageUrl != null && imageUrl.isEmpty()) {
                    drawable = ContextCompat.getDrawable(context, R.drawable.cover_vod);
                    vodHolder.mediaImage.setImageDrawable(drawable);
                } else {
                    // Episode cards load the static poster URL from MovieSeriesDetailFragment, not
                    // the episode's own image. So every episode card shows the same poster while
                    // that URL is set.
                    if (MovieSeriesDetailFragment.posterUrl != null && !MovieSeriesDetailFragment.posterUrl.isEmpty()) {
                        Glide.with(context)
                                .load(MovieSeriesDetailFragment.posterUrl)
                                .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                                .error(R.drawable.cover_vod)
                                .placeholder(R.drawable.cover_vod)
                                .into(vodHolder.mediaImage);
                    } else {
                        Glide.with(context)
                                .load(R.drawable.cover_vod)
                                .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                                .error(R.drawable.cover_vod)
                                .placeholder(R.drawable.cover_vod)
                                .into(vodHolder.mediaImage);
                    }
                    // Episode posters are drawn at 80% opacity, which dims them compared with
                    // movie and series cards.
                    vodHolder.mediaImage.setAlpha(0.8f); // 0.0f to 1.0f
                }
            } else {
                if (imageUrl != null && imageUrl.isEmpty()) {
                    drawable = ContextCompat.getDrawable(context, R.drawable.cover_vod);
                    vodHolder.mediaImage.setImageDrawable(drawable);
                } else {
                    // A null URL for a movie or series goes through Glide with the bundled cover,
                    // so that card still gets rounded corners.
                    if (imageUrl == null) {
                        Glide.with(context)
                                .load(R.drawable.cover_vod)
                                .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                                .error(R.drawable.cover_vod)
                                .placeholder(R.drawable.cover_vod)
                                .into(vodHolder.mediaImage);
                    } else {
                        // The network poster shows cover_vod while it loads, and cover_vod again
                        // if loading fails.
                        Glide.with(context)
                                .load(imageUrl)
                                .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                                .error(R.drawable.cover_vod)
                                .placeholder(R.drawable.cover_vod)
                                .into(vodHolder.mediaImage);
                    }
                }
            }

            // Set listeners
            holder.itemView.setOnClickListener(v -> {
                UtilMethods.debugLog("click123_","click123");
                // position is the value captured at bind time. After a removal, other cards keep
                // their old position until notifyDataSetChanged rebinds them.
                if (itemListener != null) {
                    itemListener.onItemClick(holder, model, position);
                }
            });

            // Returning true consumes the long press, so the click listener does not fire as well.
            // The popup appears only after the external players have been loaded.
            holder.itemView.setOnLongClickListener(v -> {
                loadPlayersAndShowPopup(v, vodHolder, model, position);
                return true;
            });

            // The previously focused card is reset before the new one is applied. So when focus
            // leaves a card without moving to another card, that card still ends up at normal
            // scale.
            holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
                // Reset previous focused item
                if (focusedTextView != null) {
                    focusedTextView.setSelected(false);

                }
                if (focusedView != null) {
                    ScaleUtils.setScaleX(focusedView, NORMAL_SCALE);
                    ScaleUtils.setScaleY(focusedView, NORMAL_SCALE);
                    focusedView.setSelected(false);
                }

                // Apply focus animation if gained
                if (hasFocus) {
                    // Selecting the title TextView puts it in the selected state alongside the
                    // enlarged card; the same view is deselected on the next focus change.
                    focusedTextView = vodHolder.title;
                    focusedTextView.setSelected(true);
                    focusedView = vodHolder.itemView;
                    ScaleUtils.setScaleX(focusedView, FOCUS_SCALE);
                    ScaleUtils.setScaleY(focusedView, FOCUS_SCALE);
                    focusedView.setSelected(true);

                }
            });


            // Apply poster after click/focus
            if (drawable!=null && !(model instanceof SeriesInfoModel.Episodes) && !(model instanceof SeriesInfoModel.Seasons)) {
                vodHolder.mediaImage.setImageDrawable(drawable);
            }

            // Flips only once, when position 0 is bound for the first time.
            if (firstBind && position == 0) {
                firstBind = false;
            }
        }
    }


    @Override
    public int getItemCount() {
        // Counts displayList, so after filter or removeRecent the count follows the narrowed or
        // shortened list.
        return displayList.size();
    }

    @Override
    public long getItemId(int position) {
        // The stable id is just the position, so an item's id changes whenever items before it are
        // removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type. Together with a holder that is
        // never recycled, each row gets a fresh holder.
        return position;
    }

    /* ================= ViewHolder ================= */
    public class VodViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView description;
        public final LinearLayout bottomLayout;
        public final ImageView mediaImage;
        public final View frameVod;
        public final ImageView favouriteImage;
        public final ImageView lockImage;
        public final FrameLayout watchedFrame;
        public final View bottomView;

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public VodViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.text_name);
            description = itemView.findViewById(R.id.text_description);
            bottomLayout = itemView.findViewById(R.id.linear_bottom);
            mediaImage = itemView.findViewById(R.id.media_image);
            frameVod = itemView.findViewById(R.id.frame_vod);
            favouriteImage = itemView.findViewById(R.id.img_favourite);
            lockImage = itemView.findViewById(R.id.img_lock);
            watchedFrame = itemView.findViewById(R.id.flwatched);
            bottomView = itemView.findViewById(R.id.rl_bottomview);
            // The theme is applied again each time a holder is built, which with recycling off
            // means once per row.
            PluginUtils.applyTheme(context);
            setIsRecyclable(false); // Preserve holder when scrolling
        }
    }


    public void updateList(List<BaseModel> newList) {
        // displayList and originalList are replaced, so a later filter() rebuilds from newList.
        this.displayList = newList;
        this.originalList = new ArrayList<>(newList);
        // The whole list is replaced, so the entire RecyclerView is refreshed rather than single
        // items.
        notifyDataSetChanged();
    }

    /* ================= Filtering ================= */
    public void filter(String query) {
        // Clearing first and refilling from originalList lets filter be called again with any
        // query, since the source items are never lost.
        displayList.clear();
        if (query == null || query.isEmpty()) {
            // An empty or null query sorts originalList in place by the stored preference. Later
            // empty queries therefore see the list already in that order.
            sortList(originalList);
            displayList.addAll(originalList);
        } else {
            // A case-insensitive substring match: for example, the query "Bat" lowercases to "bat"
            // and matches the name "The Batman".
            query = query.toLowerCase();
            for (BaseModel item : originalList) {
                // Items that are not movies, series or episodes keep a null name, so they never
                // appear while a search is active.
                String name = null;
                if (item instanceof VodModel) name = ((VodModel) item).getName();
                else if (item instanceof SeriesModel) name = ((SeriesModel) item).getName();
                else if (item instanceof SeriesInfoModel.Episodes)
                    name = ((SeriesInfoModel.Episodes) item).getTitle();

                if (name != null && name.toLowerCase().contains(query.toLowerCase())) {
                    displayList.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    public final void showPopupMenu(View anchorView,
                               List<ExternalPlayerModel> externalList,
                               VodViewHolder holder,
                               BaseModel model,
                               int position) {

        // Closes any popup still open, so that two menus never stack.
        if (popupWindow != null) popupWindow.dismiss();

        // Inflated with no parent because the PopupWindow becomes the view's container.
        View popupView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.layout_popup, null);

        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The width comes from a dimension resource and the height wraps its content. focusable
        // true lets key events reach the options list.
        popupWindow = new PopupWindow(
                popupView,
                (int) (context.getResources().getDimension(R.dimen.popup_dialog_width)),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );

        // The handler below matches a selection by comparing its text with these strings, so each
        // label added here needs a matching branch to do anything.
        ArrayList<String> options = new ArrayList<>();

        // --- Add options based on model type ---
        if (model instanceof VodModel) {
            options.add(context.getString(R.string.longpressed_popup_play));
            options.add(context.getString(R.string.ongpressed_popup_movie_info));
            // The label follows the model's current favourite flag, which updateFavourite flips,
            // so the next popup offers the opposite action.
            options.add(((VodModel) model).isFavourite() ?
                    context.getString(R.string.str_remove_from_favourite) :
                    context.getString(R.string.str_add_to_favourite));

            // The cast option is offered only when CAST_PACKAGE is set.
            if (PluginPackages.CAST_PACKAGE != null) {
                options.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }

            // "Remove from recent" is offered only when the search activity is in its
            // "universal_history" mode.
            if (context instanceof UniversalSearchHistoryLiveActivity &&
                    ((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                options.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }

        } else if (model instanceof SeriesModel) {
            options.add(context.getString(R.string.ongpressed_popup_series_info));
            options.add(((SeriesModel) model).isFavourite() ?
                    context.getString(R.string.str_remove_from_favourite) :
                    context.getString(R.string.str_add_to_favourite));

            if (context instanceof UniversalSearchHistoryLiveActivity &&
                    ((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                options.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }

        } else if (model instanceof SeriesInfoModel.Episodes) {
            // Episodes get only play and cast; they have no info or favourite options.
            options.add(context.getString(R.string.longpressed_popup_play));
            if (PluginPackages.CAST_PACKAGE != null) {
                options.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }
        }

        // --- Add external players (only if applicable) ---
        if ((model instanceof VodModel || model instanceof SeriesInfoModel.Episodes) && externalList != null) {
            String defaultPlayer = "";
            if (model instanceof VodModel) {
                defaultPlayer = MyApplication.getInstance().getPrefManager().getVodPlayerPackage();
            } else if (model instanceof SeriesInfoModel.Episodes) {
                defaultPlayer = MyApplication.getInstance().getPrefManager().getEpisodePlayerPackage();
            }

            // Each player's package name is added as an option unless it equals the stored
            // default. For example, if the default matches the first of two players, only the
            // second package name is added.
            for (int i = 0; i < externalList.size(); i++) {
                ExternalPlayerModel player = externalList.get(i);
                if (!defaultPlayer.equals(player.getPlayer_package_name())) {
                    options.add(player.getPlayer_package_name());
                }
            }
        }

        // --- Always add a close option ---
        options.add(context.getString(R.string.popup_close));

        // --- Set up adapter ---
        OptionsAdapter adapter = new OptionsAdapter(context, options, (optionHolder, optionIndex) -> {
            String selected = options.get(optionIndex);

            // Get player package for this model
            String playerPackage = "";
            // The default player package comes from preferences for movies and episodes; a series
            // keeps "".
            if (model instanceof VodModel) {
                playerPackage = MyApplication.getInstance().getPrefManager().getVodPlayerPackage();
            } else if (model instanceof SeriesInfoModel.Episodes) {
                playerPackage = MyApplication.getInstance().getPrefManager().getEpisodePlayerPackage();
            }

            if (selected.equals(context.getString(R.string.longpressed_popup_play))) {
                // This check is a plain if, not part of the else-if chain below. The
                // DashBoardActivity and UniversalSearchHistoryLiveActivity branches are separate
                // from it.
                if (context instanceof MovieSeriesActivity) {
                    boolean isParental = false;
                    if (model instanceof VodModel) isParental = ((VodModel) model).isParental_control();
                    else if (model instanceof SeriesModel) isParental = ((SeriesModel) model).isParental_control();
                    boolean parentalStatus = UtilMethods.isParentalEnabled(((MovieSeriesActivity) context).categoryType);
                    // In MovieSeriesActivity, the PIN dialog is shown only when the item is
                    // parental and a PIN is set (isParentalEnabled). The dashboard and search
                    // screens below ask for it whenever the item is parental.
                    if (isParental && parentalStatus) {
                        // A final copy is needed because playerPackage is assigned more than once,
                        // and the anonymous callback can only capture a variable that is
                        // effectively final.
                        String finalPlayerPackage = playerPackage;
                        RecordingUtils.showConfirmDialog(context, new DialogCallback.SimpleDialogCallback() {
                            @Override
                            public void onCancel(Dialog dialog) {

                            }

                            @Override
                            public void onConfirm(Dialog dialog) {
                                // Playback starts only after the dialog is confirmed; cancelling
                                // does nothing.
                                PluginUtils.playMedia(context, ((MovieSeriesActivity) context).connectionInfo, model, finalPlayerPackage, null,false);
                            }
                        });
                    } else {
                        PluginUtils.playMedia(context, ((MovieSeriesActivity) context).connectionInfo, model, playerPackage, null,false);
                    }

                }

                if (context instanceof DashBoardActivity) {
                    boolean isParental = false;
                    if (model instanceof VodModel) isParental = ((VodModel) model).isParental_control();
                    else if (model instanceof SeriesModel) isParental = ((SeriesModel) model).isParental_control();
                    // Here a parental item always shows the dialog, whatever the parental setting
                    // is.
                    if (isParental) {
                        String finalPlayerPackage1 = playerPackage;
                        RecordingUtils.showConfirmDialog(context, new DialogCallback.SimpleDialogCallback() {
                            @Override
                            public void onCancel(Dialog dialog) {

                            }

                            @Override
                            public void onConfirm(Dialog dialog) {
                                // DashBoardActivity exposes its connection as connectionInfoModel,
                                // while the other activities use connectionInfo.
                                PluginUtils.playMedia(context, ((DashBoardActivity) context).connectionInfoModel, model, finalPlayerPackage1, null,false);
                            }
                        });
                    } else {
                        PluginUtils.playMedia(context, ((DashBoardActivity) context).connectionInfoModel, model, playerPackage, null,false);
                    }
                } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                    boolean isParental = false;
                    if (model instanceof VodModel) isParental = ((VodModel) model).isParental_control();
                    else if (model instanceof SeriesModel) isParental = ((SeriesModel) model).isParental_control();
                    if (isParental) {
                        String finalPlayerPackage = playerPackage;
                        RecordingUtils.showConfirmDialog(context, new DialogCallback.SimpleDialogCallback() {
                            @Override
                            public void onCancel(Dialog dialog) {

                            }

                            @Override
                            public void onConfirm(Dialog dialog) {
                                PluginUtils.playMedia(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, model, finalPlayerPackage, null,false);
                            }
                        });
                    } else {
                        PluginUtils.playMedia(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, model, playerPackage, null,false);
                    }
                }

            } else if (selected.equals(context.getString(R.string.dialog_start_recording))) {
                // nothing to do for recording
            } else if (selected.equals(context.getString(R.string.ongpressed_popup_movie_info))
                    || selected.equals(context.getString(R.string.ongpressed_popup_series_info))) {

                if (context instanceof MovieSeriesActivity) {
                    MovieSeriesListFragment movieSeriesListFragment = new MovieSeriesListFragment();
                    // The fragment gets the whole displayList and the bound position, so that
                    // position must still point at the same item in the list.
                    movieSeriesListFragment.openList(context, ((MovieSeriesActivity) context).connectionInfo, displayList, position, playerPackage);
                } else if (context instanceof DashBoardActivity) {
                    // A new fragment of the same type as the current dashboard fragment is built
                    // only to call showInDashboard. If no type matches, nothing is opened.
                    if (((DashBoardActivity) context).currentFragment instanceof DashboardFifteenFragment) {
                        DashboardFifteenFragment fragment = new DashboardFifteenFragment();
                        fragment.showInDashboard(context, ((DashBoardActivity) context).connectionInfoModel, displayList, position, playerPackage);
                    } else if (((DashBoardActivity) context).currentFragment instanceof DashboardFourteenFragment) {
                        DashboardFourteenFragment fragment = new DashboardFourteenFragment();
                        fragment.showInDashboard(context, ((DashBoardActivity) context).connectionInfoModel, displayList, position, playerPackage);
                    } else if (((DashBoardActivity) context).currentFragment instanceof DashboardSixTeenFragment) {
                        DashboardSixTeenFragment fragment = new DashboardSixTeenFragment();
                        fragment.showInDashboard(context, ((DashBoardActivity) context).connectionInfoModel, displayList, position, playerPackage);
                    }
                } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                    MovieSeriesListFragment movieSeriesListFragment = new MovieSeriesListFragment();
                    movieSeriesListFragment.openList(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, displayList, position, playerPackage);
                }

            } else if (selected.equals(context.getString(R.string.str_remove_from_favourite))) {
                // updateFavourite treats any action other than "add" (ignoring case) as a removal.
                updateFavourite("remove", model, holder, position);

            } else if (selected.equals(context.getString(R.string.str_add_to_favourite))) {
                updateFavourite("add", model, holder, position);

            } else if (selected.equals(AppConstants.BUILT_IN_PLAYER) || selected.contains(".")) {
                if (context instanceof MovieSeriesActivity) {
                    PluginUtils.playMedia(context, ((MovieSeriesActivity) context).connectionInfo, model, selected,null,false);
                } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                    PluginUtils.playMedia(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, model, selected,null,false);
                }
            } else if (selected.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {
                if (context instanceof MovieSeriesActivity) {
                    PluginUtils.castMedia(context, ((MovieSeriesActivity) context).connectionInfo, model);
                } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                    PluginUtils.castMedia(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, model);
                }

            } else if (selected.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                removeRecent(model, position);
            }

            // Runs after every branch, Close included, so each choice closes the menu.
            popupWindow.dismiss();
        });

        recyclerView.setAdapter(adapter);

        // --- Show popup ---
        if (popupWindow != null && anchorView != null) {
            // The popup is offset by half the anchor's width and half its height. For a 240×360
            // card that is x=120, y=−180, so the popup starts near the card's centre.
            popupWindow.showAsDropDown(
                    anchorView,
                    anchorView.getWidth() / 2,
                    -anchorView.getHeight() / 2
            );
        }
    }


    @SuppressLint("StaticFieldLeak")
    public final void loadPlayersAndShowPopup(View anchorView,
                                         VodViewHolder holder,
                                         BaseModel model,
                                         int position) {
        // Players are read in doInBackground, and the popup is built in onPostExecute using the
        // list those steps share.
        new AsyncLoadTask<Void, Void>() {
            // Carries the database result from doInBackground to onPostExecute.
            public List<ExternalPlayerModel> externalPlayers;

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                showPopupMenu(anchorView, externalPlayers, holder, model, position);
            }

            @Override
            public Void doInBackground(Void... voids) {
                externalPlayers = ConnectionDatabase.getInstance(context).getExternalPlayers();
                return null;
            }
        }.execute();
    }

    /* ================= Helpers ================= */
    public final void resetFlags() {
        // Clears all state that getRequest reads. After this, mediaType is "" again, so no cloud
        // sync is started until updateFavourite sets it.
        isMovie = false;movieFavouriteAdd = false;seriesFavouriteAdd = false;seriesId = "";streamId = ""; connectionId ="";mediaType = "";
    }

    /**
     * The URL comes from remote config, and the body argument is null; apiCallback supplies the
     * request. Call this only after updateFavourite has set the request fields.
     */
    public final void syncCloudFavourites() {
        String url = remoteConfig.getCloud_recent_fav_url();

        new JsonFetchTask(context,JsonFetchTask.TYPE_POST, url,null,apiCallback).execute();
    }

    public void setItemSize(View v, int spanCount, int marginIndp) {
        // For example, with a 1920 px parent, a 10dp margin that dpToPx turns into 20 px, and
        // spanCount 7: (1920−20)/8 = 237 px after integer division.
        int screenWidth = parentView.getWidth();
        int margin = UtilMethods.dpToPx(marginIndp);
        v.getLayoutParams().width = (screenWidth - margin) / (spanCount + 1);
        // The card is as tall as the parent's measured height, so one row fills the parent.
        v.getLayoutParams().height = parentView.getMeasuredHeight();
    }

    /**
     * Only lists whose first element is a movie or a series are sorted. Episode lists, empty lists
     * and null are returned untouched.
     */
    public final void sortList(List<BaseModel> mListCopy) {
        if (mListCopy != null && !mListCopy.isEmpty()) {
            if (mListCopy.get(0) instanceof VodModel) {
                // The sort type is read again on every call, so a changed preference takes effect
                // at the next empty-query filter.
                sortType = MyApplication.getInstance().getPrefManager().getVodSortType();
            } else if (mListCopy.get(0) instanceof SeriesModel) {
                sortType = MyApplication.getInstance().getPrefManager().getSeriesSortType();
            } else {
                return;
            }

            try {
                Collections.sort(mListCopy, new Comparator<BaseModel>() {
                    @Override
                    public int compare(BaseModel o1, BaseModel o2) {
                        switch (sortType) {
                            // The difference of the two numbers, cast to int: numbers 3 and 10
                            // give −7, so lower numbers come first.
                            case 1: // Number
                                if (o1 instanceof VodModel && o2 instanceof VodModel) {
                                    return (int) (((VodModel) o1).getNum() - ((VodModel) o2).getNum());
                                } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                                    return (int) (((SeriesModel) o1).getNum() - ((SeriesModel) o2).getNum());
                                }
                                break;

                            // Both dates are normalised, then parsed as "dd-MMM-yyyy HH:mm:ss" in
                            // the default locale. Comparing date2 to date1 puts the newest first.
                            case 2: // Latest
                                if (o1 instanceof VodModel && o2 instanceof VodModel) {
                                    SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                                    try {
                                        Date date1 = formatter.parse(UtilMethods.normalizeDate(((VodModel) o1).getAdded()));
                                        Date date2 = formatter.parse(UtilMethods.normalizeDate(((VodModel) o2).getAdded()));
                                        return date2.compareTo(date1);
                                    } catch (ParseException e) {
                                        // A date that cannot be parsed falls through to break and
                                        // is compared as equal (0).
                                        e.printStackTrace();
                                    }
                                } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                                    SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                                    try {
                                        Date date1 = formatter.parse(UtilMethods.normalizeDate(((SeriesModel) o1).getLast_modified()));
                                        Date date2 = formatter.parse(UtilMethods.normalizeDate(((SeriesModel) o2).getLast_modified()));
                                        return date2.compareTo(date1);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;

                            case 3: // A-Z
                                if (o1 instanceof VodModel && o2 instanceof VodModel) {
                                    // A case-insensitive comparison, so "alien" and "Alien"
                                    // compare as equal and keep their order.
                                    return ((VodModel) o1).getName().compareToIgnoreCase(((VodModel) o2).getName());
                                } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                                    return ((SeriesModel) o1).getName().compareToIgnoreCase(((SeriesModel) o2).getName());
                                }
                                break;

                            case 4: // Z-A
                                if (o1 instanceof VodModel && o2 instanceof VodModel) {
                                    // The operands are swapped to give reverse alphabetical order.
                                    return ((VodModel) o2).getName().compareToIgnoreCase(((VodModel) o1).getName());
                                } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                                    return ((SeriesModel) o2).getName().compareToIgnoreCase(((SeriesModel) o1).getName());
                                }
                                break;
                        }
                        // Mixed model types or an unknown sortType compare as equal, so
                        // Collections.sort, being stable, keeps their current order.
                        return 0; // safety fallback
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void updateFavourite(final String action, BaseModel item, final VodViewHolder holder, final int position) {
        Log.e(TAG, "favouriteTask: action" + action);
        new AsyncLoadTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                // Clears the previous change's ids and flags first, so a series change cannot send
                // an earlier movie's stream id.
                resetFlags();
                if (item instanceof VodModel) {
                    // isMovie marks a movie here and a series below. getRequest uses it to pick
                    // which flag decides add or delete.
                    isMovie = true;
                    VodModel vodModel = (VodModel) item;
                    streamId = vodModel.getStream_id();
                    mediaType = "movie";
                    // connectionId is sent as a string, for example connection 3 becomes "3".
                    connectionId = String.valueOf(vodModel.getConnection_id());
                    if (action.equalsIgnoreCase("add")) {
                        movieFavouriteAdd = true;
                        // The database and the in-memory model are both updated, so a rebind or a
                        // new popup shows the new favourite state.
                        ConnectionDatabase.getInstance(context).updateVodFavourite(vodModel.getConnection_id(), vodModel.getStream_id(), true);
                        vodModel.setFavourite(true);
                    } else {
                        movieFavouriteAdd = false;
                        UtilMethods.debugLog("favo1234_eee","elseee");
                        ConnectionDatabase.getInstance(context).updateVodFavourite(vodModel.getConnection_id(), vodModel.getStream_id(), false);
                        vodModel.setFavourite(false);
                    }
                } else if (item instanceof SeriesModel) {
                    isMovie = false;
                    SeriesModel seriesModel = (SeriesModel) item;
                    mediaType = "series";
                    // Only series_id is set for a series; streamId stays "" from resetFlags, so
                    // stream_id is sent as just the "favorite_" prefix.
                    seriesId = seriesModel.getSeries_id();
                    connectionId = String.valueOf(seriesModel.getConnection_id());
                    if (action.equalsIgnoreCase("add")) {
                        seriesFavouriteAdd = true;
                        ConnectionDatabase.getInstance(context).updateSeriesFavourite(seriesModel.getConnection_id(), seriesModel.getSeries_id(), true);
                        seriesModel.setFavourite(true);
                    } else {
                        seriesFavouriteAdd = false;
                        ConnectionDatabase.getInstance(context).updateSeriesFavourite(seriesModel.getConnection_id(), seriesModel.getSeries_id(), false);
                        seriesModel.setFavourite(false);
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // The icon follows the requested action, not the database result.
                if (action.equalsIgnoreCase("add")) {
                    holder.favouriteImage.setVisibility(View.VISIBLE);
                } else {
                    holder.favouriteImage.setVisibility(View.GONE);
                }

                if (itemListener != null && !action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    itemListener.onItemRemoved(position);
                } else Log.e(TAG, "onPostExecute: lis  null ");
                // Posted for both adds and removals, so other screens can reload favourites.
                EventBus.getDefault().post(new FavouriteUpdateEvent());
                // Cloud sync runs only when the remote config value is exactly the string "true",
                // connectionInfo is set and mediaType, set by doInBackground, is non-empty.
                if (remoteConfig != null && remoteConfig.getCloud_recent_fav() != null && remoteConfig.getCloud_recent_fav().equals("true") && connectionInfo != null && !mediaType.equals("")) {
                    syncCloudFavourites();
                } else Log.e(TAG, "favouriteTask: error");
            }
        }.execute();

    }

    @SuppressLint("StaticFieldLeak")
    public final void removeRecent(BaseModel item, int position) {
        new AsyncLoadTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {

                long connectionId = 0;
                String type = "", id = "";

                if (item instanceof VodModel) {
                    connectionId = ((VodModel) item).getConnection_id();
                    id = ((VodModel) item).getStream_id();
                    type = "movie";

                } else if (item instanceof SeriesModel) {
                    connectionId = ((SeriesModel) item).getConnection_id();
                    id = ((SeriesModel) item).getSeries_id();
                    type = "series";
                }
                ConnectionDatabase.getInstance(context).removeRecent(connectionId, id, type);
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Removes the entry at the position captured at bind time; notifyDataSetChanged
                // then rebinds every card so that positions match the list again.
                displayList.remove(position);
                notifyDataSetChanged();
                // When the last history entry is removed, the search activity restarts itself in
                // "universal_history" mode with the same connection and then finishes.
                if (displayList.isEmpty()) {
                    if (context instanceof UniversalSearchHistoryLiveActivity) {
                        if(((UniversalSearchHistoryLiveActivity) context).mediaType.equalsIgnoreCase("universal_history")) {
                            Intent intent = new Intent(context, UniversalSearchHistoryLiveActivity.class);
                            intent.putExtra("connectionInfoModel", connectionInfo);
                            intent.putExtra("media_type", "universal_history");
                            context.startActivity(intent);
                            ((UniversalSearchHistoryLiveActivity) context).finish();
                        }
                    }
                }
            }
        }.execute();
    }

    private static final String LOG_TAG = "QuadeFenListAdapter";
    private static final float DEFAULT_SCALE = 1f;
    /**
     * The focused scale for the parallel path is 1.16, compared with 1.1 in FOCUS_SCALE above.
     */
    private static final float FOCUSED_SCALE = 1.16f;
    private final int ITEM_TYPE_VOD = 1;
    private final int ITEM_TYPE_EPISODE = 2;
    /**
     * The listener used by the parallel path: favouriteTask and removeFromRecent report to this
     * one, not to itemListener.
     */
    public ItemActionListener listener;
    /**
     * The list set by the four-argument constructor; showLongPressPopup passes it to the info
     * screen.
     */
    private List<BaseModel> items;
    /**
     * These fields play the same role for requestCallback that isMovie, the add flags and
     * mediaType play for apiCallback. favouriteTask writes them, and resetFavouriteState clears
     * them.
     */
    private boolean isVodRequest = false;
    private boolean vodFavouriteAdding = false;
    private boolean seriesFavouriteAdding = false;
    private String streamType = "";
    /**
     * pendingView is only declared here.
     */
    private View pendingView;
    // Sends the last favourite change to the cloud sync endpoint
    private final ApiCallback requestCallback = new ApiCallback() {
        @Override
        public void onStream(@Nullable InputStream inputStream) {

        }

        @Override
        public void onSuccess() {
            Log.e(LOG_TAG, "onSuccess: called");
        }

        @Override
        public void onError(final String error, int errorcode) {
            Log.e(LOG_TAG, "onError: called");
        }

        @Override
        public void onStart() {

        }

        @Override
        public RequestBody getRequest() {
            // Builds the body from the fields favouriteTask set for the latest change, so it
            // describes one change at a time. reqtype is "add" or "del", taken from
            // vodFavouriteAdding for VOD and from seriesFavouriteAdding for series. stream_id always gets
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
                    .addParam("reqtype", isVodRequest ? (!vodFavouriteAdding ? "del" : "add") : (!seriesFavouriteAdding ? "del" : "add"))
                    .build();
        }

        @Override
        public void onText(String response) {

        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };

    /**
     * Sets context, items, listener, inflater and connectionInfo only; the constructor fields for
     * the first path are left at their defaults.
     */
    public QuadeFenListAdapter2(Context mContext, List<BaseModel> mList, ItemActionListener listener, ConnectionInfoModel connectionInfoModel) {
        this.context = mContext;
        this.items = mList;

        this.listener = listener;
        inflater = LayoutInflater.from(mContext);
        this.connectionInfo = connectionInfoModel;
    }

    /**
     * Builds the same menu as showPopupMenu. Play in MovieSeriesActivity starts without a parental
     * dialog, there are no dashboard branches, and the info screen gets items.
     */
    private void showLongPressPopup(View longPressedView, final List<ExternalPlayerModel> mExternalList, final VodViewHolder vodHolder, final BaseModel model, final int position) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        //inflate the layout of popup window
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup, null);
        float width = context.getResources().getDimension(R.dimen.popup_dialog_width);
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        popupWindow = new PopupWindow(popupView, (int) width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        final ArrayList<String> options = new ArrayList<>();
        // isVod is true only for a VodModel, and it chooses which default-player preference is
        // excluded below.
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


        options.add(context.getString(R.string.popup_close));
        recyclerView.setAdapter(new OptionsAdapter(context, options, new OptionsAdapter.PopupItemListener() {
            @Override
            public void onItemClick(OptionsAdapter.OptionViewHolder vh, int pos) {
                String item = options.get(pos);
                // Assigned once on every path, so the anonymous dialog callback can capture it
                // directly without a copy.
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
                        boolean parentalControl = false;
                        if (model instanceof VodModel) {
                            parentalControl = ((VodModel) model).isParental_control();
                        } else if (model instanceof SeriesModel) {
                            parentalControl = ((SeriesModel) model).isParental_control();

                        }
                        // A parental item asks for confirmation in the search activity; anything
                        // else plays straight away.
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
                    // The "remove" action goes through favouriteTask, which uses the parallel
                    // request fields and requestCallback.
                    favouriteTask("remove", model, vodHolder, position);


                } else if (item.equals(context.getString(R.string.str_add_to_favourite))) {
                    favouriteTask("add", model, vodHolder, position);

                } else if (item.equals(AppConstants.BUILT_IN_PLAYER) || item.contains(".")) {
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
                    // Deletes from the database only; the host must update its list when
                    // onRecentRemoved arrives.
                    removeFromRecent(model, position);

                }
                // Every option, Close included, ends by dismissing the popup.
                popupWindow.dismiss();
            }
        }));

        if (popupWindow != null && longPressedView != null) {
            // Uses the same half-width and half-height offsets as showPopupMenu.
            popupWindow.showAsDropDown(longPressedView, longPressedView.getWidth() / 2, -longPressedView.getHeight() / 2);
        }
    }

    /**
     * Returns every request field to its initial value, first in each favourite task. Without
     * this, the next change (for example a series after a VOD) would send the previous stream id,
     * series id or type.
     */
    private void resetFavouriteState() {
        isVodRequest = false;
        vodFavouriteAdding = false;
        seriesFavouriteAdding = false;
        seriesId = "";
        streamId = "";
        connectionId = "";
        // streamType "" stops the sync check in favouriteTask until a movie or series sets it
        // again.
        streamType = "";
    }

    @SuppressLint("StaticFieldLeak")
    private void removeFromRecent(final BaseModel item, final int position) {
        new AsyncLoadTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                String id = "";
                long connectionId = 0;
                String type = "";
                if (item instanceof VodModel) {
                    connectionId = ((VodModel) item).getConnection_id();
                    id = ((VodModel) item).getStream_id();
                    type = "movie";
                } else if (item instanceof SeriesModel) {
                    connectionId = ((SeriesModel) item).getConnection_id();
                    id = ((SeriesModel) item).getSeries_id();
                    type = "series";
                }
                // Movies are keyed by stream id and series by series id, under the types "movie"
                // and "series".
                ConnectionDatabase.getInstance(context).removeRecent(connectionId, id, type);
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (listener != null) {
                    // Reports the bound position, so the host can drop that row and refresh the
                    // list.
                    listener.onRecentRemoved(position);
                }
            }
        }.execute();

    }

    private void syncRecentFavourites() {
        // The endpoint URL comes from remote config, the same one that syncCloudFavourites uses.
        String url = remoteConfig.getCloud_recent_fav_url();
        // The reply, success or error, goes to requestCallback.
        new JsonFetchTask(context, JsonFetchTask.TYPE_POST, url, null, requestCallback).execute();

    }

    @SuppressLint("StaticFieldLeak")
    private void favouriteTask(final String action, final BaseModel item, final VodViewHolder vodHolder, final int position) {
        Log.e(LOG_TAG, "favouriteTask: action" + action);
        new AsyncLoadTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                // Resetting first keeps stale ids from an earlier movie or series out of this
                // request.
                resetFavouriteState();
                if (item instanceof VodModel) {
                    isVodRequest = true;
                    VodModel model = (VodModel) item;
                    streamId = model.getStream_id();
                    streamType = "movie";
                    connectionId = String.valueOf(model.getConnection_id());
                    // "add" matches in any case, for example "ADD"; any other action removes.
                    if (action.equalsIgnoreCase("add")) {
                        vodFavouriteAdding = true;

                        ConnectionDatabase.getInstance(context).updateVodFavourite(model.getConnection_id(), model.getStream_id(), true);
                        model.setFavourite(true);
                    } else {
                        vodFavouriteAdding = false;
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
                        seriesFavouriteAdding = true;
                        ConnectionDatabase.getInstance(context).updateSeriesFavourite(model.getConnection_id(), model.getSeries_id(), true);
                        model.setFavourite(true);
                    } else {
                        seriesFavouriteAdding = false;
                        ConnectionDatabase.getInstance(context).updateSeriesFavourite(model.getConnection_id(), model.getSeries_id(), false);
                        model.setFavourite(false);
                    }

                }
                return null;
            }


            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (action.equalsIgnoreCase("add")) {
                    vodHolder.favouriteImage.setVisibility(View.VISIBLE);
                } else {
                    vodHolder.favouriteImage.setVisibility(View.GONE);
                }
                // Posted after the icon update and before the listener call.
                EventBus.getDefault().post(new FavouriteUpdateEvent());
                // Only removals reach onItemRemoved; additions just show the icon.
                if (listener != null && !action.equalsIgnoreCase("add")) {
                    Log.e(LOG_TAG, "onPostExecute: lis not null ");
                    listener.onItemRemoved(position);
                } else {
                    Log.e(LOG_TAG, "onPostExecute: lis  null ");

                }
                // streamType is set only for movies and series, so episode changes never reach the
                // cloud sync.
                if (remoteConfig != null && remoteConfig.getCloud_recent_fav().equals("true") && connectionInfo != null && !streamType.equals("")) {
                    syncRecentFavourites();
                } else {
                    Log.e(LOG_TAG, "favouriteTask: error");
                }
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    private void showPopupForItem(final View anchor, final VodViewHolder vodHolder, final BaseModel item, final int position) {
        new AsyncLoadTask<Void, Void>() {

            // Shares the players list between the two steps of the task.
            List<ExternalPlayerModel> externalPlayers;

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                showLongPressPopup(anchor, externalPlayers, vodHolder, item, position);
            }

            @Override
            public Void doInBackground(Void... params) {
                externalPlayers = ConnectionDatabase.getInstance(context).getExternalPlayers();
                return null;
            }
        }.execute();
    }

    // Sizes the card to the column width, keeping a 154:231 poster ratio
    public void sizeCardView(View v, int span_count, int marginIndp) {
        int marginPixels = UtilMethods.dpToPx(marginIndp);
        // For example, a 1080 px screen with a margin that dpToPx turns into 20 px and span_count
        // 5 gives a width of 1060/5 = 212 px.
        int screenWidth = UtilMethods.getScreenWidth(context) - marginPixels;
        int newWidth = screenWidth / span_count;
        int oldWidth = 154;
        int oldHeight = 231;
        // Multiplying before dividing keeps integer precision: 212×231/154 = 48972/154 = 318 px
        // tall.
        int newHeight = (newWidth * oldHeight) / oldWidth;
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.width = newWidth;
        layoutParams.height = newHeight;
    }

}
