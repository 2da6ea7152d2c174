/*
 * Shows a grid of movie, series or episode cards in a RecyclerView, loading each poster with
 * Picasso and scaling up the card that holds focus. A tap goes straight to the
 * OnItemActionListener. A long press first reads the external players from ConnectionDatabase,
 * then opens a PopupWindow whose options play, cast, show info, toggle favourite or remove from
 * recent. Favourite changes run in a background task that writes the database and fills shared
 * fields, and a cloud sync request is then built from those fields. filter and updateItems keep a
 * separate full list (allItems), so every search is rebuilt from it.
 */
package app.quadefen;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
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

import com.purple.iptv.smart.oneplayer.R;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.activities.MovieSeriesActivity;
import com.ixsalin.iptv.android.activities.UniversalSearchHistoryLiveActivity;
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
import com.ixsalin.iptv.android.database.ConnectionDatabase;

import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.http.AsyncLoadTask;
import app.http.JsonFetchTask;

import app.constants.AppConstants;
import app.constants.PluginPackages;

import androidx.annotation.Nullable;

import request.ApiRequest;
import okhttp3.RequestBody;

import androidx.annotation.NonNull;

import callback.ApiCallback;

import org.greenrobot.eventbus.EventBus;

import app.events.FavouriteUpdateEvent;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;

import app.dialoghelper.DialogCallback;
import app.dialoghelper.RecordingUtils;
import app.dialoghelper.PluginUtils;
import app.dialoghelper.ScaleUtils;

/**
 * Every holder created here is a MediaViewHolder, so the instanceof check in onBindViewHolder
 * passes for every holder this adapter makes.
 */
public class QuadeFenListAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "QuadeFenListAdapter";
    /**
     * Applied to both axes of the focused card, so it grows by 16 percent; NORMAL_SCALE puts it
     * back when focus moves on.
     */
    private static final float FOCUSED_SCALE = 1.16f;
    private static final float NORMAL_SCALE = 1.0f;
    private final int viewTypeNormal = 1;
    private final int viewTypeWide = 2;
    Drawable posterImage;
    String episodePosterImage = "";
    /**
     * Read once when the adapter is built. The cloud favourite sync and its request body both read
     * from this object, and updateFavourite checks it for null before syncing.
     */
    RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    private Context context;
    /**
     * Holds the same list object the caller passed in, not a copy, so when filter clears and
     * refills it, the caller's list changes too.
     */
    private List<BaseModel> items;
    /**
     * Full list that searches run over; filter never changes which items it holds, only their
     * order when the query is empty.
     */
    private List<BaseModel> allItems;
    /**
     * May be null; each place that calls it checks first.
     */
    private OnItemActionListener listener;
    /**
     * Only the latest popup is kept; showPopupMenu dismisses the one before it, so at most one is
     * left open from this adapter.
     */
    private PopupWindow popupWindow;
    private LayoutInflater inflater; // Cache LayoutInflater
    /**
     * Picks the card layout in onCreateViewHolder: the episode layout when true, the movie layout
     * otherwise.
     */
    private boolean isEpisode = false;
    /**
     * Shared by all cards, so the focus listener can unselect the title of whichever card last had
     * focus.
     */
    private TextView selectedTextView;
    private int sortOrder = 2;  // 1=by number, 2=by date, 3=name A to Z, 4=name Z to A


    // these below details requiired for cloud recent fav item.
    private boolean isVod = false;
    /**
     * These flags and ids are written by updateFavourite's background task and read later by
     * requestCallback.getRequest; isVod decides which of the two add flags sets reqtype.
     */
    private boolean vodFavouriteAdd = false;
    private boolean seriesFavouriteAdd = false;
    private String streamType = "";
    private String favoriteStreamId = "";
    private String favoriteSeriesId = "";
    private String connectionId = "";
    /**
     * Supplies the friendly name, domain, user and password sent in the cloud favourite request;
     * the sync is skipped when it is null.
     */
    private ConnectionInfoModel connectionInfo;
    /**
     * The card currently scaled up, kept so the next focus change can shrink it back.
     */
    private View focusedView;

    /**
     * context is used for inflation, resources and the database; the play, info and cast actions
     * only do something when it is a MovieSeriesActivity or a UniversalSearchHistoryLiveActivity.
     */
    public QuadeFenListAdapter3(Context context, List<BaseModel> items, OnItemActionListener listener, ConnectionInfoModel connectionInfo, Drawable poster_image, boolean isepisode, String episodeposterimage) {
        this.context = context;
        this.items = items;
        // This is a snapshot of the list passed in. filter always rebuilds from it, and
        // updateItems takes it again from the new list.
        this.allItems = new ArrayList<>(items);
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        this.connectionInfo = connectionInfo;
        posterImage = poster_image;
        this.isEpisode = isepisode;
        this.episodePosterImage = episodeposterimage;
    }

    /**
     * Each position is its own view type, so a holder can only be offered back for the position it
     * was made for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The card is inflated with attachToRoot false, so it gets the parent's layout params but
        // is added to the parent by RecyclerView itself.
        View view = inflater.inflate(isEpisode ? R.layout.cardview_episode_item : R.layout.cardview_vod_item, parent, false);
        // Sizes the card before it is bound, using the list fragment's column count and a 30 dp
        // margin; see setItemSize for the arithmetic.
        setItemSize(view, MovieSeriesListFragment.SPAN_COUNT, 30);
        return new MediaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The position is read from the holder and captured by the click, long press and popup
        // handlers below, so they all act on the row index as it was at bind time.
        final int absoluteAdapterPosition = holder.getAbsoluteAdapterPosition();
        final BaseModel item = items.get(absoluteAdapterPosition);

        if (holder instanceof MediaViewHolder) {
            final MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;


            String name = "", description = "", imageUrl = "";
            boolean isFavourite = false;
            boolean isParental = false;
            // Movies and series hide the bottom view and take their name, category, icon and
            // favourite and parental flags. Episodes show the bottom view, use the season as the
            // description and leave both flags false, so their favourite and lock icons stay
            // hidden.
            if (item instanceof VodModel) {
                MediaViewHolder.getBottomView(mediaViewHolder).setVisibility(View.GONE);
                name = ((VodModel) item).getName();
                description = ((VodModel) item).getCategory_name();
                imageUrl = ((VodModel) item).getStream_icon();
                isFavourite = ((VodModel) item).isFavourite();
                isParental = ((VodModel) item).isParental_control();
            } else if (item instanceof SeriesModel) {
                MediaViewHolder.getBottomView(mediaViewHolder).setVisibility(View.GONE);
                name = ((SeriesModel) item).getName();
                description = ((SeriesModel) item).getCategory_name();
                imageUrl = ((SeriesModel) item).getStream_icon();
                isFavourite = ((SeriesModel) item).isFavourite();
                isParental = ((SeriesModel) item).isParental_control();
                // Series posters are stretched to fill the frame and episode stills below are
                // cropped from the centre; movies keep the scale type from the layout.
                MediaViewHolder.getMediaImage(mediaViewHolder).setScaleType(ImageView.ScaleType.FIT_XY);
            } else if (item instanceof SeriesInfoModel.Episodes) {
                MediaViewHolder.getBottomView(mediaViewHolder).setVisibility(View.VISIBLE);
                name = ((SeriesInfoModel.Episodes) item).getTitle();
                description = "Season " + ((SeriesInfoModel.Episodes) item).getSeason();
                imageUrl = ((SeriesInfoModel.Episodes) item).getMovie_image();
                MediaViewHolder.getMediaImage(mediaViewHolder).setScaleType(ImageView.ScaleType.CENTER_CROP);
                boolean isWatched = ((SeriesInfoModel.Episodes) item).isWatched();
                // The watched overlay is set both ways because the same holder can be bound again,
                // for example after notifyDataSetChanged.
                if (isWatched) {
                    MediaViewHolder.getWatchedLayout(mediaViewHolder).setVisibility(View.VISIBLE);
                } else {
                    MediaViewHolder.getWatchedLayout(mediaViewHolder).setVisibility(View.GONE);
                }
            }
            mediaViewHolder.name.setText(name);
            mediaViewHolder.description.setText(description);
            if (isFavourite) {
                MediaViewHolder.getFavouriteIcon(mediaViewHolder).setVisibility(View.VISIBLE);
            } else {
                MediaViewHolder.getFavouriteIcon(mediaViewHolder).setVisibility(View.GONE);
            }
            if (isParental) {
                MediaViewHolder.getLockIcon(mediaViewHolder).setVisibility(View.VISIBLE);
            } else {
                MediaViewHolder.getLockIcon(mediaViewHolder).setVisibility(View.GONE);
            }


            // Cleared first so an image from an earlier bind is not shown while Picasso loads the
            // new one.
            Drawable coverDrawable = null;
            MediaViewHolder.getMediaImage(mediaViewHolder).setImageDrawable(null);

            // Load the card image, falling back to the cover image
            if (item instanceof SeriesInfoModel.Episodes || item instanceof SeriesInfoModel.Seasons) {
                // Episode and season cards have three cases. An empty URL shows the bundled cover
                // at once, a null URL falls back to the detail screen's poster, and any other URL
                // is loaded and centre-cropped to 1080 by 1920.
                if (imageUrl != null && imageUrl.isEmpty()) {
                    coverDrawable = ContextCompat.getDrawable(context, R.drawable.cover_vod);
                    MediaViewHolder.getMediaImage(mediaViewHolder).setImageDrawable(coverDrawable);
                    // Cleared here so the re-apply step after the listeners does nothing for
                    // episode cards.
                    coverDrawable = null;
                } else {
                    if (imageUrl == null) {
                        // Static field on MovieSeriesDetailFragment; when it is null or empty, the
                        // bundled cover is loaded through Picasso instead.
                        String posterUrl = MovieSeriesDetailFragment.posterUrl;
                        if (posterUrl != null && !posterUrl.isEmpty()) {

                            Picasso.get()
                                    .load(MovieSeriesDetailFragment.posterUrl)
                                    .resize(1080, 1920)
                                    .centerCrop()
                                    .placeholder(R.drawable.cover_vod)
                                    .error(R.drawable.cover_vod)
                                    .into(MediaViewHolder.getMediaImage(mediaViewHolder));
                        } else {
                            Picasso.get()
                                    .load(R.drawable.cover_vod)
                                    .placeholder(R.drawable.cover_vod)
                                    .error(R.drawable.cover_vod)
                                    .into(MediaViewHolder.getMediaImage(mediaViewHolder));
                        }
                    } else {

                        Picasso.get()
                                .load(imageUrl)
                                .resize(1080, 1920)
                                .centerCrop()
                                .placeholder(R.drawable.cover_vod)
                                .error(R.drawable.cover_vod)
                                .into(MediaViewHolder.getMediaImage(mediaViewHolder));
                    }
                    // Covers both the null case and the URL case, dimming every episode card that
                    // did not get the empty-URL cover.
                    MediaViewHolder.getMediaImage(mediaViewHolder).setAlpha(.8f);
                }
            } else {
                // Movie and series cards have three cases. An empty URL shows the cover and leaves
                // coverDrawable set, a null URL loads the cover through Picasso, and any other URL
                // is loaded at 1080 by 1920.
                if (imageUrl != null && imageUrl.isEmpty()) {
                    coverDrawable = ContextCompat.getDrawable(context, R.drawable.cover_vod);
                    MediaViewHolder.getMediaImage(mediaViewHolder).setImageDrawable(coverDrawable);
                } else {
                    if (imageUrl == null) {
                        Picasso.get()
                                .load(R.drawable.cover_vod)
                                .placeholder(R.drawable.cover_vod)
                                .error(R.drawable.cover_vod)
                                .into(MediaViewHolder.getMediaImage(mediaViewHolder));
                    } else {
                        Picasso.get()
                                .load(imageUrl)
                                .resize(1080, 1920)
                                .centerCrop()
                                .placeholder(R.drawable.cover_vod)
                                .error(R.drawable.cover_vod)
                                .into(MediaViewHolder.getMediaImage(mediaViewHolder));
                    }
                }
            }

            // Handle clicks
            mediaViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UtilMethods.debugLog("click123_", "click123");
                    // A tap passes the holder, the item and the position captured at bind time.
                    if (listener != null) {
                        listener.onItemClicked(holder, item, absoluteAdapterPosition);
                    }
                }
            });

            // Handle long press to show popup menu with external players
            mediaViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The player list is read from the database in doInBackground, and the popup
                    // opens only once that finishes.
                    loadExternalPlayers(v, mediaViewHolder, item, absoluteAdapterPosition);
                    // Returning true consumes the long press, so the click listener does not also
                    // run.
                    return true;
                }
            });

            // Re-apply the cover image set for items without an image
            if (coverDrawable != null) {
                // Only true for movie or series cards with an empty image URL; episode cards
                // cleared this value earlier.
                mediaViewHolder.mediaImage.setImageDrawable(coverDrawable);
            }

            // Each card has its own listener, but the selected title and the scaled view live on
            // the adapter. So every focus change first undoes whichever card was marked last, then
            // marks this card if it gained focus.
            mediaViewHolder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Reset previous selection
                    if (selectedTextView != null) {
                        selectedTextView.setSelected(false);
                    }

                    // Runs whether focus is gained or lost, so a card that loses focus with
                    // nothing new taking it is still shrunk back to 1.0.
                    if (focusedView != null) {
                        // Restore the previously focused item
                        ScaleUtils.setScaleX(focusedView, NORMAL_SCALE);
                        ScaleUtils.setScaleY(focusedView, NORMAL_SCALE);
                        focusedView.setSelected(false);
                    }

                    // Example: moving from card A to card B calls A's listener with false, which
                    // resets A, then B's with true, which scales B by 1.16 and marks its title
                    // selected.
                    if (hasFocus) {
                        // Select the new title text view
                        selectedTextView = mediaViewHolder.name;
                        selectedTextView.setSelected(true);

                        // Scale up the focused item
                        focusedView = mediaViewHolder.itemView;

                        ScaleUtils.setScaleX(focusedView, FOCUSED_SCALE);
                        ScaleUtils.setScaleY(focusedView, FOCUSED_SCALE);
                        focusedView.setSelected(true);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // Counts the current, possibly filtered, list rather than allItems.
        return items.size();
    }


    /**
     * Callbacks to the screen that owns the list; onItemRemoved follows a favourite removal and
     * onItemDeleted follows a removal from recent.
     */
    public interface OnItemActionListener {
        void onItemClicked(RecyclerView.ViewHolder holder, BaseModel item, int position);

        void onItemRemoved(int position);

        void onItemDeleted(int position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row index, so it changes whenever filter or updateItems reorders the rows.
        return position;
    }

    // MediaViewHolder for managing views within each item
    class MediaViewHolder extends RecyclerView.ViewHolder {

        private final TextView name, description;
        private final LinearLayout bottomLayout;
        private final ImageView mediaImage;
        private final View bottomView, frameVod;
        private final ImageView favouriteIcon, lockIcon;
        private final FrameLayout watchedFrame;

        /**
         * Looks up every child view once. The layout chosen in onCreateViewHolder is expected to
         * contain these ids; any id it lacks leaves that field null.
         */
        @TargetApi(21)
        public MediaViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.text_name);
            description = view.findViewById(R.id.text_description);
            bottomLayout = view.findViewById(R.id.linear_bottom);
            mediaImage = view.findViewById(R.id.media_image);
            frameVod = view.findViewById(R.id.frame_vod);
            favouriteIcon = view.findViewById(R.id.img_favourite);
            lockIcon = view.findViewById(R.id.img_lock);
            watchedFrame = view.findViewById(R.id.flwatched);
            bottomView = view.findViewById(R.id.rl_bottomview);
            // Runs once for every holder created, passing the adapter's context.
            PluginUtils.applyTheme(context);
            // Keeps this holder out of the recycled pool, so each card view stays with the
            // position it was created for.
            setIsRecyclable(false);
        }

        /**
         * Static accessors used by the bind code and by updateFavourite's onPostExecute to reach
         * the holder's views.
         */
        public static ImageView getMediaImage(MediaViewHolder holder) {
            return holder.mediaImage;
        }

        public static View getBottomView(MediaViewHolder holder) {
            return holder.bottomView;
        }

        public static ImageView getFavouriteIcon(MediaViewHolder holder) {
            return holder.favouriteIcon;
        }

        public static FrameLayout getWatchedLayout(MediaViewHolder holder) {
            return holder.watchedFrame;
        }

        public static ImageView getLockIcon(MediaViewHolder holder) {
            return holder.lockIcon;
        }
    }


    /**
     * The list is used as given, not copied, so later filter calls clear and refill the caller's
     * list object.
     */
    public void updateItems(List<BaseModel> items) {
        // This swaps the list shown and takes allItems again from it, so the next filter call
        // refills this list from the new items.
        this.items = items;
        this.allItems = new ArrayList<>(items);
        // A full refresh, since every row may have changed.
        notifyDataSetChanged();
    }

    /**
     * Rebuilds items from allItems on every call. An empty or null query restores everything after
     * sorting allItems in place by the saved preference; any other query keeps allItems order and
     * matches names case-insensitively. Example: the query "bat" keeps a movie named "The Batman"
     * and drops "Up". Items of other types, and items with a null name, never match a non-empty
     * query.
     */
    public void filter(String query) {
        // Cleared before refilling; allItems is a separate list, so the full set survives.
        items.clear();
        if (query == null || query.isEmpty()) {
            // The sort changes allItems itself, so later searches also walk the sorted order.
            sortItems(allItems);
            items.addAll(allItems);
        } else {
            String lowerCaseQuery = query.toLowerCase();
            for (BaseModel item : allItems) {
                String name = null;
                if (item instanceof VodModel) {
                    name = ((VodModel) item).getName();
                } else if (item instanceof SeriesModel) {
                    name = ((SeriesModel) item).getName();
                } else if (item instanceof SeriesInfoModel.Episodes) {
                    name = ((SeriesInfoModel.Episodes) item).getTitle();
                }
                if (name != null && name.toLowerCase().contains(lowerCaseQuery.toLowerCase())) {
                    items.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Builds the option labels for the item's type, adds external player package names and puts
     * Close last. A tap is routed by comparing the tapped label against the same string resources.
     */
    private void showPopupMenu(View anchorView, final List<ExternalPlayerModel> externalPlayers, final MediaViewHolder holder, final BaseModel item, final int position) {
        // Dismissed before the reference is replaced, so an earlier popup is not left showing.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup, null);

        // Initialize the RecyclerView
        RecyclerView recyclerViewOptions = popupView.findViewById(R.id.recycler_popup);
        recyclerViewOptions.setLayoutManager(new LinearLayoutManager(context));
        // Fixed width from a dimension resource, height that wraps the option list, and a
        // focusable popup so key navigation moves into it.
        popupWindow = new PopupWindow(popupView, (int) context.getResources().getDimension(R.dimen.popup_dialog_width), LinearLayout.LayoutParams.WRAP_CONTENT, true);

        // Create and set the adapter for options
        final ArrayList<String> menuItems = new ArrayList<>();


        // Build the options for the item type; cast only when the cast plugin is available
        if (item instanceof VodModel) {
            menuItems.add(context.getString(R.string.longpressed_popup_play));
            menuItems.add(context.getString(R.string.ongpressed_popup_movie_info));
            if (((VodModel) item).isFavourite()) {
                menuItems.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                menuItems.add(context.getString(R.string.str_add_to_favourite));

            }
            // The cast option only appears when a cast package is set; the tap handler below
            // matches it by its label.
            if (PluginPackages.CAST_PACKAGE != null) {
                menuItems.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }
            // Remove from recent is offered only on the search history screen opened with media
            // type "universal_history".
            if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                menuItems.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }

        } else if (item instanceof SeriesModel) {

            menuItems.add(context.getString(R.string.ongpressed_popup_series_info));
            if (((SeriesModel) item).isFavourite()) {
                menuItems.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                menuItems.add(context.getString(R.string.str_add_to_favourite));
            }
            if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                menuItems.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        } else if (item instanceof SeriesInfoModel.Episodes) {

            menuItems.add(context.getString(R.string.longpressed_popup_play));
            if (PluginPackages.CAST_PACKAGE != null) {
                menuItems.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }
        }

        // Add external player options for movies and episodes, skipping the default player
        if ((item instanceof VodModel || item instanceof SeriesInfoModel.Episodes) && externalPlayers != null) {
            String Player = "";
            if (item instanceof VodModel) {
                Player = MyApplication.getInstance().getPrefManager().getVodPlayerPackage();
            } else if (item instanceof SeriesInfoModel.Episodes) {
                Player = MyApplication.getInstance().getPrefManager().getEpisodePlayerPackage();
            }
            for (int i = 0; i < externalPlayers.size(); i++) {
                ExternalPlayerModel externalPlayer = externalPlayers.get(i);

                // The preferred player is skipped because the Play option already uses it.
                // Example: with the preference set to package a.b, the players a.b and c.d add
                // only c.d.
                if (!Player.equals(externalPlayer.getPlayer_package_name())) {
                    menuItems.add(externalPlayer.getPlayer_package_name());
                }
            }
        }

        // Add close option at the end
        menuItems.add(context.getString(R.string.popup_close));

        // Create an adapter and add click listener
        OptionsAdapter popupMenuAdapter = new OptionsAdapter(context, menuItems, new OptionsAdapter.PopupItemListener() {
            @Override
            public void onItemClick(OptionsAdapter.OptionViewHolder viewHolder, int optionPosition) {
                // Options are matched by label text, so a label is handled by the first branch
                // below whose string it equals.
                String option = menuItems.get(optionPosition);
                // Same lookup as when the menu was built; series get an empty player name.
                final String Player;
                if (item instanceof VodModel) {
                    Player = MyApplication.getInstance().getPrefManager().getVodPlayerPackage();
                } else if (item instanceof SeriesInfoModel.Episodes) {
                    Player = MyApplication.getInstance().getPrefManager().getEpisodePlayerPackage();
                } else {
                    Player = "";
                }
                // Play uses the preferred player. On the movie screen, a locked item asks for
                // confirmation only when parental control is enabled for the current category; on
                // the search history screen, any locked item asks. Other contexts do nothing.
                if (option.equals(context.getString(R.string.longpressed_popup_play))) {
                    if (context instanceof MovieSeriesActivity) {
                        boolean isParental = false;
                        if (item instanceof VodModel) {
                            isParental = ((VodModel) item).isParental_control();
                        } else if (item instanceof SeriesModel) {
                            isParental = ((SeriesModel) item).isParental_control();
                        }
                        // The check uses the activity's categoryType, so the result depends on the
                        // section currently open.
                        boolean pinValid = UtilMethods.isParentalEnabled(((MovieSeriesActivity) context).categoryType);
                        if (isParental && pinValid) {
                            // The item plays only from onConfirm; cancelling leaves it unplayed.
                            RecordingUtils.showConfirmDialog(context, new DialogCallback.SimpleDialogCallback() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    PluginUtils.playMedia(context, ((MovieSeriesActivity) context).connectionInfo, item, Player, null, false);
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                }
                            });
                        } else {
                            PluginUtils.playMedia(context, ((MovieSeriesActivity) context).connectionInfo, item, Player, null, false);
                        }

                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        boolean isParental = false;
                        if (item instanceof VodModel) {
                            isParental = ((VodModel) item).isParental_control();
                        } else if (item instanceof SeriesModel) {
                            isParental = ((SeriesModel) item).isParental_control();
                        }
                        if (isParental) {
                            RecordingUtils.showConfirmDialog(context, new DialogCallback.SimpleDialogCallback() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    PluginUtils.playMedia(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, item, Player, null, false);
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                }
                            });
                        } else {
                            PluginUtils.playMedia(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, item, Player, null, false);
                        }
                    }


                } else if (option.equals(context.getString(R.string.dialog_start_recording))) {

                } else if (option.equals(context.getString(R.string.ongpressed_popup_movie_info)) || option.equals(context.getString(R.string.ongpressed_popup_series_info))) {
                    if (context instanceof MovieSeriesActivity) {
                        // Passes the whole current, possibly filtered, list and the bind-time
                        // position, which must still point to the same item in that list.
                        new MovieSeriesListFragment().openList(context, ((MovieSeriesActivity) context).connectionInfo, items, position, Player);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        new MovieSeriesListFragment().openList(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, items, position, Player);
                    }


                } else if (option.equals(context.getString(R.string.str_remove_from_favourite))) {

                    // Both favourite actions run the same background task; the action string
                    // decides the new state.
                    updateFavourite("remove", item,
                            holder, position);
                } else if (option.equals(context.getString(R.string.str_add_to_favourite))) {
                    updateFavourite("add", item,
                            holder, position);
                } else if (option.equals(AppConstants.BUILT_IN_PLAYER) || option.contains(".")) {
                    // Reached for the built-in player label, or for any label left over that
                    // contains a dot, which is how an external player's package name is
                    // recognised; the label itself is passed as the player.
                    if (context instanceof MovieSeriesActivity) {
                        PluginUtils.playMedia(context, ((MovieSeriesActivity) context).connectionInfo, item, option, null, false);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        PluginUtils.playMedia(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, item, option, null, false);
                    }

                } else if (option.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {

                    // Casting uses the activity's connection info; other contexts do nothing.
                    if (context instanceof MovieSeriesActivity) {
                        PluginUtils.castMedia(context, ((MovieSeriesActivity) context).connectionInfo, item);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        PluginUtils.castMedia(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, item);
                    }
                } else if (option.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                    // Removes the entry from the database in the background, then gives the
                    // listener the position to drop.
                    removeFromRecent(item, position);
                }
                // Runs after every option, including Close, which has no branch of its own.
                popupWindow.dismiss();


            }
        });

        recyclerViewOptions.setAdapter(popupMenuAdapter);

        // Show the popup at the anchor view's location
        if (popupWindow != null && anchorView != null) {
            // showAsDropDown places the popup below the anchor, and subtracting the anchor's
            // height moves it back up. Example: a 300 px tall card gives offsetY 30 - 300 = -270,
            // so the popup's top sits 30 px below the card's top and 30 px right of its left edge.
            int offset = 30;
            int offsetY = offset - anchorView.getMeasuredHeight();
            popupWindow.showAsDropDown(anchorView, offset, offsetY);
        }
    }


    /**
     * Captures view, holder, item and position, so the popup built after the database read acts on
     * the card that was long pressed.
     */
    private void loadExternalPlayers(final View view, final MediaViewHolder holder, final BaseModel item, final int position) {
        // Load external players asynchronously
        new AsyncLoadTask<Void, Void>() {
            private List<ExternalPlayerModel> externalPlayers;

            @Override
            public void onPostExecute(Void unused) {
                // By now doInBackground has filled externalPlayers; if the database returned null,
                // showPopupMenu lists no players.
                super.onPostExecute(unused);
                // Show the popup menu with external players
                showPopupMenu(view, externalPlayers, holder, item, position);
            }

            @Override
            public Void doInBackground(Void... voids) {
                // Fetch external players from the database
                externalPlayers = ConnectionDatabase.getInstance(context).getExternalPlayers();
                return null;
            }
        }.execute();
    }


    /**
     * Divides the screen width, less the margin, evenly among the columns, and makes each card one
     * and a half times as tall as it is wide. Example: a 1920 px screen, a 30 dp margin that
     * dpToPx turns into 60 px, and 6 columns give width 1860 / 6 = 310 and height 231 * 310 / 154
     * = 465.
     */
    public void setItemSize(View view, int columns, int marginDp) {
        int adjustedScreenWidth = UtilMethods.getScreenWidth(context) - UtilMethods.dpToPx(marginDp);
        int desiredWidth = adjustedScreenWidth / columns;
        // Multiplying before dividing keeps integer precision; 231 / 154 is exactly 1.5.
        int desiredHeight = 231 * desiredWidth / 154;
        view.getLayoutParams().width = desiredWidth;
        view.getLayoutParams().height = desiredHeight;
    }

    /**
     * Sorts the given list in place. The order comes from the saved movie or series sort
     * preference, chosen by the type of the first item; lists of any other type are left
     * untouched.
     */
    private void sortItems(List<BaseModel> mListCopy) {
        if (mListCopy != null && !mListCopy.isEmpty()) {
            if (mListCopy.get(0) instanceof VodModel) {
                sortOrder = MyApplication.getInstance().getPrefManager().getVodSortType();
            } else if (mListCopy.get(0) instanceof SeriesModel) {
                sortOrder = MyApplication.getInstance().getPrefManager().getSeriesSortType();
            } else {
                // Episode lists and lists of other types return here without sorting.
                return;
            }
        }

        // A null list still reaches Collections.sort. An exception thrown while sorting, such as
        // one from a null name, is swallowed here, and the method returns normally.
        try {
            Collections.sort(mListCopy, new Comparator<BaseModel>() {
                @Override
                public int compare(BaseModel item1, BaseModel item2) {
                    switch (sortOrder) {
                        case 1:
                            // Compare by number
                            if (item1 instanceof VodModel && item2 instanceof VodModel) {
                                // The long difference of the two numbers is cast to int, and its
                                // sign sets the order, smallest number first.
                                return (int) (((VodModel) item1).getNum() - ((VodModel) item2).getNum());
                            } else if (item1 instanceof SeriesModel && item2 instanceof SeriesModel) {
                                return (int) (((SeriesModel) item1).getNum() - ((SeriesModel) item2).getNum());
                            }
                            break;
                        case 2:
                            // Compare by date, newer items first
                            if (item1 instanceof VodModel && item2 instanceof VodModel) {
                                // A new formatter is made for each comparison. The normalized
                                // strings must match a day, month name and year followed by a
                                // 24-hour time, in the device locale.
                                DateFormat format = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                                try {
                                    // Normalize the date strings before parsing
                                    String dateString1 = UtilMethods.normalizeDate(((VodModel) item1).getAdded());
                                    String dateString2 = UtilMethods.normalizeDate(((VodModel) item2).getAdded());

                                    Date date1 = format.parse(dateString1);
                                    Date date2 = format.parse(dateString2);

                                    // The reversed arguments put the newer date first.
                                    return date2.compareTo(date1);
                                } catch (ParseException e) {
                                    // An unparsable date prints the stack trace and falls through
                                    // to return 0, so the pair counts as equal.
                                    e.printStackTrace();
                                }
                            } else if (item1 instanceof SeriesModel && item2 instanceof SeriesModel) {
                                DateFormat format = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                                try {
                                    String dateString1 = UtilMethods.normalizeDate(((SeriesModel) item1).getLast_modified());
                                    String dateString2 = UtilMethods.normalizeDate(((SeriesModel) item2).getLast_modified());
                                    Date date1 = format.parse(dateString1);
                                    Date date2 = format.parse(dateString2);

                                    return date2.compareTo(date1);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case 3:
                            // Compare by Name (A to Z)
                            if (item1 instanceof VodModel && item2 instanceof VodModel) {
                                // Case-insensitive, so "alien" and "Alien" compare equal.
                                return ((VodModel) item1).getName().compareToIgnoreCase(((VodModel) item2).getName());
                            } else if (item1 instanceof SeriesModel && item2 instanceof SeriesModel) {
                                return ((SeriesModel) item1).getName().compareToIgnoreCase(((SeriesModel) item2).getName());
                            }
                            break;
                        case 4:
                            // Compare by Name (Z to A)
                            if (item1 instanceof VodModel && item2 instanceof VodModel) {
                                // Arguments are swapped to give Z to A.
                                return ((VodModel) item2).getName().compareToIgnoreCase(((VodModel) item1).getName());
                            } else if (item1 instanceof SeriesModel && item2 instanceof SeriesModel) {
                                return ((SeriesModel) item2).getName().compareToIgnoreCase(((SeriesModel) item1).getName());
                            }
                            break;
                        default:
                            // Default case to handle sortOrder other than specified
                            break;
                    }
                    // Mixed types, unknown sort orders and parse failures all compare as equal.
                    return 0;
                }
            });
        } catch (Exception ignored) {

        }
    }

    // Method to reset state variables
    private void resetState() {
        // Called at the start of each favourite task, so ids from the previous item do not carry
        // into the next request.
        isVod = false;
        vodFavouriteAdd = false;
        seriesFavouriteAdd = false;
        favoriteSeriesId = "";
        favoriteStreamId = "";
        connectionId = "";
        streamType = "";
    }

    // Method to sync cloud data for recent vod and favourite
    private void syncCloudRecentFav() {
        // Posts to the cloud URL from remote config; the body comes from
        // requestCallback.getRequest, not from this call.
        String url = remoteConfig.getCloud_recent_fav_url();
        new JsonFetchTask(context, JsonFetchTask.TYPE_POST, url, null, requestCallback).execute();
    }

    /**
     * Only logs success or error; the response text and stream are ignored.
     */
    private ApiCallback requestCallback = new ApiCallback() {
        @Override
        public void onStart() {

        }

        @Override
        public void onText(String response) {

        }

        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
        }

        @Override
        public void onError(String errorStatus, int errorCode) {
            Log.e(TAG, "onError: called");
        }

        // Example: adding series 42 gives stream_type "series", stream_id "favorite_", series_id
        // "favorite_42" and reqtype "add". Removing a movie gives isVod true and vodFavouriteAdd
        // false, hence "del".
        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequest() {
            // The request is built from the shared favourite fields at send time, and resetState
            // clears them when the next change starts.
            RequestBody apiRequest = new ApiRequest.ApiRequestBuilder()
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
                    .addParam("stream_id", "favorite_" + favoriteStreamId)
                    .addParam("series_id", favoriteSeriesId.equals("") ? "" : "favorite_" + favoriteSeriesId) // appending favorite_
                    .addParam("operation", "")
                    .addParam("id", "")
                    .addParam("reqtype", (isVod ? !vodFavouriteAdd : !seriesFavouriteAdd) ? "del" : "add")
                    .build();
            return apiRequest;
        }

        @Override
        public HashMap<String, String> getHeaders() {
            // No extra headers are sent.
            return null;
        }

        @Override
        public void onStream(@Nullable InputStream stream) {

        }
    };

    /**
     * Writes the new favourite state to the database and to the model object in doInBackground.
     * onPostExecute then updates the card, tells the listener about a removal, posts a
     * FavouriteUpdateEvent and starts the cloud sync when it is enabled. Items that are neither
     * movies nor series change nothing in the database and leave streamType empty, so they skip
     * the sync.
     */
    @SuppressLint("StaticFieldLeak")
    private void updateFavourite(final String action, final BaseModel item, final MediaViewHolder holder, final int position) {
        Log.e(TAG, "favouriteTask: action" + action);
        new AsyncLoadTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                // Must come first: the fields are shared, and getRequest reads whatever they hold
                // when the sync runs.
                resetState();
                if (item instanceof VodModel) {
                    isVod = true;
                    favoriteStreamId = ((VodModel) item).getStream_id();
                    streamType = "movie";
                    connectionId = String.valueOf(((VodModel) item).getConnection_id());

                    // Any action other than "add", in any case, is treated as a removal.
                    if (action.equalsIgnoreCase("add")) {
                        vodFavouriteAdd = true;
                        ConnectionDatabase.getInstance(context).updateVodFavourite(((VodModel) item).getConnection_id(),
                                ((VodModel) item).getStream_id(), true);
                        ((VodModel) item).setFavourite(true);
                    } else {
                        vodFavouriteAdd = false;
                        UtilMethods.debugLog("favo1234_eee", "elseee");
                        ConnectionDatabase.getInstance(context).updateVodFavourite(((VodModel) item).getConnection_id(),
                                ((VodModel) item).getStream_id(), false);
                        ((VodModel) item).setFavourite(false);
                    }
                } else if (item instanceof SeriesModel) {
                    isVod = false;
                    streamType = "series";
                    favoriteSeriesId = ((SeriesModel) item).getSeries_id();
                    connectionId = String.valueOf(((SeriesModel) item).getConnection_id());

                    if (action.equalsIgnoreCase("add")) {
                        seriesFavouriteAdd = true;
                        ConnectionDatabase.getInstance(context).updateSeriesFavourite(((SeriesModel) item).getConnection_id(),
                                ((SeriesModel) item).getSeries_id(), true);
                        ((SeriesModel) item).setFavourite(true);
                    } else {
                        seriesFavouriteAdd = false;
                        ConnectionDatabase.getInstance(context).updateSeriesFavourite(((SeriesModel) item).getConnection_id(),
                                ((SeriesModel) item).getSeries_id(), false);
                        ((SeriesModel) item).setFavourite(false);
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                // The icon follows the action string, not any result from the database.
                if (action.equalsIgnoreCase("add")) {

                    MediaViewHolder.getFavouriteIcon(holder).setVisibility(View.VISIBLE);
                } else {

                    MediaViewHolder.getFavouriteIcon(holder).setVisibility(View.GONE);
                }
                // Only removals are reported, with the bind-time position, so the owning screen
                // can react to the item losing its favourite.
                if (listener != null && !action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    listener.onItemRemoved(position);
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");
                }
                // Subscribers on the default EventBus hear about both adds and removals.
                EventBus.getDefault().post(new FavouriteUpdateEvent());
                // Syncs only when remote config sets the feature to the string "true", connection
                // info exists, and the task set a stream type, which happens only for movies and
                // series.
                if (remoteConfig != null &&
                        remoteConfig.getCloud_recent_fav() != null &&
                        remoteConfig.getCloud_recent_fav().equals("true") && connectionInfo != null && !streamType.equals("")) {
                    syncCloudRecentFav();
                } else {
                    Log.e(TAG, "favouriteTask: error");
                }
            }
        }.execute();
    }

    /**
     * Takes the stream id for a movie or the series id for a series, removes the matching recent
     * entry from the database, then reports the position through onItemDeleted.
     */
    @SuppressLint("StaticFieldLeak")
    private void removeFromRecent(final BaseModel item, final int position) {
        new AsyncLoadTask<Void, Void>() {
            long connectionId;
            String streamId = "";
            String streamType = "";

            @Override
            public Void doInBackground(Void... voids) {
                if (item instanceof VodModel) {
                    connectionId = ((VodModel) item).getConnection_id();
                    streamId = ((VodModel) item).getStream_id();
                    streamType = "movie";
                } else if (item instanceof SeriesModel) {
                    connectionId = ((SeriesModel) item).getConnection_id();
                    streamId = ((SeriesModel) item).getSeries_id();
                    streamType = "series";
                }
                // For any other item type the defaults, id 0 and empty strings, would be passed;
                // the menu only offers this option for movies and series.
                ConnectionDatabase.getInstance(context).removeRecent(connectionId, streamId, streamType);
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                // The listener is called after removeRecent returns, whatever that call found.
                if (listener != null) {
                    listener.onItemDeleted(position);
                }
            }
        }.execute();
    }

}
