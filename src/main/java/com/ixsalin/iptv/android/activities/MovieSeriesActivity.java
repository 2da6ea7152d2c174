/*
 * Shows a searchable grid in one of three modes named by media_type: movies, series, or the
 * episodes of the series held in MyApplication. onCreate builds the page in code and loads items
 * from the database or from MyApplication on a background task. It then picks the adapter type for
 * the mode and applies an empty filter. Clicking a series loads its details, stores them in
 * MyApplication and starts this same activity in episodes mode. Clicking a movie or episode plays
 * it, asking for the parental PIN first when the item is locked and parental control is on for the
 * mode.
 */
package com.ixsalin.iptv.android.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.database.ConnectionDatabase;
import com.ixsalin.iptv.android.fragments.MovieSeriesListFragment;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.SeriesInfoModel;
import com.ixsalin.iptv.android.models.SeriesModel;
import com.ixsalin.iptv.android.models.VodModel;
import com.ixsalin.iptv.android.utils.UtilMethods;
import com.purple.iptv.smart.oneplayer.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.dialoghelper.DialogCallback;
import app.dialoghelper.PluginUtils;
import app.dialoghelper.RecordingUtils;
import app.http.AsyncLoadTask;
import app.quadefen.QuadeFenListAdapter;
import app.quadefen.QuadeFenListAdapter2;
import app.quadefen.QuadeFenListAdapter3;
import callbacks.DetailCallback;
import helpers.DetailLoader;

/**
 * The grid of the connection's movies ("movie"), series ("series"), of one category of them when
 * category_name names it, or of the episodes of the series in MyApplication ("episodes"), with a
 * search field.
 */
public class MovieSeriesActivity extends AppCompatActivity implements QuadeFenListAdapter.OnItemActionListener,
        QuadeFenListAdapter2.ItemActionListener, QuadeFenListAdapter3.OnItemActionListener {
    public ConnectionInfoModel connectionInfo;
    /** "movie", "series" or "episodes": whose parental setting guards the locked items. */
    public String categoryType;
    private RecyclerView grid;
    /**
     * Backing list passed to the adapter. It is filled once when loading ends, and the field is
     * final, so the adapter always filters over this same list.
     */
    private final List<BaseModel> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionInfo = getIntent().getParcelableExtra("connectionInfoModel");
        categoryType = getIntent().getStringExtra("media_type");
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(this);
        search.setHint(R.string.str_search);
        search.setTextColor(0xFFFFFFFF);
        grid = new RecyclerView(this);
        // Uses the list fragment's span count, so this grid has the same number of columns.
        grid.setLayoutManager(new GridLayoutManager(this, MovieSeriesListFragment.SPAN_COUNT));
        page.addView(search);
        page.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(page);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke. Before the adapter exists, filter matches no branch
                // and does nothing.
                filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        new AsyncLoadTask<Void, List<? extends BaseModel>>() {
            @Override
            public List<? extends BaseModel> doInBackground(Void... voids) {
                ConnectionDatabase db = ConnectionDatabase.getInstance(MovieSeriesActivity.this);
                String category = getIntent().getStringExtra("category_name");
                // With a category, "movie" reads that movie group and every other type reads that
                // series group.
                if (category != null) {
                    return categoryType.equals("movie") ? db.getVodListByGroupName(connectionInfo.getUid(), category)
                            : db.getSeriesListByGroupName(connectionInfo.getUid(), category);
                }
                // Without a category, "episodes" and any other type besides "movie" and "series"
                // fall to the in-memory episodes, narrowed by the season extra.
                return categoryType.equals("movie") ? db.getVodStreams(connectionInfo.getUid())
                        : categoryType.equals("series") ? db.getSeries(connectionInfo.getUid())
                        : episodes(getIntent().getStringExtra("season"));
            }

            @Override
            public void onPostExecute(List<? extends BaseModel> loaded) {
                // Items are added once, here, into the list the adapter receives.
                items.addAll(loaded);
                String poster = getIntent().getStringExtra("poster_image");
                MovieSeriesActivity host = MovieSeriesActivity.this;
                // The adapter must match the mode because filter dispatches by adapter class. Only
                // the episodes adapter gets the series poster from the intent.
                grid.setAdapter(categoryType.equals("movie") ? new QuadeFenListAdapter(host, items, host, connectionInfo, null, false, null, grid)
                        : categoryType.equals("series") ? new QuadeFenListAdapter2(host, items, host, connectionInfo, null, false, null, grid)
                        : new QuadeFenListAdapter3(host, items, host, connectionInfo, null, true, poster));
                // An empty query is contained in every name, so the whole list shows.
                filter("");
            }
        }.execute();
    }

    /** The episodes of the series in MyApplication: a season's row opens that season's only, the episodes entry all. */
    private static List<SeriesInfoModel.Episodes> episodes(String season) {
        List<SeriesInfoModel.Episodes> episodes = new ArrayList<>();
        for (SeriesInfoModel.Episodes episode : MyApplication.getInstance().getSeriesInfoModel().getEpisodesList()) {
            // Example: season "2" keeps only episodes whose getSeason equals "2"; a null season
            // keeps every episode.
            if (season == null || season.equals(episode.getSeason())) {
                episodes.add(episode);
            }
        }
        return episodes;
    }

    /** Shows the items whose name holds the query, in the saved order. */
    private void filter(String query) {
        RecyclerView.Adapter<?> adapter = grid.getAdapter();
        if (adapter instanceof QuadeFenListAdapter) {
            ((QuadeFenListAdapter) adapter).filterItems(query);
        } else if (adapter instanceof QuadeFenListAdapter2) {
            ((QuadeFenListAdapter2) adapter).filter(query);
        } else if (adapter instanceof QuadeFenListAdapter3) {
            ((QuadeFenListAdapter3) adapter).filter(query);
        }
    }

    /** A movie or an episode plays, behind the parental PIN when it is locked; a series opens its episodes. */
    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, BaseModel item, int position) {
        if (item instanceof SeriesModel) {
            openEpisodes((SeriesModel) item);
            return;
        }
        // Only movies and episodes can be locked; any other item counts as unlocked.
        boolean locked = item instanceof VodModel ? ((VodModel) item).isParental_control()
                : item instanceof SeriesInfoModel.Episodes && ((SeriesInfoModel.Episodes) item).isParental_control();
        // Movies use the movie player preference; every other item here, episodes included, uses
        // the episode player preference.
        String player = item instanceof VodModel ? MyApplication.getInstance().getPrefManager().getVodPlayerPackage()
                : MyApplication.getInstance().getPrefManager().getEpisodePlayerPackage();
        // The PIN dialog appears only when the item is locked and parental control is on for this
        // screen's type. Playback then waits for confirmation.
        if (locked && UtilMethods.isParentalEnabled(categoryType)) {
            RecordingUtils.showConfirmDialog(this, new DialogCallback.SimpleDialogCallback() {
                @Override
                public void onConfirm(Dialog dialog) {
                    PluginUtils.playMedia(MovieSeriesActivity.this, connectionInfo, item, player, null, false);
                }
            });
        } else {
            PluginUtils.playMedia(this, connectionInfo, item, player, null, false);
        }
    }

    @Override
    public void onItemClicked(RecyclerView.ViewHolder holder, BaseModel item, int position) {
        onItemClick(holder, item, position);
    }

    private void openEpisodes(SeriesModel series) {
        new DetailLoader().loadSeries(this, connectionInfo, new DetailCallback() {
            @Override
            public void onSeriesLoaded(Object media, Object info) {
                // The info is stored in MyApplication before the new activity starts, because
                // episodes mode reads it from there and not from the intent.
                MyApplication.getInstance().setSeriesInfoModel((SeriesInfoModel) info);
                startActivity(new Intent(MovieSeriesActivity.this, MovieSeriesActivity.class).putExtra("media_type", "episodes")
                        .putExtra("connectionInfoModel", connectionInfo).putExtra("poster_image", series.getStream_icon()));
            }

            @Override
            public void onLoadError(String message, int code, boolean retry) {
                // A load error shows only a short toast; no screen opens.
                android.widget.Toast.makeText(MovieSeriesActivity.this, message, android.widget.Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStreamLoaded(InputStream stream) {
            }

            @Override
            public void onLoadStart() {
            }

            @Override
            public void onMovieLoaded(Object media) {
            }

            @Override
            public void onMessage(String message) {
            }
        }, null, series.getSeries_id(), null, series, connectionInfo.getDomain_url() + "/player_api.php");
    }

    /** A removed favourite or recent item: its card is redrawn in place. */
    private void removed(int position) {
        // Every add, remove or delete event redraws that one card in place and leaves the list
        // itself unchanged.
        grid.getAdapter().notifyItemChanged(position);
    }

    @Override
    public void onFavouriteAdded(int position) {
        removed(position);
    }

    @Override
    public void onFavouriteRemoved(int position) {
        removed(position);
    }

    @Override
    public void onItemAdded(int position) {
        removed(position);
    }

    @Override
    public void onItemRemoved(int position) {
        removed(position);
    }

    @Override
    public void onRecentRemoved(int position) {
        removed(position);
    }

    @Override
    public void onItemDeleted(int position) {
        removed(position);
    }
}
