/*
 * Exercises the dashboard built from Leanback rows (NetflixBrowseRow), its preview panel and
 * preview loader, the menu and category dialogs, and the movie and series detail with its episode
 * rows. setUp starts the stub provider, stores its config with Screens.start, saves a connection
 * whose default categories are News, Drama and Comedy, and runs FetchDataActivity so the database
 * holds the provider's lists before every test. Card clicks skip the views: click finds a card by
 * name in a row, and pick hands it straight to the rows' OnItemViewClickedListener. Started
 * screens are taken from the shadow's intent queue with next and built from that intent.
 * Background loads that go through AsyncLoadTask are ordered with hold, which queues a task that
 * signals when it starts and blocks until released.
 */
package com.ixsalin.iptv.android.fragments.netflix;

import static com.ixsalin.iptv.android.Screens.find;
import static com.ixsalin.iptv.android.Screens.findText;
import static com.ixsalin.iptv.android.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.leanback.app.RowsSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.Screens;
import com.ixsalin.iptv.android.activities.CategoryListActivity;
import com.ixsalin.iptv.android.activities.RemainderListActivity;
import com.ixsalin.iptv.android.activities.LiveTVActivity247;
import com.ixsalin.iptv.android.activities.DashBoardActivity;
import com.ixsalin.iptv.android.activities.FetchDataActivity;
import com.ixsalin.iptv.android.activities.LiveTVActivity;
import com.ixsalin.iptv.android.activities.MovieSeriesActivity;
import com.ixsalin.iptv.android.activities.MultiScreenActivity;
import com.ixsalin.iptv.android.activities.NetflixMovieSeriesDetailActivity;
import com.ixsalin.iptv.android.activities.SettingListActivity;
import com.ixsalin.iptv.android.activities.SettingsFragmentActivity;
import com.ixsalin.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.ixsalin.iptv.android.activities.VideoPlayerActivity;
import com.ixsalin.iptv.android.database.ConnectionDatabase;
import com.ixsalin.iptv.android.fragments.NetflixMovieSeriesDetailFragment;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.HomeContentGroup;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.ixsalin.iptv.android.models.LiveChannelWithEpgModel;
import com.ixsalin.iptv.android.models.MenuModel;
import com.ixsalin.iptv.android.models.PlayerModel;
import com.ixsalin.iptv.android.models.SeriesInfoModel;
import com.ixsalin.iptv.android.models.SeriesModel;
import com.ixsalin.iptv.android.models.VodModel;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.purple.iptv.smart.oneplayer.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import app.constants.AppConstants;
import app.events.FavouriteUpdateEvent;
import app.http.AsyncLoadTask;
import app.ui.binding.ReportIssueBinding;
import provider.ProviderServer;
import viewmodels.BrowserViewModel;

/** The dashboard's rows, menu and dialogs, and the movie and series detail with its episode rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp")
public class NetflixScreensTest {
    /**
     * Started in setUp and closed in tearDown; tests change provider.config and call Screens.start
     * again to turn config gates on or off.
     */
    private ProviderServer provider;
    /**
     * Saved in setUp; every screen started from the dashboard or the detail must carry this uid in
     * its connectionInfoModel extra.
     */
    private ConnectionInfoModel connection;
    /**
     * Filled by on() with every FavouriteUpdateEvent posted while the test is registered; tests
     * wait for its size because events may arrive from background work.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void on(FavouriteUpdateEvent event) {
        events.add(event);
    }

    /**
     * The order matters: config first, then the connection and category preferences, then the
     * loader, so the dashboard that each test builds finds filled tables and the chosen default
     * categories.
     */
    @Before
    public void setUp() {
        // Wraps the server's IOException because setUp declares no checked exceptions.
        provider = start();
        Screens.start(provider);
        connection = Screens.connection(provider.url());
        // Set before the connection is saved, so the dashboard's live row is News.
        connection.setDefaultLiveCategoryL19("News");
        db().addConnection(connection);
        // The default movie and series categories are preferences, not fields on the connection.
        MyApplication.getInstance().getPrefManager().saveVodCategory("Drama");
        MyApplication.getInstance().getPrefManager().saveSeriesCategory("Comedy");
        FetchDataActivity loader = Robolectric.buildActivity(FetchDataActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FetchDataActivity.class).putExtra("connectionInfoModel", connection)).setup().get();
        // Waits for the loader to finish, then checks that it moved on to the dashboard, which
        // shows the load succeeded.
        waitFor(loader::isFinishing);
        assertEquals(DashBoardActivity.class.getName(), next(loader).getComponent().getClassName());
        // Registered only after the load, so events posted during setUp are not recorded.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistered first because the default EventBus outlives the test and would otherwise
        // keep delivering to this instance.
        EventBus.getDefault().unregister(this);
        provider.close();
    }

    private static ProviderServer start() {
        try {
            return new ProviderServer(new File("stubs/test/provider/data"));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static ConnectionDatabase db() {
        return ConnectionDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds a new dashboard through create, start and resume for the saved connection on each
     * call.
     */
    private DashBoardActivity dashboard() {
        return Robolectric.buildActivity(DashBoardActivity.class, new Intent(RuntimeEnvironment.getApplication(), DashBoardActivity.class)
                .putExtra("connectionInfoModel", connection)).setup().get();
    }

    private static NetflixBrowseRow rows(DashBoardActivity home) {
        return (NetflixBrowseRow) home.getSupportFragmentManager().findFragmentById(R.id.browse_rows);
    }

    /** The row with the header, once the rows show it, or null. */
    private static ListRow row(NetflixBrowseRow rows, String header) {
        // The adapter is null until the rows are first set, so polling callers get null instead of
        // an exception; headers must match exactly, so "News" does not match "News (2)".
        ObjectAdapter adapter = rows.getAdapter();
        for (int i = 0; adapter != null && i < adapter.size(); i++) {
            ListRow row = (ListRow) adapter.get(i);
            if (row.getHeaderItem().getName().equals(header)) {
                return row;
            }
        }
        return null;
    }

    /**
     * Maps each card to its shown name by type; an item of any other type is cast to SeriesModel
     * and would throw a ClassCastException.
     */
    private static List<String> names(ListRow row) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < row.getAdapter().size(); i++) {
            Object item = row.getAdapter().get(i);
            names.add(item instanceof MenuModel ? ((MenuModel) item).getMenuName()
                    : item instanceof LiveChannelWithEpgModel ? ((LiveChannelWithEpgModel) item).getLiveTVModel().getName()
                    : item instanceof VodModel ? ((VodModel) item).getName() : ((SeriesModel) item).getName());
        }
        return names;
    }

    /** Clicks the card named so in the row, as the rows' click listener gets it. */
    private static void click(NetflixBrowseRow rows, String header, String name) {
        // Waits for both the row and the named card, because rows are filled by background loads
        // and may appear before their items.
        waitFor(() -> row(rows, header) != null && names(row(rows, header)).contains(name));
        ListRow row = row(rows, header);
        // indexOf picks the first card with that name if a row repeats one.
        pick(rows, row.getAdapter().get(names(row).indexOf(name)), row);
    }

    /** Hands the item to the rows' click listener, as a click on its card does. */
    private static void pick(RowsSupportFragment rows, Object item, ListRow row) {
        // The listener gets a new plain View in both view holders, so only the item and the row it
        // is given decide what happens.
        View card = new View(rows.requireContext());
        rows.getOnItemViewClickedListener().onItemClicked(new Presenter.ViewHolder(card), item, new RowPresenter.ViewHolder(card), row);
    }

    /**
     * Pops the next intent the activity started, or null when there is none; tests use the null to
     * prove a click started nothing.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rowsHoldTheMenuLastWatchedAndTheDefaultCategoriesItems() {
        // Puts the second movie in the history; in this database order that is Quiet Harbour, the
        // only card expected in Recently Viewed.
        db().addToHistory(connection.getUid(), db().getVodStreams(connection.getUid()).get(1));
        NetflixBrowseRow rows = rows(dashboard());
        // Comedy, the series row, is waited for because it is expected to be among the last rows
        // to fill.
        waitFor(() -> row(rows, "Comedy") != null && row(rows, "Recently Viewed") != null);
        assertEquals(List.of("Search", "Live TV", "EPG", "Movies", "Series", "VPN", "Recent", "Favourites", "Settings", "Catch Up",
                "Recording", "Multi Screen", "+"), names(row(rows, "Menu")));
        assertEquals(List.of("Quiet Harbour"), names(row(rows, "Recently Viewed")));
        // Each category row ends with a "+" card, which opens the category dialog.
        assertEquals(List.of("World News", "City News", "+"), names(row(rows, "News")));
        assertEquals(List.of("The Long Road", "Night Watch", "+"), names(row(rows, "Drama")));
        assertEquals(List.of("Office Hours", "+"), names(row(rows, "Comedy")));
    }

    @Test
    public void eachMenuEntryStartsItsScreen() {
        DashBoardActivity home = dashboard();
        NetflixBrowseRow rows = rows(home);
        // Each entry is the card name, the screen it must start and the media_type extra it must
        // carry, null where that screen gets none.
        Object[][] screens = {{"Search", UniversalSearchHistoryLiveActivity.class, "universal_search"}, {"Live TV", CategoryListActivity.class, "live"},
                {"EPG", CategoryListActivity.class, "epg"}, {"Movies", CategoryListActivity.class, "movie"},
                {"Series", CategoryListActivity.class, "series"}, {"VPN", SettingsFragmentActivity.class, null},
                {"Recent", UniversalSearchHistoryLiveActivity.class, "universal_history"},
                {"Favourites", UniversalSearchHistoryLiveActivity.class, "universal_favourite"}, {"Settings", SettingListActivity.class, null},
                {"Catch Up", CategoryListActivity.class, "catch_up"}, {"Recording", SettingsFragmentActivity.class, null},
                {"Multi Screen", MultiScreenActivity.class, null}};
        for (Object[] screen : screens) {
            click(rows, "Menu", (String) screen[0]);
            Intent started = next(home);
            // The card name is the assertion message, so a failure names the entry that broke.
            assertEquals(screen[0].toString(), ((Class<?>) screen[1]).getName(), started.getComponent().getClassName());
            assertEquals(screen[0].toString(), screen[2], started.getStringExtra("media_type"));
            assertEquals(connection.getUid(), ((ConnectionInfoModel) started.getParcelableExtra("connectionInfoModel")).getUid());
            if (screen[1] == SettingListActivity.class) {
                SettingListActivity settings = Robolectric.buildActivity(SettingListActivity.class, started).setup().get();
                // Besides being started, the settings list must show the VPN entry at position 2.
                assertEquals(AppConstants.VPN_REQ, find(settings.getWindow().getDecorView(), ListView.class).getAdapter().getItem(2));
            }
        }
        // "+" starts no activity; it shows the dialog fragment tagged MenuAddRemoveFragment
        // instead.
        click(rows, "Menu", "+");
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("MenuAddRemoveFragment") != null);
    }

    @Test
    public void theGuideLeadsToThe247ChannelsAndTheReminders() {
        Intent epg = new Intent(RuntimeEnvironment.getApplication(), CategoryListActivity.class)
                .putExtra("connectionInfoModel", connection).putExtra("media_type", "epg");
        CategoryListActivity guide = Robolectric.buildActivity(CategoryListActivity.class, epg).setup().get();
        ListView groups = find(guide.getWindow().getDecorView(), ListView.class);
        // Positions in the guide's group list: 1 starts the 24/7 channels and 2 the reminders,
        // which also get the connection.
        shadowOf(groups).performItemClick(1);
        assertEquals(LiveTVActivity247.class.getName(), next(guide).getComponent().getClassName());
        shadowOf(groups).performItemClick(2);
        Intent reminders = next(guide);
        assertEquals(RemainderListActivity.class.getName(), reminders.getComponent().getClassName());
        assertEquals(connection.getUid(), ((ConnectionInfoModel) reminders.getParcelableExtra("connectionInfoModel")).getUid());
    }

    /** Opens the category list that the menu entry starts, with its labels. */
    private static ListView categories(DashBoardActivity home, String entry, List<String> labels) {
        click(rows(home), "Menu", entry);
        CategoryListActivity screen = Robolectric.buildActivity(CategoryListActivity.class, next(home)).setup().get();
        ListView list = find(screen.getWindow().getDecorView(), ListView.class);
        List<Object> shown = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            shown.add(list.getItemAtPosition(i));
        }
        assertEquals(labels, shown);
        return list;
    }

    @Test
    public void theLiveTvCardListsTheCategoriesAndOneListsOnlyItsChannels() {
        ListView list = categories(dashboard(), "Live TV", List.of("All", "News", "Sports", "Music"));
        // "All" sits at position 0, so position 2 is Sports; the ListView's context is the
        // category activity, whose shadow holds the started intent.
        shadowOf(list).performItemClick(2);
        Intent sports = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(List.of("Football One"), channels(Robolectric.buildActivity(LiveTVActivity.class, sports).setup().get()));
    }

    @Test
    public void aMovieCategoryListsOnlyItsMovies() {
        ListView list = categories(dashboard(), "Movies", List.of("All", "Drama", "Family"));
        shadowOf(list).performItemClick(2);
        Intent family = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        MovieSeriesActivity grid = Robolectric.buildActivity(MovieSeriesActivity.class, family).setup().get();
        RecyclerView cards = find(grid.getWindow().getDecorView(), RecyclerView.class);
        // The grid's cards appear after a load, so the count is read only after the first child
        // exists; Family holds just Quiet Harbour.
        waitFor(() -> cards.getChildCount() > 0);
        assertEquals(1, cards.getChildCount());
        assertEquals("Quiet Harbour", ((TextView) cards.getChildAt(0).findViewById(R.id.text_name)).getText().toString());
    }

    @Test
    public void theMultiScreenCardPlaysFourChannelsAndTheFocusedOneIsHeard() {
        DashBoardActivity home = dashboard();
        click(rows(home), "Menu", "Multi Screen");
        MultiScreenActivity screen = Robolectric.buildActivity(MultiScreenActivity.class, next(home)).setup().get();
        // The grid is the first child of the activity's content view, with one StyledPlayerView
        // per tile.
        ViewGroup grid = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        waitFor(() -> grid.getChildCount() == 4);
        List<String> urls = new ArrayList<>();
        List<Float> volumes = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            Player player = ((StyledPlayerView) grid.getChildAt(i)).getPlayer();
            urls.add(player.getCurrentMediaItem().playbackProperties.uri.toString());
            volumes.add(player.getVolume());
        }
        String live = provider.url() + "/live/viewer/secret1/";
        // Stream urls are built as provider url, /live/, user, password, then stream id plus
        // .m3u8; the four ids are the first channels the screen picks.
        assertEquals(List.of(live + "101.m3u8", live + "102.m3u8", live + "201.m3u8", live + "401.m3u8"), urls);
        // Only the first tile is heard at the start; the others play muted.
        assertEquals(List.of(1f, 0f, 0f, 0f), volumes);
        grid.getChildAt(3).requestFocus();
        // Focusing the fourth tile moves the sound: the first drops to 0 and the fourth rises to
        // 1.
        assertEquals(0f, ((StyledPlayerView) grid.getChildAt(0)).getPlayer().getVolume(), 0);
        assertEquals(1f, ((StyledPlayerView) grid.getChildAt(3)).getPlayer().getVolume(), 0);
    }

    @Test
    public void gatedMenuEntriesRefuseWithoutTheConfig() {
        // The changes take effect only once Screens.start stores the config again.
        provider.config.addProperty("is_vpn_on", false);
        provider.config.addProperty("cloudcatchup", false);
        provider.config.addProperty("settings_access", "none");
        Screens.start(provider);
        DashBoardActivity home = dashboard();
        NetflixBrowseRow rows = rows(home);
        for (String entry : new String[]{"VPN", "Catch Up", "Settings"}) {
            click(rows, "Menu", entry);
            // A refused entry starts nothing and shows the no_permission toast, checked after each
            // entry in turn.
            assertNull(entry, next(home));
            assertEquals(home.getString(R.string.no_permission), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void cardsOpenTheDetailOrPlayTheChannel() {
        DashBoardActivity home = dashboard();
        NetflixBrowseRow rows = rows(home);
        click(rows, "Drama", "The Long Road");
        Intent detail = next(home);
        assertEquals(NetflixMovieSeriesDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail gets the movie with stream id 1001 and its position in the row, 0 for the
        // first card.
        assertEquals("1001", ((VodModel) detail.getParcelableExtra("media_model")).getStream_id());
        assertEquals(0, detail.getIntExtra("adapterpos", -1));
        click(rows, "News", "City News");
        Intent live = next(home);
        assertEquals(LiveTVActivity.class.getName(), live.getComponent().getClassName());
        // A live card starts the live screen with the clicked channel as the one playing.
        assertEquals("City News", ((LiveChannelWithEpgModel) live.getParcelableExtra("currentPlayingChannel")).getLiveTVModel().getName());
        LiveTVActivity group = Robolectric.buildActivity(LiveTVActivity.class, live).setup().get();
        // Closes the full-screen player so the channel list is shown; it lists only the News
        // channels of the row.
        group.closeFullScreen();
        assertEquals(List.of("World News", "City News"), channels(group));
    }

    /** The names of the channels that the live screen lists, once it lists them. */
    private static List<String> channels(Activity live) {
        RecyclerView list = find(live.getWindow().getDecorView(), RecyclerView.class);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.text_channel_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void aParentalItemOpensOnlyWithTheRightPin() {
        // With a PIN set, Night Watch opens a PIN dialog instead of the detail.
        MyApplication.getInstance().getPrefManager().setParentalPin("0000");
        DashBoardActivity home = dashboard();
        click(rows(home), "Drama", "Night Watch");
        Dialog pin = ShadowDialog.getLatestDialog();
        EditText entry = find(pin.getWindow().getDecorView(), EditText.class);
        entry.setText("1234");
        // A wrong PIN keeps the dialog open and starts nothing.
        pin.findViewById(R.id.btn_ok).performClick();
        assertTrue(pin.isShowing());
        assertNull(next(home));
        entry.setText("0000");
        pin.findViewById(R.id.btn_ok).performClick();
        // The right PIN starts the detail for the card that was clicked.
        assertEquals("Night Watch", ((VodModel) next(home).getParcelableExtra("media_model")).getName());
    }

    @Test
    public void theMenuDialogHidesAnEntryAndTheMenuRowLosesIt() {
        DashBoardActivity home = dashboard();
        NetflixBrowseRow rows = rows(home);
        click(rows, "Menu", "+");
        RecyclerView list = dialogList(home, "MenuAddRemoveFragment");
        findText(list, "EPG").performClick();
        waitFor(() -> !names(row(rows, "Menu")).contains("EPG"));
        // In the stored menu list, index 2 is EPG (after Search and Live TV), and it is now stored
        // as hidden.
        assertFalse(db().getMenuList().get(2).isMenuShown());
        // Only the clicked entry is hidden; the others stay in the row.
        assertTrue(names(row(rows, "Menu")).contains("Search"));
    }

    @Test
    public void theCategoryDialogChangesTheRowsItems() {
        DashBoardActivity home = dashboard();
        NetflixBrowseRow rows = rows(home);
        click(rows, "News", "+");
        RecyclerView list = dialogList(home, "CategoryAddFragment");
        waitFor(() -> findText(list, "Sports") != null);
        findText(list, "Sports").performClick();
        // Picking Sports in the dialog replaces the News row with a Sports row and stores Sports
        // as the connection's default live category.
        waitFor(() -> row(rows, "Sports") != null);
        assertEquals(List.of("Football One", "+"), names(row(rows, "Sports")));
        assertNull(row(rows, "News"));
        assertEquals("Sports", db().getAllConnections().get(0).getDefaultLiveCategoryL19());
    }

    @Test
    public void theCategoryDialogComesBackWhenTheScreenIsRecreated() {
        // The controller is kept so that the same dashboard can be recreated later in the test.
        ActivityController<DashBoardActivity> home = Robolectric.buildActivity(DashBoardActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DashBoardActivity.class).putExtra("connectionInfoModel", connection)).setup();
        click(rows(home.get()), "News", "+");
        dialogList(home.get(), "CategoryAddFragment");
        // After recreation, dialogList is expected to find the dialog again under its tag, and a
        // pick in it must still reach the database.
        home.recreate();
        RecyclerView list = dialogList(home.get(), "CategoryAddFragment");
        waitFor(() -> findText(list, "Sports") != null);
        findText(list, "Sports").performClick();
        waitFor(() -> "Sports".equals(db().getAllConnections().get(0).getDefaultLiveCategoryL19()));
    }

    @Test
    public void theCategoryDialogListsEachCategoryOnce() {
        DashBoardActivity home = dashboard();
        click(rows(home), "Drama", "+");
        RecyclerView list = dialogList(home, "CategoryAddFragment");
        List<String> categories = new ArrayList<>();
        // Each child of the dialog's list is a TextView; Drama and Family must each appear once,
        // in that order.
        for (int i = 0; i < list.getChildCount(); i++) {
            categories.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        assertEquals(List.of("Drama", "Family"), categories);
    }

    @Test
    public void focusingAChannelShowsItsNameAndPreparesThePreviewOnItsStream() {
        DashBoardActivity home = dashboard();
        NetflixBrowseRow rows = rows(home);
        waitFor(() -> row(rows, "Comedy") != null);
        // Selects the News row and item 1 in it, City News, as moving the focus there would.
        rows.setSelectedPosition(position(rows, "News"), false, new ListRowPresenter.SelectItemViewHolderTask(1));
        View panel = home.getSupportFragmentManager().findFragmentById(R.id.preview_panel).requireView();
        waitFor(() -> findText(panel, "City News") != null);
        StyledPlayerView player = panel.findViewById(R.id.player_view);
        waitFor(() -> player.getPlayer().getCurrentMediaItem() != null);
        // The preview plays the channel's .ts stream, while the multi-screen plays .m3u8.
        assertEquals(provider.url() + "/live/viewer/secret1/102.ts", player.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
    }

    @Test
    public void thePreviewPanelShowsNoNullDateForAChannelAndTheSeriesDate() {
        DashBoardActivity home = dashboard();
        NetflixBrowseRow rows = rows(home);
        waitFor(() -> row(rows, "Comedy") != null);
        View panel = home.getSupportFragmentManager().findFragmentById(R.id.preview_panel).requireView();
        rows.setSelectedPosition(position(rows, "News"), false, new ListRowPresenter.SelectItemViewHolderTask(1));
        waitFor(() -> findText(panel, "City Desk") != null);
        // For a channel the genre field stays empty rather than showing null.
        assertEquals("", ((TextView) panel.findViewById(R.id.preview_genre_text)).getText().toString());
        // Item 0 of the Comedy row is the series Office Hours, whose date must show in the panel.
        rows.setSelectedPosition(position(rows, "Comedy"), false, new ListRowPresenter.SelectItemViewHolderTask(0));
        waitFor(() -> findText(panel, "2019-09-01") != null);
    }

    @Test
    public void aReloadAfterTheSelectionMovedKeepsTheSelectedCard() {
        DashBoardActivity home = dashboard();
        NetflixBrowseRow rows = rows(home);
        waitFor(() -> row(rows, "Drama") != null);
        // Selects Night Watch, item 1 of the Drama row, before the series row has loaded.
        rows.setSelectedPosition(position(rows, "Drama"), false, new ListRowPresenter.SelectItemViewHolderTask(1));
        waitFor(() -> row(rows, "Comedy") != null); // the series row loads after the movies, reloading the home
        // Gives the reload posted after the series load a second of main-looper time to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(position(rows, "Drama"), rows.getSelectedPosition());
        // Both the row position and the view model's selected item must still be Night Watch after
        // the reload.
        assertEquals("Night Watch", ((VodModel) loader(home).mBrowserViewModel.getSelectedItem().getValue()).getName());
    }

    @Test
    public void eachPreviewReleasesThePanelsEarlierPlayer() {
        DashBoardActivity home = dashboard();
        NetflixBrowseRow rows = rows(home);
        waitFor(() -> row(rows, "Comedy") != null);
        StyledPlayerView view = home.getSupportFragmentManager().findFragmentById(R.id.preview_panel).requireView().findViewById(R.id.player_view);
        // Kept so that, after the next preview starts, the test can see that the player was
        // replaced and that its playback thread has ended.
        ExoPlayer first = (ExoPlayer) view.getPlayer();
        rows.setSelectedPosition(position(rows, "News"), false, new ListRowPresenter.SelectItemViewHolderTask(1));
        waitFor(() -> view.getPlayer() != first && view.getPlayer().getCurrentMediaItem() != null);
        // A released ExoPlayer stops its playback thread, so the thread dying shows that the
        // earlier player was released.
        waitFor(() -> !first.getPlaybackLooper().getThread().isAlive());
    }

    @Test
    public void aPlainLiveChannelOfTheLiveGroupsPlaysInThePreview() {
        DashBoardActivity home = dashboard();
        NetflixBrowseRow rows = rows(home);
        waitFor(() -> row(rows, "Comedy") != null);
        // Loads the live groups as rows whose headers carry their channel count, so News with two
        // channels becomes "News (2)".
        loader(home).loadLiveGroups();
        waitFor(() -> row(rows, "News (2)") != null);
        rows.setSelectedPosition(position(rows, "News (2)"), false, new ListRowPresenter.SelectItemViewHolderTask(1));
        StyledPlayerView player = home.getSupportFragmentManager().findFragmentById(R.id.preview_panel).requireView().findViewById(R.id.player_view);
        waitFor(() -> player.getPlayer().getCurrentMediaItem() != null);
        assertEquals(provider.url() + "/live/viewer/secret1/102.ts", player.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
    }

    @Test
    public void aRemovedPreviewLoaderNoLongerFollowsTheMenuState() {
        DashBoardActivity home = dashboard();
        NetflixPreviewFragment loader = loader(home);
        // commitNow removes the loader at once; after that, it must no longer observe the browser
        // view model's LiveData.
        home.getSupportFragmentManager().beginTransaction().remove(loader).commitNow();
        assertFalse(loader.mBrowserViewModel.getSelectedBrowse().hasObservers());
        assertFalse(loader.mBrowserViewModel.getPositionChanges().hasObservers());
    }

    @Test
    public void twoQuickMovieAndSeriesLoadsEachPostTheirOwnCategorysItems() throws InterruptedException {
        DashBoardActivity home = dashboard();
        NetflixBrowseRow rows = rows(home);
        waitFor(() -> row(rows, "Comedy") != null);
        BrowserViewModel model = loader(home).mBrowserViewModel;
        Set<String> posted = new LinkedHashSet<>();
        // Records the groups at indices 3 and 4 of each home posting, the movie and series rows.
        // The LinkedHashSet keeps each distinct row once, in the order first seen.
        model.getHome().observeForever(groups -> {
            for (HomeContentGroup group : groups.subList(3, 5)) {
                ArrayObjectAdapter cards = new ArrayObjectAdapter();
                cards.addAll(0, group.getPayLoad());
                posted.add(group.getName() + names(new ListRow(cards)));
            }
        });
        // Two refreshes with the first categories, then two with Family and Music, all queued
        // before any result is posted.
        model.refreshVod();
        model.refreshSeries();
        MyApplication.getInstance().getPrefManager().saveVodCategory("Family");
        MyApplication.getInstance().getPrefManager().saveSeriesCategory("Music");
        model.refreshVod();
        model.refreshSeries();
        CountDownLatch loaded = new CountDownLatch(1); // the loads run one at a time: all four have run before their results are posted
        // The release latch is already at zero, so the task does not block; it counts down only
        // once the four loads queued before it have run.
        hold(loaded, new CountDownLatch(0));
        loaded.await();
        waitFor(() -> row(rows, "Music") != null);
        // Each load posts its own category's items; Music has no series, so its row holds only the
        // "+" card.
        assertEquals(List.of("Drama[The Long Road, Night Watch, +]", "Comedy[Office Hours, +]", "Family[Quiet Harbour, +]", "Music[+]"), new ArrayList<>(posted));
    }

    private static NetflixPreviewFragment loader(DashBoardActivity home) {
        return (NetflixPreviewFragment) home.getSupportFragmentManager().findFragmentById(R.id.preview_loader);
    }

    /**
     * Scans by identity with row(), so it is only used once the row exists; a missing header runs
     * past the end of the adapter and throws.
     */
    private static int position(NetflixBrowseRow rows, String header) {
        int position = 0;
        while (rows.getAdapter().get(position) != row(rows, header)) {
            position++;
        }
        return position;
    }

    /**
     * Waits for the dialog fragment and then for its list to bind at least one child, since its
     * items load after it is shown.
     */
    private static RecyclerView dialogList(DashBoardActivity home, String tag) {
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(tag);
        waitFor(() -> dialog.getView() != null && find(dialog.getView(), RecyclerView.class).getChildCount() > 0);
        return find(dialog.getView(), RecyclerView.class);
    }

    /**
     * Builds the detail as the dashboard would start it: the connection, the movie or series
     * model, and row position 0.
     */
    private NetflixMovieSeriesDetailActivity detail(BaseModel model) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NetflixMovieSeriesDetailActivity.class)
                .putExtra("connectionInfoModel", connection).putExtra("media_model", model).putExtra("adapterpos", 0);
        return Robolectric.buildActivity(NetflixMovieSeriesDetailActivity.class, intent).setup().get();
    }

    /**
     * Movies in the database's order: 0 is The Long Road (stream 1001) and 1 is Quiet Harbour.
     */
    private VodModel movie(int index) {
        return db().getVodStreams(connection.getUid()).get(index);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aMoviesInfoFillsTheDetail() {
        NetflixMovieSeriesDetailActivity screen = detail(movie(0));
        // The director text appears only after the movie info has loaded, so it marks the load as
        // done.
        waitFor(() -> text(screen, R.id.tv_directedBy).equals("Ana Ruiz"));
        assertEquals("2021-05-14", text(screen, R.id.tv_releaseDate));
        assertEquals("Drama", text(screen, R.id.tv_genre));
        assertEquals("Tom Hale, Ivy Marsh", text(screen, R.id.tv_cast));
        assertEquals("1h 30m", text(screen, R.id.tv_duration));
        assertEquals("Two brothers cross the country.", text(screen, R.id.tv_description));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_btn_playwithcast).getVisibility());
    }

    @Test
    public void aFailedLoadShowsTheErrorView() {
        // With the stub data, the info load for the second movie fails and the detail shows its
        // error view in place of the main layout.
        NetflixMovieSeriesDetailActivity screen = detail(movie(1));
        waitFor(() -> screen.findViewById(R.id.tv_error).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_main).getVisibility());
    }

    @Test
    public void playStartsThePlayerWithTheStreamUrl() {
        NetflixMovieSeriesDetailActivity screen = detail(movie(0));
        waitFor(() -> text(screen, R.id.tv_directedBy).equals("Ana Ruiz"));
        screen.findViewById(R.id.llPlay).performClick();
        Intent player = next(screen);
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        // Movie urls are built as provider url, /movie/, user, password, then stream id plus .mp4.
        assertEquals(provider.url() + "/movie/viewer/secret1/1001.mp4", ((PlayerModel) player.getParcelableExtra("player_model")).getMedia_url());
    }

    @Test
    public void theTrailerWithoutYoutubeShowsTheToast() {
        NetflixMovieSeriesDetailActivity screen = detail(movie(0));
        waitFor(() -> text(screen, R.id.tv_directedBy).equals("Ana Ruiz"));
        screen.findViewById(R.id.llTrailer).performClick();
        // Robolectric reports no YouTube app installed, so the trailer shows a toast and starts
        // nothing.
        assertEquals("Please install youtube from Store", ShadowToast.getTextOfLatestToast());
        assertNull(next(screen));
    }

    /** Queues a load on the one worker that says when it starts and holds the worker until released. */
    private static void hold(CountDownLatch started, CountDownLatch release) {
        new AsyncLoadTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... none) {
                started.countDown();
                try {
                    release.await();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                return null;
            }
        }.execute();
    }

    @Test
    public void favouriteAddThenRemoveStoresItAndPostsToTheCloud() throws InterruptedException {
        NetflixMovieSeriesDetailActivity screen = detail(movie(0));
        waitFor(() -> text(screen, R.id.tv_directedBy).equals("Ana Ruiz"));
        CountDownLatch busy = new CountDownLatch(1), added = new CountDownLatch(1), sent = new CountDownLatch(1), removed = new CountDownLatch(1);
        // The held task keeps the worker busy, so the add's background work queues behind it.
        hold(new CountDownLatch(1), busy); // another load holds the one worker while the favourite is clicked
        screen.findViewById(R.id.cl_btn_add_favourite).performClick();
        // Queued after the add, this task reports once the add has run and then holds the worker
        // until sent is released.
        hold(added, sent); // and then the add's sync, until the remove is clicked
        busy.countDown();
        added.await();
        // Runs the main-thread work the add posted, so its event, stored flag and button swap can
        // be checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        assertTrue(db().getVodStreams(connection.getUid()).get(0).isFavourite());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cl_btn_remove_favourite).getVisibility());
        // the remove is stored before the add's sync answers, and that answer clears nothing the remove set
        screen.findViewById(R.id.cl_btn_remove_favourite).performClick();
        // Queued after the remove's work; releasing sent lets the add's sync finish, and removed
        // reports once everything before this task has run.
        hold(removed, new CountDownLatch(0));
        sent.countDown();
        removed.await();
        // Both events and both cloud posts must arrive, and the movie must end up not favourite,
        // so the add's late sync did not undo the remove.
        waitFor(() -> events.size() == 2 && provider.cloudPosts.size() == 2);
        assertFalse(db().getVodStreams(connection.getUid()).get(0).isFavourite());
        for (int i = 0; i < 2; i++) {
            assertEquals("movie", provider.cloudPosts.get(i).get("stream_type"));
            assertEquals("favorite_1001", provider.cloudPosts.get(i).get("stream_id"));
        }
        // The posts arrive in click order: first the add, then the delete.
        assertEquals(List.of("add", "del"), List.of(provider.cloudPosts.get(0).get("reqtype"), provider.cloudPosts.get(1).get("reqtype")));
    }

    @Test
    public void withNoConfigStoredTheFavouriteIsKeptWithoutACloudPost() {
        // With no stored config, the favourite is still stored and its event posted, but no cloud
        // post is made.
        MyApplication.getInstance().getPrefManager().setRemoteConfigJson(null);
        NetflixMovieSeriesDetailActivity screen = detail(movie(0));
        waitFor(() -> text(screen, R.id.tv_directedBy).equals("Ana Ruiz"));
        screen.findViewById(R.id.cl_btn_add_favourite).performClick();
        waitFor(() -> events.size() == 1);
        assertTrue(db().getVodStreams(connection.getUid()).get(0).isFavourite());
        assertTrue(provider.cloudPosts.isEmpty());
    }

    @Test
    public void aSeriesShowsItsSeasonsAndTheEpisodeRowsPlayAnEpisode() {
        NetflixMovieSeriesDetailActivity screen = detail(db().getSeries(connection.getUid()).get(0));
        RecyclerView seasons = screen.findViewById(R.id.hgSeason);
        // The series has one season, so one season chip and one episode row are expected.
        waitFor(() -> seasons.getChildCount() == 1);
        assertEquals("Season 1", ((TextView) seasons.getChildAt(0)).getText().toString());
        NetflixEpisodeRow episodes = (NetflixEpisodeRow) screen.getSupportFragmentManager().findFragmentById(R.id.episode_rows);
        waitFor(() -> episodes.getAdapter() != null && episodes.getAdapter().size() == 1);
        ListRow row = (ListRow) episodes.getAdapter().get(0);
        assertEquals("Season 1", row.getHeaderItem().getName());
        assertEquals(2, row.getAdapter().size());
        // Row item 1 is the second episode; picking it starts the player with that episode's url,
        // stream 4002.
        SeriesInfoModel.Episodes second = (SeriesInfoModel.Episodes) row.getAdapter().get(1);
        assertEquals("Office Hours S01E02", second.getTitle());
        pick(episodes, second, row);
        assertEquals(provider.url() + "/series/viewer/secret1/4002.mp4", ((PlayerModel) next(screen).getParcelableExtra("player_model")).getMedia_url());
    }

    @Test
    public void theEpisodeRowsSettingsEntryOpensTheSettingsList() {
        NetflixMovieSeriesDetailActivity screen = detail(db().getSeries(connection.getUid()).get(0));
        NetflixEpisodeRow episodes = (NetflixEpisodeRow) screen.getSupportFragmentManager().findFragmentById(R.id.episode_rows);
        waitFor(() -> episodes.getAdapter() != null && episodes.getAdapter().size() == 1);
        // A MenuModel named Settings, dropped into the episode rows, opens the settings list,
        // which is expected to show four entries.
        pick(episodes, new MenuModel(10, "Settings", true), (ListRow) episodes.getAdapter().get(0));
        Intent page = next(screen);
        assertEquals(SettingListActivity.class.getName(), page.getComponent().getClassName());
        SettingListActivity settings = Robolectric.buildActivity(SettingListActivity.class, page).setup().get();
        assertEquals(4, find(settings.getWindow().getDecorView(), ListView.class).getChildCount());
    }

    @Test
    public void theEpisodeRowsMenuChannelAndMovieCardsOpenTheirScreensOnTheDetailsConnection() {
        NetflixMovieSeriesDetailActivity screen = detail(db().getSeries(connection.getUid()).get(0));
        NetflixEpisodeRow episodes = (NetflixEpisodeRow) screen.getSupportFragmentManager().findFragmentById(R.id.episode_rows);
        waitFor(() -> episodes.getAdapter() != null && episodes.getAdapter().size() == 1);
        LiveChannelWithEpgModel channel = new LiveChannelWithEpgModel();
        channel.setLiveTVModel((LiveChannelModel) db().getLiveChannelsWoEpgByGroupName(connection.getUid(), "News").get(0));
        // One card of each kind: a menu entry, a live channel (the first News channel wrapped for
        // EPG) and a movie; each must start its screen with the detail's connection.
        Object[][] cards = {{new MenuModel(2, "Live TV", true), CategoryListActivity.class}, {channel, LiveTVActivity.class},
                {movie(0), NetflixMovieSeriesDetailActivity.class}};
        for (Object[] card : cards) {
            pick(episodes, card[0], (ListRow) episodes.getAdapter().get(0));
            Intent started = next(screen);
            assertEquals(((Class<?>) card[1]).getName(), started.getComponent().getClassName());
            assertEquals(connection.getUid(), ((ConnectionInfoModel) started.getParcelableExtra("connectionInfoModel")).getUid());
        }
    }

    /** Opens the detail's options popup with the remote's Menu key and taps the row. */
    private static void option(NetflixMovieSeriesDetailFragment detail, int row) {
        // A Menu key-down on the activity opens the fragment's popup; the row is then clicked in
        // the popup's content view.
        detail.requireActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        detail.popupWindow.getContentView().findViewById(row).performClick();
    }

    private NetflixMovieSeriesDetailFragment detailFragment() {
        // The detail for the first movie hosts its fragment at fragment_container.
        return (NetflixMovieSeriesDetailFragment) detail(movie(0)).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void theDetailsOptionsOpenHomeParentalAndSettingsBehindThePin() {
        // With settings_access set to password, the settings option asks for the PIN before
        // starting anything.
        provider.config.addProperty("settings_access", "password");
        Screens.start(provider);
        MyApplication.getInstance().getPrefManager().setParentalPin("0000");
        NetflixMovieSeriesDetailFragment detail = detailFragment();
        Activity screen = detail.requireActivity();
        option(detail, R.id.linear_home);
        Intent home = next(screen);
        assertEquals(DashBoardActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(connection.getUid(), ((ConnectionInfoModel) home.getParcelableExtra("connectionInfoModel")).getUid());
        option(detail, R.id.linear_parentalsetting);
        Intent parental = next(screen);
        assertEquals(SettingsFragmentActivity.class.getName(), parental.getComponent().getClassName());
        assertEquals(AppConstants.PARENTAL_CONTROL_REQ, parental.getStringExtra("req_name"));
        // The parental option opens the settings screen on the parental-control request with tag
        // 3.
        assertEquals(3, parental.getIntExtra("req_tag", 0));
        option(detail, R.id.linear_settings);
        assertNull(next(screen));
        Dialog pin = ShadowDialog.getLatestDialog();
        ((EditText) pin.findViewById(R.id.et_password)).setText("0000");
        pin.findViewById(R.id.btn_ok).performClick();
        assertEquals(SettingListActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void hidingTheArchiveLeavesArchivedChannelsOutOfTheLiveAnd247Lists() {
        // Marks one regular channel and one 24/7 channel as archived.
        db().setChannelArchive(connection.getUid(), "101", true, "World News");
        db().setChannelArchive(connection.getUid(), "301", true, "Sitcom Marathon");
        NetflixMovieSeriesDetailFragment detail = detailFragment();
        // The first toggle hides archived channels, so World News drops out of the live list and
        // the 24/7 list becomes empty.
        option(detail, R.id.linear_showhidearchive);
        assertEquals(List.of("City News", "Football One", "Music Hits"), channels(live(LiveTVActivity.class)));
        assertEquals(List.of(), channels(live(LiveTVActivity247.class)));
        // The second toggle shows them again, and the archive icon appears on World News, the
        // first child.
        option(detail, R.id.linear_showhidearchive);
        LiveTVActivity shown = live(LiveTVActivity.class);
        assertEquals(List.of("World News", "City News", "Football One", "Music Hits"), channels(shown));
        assertEquals(View.VISIBLE, find(shown.getWindow().getDecorView(), RecyclerView.class).getChildAt(0).findViewById(R.id.img_archive).getVisibility());
        assertEquals(List.of("Sitcom Marathon"), channels(live(LiveTVActivity247.class)));
    }

    /**
     * Builds a live or 24/7 screen carrying only the connection.
     */
    private <T extends Activity> T live(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("connectionInfoModel", connection)).setup().get();
    }

    @Test
    public void theReportFormSendsWhatWasTyped() throws Exception {
        // the app never starts App Center; started here with a made-up secret and no network, it keeps the event in its store
        AppCenter.setNetworkRequestsAllowed(false);
        AppCenter.start(RuntimeEnvironment.getApplication(), UUID.randomUUID().toString(), Analytics.class);
        option(detailFragment(), R.id.linear_report_app);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ReportIssueBinding report = ReportIssueBinding.bind(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.report_problem), report.headerTitle.getText().toString());
        report.description.setText("No sound");
        report.email.setText("viewer@example.com");
        report.okButton.performClick();
        assertFalse(dialog.isShowing());
        try {
            // The stored event joins the popup source, the typed description and the typed email
            // with " | ".
            waitFor(() -> storedEvents().contains("Home | openpopupwithrequest movies series detail | No sound | viewer@example.com"));
        } finally {
            // Disables App Center in every case and waits for the disable to complete, so its
            // state does not carry into later tests.
            AppCenter.setEnabled(false).get();
        }
    }

    /** The logs App Center keeps until it may send them. */
    private static String storedEvents() {
        // Opens App Center's persistence database read-only and concatenates the log column of
        // every row.
        try (SQLiteDatabase store = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication()
                .getDatabasePath("com.microsoft.appcenter.persistence").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor logs = store.rawQuery("SELECT log FROM logs", null)) {
            StringBuilder all = new StringBuilder();
            while (logs.moveToNext()) {
                all.append(logs.getString(0));
            }
            return all.toString();
        } catch (RuntimeException e) {
            // Returning an empty string keeps the caller's wait polling instead of failing.
            return ""; // not created yet
        }
    }
}
