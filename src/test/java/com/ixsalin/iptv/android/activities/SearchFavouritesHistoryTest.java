/*
 * Tests UniversalSearchHistoryLiveActivity in its search, favourites and history modes against a
 * database filled from the provider server's data files. setUp saves one connection with its live
 * channels, movies and series. Each test opens the activity with that connection and a media_type
 * extra, then reads the activity's tab keys, lists and views. Several flows end with the activity
 * finishing and starting itself again in the same mode, which is checked through the next started
 * intent.
 */
package com.ixsalin.iptv.android.activities;

import static com.ixsalin.iptv.android.Screens.find;
import static com.ixsalin.iptv.android.Screens.findText;
import static com.ixsalin.iptv.android.Screens.menu;
import static com.ixsalin.iptv.android.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.Screens;
import com.ixsalin.iptv.android.database.ConnectionDatabase;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.ixsalin.iptv.android.models.SeriesModel;
import com.ixsalin.iptv.android.models.VodModel;
import com.purple.iptv.smart.oneplayer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import app.dialoghelper.PluginUtils;
import app.quadefen.QuadeFenListAdapter;
import provider.ProviderServer;

/** The search, favourites and history screen, started as the app starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h2000dp")
public class SearchFavouritesHistoryTest {
    /**
     * A new server per test, closed in stopProvider.
     */
    private ProviderServer provider;
    private ConnectionInfoModel connection;

    @Before
    public void setUp() throws Exception {
        provider = new ProviderServer(new File("stubs/test/provider/data"));
        connection = Screens.connection(provider.url());
        // The connection is saved before getUid is read below, and that uid ties every stored
        // channel, movie and series to it.
        db().addConnection(connection);
        LiveChannelModel[] channels = Screens.streams("live.json", LiveChannelModel[].class);
        for (LiveChannelModel channel : channels) {
            channel.setConnection_id(connection.getUid());
            // Channels in category "3" get a 24/7 category name and all others get "News", so both
            // names are present in the stored data.
            channel.setCategory_name(channel.getCategory_id().equals("3") ? "24/7 Classics" : "News");
        }
        VodModel[] movies = Screens.streams("vod.json", VodModel[].class);
        for (VodModel movie : movies) {
            movie.setConnection_id(connection.getUid());
        }
        // Series get no connection id here; saveSeries receives the uid directly.
        SeriesModel[] series = Screens.streams("series.json", SeriesModel[].class);
        db().saveLiveChannels(connection.getUid(), Arrays.asList(channels));
        db().saveVodStreams(connection.getUid(), Arrays.asList(movies));
        db().saveSeries(connection.getUid(), Arrays.asList(series));
    }

    @After
    public void stopProvider() {
        provider.close();
    }

    private static ConnectionDatabase db() {
        return ConnectionDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    private UniversalSearchHistoryLiveActivity open(String mediaType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UniversalSearchHistoryLiveActivity.class)
                .putExtra("connectionInfoModel", connection).putExtra("media_type", mediaType);
        // The activity is fully set up, with mediaType choosing between search, favourites and
        // history.
        return Robolectric.buildActivity(UniversalSearchHistoryLiveActivity.class, intent).setup().get();
    }

    private static void search(UniversalSearchHistoryLiveActivity activity, String query) {
        activity.headerView.searchEditText.setText(query);
        // A search counts as done once the activity holds the query as searchQuery and its
        // progress bar is no longer shown.
        waitFor(() -> query.equals(activity.searchQuery) && activity.progressBar.getVisibility() != View.VISIBLE);
    }

    @Test
    public void aQueryFillsOneTabPerKindThatMatchesAndClearingItStartsAnew() {
        UniversalSearchHistoryLiveActivity activity = open("universal_search");
        // The one-letter query matches every kind, so all four tabs appear, in the fixed order
        // asserted below.
        search(activity, "o");
        waitFor(() -> activity.tabKeys.size() == 4);
        assertEquals(List.of("live", "24_7", "movie", "series"), activity.tabKeys);
        assertEquals(List.of("Live TV", "24/7 Channels", "Movies", "Series"), activity.tabTitles);
        waitFor(() -> findText(activity.getWindow().getDecorView(), "World News") != null);
        assertEquals(2, activity.vodList.size());
        // Staying on the last page before the next query makes the tab rebuild start from a page
        // index beyond the single tab it will end with.
        activity.viewPager.setCurrentItem(3);

        search(activity, "Harbour");
        waitFor(() -> activity.tabKeys.equals(List.of("movie")));
        assertEquals("Quiet Harbour", activity.vodList.get(0).getName());
        // a key after the tabs were rebuilt goes to the one page now shown
        activity.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));

        search(activity, "zzz");
        // A query with no match shows the no-data text.
        waitFor(() -> activity.noDataTextView.getVisibility() == View.VISIBLE);

        // Clearing the field does not show an empty list; the activity finishes and starts again
        // in the same mode.
        activity.headerView.searchEditText.setText("");
        waitFor(activity::isFinishing);
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals("universal_search", again.getStringExtra("media_type"));
    }

    @Test
    public void theResultsAreLaidOutBelowTheHeaderOnScreen() {
        UniversalSearchHistoryLiveActivity activity = open("universal_search");
        search(activity, "News");
        // The search is limited to the pager, so only a results list is found.
        RecyclerView rows = find(activity.viewPager, RecyclerView.class);
        waitFor(() -> rows.getChildCount() > 0);
        // A non-zero height and a visible first row show the list is laid out on screen; the tall
        // qualifier in @Config leaves room below the header.
        assertTrue(rows.getHeight() > 0 && rows.getChildAt(0).getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void upFromTheFirstResultGoesBackToTheSearchField() {
        UniversalSearchHistoryLiveActivity activity = open("universal_search");
        search(activity, "News");
        waitFor(() -> findText(activity.getWindow().getDecorView(), "World News") != null);
        RecyclerView rows = find(activity.viewPager, RecyclerView.class);
        waitFor(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).requestFocus();
        // A true return means the activity consumed the UP key itself.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP)));
        assertTrue(activity.headerView.searchEditText.hasFocus());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void favouritesListOnlyFavouritesWithTheClearTab() {
        // One live channel and one movie are marked, so the expected tabs have no series tab and
        // end with Clear.
        db().setFavourite(connection.getUid(), "101", true, "World News");
        db().updateVodFavourite(connection.getUid(), "1002", true);
        UniversalSearchHistoryLiveActivity activity = open("universal_favourite");
        waitFor(() -> activity.tabKeys.equals(List.of("live", "movie", "Clear")));
        assertEquals(1, activity.liveChannelList.size());
        assertEquals("Quiet Harbour", activity.vodList.get(0).getName());
        waitFor(() -> findText(activity.getWindow().getDecorView(), "World News") != null);

        // Index 2 is the Clear tab in the key list asserted above.
        activity.viewPager.setCurrentItem(2);
        waitFor(() -> findText(activity.getWindow().getDecorView(), "All") != null);
        findText(activity.getWindow().getDecorView(), "All").performClick();
        // Tapping All clears every favourite and then finishes the activity.
        waitFor(activity::isFinishing);
        assertTrue(db().getFavouriteList(connection.getUid()).isEmpty());
    }

    @Test
    public void historyHoldsWhatThePlayerPlayedAndRemoveFromRecentTakesItOut() {
        VodModel movie = db().getVodStreams(connection.getUid()).get(0);
        DashBoardActivity home = Robolectric.buildActivity(DashBoardActivity.class, new Intent(RuntimeEnvironment.getApplication(), DashBoardActivity.class)
                .putExtra("connectionInfoModel", connection)).setup().get();
        // playMedia only starts the player; the history row appears once VideoPlayerActivity is
        // set up from that intent.
        PluginUtils.playMedia(home, connection, movie, null, null, false);
        Robolectric.buildActivity(VideoPlayerActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        waitFor(() -> db().getHistoryList(connection.getUid()).size() == 1);

        UniversalSearchHistoryLiveActivity activity = open("universal_history");
        waitFor(() -> activity.tabKeys.equals(List.of("movie", "Clear")));
        waitFor(() -> findText(activity.getWindow().getDecorView(), "The Long Road") != null);
        View card = findText(activity.getWindow().getDecorView(), "The Long Road");
        // Climbs from the title text to the enclosing card with id frame_vod, the view that takes
        // the long press.
        while (card.getId() != R.id.frame_vod) {
            card = (View) card.getParent();
        }
        // The popup window is a field of the list adapter, read through the supplier after the
        // long press creates it.
        QuadeFenListAdapter adapter = (QuadeFenListAdapter) find(activity.viewPager, RecyclerView.class).getAdapter();
        // menu returns false when the entry is missing, which fails this assertion.
        assertTrue(menu(card, () -> adapter.popupWindow, activity.getString(R.string.longpressed_popup_remove_from_recent)));
        waitFor(() -> db().getHistoryList(connection.getUid()).isEmpty());
        waitFor(activity::isFinishing);
        assertEquals("universal_history", shadowOf(activity).getNextStartedActivity().getStringExtra("media_type"));
    }
}
