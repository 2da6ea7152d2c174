/*
 * Shows movie, series and episode cards in a RecyclerView grid: each card is sized from the width
 * of a host view, filled with title, subtitle, favourite star, lock badge and poster, and scaled
 * up while it has focus. A tap goes to the host's listener, while a long press first reads the
 * stored external players from the database and then opens a popup. That popup's options play,
 * cast, open info, toggle the favourite, remove a recent entry or choose another player, and the
 * activity hosting the adapter decides how each one runs. Favourite changes write the database and
 * the model, update the star, and may post the change to a cloud endpoint; the request body is
 * built from adapter fields that each favourite task resets and fills just before the sync starts.
 * A second constructor uses its own listener interface, view holder, popup builder and favourite
 * methods, which follow the same pattern with separate flags.
 */
package app.quadefen;

import android.animation.ObjectAnimator;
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
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.transition.ViewPropertyTransition;
import com.purple.iptv.smart.oneplayer.R;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.activities.DashBoardActivity;
import com.ixsalin.iptv.android.activities.MovieSeriesActivity;
import com.ixsalin.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.ixsalin.iptv.android.database.ConnectionDatabase;
import com.ixsalin.iptv.android.fragments.DashboardFifteenFragment;
import com.ixsalin.iptv.android.fragments.DashboardFourteenFragment;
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

import org.greenrobot.eventbus.EventBus;

import app.events.FavouriteUpdateEvent;

import callback.ApiCallback;

import app.constants.AppConstants;
import app.constants.PluginPackages;

import okhttp3.MultipartBody;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import app.dialoghelper.DialogCallback;
import app.dialoghelper.PluginUtils;
import app.dialoghelper.RecordingUtils;
import app.dialoghelper.ScaleUtils;


import request.ApiRequest;
import okhttp3.RequestBody;

/**
 * Both constructors write the same context, items and connectionInfo fields. The favourite methods
 * of both listener paths also share favouriteStreamId, favouriteSeriesId, connectionId and
 * streamType. The cloud request reads these fields only when it is built, so it carries whatever
 * the latest favourite task wrote.
 */
public class QuadeFenListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final int typeVod = 1;
    public final int typeSeries = 2;
    /**
     * Unfiltered copy of the list. filterItems searches it for a query, and for an empty query
     * sorts it in place and copies it back into items.
     */
    public List<BaseModel> originalItems;
    public Context context;
    /**
     * The list on screen. It is the caller's own list object, not a copy, so filterItems clearing
     * and refilling it, and the recent-removal tasks shrinking it, change the caller's list as
     * well.
     */
    public List<BaseModel> items;
    public LayoutInflater inflater;
    public Drawable posterDrawable;
    public boolean isEpisode;
    public String episodePosterImage = "";
    public OnItemActionListener listener;
    public ConnectionInfoModel connectionInfo;
    public static final String TAG = "QuadeFenListAdapter";
    public View rootView;
    /**
     * Only one long-press popup exists at a time: both popup builders dismiss the previous one
     * before replacing this reference, and every option click dismisses it.
     */
    public PopupWindow popupWindow;
    /**
     * Read once when the adapter is created. It supplies the cloud sync flag, the sync endpoint
     * and the fbname form value used by both request builders.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    /**
     * Card and title that currently carry the focus state. They are shared by all rows, so the
     * focus listener can undo the previous card's scale and selection before applying them to the
     * newly focused card.
     */
    public View focusedView;
    public TextView selectedTextView;

    public boolean isVod = false;

    /**
     * Request state for the OnItemActionListener path's cloud sync: runFavouriteTask fills these
     * and callback.getRequest reads them. The string fields are also used by updateFavourite and
     * requestCallback.
     */
    public boolean vodFavouriteAdd = false;
    public boolean seriesFavouriteAdd = false;
    public String streamType = "";
    public String favouriteStreamId = "";
    public String favouriteSeriesId = "";

    public String connectionId = "";

    public boolean isFirstBind = true;
    /**
     * Sort mode last loaded by sortItems from preferences: 1 orders by number, 2 by date with the
     * newest first, 3 by name A to Z and 4 by name Z to A. Any other value leaves the order
     * unchanged.
     */
    public int sortType = 2;

    /**
     * A focused card is drawn 16 percent larger than a resting one, 1.16 against 1.0.
     */
    public static final float DEFAULT_SCALE = 1.0f;
    public static final float FOCUS_SCALE = 1.16f;

    /**
     * Host view whose measured width resizeItemView divides among the columns. It has to be laid
     * out before the first card is created; an unmeasured view reports width 0, which makes the
     * card width zero or negative.
     */
    public View llVodView;
    /**
     * Sets up the OnItemActionListener path: listener receives taps and favourite removals,
     * llVodView drives card sizing, and the originalItems snapshot is taken for filtering.
     */
    public QuadeFenListAdapter(Context mContext, List<BaseModel> mItems, OnItemActionListener listener, ConnectionInfoModel connectionInfo, Drawable poster_image, boolean isepisode, String episodePosterImage, View llvod) {
        this.context = mContext;
        this.items = mItems;
        // This snapshot is the only source filterItems searches and restores from. It is taken
        // here and again by updateItems.
        this.originalItems = new ArrayList<>(mItems);
        this.listener = listener;
        this.inflater = LayoutInflater.from(mContext);
        this.connectionInfo = connectionInfo;
        this.posterDrawable = poster_image;
        this.isEpisode = isepisode;
        this.episodePosterImage = episodePosterImage;
        this.llVodView = llvod;

    }

    /**
     * Holder for the card inflated in onCreateViewHolder. It marks itself not recyclable, and
     * getItemViewType returns the position, so each card keeps its own holder. Per-item settings
     * such as alpha or scale type therefore never carry over to another item.
     */
    public class VodViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView descriptionText;
        public final LinearLayout bottomLayout;
        public final ImageView mediaImage;
        public final ImageView lockImage;
        public final View frameVod;
        public final ImageView favouriteImage;
        public final FrameLayout watchedFrame;
        public final View bottomView;

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public VodViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.text_name);
            descriptionText = itemView.findViewById(R.id.text_description);
            bottomLayout = itemView.findViewById(R.id.linear_bottom);
            mediaImage = itemView.findViewById(R.id.media_image);
            frameVod = itemView.findViewById(R.id.frame_vod);
            favouriteImage = itemView.findViewById(R.id.img_favourite);
            lockImage = itemView.findViewById(R.id.img_lock);
            this.watchedFrame = itemView.findViewById(R.id.flwatched);
            bottomView = itemView.findViewById(R.id.rl_bottomview);
            PluginUtils.isTablet(context);
            this.setIsRecyclable(false);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the card layout params from the
        // RecyclerView, which resizeItemView needs to set width and height, while leaving the
        // attaching to RecyclerView.
        View v = inflater.inflate(R.layout.cardview_dashboard_vod_item, parent, false);
        boolean isTab = PluginUtils.isTablet(MyApplication.getContext());
        // Phones always use 5 here, which means 6 columns once resizeItemView adds one. Tablets
        // follow MovieSeriesListFragment.SPAN_COUNT, and the 10 is a margin in dp.
        resizeItemView(v, isTab ? MovieSeriesListFragment.SPAN_COUNT : 5, 10);

        return new VodViewHolder(v);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderParent, final int position) {
        final BaseModel item = items.get(position);

        if (holderParent instanceof VodViewHolder) {
            final VodViewHolder holder = (VodViewHolder) holderParent;
            String title = "";
            String description = "";
            String icon = "";
            boolean isFavourite = false;
            boolean isParentalControled = false;

            if (item instanceof VodModel) {
                holder.bottomView.setVisibility(View.GONE);
                VodModel vodModel = (VodModel) item;

                title = vodModel.getName();
                description = vodModel.getCategory_name();
                icon = vodModel.getStream_icon();
                isFavourite = vodModel.isFavourite();
                isParentalControled = vodModel.isParental_control();
            } else if (item instanceof SeriesModel) {
                holder.bottomView.setVisibility(View.GONE);
                SeriesModel seriesModel = (SeriesModel) item;
                title = seriesModel.getName();
                description = seriesModel.getCategory_name();
                icon = seriesModel.getStream_icon();
                isFavourite = seriesModel.isFavourite();
                isParentalControled = seriesModel.isParental_control();
                holder.mediaImage.setScaleType(ImageView.ScaleType.FIT_XY);
            } else if (item instanceof SeriesInfoModel.Episodes) {
                holder.bottomView.setVisibility(View.VISIBLE);
                SeriesInfoModel.Episodes seriesModel = (SeriesInfoModel.Episodes) item;
                title = seriesModel.getTitle();
                description = "Season " + seriesModel.getSeason();
                icon = seriesModel.getMovie_image();
                holder.mediaImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder.watchedFrame.setVisibility(seriesModel.isWatched() ? View.VISIBLE : View.GONE);
            }

            holder.nameText.setText(title);
            holder.descriptionText.setText(description);

            if (isFavourite) {
                holder.favouriteImage.setVisibility(View.VISIBLE);
            } else {
                holder.favouriteImage.setVisibility(View.GONE);
            }

            if (isParentalControled) {
                holder.lockImage.setVisibility(View.VISIBLE);
            } else {
                holder.lockImage.setVisibility(View.GONE);
            }

            // Set only when the bundled cover is applied directly because the icon is an empty
            // string; it stays null whenever Glide loads the image.
            Drawable scaledDrawable = null;

            // Cleared first, so the card shows nothing until the cover is set or Glide's
            // placeholder arrives.
            holder.mediaImage.setImageDrawable(null);
            // Episodes and seasons do not load their own image. They show the poster URL held
            // statically by MovieSeriesDetailFragment, or the cover when that URL is unset. A
            // Seasons item matches none of the branches above, so its icon is still the empty
            // string and it takes the plain-cover branch.
            if ((item instanceof SeriesInfoModel.Episodes) || (item instanceof SeriesInfoModel.Seasons)) {
                if (icon != null && icon.isEmpty()) {
                    scaledDrawable = ContextCompat.getDrawable(context, R.drawable.cover_vod);
                    holder.mediaImage.setImageDrawable(scaledDrawable);
                } else {
                    if (MovieSeriesDetailFragment.posterUrl != null && !MovieSeriesDetailFragment.posterUrl.isEmpty()) {
                        Glide.with(context)
                                .load(MovieSeriesDetailFragment.posterUrl)
                                .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                                .error(R.drawable.cover_vod)
                                .placeholder(R.drawable.cover_vod)

                                .into(holder.mediaImage);
                    } else {
                        Glide.with(this.context)
                                .load(R.drawable.cover_vod)
                                .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                                .error(R.drawable.cover_vod)
                                .placeholder(R.drawable.cover_vod)
                                .into(holder.mediaImage);
                    }
                    // Only the Glide-loaded episode image is drawn at 80 percent opacity; the
                    // direct cover in the branch above keeps its alpha.
                    holder.mediaImage.setAlpha(0.8f);
                }
            } else {
                // Movies and series have three cases. An empty string shows the cover directly
                // without Glide, and null has Glide load the cover. Any other value is loaded as
                // the image, rounded with radius 20 on all corners, with the cover as both
                // placeholder and error image.
                if (icon != null && icon.isEmpty()) {
                    scaledDrawable = ContextCompat.getDrawable(context, R.drawable.cover_vod);
                    holder.mediaImage.setImageDrawable(scaledDrawable);
                } else {
                    if (icon == null) {
                        Glide.with(this.context)
                                .load(R.drawable.cover_vod)
                                .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                                .error(R.drawable.cover_vod)
                                .placeholder(R.drawable.cover_vod)
                                .into(holder.mediaImage);
                    } else {
                        Glide.with(this.context)
                                .load(icon)
                                .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                                .error(R.drawable.cover_vod)
                                .placeholder(R.drawable.cover_vod)
                                .into(holder.mediaImage);
                    }
                }
            }

            // Set click listener
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UtilMethods.debugLog("click123_", "click123");
                    // Taps are ignored when listener is null, which is the case when the adapter
                    // was built by the constructor that takes an OnVodItemListener.
                    if (listener != null) {
                        listener.onItemClick(holder, item, position);
                    }

                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The popup appears only after the external players have been read from the
                    // database, so there is a short delay between the long press and the menu.
                    loadExternalPlayersAndShowPopup(view, holder, item, position);

                    // Returning true consumes the long press, so the click listener does not fire
                    // for the same press.
                    return true;
                }
            });
            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Runs both when focus is gained and when it is lost. First the previously
                    // focused card is scaled back to 1.0 and deselected. Then, only when gaining
                    // focus, this card becomes the focused one at 1.16 and its title is selected.
                    if (selectedTextView != null) {
                        selectedTextView.setSelected(false);
                    }

                    if (focusedView != null) {
                        ScaleUtils.setScaleX(focusedView, DEFAULT_SCALE);
                        ScaleUtils.setScaleY(focusedView, DEFAULT_SCALE);
                        focusedView.setSelected(false);
                    }

                    if (hasFocus) {
                        selectedTextView = holder.nameText;
                        selectedTextView.setSelected(true);
                        focusedView = holder.itemView;
                        ScaleUtils.setScaleX(focusedView, FOCUS_SCALE);
                        ScaleUtils.setScaleY(focusedView, FOCUS_SCALE);
                        focusedView.setSelected(true);
                    }
                }
            });
            if (scaledDrawable != null) {
                if ((!(item instanceof SeriesInfoModel.Episodes)) && (!(item instanceof SeriesInfoModel.Seasons))) {
                    holder.mediaImage.setImageDrawable(scaledDrawable);
                }
            }

            if (isFirstBind && position == 0) {

                isFirstBind = false;
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView never hands a holder made for one
        // position to another; a list of 500 items can create up to 500 view types.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so an item's id changes whenever items shift after a
        // filter or a removal.
        return position;
    }

    // Method to update the list of items
    public void updateItems(List<BaseModel> newItems) {
        // The displayed list and the snapshot are replaced, so a later filterItems works from
        // newItems.
        this.items = newItems;
        this.originalItems = new ArrayList<>(newItems);
        notifyDataSetChanged();
    }

    /**
     * Rebuilds items from originalItems. A non-empty query keeps, in snapshot order, the movies
     * and series whose name contains it and the episodes whose title contains it, ignoring case,
     * so "night" keeps "Night Train". Items of other types never match. A null or empty query
     * sorts the snapshot with the saved mode and shows all of it.
     */
    public void filterItems(String query) {
        // Anything not added back below disappears from the screen. originalItems is a separate
        // copy, so clearing here does not empty the source; the caller's list, which items may be,
        // is emptied and refilled too.
        items.clear();
        if (query != null && !query.isEmpty()) {
            String lowerCaseQuery = query.toLowerCase();
            for (BaseModel item : originalItems) {
                String name = null;
                if (item instanceof VodModel) {
                    name = ((VodModel) item).getName();
                } else if (item instanceof SeriesModel) {
                    name = ((SeriesModel) item).getName();
                } else if (item instanceof SeriesInfoModel.Episodes) {
                    name = ((SeriesInfoModel.Episodes) item).getTitle();
                }
                if (name != null &&
                        name.toLowerCase().contains(lowerCaseQuery.toLowerCase())) {
                    items.add(item);
                }
            }
        } else {
            // The snapshot itself is sorted, so later filter results also come out in this sorted
            // order.
            sortItems(originalItems);
            items.addAll(originalItems);
        }
        notifyDataSetChanged();
    }

    // Interface for handling item clicks
    public interface OnItemActionListener {
        void onItemClick(RecyclerView.ViewHolder holder, BaseModel item, int position);

        void onFavouriteAdded(int position);

        void onFavouriteRemoved(int position);
    }

    /**
     * Builds the option strings for the item's type, shows them in a popup list next to the card,
     * and on a click compares the chosen string against the same resources to pick the action. A
     * label and its handler must therefore use the same string resource. Player package names are
     * added as raw options and later recognised by containing a dot.
     */
    public final void showLongPressPopup(View view, final List<ExternalPlayerModel> externalplayerList, final VodViewHolder holder, final BaseModel item, final int position) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup, null);

        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Width comes from the popup_dialog_width dimension and height wraps the list. The true
        // flag makes the popup focusable, so a remote or keyboard can move through its options.
        popupWindow = new PopupWindow(
                popupView,
                (int) context.getResources().getDimension(R.dimen.popup_dialog_width),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );

        ArrayList<String> mOptions = new ArrayList<>();
        // Movies get play, info, the favourite toggle matching their current state, cast when a
        // cast package is configured, and remove-from-recent only in the universal history screen.
        if (item instanceof VodModel) {
            mOptions.add(context.getString(R.string.longpressed_popup_play));
            mOptions.add(context.getString(R.string.ongpressed_popup_movie_info));
            if (((VodModel) item).isFavourite()) {
                mOptions.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                mOptions.add(context.getString(R.string.str_add_to_favourite));
            }
            if (PluginPackages.CAST_PACKAGE != null) {
                mOptions.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }
            if (context instanceof UniversalSearchHistoryLiveActivity) {
                if (((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                    mOptions.add(context.getString(R.string.longpressed_popup_remove_from_recent));
                }
            }
        } else if (item instanceof SeriesModel) {
            // Series have no play entry; info opens their episodes instead.
            mOptions.add(context.getString(R.string.ongpressed_popup_series_info));
            if (((SeriesModel) item).isFavourite()) {
                mOptions.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                mOptions.add(context.getString(R.string.str_add_to_favourite));
            }
            if (context instanceof UniversalSearchHistoryLiveActivity) {
                if (((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                    mOptions.add(context.getString(R.string.longpressed_popup_remove_from_recent));
                }
            }
        } else if (item instanceof SeriesInfoModel.Episodes) {
            // Episodes get only play and, when a cast package exists, cast; they have no favourite
            // or info entry.
            mOptions.add(context.getString(R.string.longpressed_popup_play));
            if (PluginPackages.CAST_PACKAGE != null) {
                mOptions.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }
        }
        // External players are offered for movies and episodes only. The saved default is read
        // from the VOD preference for movies and from the episode preference for episodes; series
        // keep the empty string.
        if (item instanceof VodModel || item instanceof SeriesInfoModel.Episodes) {
            String player_package_name_item = "";

            if (externalplayerList != null) {
                if (item instanceof VodModel) {
                    player_package_name_item = MyApplication.getInstance().getPrefManager().getVodPlayerPackage();
                } else if (item instanceof SeriesInfoModel.Episodes) {
                    player_package_name_item = MyApplication.getInstance().getPrefManager().getEpisodePlayerPackage();
                }
                // Offer every external player except the one already set as default
                for (int i = 0; i < externalplayerList.size(); i++) {
                    // For example, with three stored players and the saved default equal to the
                    // second, the first and third are added after the fixed options and before
                    // Close.
                    ExternalPlayerModel externalPlayerModel = externalplayerList.get(i);
                    if (!player_package_name_item.equals(externalPlayerModel.getPlayer_package_name())) {
                        mOptions.add(externalPlayerModel.getPlayer_package_name());
                    }

                }
            }
        }
        // Close has no branch of its own below; choosing it reaches only the final dismiss.
        mOptions.add(context.getString(R.string.popup_close));

        recyclerView.setAdapter(new OptionsAdapter(context, mOptions, new OptionsAdapter.PopupItemListener() {
            @Override
            public void onItemClick(OptionsAdapter.OptionViewHolder optionHolder, int pos) {
                // The default package is read again at click time, so a preference changed while
                // the popup was open is the one used.
                String option = mOptions.get(pos);
                String player_package = "";
                if (item instanceof VodModel) {
                    player_package = MyApplication.getInstance().getPrefManager().getVodPlayerPackage();
                } else if (item instanceof SeriesInfoModel.Episodes) {
                    player_package = MyApplication.getInstance().getPrefManager().getEpisodePlayerPackage();
                }
                if (option.equals(context.getString(R.string.longpressed_popup_play))) {
                    // In the movie and series screen a locked movie or series asks for
                    // confirmation only when parental control is enabled for the activity's
                    // categoryType. Cancelling the dialog plays nothing.
                    if (context instanceof MovieSeriesActivity) {
                        // For episodes isLocked stays false, so episodes never ask for confirmation.
                        boolean isLocked = false;
                        if (item instanceof VodModel) {
                            isLocked = ((VodModel) item).isParental_control();
                        } else if (item instanceof SeriesModel) {
                            isLocked = ((SeriesModel) item).isParental_control();
                        }
                        boolean parentalEnabled = UtilMethods.isParentalEnabled(((MovieSeriesActivity) context).categoryType);

                        if (isLocked && parentalEnabled) {
                            // Show parental control dialog
                            String finalPlayer_package = player_package;
                            RecordingUtils.showConfirmDialog(context, new DialogCallback.SimpleDialogCallback() {
                                @Override
                                public void onCancel(Dialog dialog) {

                                }

                                @Override
                                public void onConfirm(Dialog dialog) {
                                    PluginUtils.playMedia(context,
                                            ((MovieSeriesActivity) context).connectionInfo,
                                            item,
                                            finalPlayer_package,
                                            null,
                                            false
                                    );
                                }
                            });
                        } else {
                            PluginUtils.playMedia(context,
                                    ((MovieSeriesActivity) context).connectionInfo,
                                    item,
                                    player_package,
                                    null,
                                    false
                            );
                        }
                    }
                    // In the dashboard and the universal search or history screen, the item's lock
                    // flag alone decides whether the confirmation dialog appears.
                    if (context instanceof DashBoardActivity) {
                        boolean isLocked = false;

                        if (item instanceof VodModel) {
                            isLocked = ((VodModel) item).isParental_control();
                        } else if (item instanceof SeriesModel) {
                            isLocked = ((SeriesModel) item).isParental_control();
                        }

                        if (isLocked) {
                            String finalPlayer_package1 = player_package;
                            RecordingUtils.showConfirmDialog(context, new DialogCallback.SimpleDialogCallback() {
                                @Override
                                public void onCancel(Dialog dialog) {

                                }

                                @Override
                                public void onConfirm(Dialog dialog) {
                                    PluginUtils.playMedia(context,
                                            ((DashBoardActivity) context).connectionInfoModel,
                                            item, finalPlayer_package1, null, false);
                                }
                            });
                        } else {
                            PluginUtils.playMedia(context,
                                    ((DashBoardActivity) context).connectionInfoModel,
                                    item, player_package, null, false);
                        }

                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        boolean isLocked = false;
                        if (item instanceof VodModel) {
                            isLocked = ((VodModel) item).isParental_control();
                        } else if (item instanceof SeriesModel) {
                            isLocked = ((SeriesModel) item).isParental_control();
                        }

                        if (isLocked) {
                            // Show parental control dialog
                            String finalPlayer_package2 = player_package;
                            RecordingUtils.showConfirmDialog(context, new DialogCallback.SimpleDialogCallback() {
                                @Override
                                public void onCancel(Dialog dialog) {

                                }

                                @Override
                                public void onConfirm(Dialog dialog) {
                                    PluginUtils.playMedia(context,
                                            ((UniversalSearchHistoryLiveActivity) context).connectionInfo,
                                            item, finalPlayer_package2, null, false);
                                }
                            });
                        } else {
                            PluginUtils.playMedia(context,
                                    ((UniversalSearchHistoryLiveActivity) context).connectionInfo,
                                    item, player_package, null, false);
                        }


                    }
                } else if (option.equals(context.getString(R.string.dialog_start_recording))) {
                    // No action for start recording

                } else if (option.equals(context.getString(R.string.ongpressed_popup_movie_info)) || option.equals(context.getString(R.string.ongpressed_popup_series_info))) {
                    if (context instanceof MovieSeriesActivity) {
                        // Info opens the list view over the whole items list at this card's
                        // position, passing the default player package.
                        new MovieSeriesListFragment().openList(context, ((MovieSeriesActivity) context).connectionInfo, items, position, player_package);
                    } else if (context instanceof DashBoardActivity) {
                        // On the dashboard the opener depends on the type of the current fragment;
                        // any other fragment type opens nothing.
                        if (((DashBoardActivity) context).currentFragment instanceof DashboardFifteenFragment) {
                            final DashboardFifteenFragment chooseShowListDialog = new DashboardFifteenFragment();
                            chooseShowListDialog.showInDashboard(context, ((DashBoardActivity) context).connectionInfoModel, items, position, player_package);
                        } else if (((DashBoardActivity) context).currentFragment instanceof DashboardFourteenFragment) {
                            final DashboardFourteenFragment chooseShowListDialog = new DashboardFourteenFragment();
                            chooseShowListDialog.showInDashboard(context, ((DashBoardActivity) context).connectionInfoModel, items, position, player_package);
                        }
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        new MovieSeriesListFragment().openList(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, items, position, player_package);
                    }
                } else if (option.equals(context.getString(R.string.str_remove_from_favourite))) {
                    // Both favourite options run the same task with an action word.
                    // runFavouriteTask treats anything other than "add" as a removal.
                    runFavouriteTask("remove", item, holder, position);
                } else if (option.equals(context.getString(R.string.str_add_to_favourite))) {
                    runFavouriteTask("add", item, holder, position);
                } else if (option.equals(AppConstants.BUILT_IN_PLAYER) || option.contains(".")) {
                    // Play with the selected external player package
                    if (context instanceof MovieSeriesActivity) {

                        // The chosen option string itself is passed as the player package. Only
                        // the movie and series screen and the universal search or history screen
                        // act on this choice; in any other host the popup just closes.
                        PluginUtils.playMedia(context,
                                ((MovieSeriesActivity) context).connectionInfo,
                                item,
                                option,
                                null,
                                false
                        );

                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        PluginUtils.playMedia(context,
                                ((UniversalSearchHistoryLiveActivity) context).connectionInfo,
                                item, option, null, false);


                    }
                } else if (option.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {
                    // Casting is likewise carried out only in those two screens.
                    if (context instanceof MovieSeriesActivity) {
                        PluginUtils.castMedia(context,
                                ((MovieSeriesActivity) context).connectionInfo,
                                item);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        PluginUtils.castMedia(context,
                                ((UniversalSearchHistoryLiveActivity) context).connectionInfo,
                                item
                        );
                    }
                } else if (option.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                    removeFromRecent(item, position);
                }
                // Every choice, handled or not, ends by dismissing the popup.
                popupWindow.dismiss();
            }
        }));

        if (popupWindow != null && view != null) {
            // showAsDropDown places the popup below the card's bottom-left corner, and the offsets
            // move it right by half the width and up by half the height. For a 200 by 300 pixel
            // card it opens 100 pixels to the right and 150 pixels above the bottom edge, level
            // with the card's middle.
            popupWindow.showAsDropDown(view, view.getWidth() / 2, -view.getHeight() / 2);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void loadExternalPlayersAndShowPopup(View view, VodViewHolder holder, BaseModel item, int position) {

        new AsyncLoadTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                externalPlayers = ConnectionDatabase.getInstance(context).getExternalPlayers();
                return null;
            }

            // Carries the list from the read step to the popup step of this one task; each long
            // press creates a new task with its own field.
            public List<ExternalPlayerModel> externalPlayers;

            @Override
            public void onPostExecute(Void it) {
                super.onPostExecute(it);
                showLongPressPopup(view, externalPlayers, holder, item, position);
            }
        }.execute();
    }

    /**
     * Runs first in each favourite task, on the one worker that also builds the sync's request,
     * so each change starts from empty fields and movie or series defaults, and a sync that
     * answers later can't empty the fields of a newer change.
     */
    public final void resetFavouriteState() {
        isVod = false;
        vodFavouriteAdd = false;
        seriesFavouriteAdd = false;
        favouriteSeriesId = "";
        favouriteStreamId = "";
        connectionId = "";
        streamType = "";
    }

    /**
     * Callback for the OnItemActionListener path's cloud sync. Only getRequest does real work;
     * success and error just log, so the outcome of the sync never changes the UI or the stored
     * favourites.
     */
    public ApiCallback callback = new ApiCallback() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
        }

        @Override
        public void onError(String error, int responseCode) {
            Log.e(TAG, "onError: called");
        }

        @Override
        public void onText(String response) {

        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {

        }

        @Override
        public RequestBody getRequest() {
            // Built from the current fields at the moment the request is built. Removing a series
            // with series id 15 gives stream_type "series", stream_id "favorite_" because the
            // stream id was reset to empty, series_id "favorite_15" and reqtype "del". For a
            // movie, series_id is sent empty. connectionInfo is dereferenced here, so it must be
            // non-null, which runFavouriteTask checks before syncing.
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("fbname", remoteConfig.getAbout_name())
                    .addFormDataPart("friendlyname", connectionInfo.getFriendly_name())
                    .addFormDataPart("url", connectionInfo.getDomain_url())
                    .addFormDataPart("user", connectionInfo.getUsername())
                    .addFormDataPart("pass", connectionInfo.getPassword())
                    .addFormDataPart("type", "favorite")
                    .addFormDataPart("fav", "true")
                    .addFormDataPart("history", "false")
                    .addFormDataPart("stream_type", streamType)
                    .addFormDataPart("connectionId", connectionId)
                    .addFormDataPart("stream_id", "favorite_" + favouriteStreamId)
                    .addFormDataPart("series_id", favouriteSeriesId.equals("") ? "" : "favorite_" + favouriteSeriesId)
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", isVod ? vodFavouriteAdd ? "add" : "del" : seriesFavouriteAdd ? "add" : "del")
                    .build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };

    /**
     * The endpoint comes from the remote config. The response is ignored.
     */
    public final void syncCloudRecentFav() {
        String url = remoteConfig.getCloud_recent_fav_url();

        // callback is passed as the last argument; its getRequest holds the form body, so
        // runFavouriteTask must have filled the favourite fields before this call.
        new JsonFetchTask(context, JsonFetchTask.TYPE_POST, url, null, callback).execute();

    }

    /**
     * Integer division drops any remainder, and the height is derived from the final width. With a
     * 1920 pixel row, a margin that converts to 20 pixels and span 5, the card is (1920 - 20) / 6
     * = 316 wide and 231 * 316 / 154 = 474 high.
     */
    public void resizeItemView(View v, int span_count, int marginIndp) {
        int screen_width = llVodView.getWidth();
        int mleft_margin = UtilMethods.dpToPx(marginIndp);

        // Use span_count + 1 columns for the width
        int iv_width = (screen_width - mleft_margin) / (span_count + 1);

        v.getLayoutParams().width = iv_width;
        // Card keeps a 154:231 width to height ratio
        v.getLayoutParams().height = ((231 * iv_width) / 154);
    }

    /**
     * Sorts the given list in place. The first element decides which preference supplies the mode,
     * so a list starting with a movie uses the VOD sort type. Lists that start with anything else
     * are left alone, as are null or empty lists.
     */
    public final void sortItems(List<BaseModel> mListCopy) {
        if (mListCopy == null || mListCopy.isEmpty()) {
            return;
        }

        if (mListCopy.get(0) instanceof VodModel) {
            sortType = MyApplication.getInstance().getPrefManager().getVodSortType();
        } else if (mListCopy.get(0) instanceof SeriesModel) {
            sortType = MyApplication.getInstance().getPrefManager().getSeriesSortType();
        } else {
            return;
        }
        // Any exception raised during the sort is caught and dropped, so filterItems still goes on
        // to show the list.
        try {

            // Collections.sort is stable, so pairs the comparator calls equal, including mixed
            // types and dates that fail to parse, keep their current order.
            Collections.sort(mListCopy, new Comparator<BaseModel>() {
                @Override
                public int compare(BaseModel o1, BaseModel o2) {
                    switch (sortType) {
                        case 1:
                            if (o1 instanceof VodModel && o2 instanceof VodModel) {
                                // Mode 1 orders by number, smallest first: nums 7 and 3 give 7 - 3
                                // = 4, which is positive, so 3 comes first.
                                return (int) (((VodModel) o1).getNum() - ((VodModel) o2).getNum());
                            } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                                return (int) (((SeriesModel) o1).getNum() - ((SeriesModel) o2).getNum());
                            }
                            return 0;

                        case 2:
                            if (o1 instanceof VodModel && o2 instanceof VodModel) {
                                // Mode 2 puts the newest first, because o2's date is compared
                                // against o1's. Movies use their added value and series their
                                // last_modified, each passed through UtilMethods.normalizeDate and
                                // parsed as day, abbreviated month name, year and time in the
                                // default locale. If either date fails to parse, the pair counts
                                // as equal.
                                DateFormat f = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                                try {
                                    Date obj2 = f.parse(UtilMethods.normalizeDate(((VodModel) o1).getAdded()));
                                    Date obj1 = f.parse(UtilMethods.normalizeDate(((VodModel) o2).getAdded()));
                                    return obj1.compareTo(obj2);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                                DateFormat f = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                                try {
                                    Date obj2 = f.parse(UtilMethods.normalizeDate(((SeriesModel) o1).getLast_modified()));
                                    Date obj1 = f.parse(UtilMethods.normalizeDate(((SeriesModel) o2).getLast_modified()));
                                    return obj1.compareTo(obj2);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                            return 0;
                        case 3:
                            if (o1 instanceof VodModel && o2 instanceof VodModel) {
                                // Mode 3 compares names ignoring case, so "alpha" sorts before
                                // "Beta"; mode 4 swaps the operands to get the reverse order.
                                return ((VodModel) o1).getName().compareToIgnoreCase(((VodModel) o2).getName());
                            } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                                return ((SeriesModel) o1).getName().compareToIgnoreCase(((SeriesModel) o2).getName());
                            }
                            return 0;
                        case 4:
                            if (o1 instanceof VodModel && o2 instanceof VodModel) {
                                return ((VodModel) o2).getName().compareToIgnoreCase(((VodModel) o1).getName());
                            } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                                return ((SeriesModel) o2).getName().compareToIgnoreCase(((SeriesModel) o1).getName());
                            }
                            return 0;
                        default:
                            return 0;

                    }
                }
            });

        } catch (Exception e) {

        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void runFavouriteTask(String action, final BaseModel item, final VodViewHolder holder, final int position) {
        Log.e(TAG, "favouriteTask: action" + action);

        new AsyncLoadTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                resetFavouriteState();
                // An item that is neither a movie nor a series changes nothing here and leaves
                // streamType empty. The star, the event and the removal callback below still
                // follow the action, but no sync is started.
                if (item instanceof VodModel) {
                    isVod = true;
                    VodModel vodModel = (VodModel) item;
                    favouriteStreamId = vodModel.getStream_id();
                    streamType = "movie";
                    connectionId = String.valueOf(vodModel.getConnection_id());
                    if (action.equalsIgnoreCase("add")) {
                        vodFavouriteAdd = true;
                        ConnectionDatabase.getInstance(context).updateVodFavourite(vodModel.getConnection_id(), vodModel.getStream_id(), true);
                        // Setting the flag on the model as well means a rebind or the next popup
                        // shows the new state without reloading the list.
                        vodModel.setFavourite(true);
                    } else {
                        vodFavouriteAdd = false;
                        UtilMethods.debugLog("favo1234_eee", "elseee");
                        ConnectionDatabase.getInstance(context).updateVodFavourite(vodModel.getConnection_id(), vodModel.getStream_id(), false);
                        vodModel.setFavourite(false);
                    }
                } else if (item instanceof SeriesModel) {
                    isVod = false;
                    SeriesModel seriesModel = (SeriesModel) item;
                    streamType = "series";
                    favouriteSeriesId = seriesModel.getSeries_id();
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
            public void onPostExecute(Void it) {
                super.onPostExecute(it);
                if (action.equalsIgnoreCase("add")) {
                    // The star is changed on the holder captured when the popup was opened.
                    holder.favouriteImage.setVisibility(View.VISIBLE);
                } else {
                    holder.favouriteImage.setVisibility(View.GONE);
                }
                if (listener != null && !action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    listener.onFavouriteRemoved(position);
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");

                }
                // Posted for adds and removals alike, on the default EventBus, to any subscribers
                // of FavouriteUpdateEvent.
                EventBus.getDefault().post(new FavouriteUpdateEvent());
                // The cloud sync runs only when the remote config flag is exactly the string
                // "true", a connection is set, and streamType, set by doInBackground, is not empty.
                if (remoteConfig != null && remoteConfig.getCloud_recent_fav() != null && remoteConfig.getCloud_recent_fav().equals("true") && connectionInfo != null && !streamType.equals("")) {
                    syncCloudRecentFav();
                } else {
                    Log.e(TAG, "favouriteTask: error");
                }
            }
        }.execute();

    }

    @SuppressLint("StaticFieldLeak")
    public final void removeFromRecent(BaseModel item, int position) {
        new AsyncLoadTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                long connectionId = 0;
                String streamId = "";
                String type = "";
                if (item instanceof VodModel) {
                    connectionId = ((VodModel) item).getConnection_id();
                    streamId = ((VodModel) item).getStream_id();
                    type = "movie";
                } else if (item instanceof SeriesModel) {
                    connectionId = ((SeriesModel) item).getConnection_id();
                    streamId = ((SeriesModel) item).getSeries_id();
                    type = "series";
                }
                ConnectionDatabase.getInstance(context).removeRecent(connectionId, streamId, type);
                return null;
            }

            @Override
            public void onPostExecute(Void it) {
                super.onPostExecute(it);
                // remove(int) removes by index, the position captured when the card was bound;
                // since items is the caller's list, that list shrinks too.
                items.remove(position);
                notifyDataSetChanged();
                // When the last entry of the universal history is removed, a new history screen is
                // started with the same connection and media type, and the current screen is
                // finished.
                if (items.isEmpty() && context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).mediaType.equalsIgnoreCase("universal_history")) {
                    Intent intent = new Intent(context, UniversalSearchHistoryLiveActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", "universal_history");
                    context.startActivity(intent);
                    ((UniversalSearchHistoryLiveActivity) context).finish();
                }
            }
        }.execute();
    }

    /**
     * Same values as FOCUS_SCALE and DEFAULT_SCALE, for the OnVodItemListener path.
     */
    public static final float FOCUSED_SCALE = 1.16f; // Scale for focused item
    public static final float UNFOCUSED_SCALE = 1.0f; // Default scale
    public final int TYPE_VOD = 1;
    public final int TYPE_SERIES = 2;
    /**
     * Assigned in the instance initializer at the end of the class, so it exists for both
     * constructors.
     */
    public ApiCallback requestCallback;
    public Drawable posterImage;
    /**
     * For updateFavourite and requestCallback, these three flags play the roles that isVod,
     * vodFavouriteAdd and seriesFavouriteAdd play for runFavouriteTask and callback.
     */
    public boolean isMovie = false, isMovieFavourite = false, isSeriesFavourite = false;

    public TextView focusedTextView = null;
    /**
     * Receives taps and favourite changes on the OnVodItemListener path; updateFavourite reports
     * both adds and removals through it.
     */
    public OnVodItemListener itemListener;
    public LayoutInflater layoutInflater;
    public u183au1823u1829.u183eu1815u1835_2 glideOptions;
    public ViewPropertyTransition.Animator animationListener;
    public View placeholderView;


    /**
     * Sets context, items and connectionInfo, which are shared with the other constructor, plus
     * this path's listener, inflater and poster, a fade-in animator and the Glide options.
     */
    public QuadeFenListAdapter(Context mContext, List<BaseModel> mList, OnVodItemListener listener, ConnectionInfoModel connectionInfoModel, Drawable poster_image) {
        context = mContext;
        items = mList;
        itemListener = listener;
        layoutInflater = LayoutInflater.from(mContext);
        connectionInfo = connectionInfoModel;
        posterImage = poster_image;


        // Fade-in for loaded images: the view is made fully transparent, then animated to full
        // opacity over 500 ms.
        animationListener = new ViewPropertyTransition.Animator() {
            @Override
            public void animate(View view) {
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
                .ᠶ᠗ᠳ(DecodeFormat.PREFER_ARGB_8888)
                .ᠵᠳ᠕();

        if (poster_image == null) {
            Log.e(TAG, "onBindViewHolder:poster_image is null ");
            poster_image = mContext.getResources().getDrawable(R.drawable.cover_vod);
        } else {
            Log.e(TAG, "onBindViewHolder:poster_image is not null ");
        }
    }

    /**
     * Unlike resizeItemView, this uses the whole screen width and splits it into exactly
     * columnCount columns. With a 1080 pixel screen, a margin that converts to 20 pixels and 5
     * columns, the card is (1080 - 20) / 5 = 212 wide and 212 * 231 / 154 = 318 high.
     */
    public void setItemSize(View itemView, int columnCount, final int margin_indp) {
        final int marginStart = UtilMethods.dpToPx(margin_indp);
        final int itemWidth = (UtilMethods.getScreenWidth(context) - marginStart) / columnCount;
        itemView.getLayoutParams().width = itemWidth;
        itemView.getLayoutParams().height = itemWidth * 231 / 154;
    }

    /**
     * Uses the same option list and string-matching dispatch as showLongPressPopup, for
     * VodItemViewHolder. Here Play never asks for parental confirmation, and only the movie and
     * series screen and the universal search or history screen act on play, info, player and cast.
     * Favourite changes go to updateFavourite and removals to removeRecentEntry.
     */
    public final void showPopupMenu(final View view,
                               final List<ExternalPlayerModel> externalPlayerModelList,
                               final VodItemViewHolder holder,
                               final BaseModel item,
                               final int position) {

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

        if ((item instanceof VodModel || item instanceof SeriesInfoModel.Episodes) && (externalPlayerModelList != null))
            {
                // Each stored player except the saved default for the item's kind is added. Movie
                // players are compared with the VOD preference and episode players with the
                // episode preference.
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


        options.add(context.getString(R.string.popup_close));

        OptionsAdapter adapter = new OptionsAdapter(context, options, new OptionsAdapter.PopupItemListener() {
            @Override
            public void onItemClick(OptionsAdapter.OptionViewHolder itemHolder, int itemPosition) {
                String option = options.get(itemPosition);

                // Read at click time; series and any other type get an empty package.
                final String players;
                if (item instanceof VodModel) {
                    players = MyApplication.getInstance().getPrefManager().getVodPlayerPackage();
                } else if (item instanceof SeriesInfoModel.Episodes) {
                    players = MyApplication.getInstance().getPrefManager().getEpisodePlayerPackage();
                } else players = "";


                if (option.equals(context.getString(R.string.longpressed_popup_play))) {
                    if (context instanceof MovieSeriesActivity) {
                        PluginUtils.playMedia(context, ((MovieSeriesActivity) context).connectionInfo, item, players, null, false);

                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        PluginUtils.playMedia(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, item, players, null, false);
                    }


                } else if (option.equals(context.getString(R.string.dialog_start_recording))) {
                    // No action for recording

                } else if (option.equals(context.getString(R.string.ongpressed_popup_movie_info)) || option.equals(context.getString(R.string.ongpressed_popup_series_info))) {
                    if (context instanceof MovieSeriesActivity)
                        new MovieSeriesListFragment().openList(context, ((MovieSeriesActivity) context).connectionInfo, items, position, players);
                    else if (context instanceof UniversalSearchHistoryLiveActivity)
                        new MovieSeriesListFragment().openList(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, items, position, players);

                } else if (option.equals(context.getString(R.string.str_remove_from_favourite))) {
                    // updateFavourite treats anything other than "add", in any letter case, as a
                    // removal.
                    updateFavourite("remove",item, holder, position);

                } else if (option.equals(context.getString(R.string.str_add_to_favourite))) {
                    updateFavourite("add",item, holder, position);

                } else if (option.equals(AppConstants.BUILT_IN_PLAYER) || option.contains(".")) {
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

                // Every choice, Close included, ends by dismissing the popup.
                popupWindow.dismiss();
            }
        });


        recyclerView.setAdapter(adapter);

        // Show the popup window below the view
        if ((popupWindow != null) && view != null) {
            // Same placement as the other popup: half the card's width to the right and half its
            // height up from below the card.
            popupWindow.showAsDropDown(view, view.getWidth() / 2, -view.getHeight() / 2);
        }
    }


    /**
     * onFavouriteChanged is called after both adds and removals, whereas OnItemActionListener
     * hears only about removals.
     */
    public interface OnVodItemListener {

        void onItemClick(RecyclerView.ViewHolder itemHolder, BaseModel item, int position);

        void onFavouriteChanged(int position);
    }


    /**
     * Looks up the same view ids as VodViewHolder except rl_bottomview, with frame_vod typed as
     * FrameLayout. Unlike VodViewHolder it stays recyclable, and PluginUtils.applyTheme runs once
     * for each holder created.
     */
    public class VodItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText, descriptionText;
        public final LinearLayout bottomLayout;
        public final ImageView mediaImage, favouriteImage, lockImage;
        public final FrameLayout vodFrame, watchedFrame;

        @TargetApi(21)
        public VodItemViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.text_name);
            descriptionText = itemView.findViewById(R.id.text_description);
            bottomLayout = itemView.findViewById(R.id.linear_bottom);
            mediaImage = itemView.findViewById(R.id.media_image);
            vodFrame = itemView.findViewById(R.id.frame_vod);
            favouriteImage = itemView.findViewById(R.id.img_favourite);
            lockImage = itemView.findViewById(R.id.img_lock);
            watchedFrame = itemView.findViewById(R.id.flwatched);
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
                clearFavouriteState();
                // These fields are read later by requestCallback.getRequest to build the cloud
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

                if (action.equalsIgnoreCase("add")) {
                    // The star is changed on the holder captured when the popup was opened.
                    holder.favouriteImage.setVisibility(View.VISIBLE);
                } else {
                    holder.favouriteImage.setVisibility(View.GONE);
                }

                if (itemListener != null) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    itemListener.onFavouriteChanged(position);
                } else Log.e(TAG, "onPostExecute: lis  null ");
                // The cloud sync runs only when the remote config enables it, a connection is
                // set, and streamType, set inside doInBackground, is non-empty.
                if (remoteConfig != null && remoteConfig.getCloud_recent_fav().equals("true") && connectionInfo != null && !streamType.equals("")) {
                    fetchCloudFavourites();
                } else
                    Log.e(TAG, "favouriteTask: error");
            }
        }.execute();
    }


    /**
     * The request body comes from requestCallback.getRequest, so the favourite fields must be
     * set before this call.
     */
    public final void fetchCloudFavourites() {
        // POSTs to the configured cloud URL with requestCallback, whose handlers only log the
        // result.
        String favourite_api = remoteConfig.getCloud_recent_fav_url();
        new JsonFetchTask(context, JsonFetchTask.TYPE_POST, favourite_api, null, requestCallback).execute();
    }

    /**
     * Runs first in each favourite change, on the one worker that also builds the sync's request,
     * so each change starts with empty fields that no earlier sync's answer can clear.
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
        // when getRequest runs, so the value set in the constructor is the one used.
        requestCallback = new ApiCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                Log.e(TAG, "onSuccess: called");
            }

            @Override

            public void onText(String result) {
            }

            @Override
            public void onStream(@Nullable InputStream inputStream) {
            }

            @Override
            public void onError(String message, int code) {
                Log.e(TAG, "onError: called");
            }

            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }

            @Override
            @SuppressLint("StaticFieldLeak")
            public RequestBody getRequest() {
                // Adding a movie with stream id 42 on connection 7 gives stream_type "movie",
                // connectionId "7", stream_id "favorite_42", an empty series_id and reqtype "add".
                // Unlike callback.getRequest, this body is built through ApiRequest with the POST
                // method set, not as a multipart form.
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
