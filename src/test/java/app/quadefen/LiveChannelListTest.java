/*
 * Drives the live channel screens under Robolectric and checks what each long-press entry does.
 * The screens are the classic row list, the card list shown when the config's theme_default_layout
 * is L18, and the 24/7 list. The entries cover favourites and archive, default channel, time
 * shift, catch-up, recording, external player, cast and reporting. setUp runs FetchDataActivity
 * until it finishes, saves a user row, registers on the default EventBus, and routes uncaught
 * thread exceptions into crashes. tearDown undoes each shared setting, since the bus, the static
 * cast package and the default handler outlive one test.
 */
package app.quadefen;

import static com.ixsalin.iptv.android.Screens.findText;
import static com.ixsalin.iptv.android.Screens.menu;
import static com.ixsalin.iptv.android.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.Screens;
import com.ixsalin.iptv.android.activities.CategoryListActivity;
import com.ixsalin.iptv.android.activities.FetchDataActivity;
import com.ixsalin.iptv.android.activities.LiveTVActivity;
import com.ixsalin.iptv.android.activities.LiveTVActivity247;
import com.ixsalin.iptv.android.activities.SettingsFragmentActivity;
import com.ixsalin.iptv.android.activities.SplashActivity;
import com.ixsalin.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.ixsalin.iptv.android.activities.VideoPlayerActivity;
import com.ixsalin.iptv.android.database.ConnectionDatabase;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.ixsalin.iptv.android.models.LiveChannelWithEpgModel;
import com.ixsalin.iptv.android.models.PlayerModel;
import com.ixsalin.iptv.android.models.XstreamUserInfoModel;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Supplier;

import app.constants.PluginPackages;
import app.events.ChannelEvent;
import app.events.FavouriteUpdateEvent;
import app.http.AsyncLoadTask;
import provider.ProviderServer;

/** The live channel lists (classic rows, L18 cards, 24/7) in their screens, and their long-press menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h2000dp")
public class LiveChannelListTest {
    private ProviderServer provider;
    private ConnectionInfoModel connection;
    /**
     * Collects ChannelEvents and FavouriteUpdateEvents in arrival order; one test reads the first
     * entry as the focus event.
     */
    private final List<Object> events = new ArrayList<>();
    /**
     * A CopyOnWriteArrayList because the default handler adds to it from whichever thread dies,
     * while the test reads it on its own thread.
     */
    private final List<Throwable> crashes = new CopyOnWriteArrayList<>();

    @Subscribe
    public void on(ChannelEvent event) {
        events.add(event);
    }

    @Subscribe
    public void on(FavouriteUpdateEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        provider = new ProviderServer(new File("stubs/test/provider/data"));
        Screens.start(provider);
        connection = Screens.connection(provider.url());
        // The type is set before the connection is stored, so every screen opened later reads the
        // same stored connection.
        connection.setType("onestream");
        db().addConnection(connection);
        // the data load fills the lists and the guide from the stand-in
        FetchDataActivity load = Robolectric.buildActivity(FetchDataActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                FetchDataActivity.class).putExtra("connectionInfoModel", connection)).setup().get();
        // The load screen finishes itself when done; waiting for that keeps any list screen from
        // opening before the data is in place.
        waitFor(load::isFinishing);
        started(load); // the dashboard, not under test here
        // A user row for this connection, with timezone UTC, is saved directly after the load.
        XstreamUserInfoModel user = new XstreamUserInfoModel();
        user.setConnection_id(connection.getUid());
        user.setTimezone("UTC");
        db().saveXstreamUser(user);
        EventBus.getDefault().register(this);
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e)); // a worker thread's crash
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        provider.close();
        // A static field that one test sets; clearing it keeps the value from reaching the next
        // test in the same JVM.
        PluginPackages.CAST_PACKAGE = null;
        // null removes the handler set in setUp, so crashes stop being collected into a finished
        // test's list.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @Test
    public void classicRowsShowTheirChannelsWithTheGuideAndAClickPlaysFullScreen() {
        LiveTVActivity activity = open(LiveTVActivity.class, null);
        View row = row(activity, "World News");
        // The channel number shows as its own text in the row.
        assertNotNull(findText(row, "1"));
        TextView programme = row.findViewById(R.id.text_current_epg_programme);
        // The current programme appears only after the row is bound, hence the wait; Sitcom
        // Marathon belongs to the 24/7 list and must not appear here.
        waitFor(() -> programme.getText().toString().equals("Morning Headlines"));
        assertNull(findText(activity.getWindow().getDecorView(), "Sitcom Marathon"));

        // Focusing a row posts a ChannelEvent for that channel; it is the first entry because
        // nothing else was posted since registration.
        row.requestFocus();
        waitFor(() -> !events.isEmpty());
        assertEquals("World News", ((ChannelEvent) events.get(0)).channel.getName());
        row.performClick();
        assertTrue(activity.isFullScreenShowing());
    }

    @Test
    public void favouriteAndArchiveEntriesMarkTheChannelAndTellTheCloud() {
        LiveTVActivity activity = open(LiveTVActivity.class, null);
        assertTrue(menu(row(activity, "World News"), () -> ClassicChannelAdapter.popupWindow, text(R.string.str_add_to_favourite)));
        // The cloud post carries the type, the reqtype, a stream_id of favorite_ plus the
        // channel's id, and the connection's user name.
        waitFor(() -> provider.cloudPosts.size() == 1);
        Map<String, String> post = provider.cloudPosts.get(0);
        assertEquals("favorite", post.get("type"));
        assertEquals("add", post.get("reqtype"));
        assertEquals("favorite_101", post.get("stream_id"));
        assertEquals("viewer", post.get("user"));
        assertEquals(1, db().getFavouriteList(connection.getUid()).size());
        assertTrue(events.stream().anyMatch(event -> event instanceof FavouriteUpdateEvent));
        RecyclerView list = Screens.find(activity.getWindow().getDecorView(), RecyclerView.class);
        // Every adapter item is laid out as a child, so the loop sees every row; only World News
        // shows the favourite mark and the rest are GONE.
        assertEquals(list.getAdapter().getItemCount(), list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            boolean world = findText(row, "World News") != null;
            assertEquals(world ? View.VISIBLE : View.GONE, row.findViewById(R.id.img_favourite).getVisibility());
        }

        assertTrue(menu(row(activity, "World News"), () -> ClassicChannelAdapter.popupWindow, text(R.string.str_addarchive)));
        // Archiving is looked up by channel name.
        waitFor(() -> db().isChannelArchived(connection.getUid(), "World News"));
        // Once the channel is a favourite the popup offers removal in place of adding; removing
        // sends a second post with reqtype del and empties the favourite table.
        assertTrue(menu(row(activity, "World News"), () -> ClassicChannelAdapter.popupWindow, text(R.string.str_remove_from_favourite)));
        waitFor(() -> provider.cloudPosts.size() == 2);
        assertEquals("del", provider.cloudPosts.get(1).get("reqtype"));
        assertTrue(db().getFavouriteList(connection.getUid()).isEmpty());
    }

    @Test
    public void timeShiftAsksForThePluginThenPlaysTheProgrammeFromTheGuide() throws Exception {
        LiveTVActivity activity = open(LiveTVActivity.class, null);
        assertTrue(menu(row(activity, "World News"), () -> ClassicChannelAdapter.popupWindow, text(R.string.str_cloud_time_shift)));
        // Without the plugin, time shift prompts first; confirming opens the settings screen with
        // the request tag and plugin name checked below.
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(com.fof.android.vlcplayer.R.id.btn_ok).performClick();
        Intent settings = started(activity);
        assertEquals(SettingsFragmentActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(12, settings.getIntExtra("req_tag", 0));
        assertEquals("Purple MX Plugin", settings.getStringExtra("reqfor"));

        // The second time the prompt is not shown again, and the app's own player starts from the
        // catchup path.
        assertTrue(menu(row(activity, "World News"), () -> ClassicChannelAdapter.popupWindow, text(R.string.str_cloud_time_shift)));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent player = started(activity);
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("catchup", player.getStringExtra("whatfrom"));
        assertEquals("101", player.getStringExtra("Stream_ids"));
        String url = ((PlayerModel) player.getParcelableExtra("player_model")).getMedia_url();
        // Only the prefix and the duration=60 suffix are checked, because the start value between
        // them depends on the guide and the clock.
        assertTrue(url, url.startsWith(provider.url() + "/streaming/timeshift.php?username=viewer&password=secret1&stream=101&start="));
        assertTrue(url, url.endsWith("&duration=60"));
        // The connection travels as JSON in a bundle under connectionInfoModel1; its friendly name
        // identifies this connection.
        assertTrue(player.getBundleExtra("bundledata").getString("connectionInfoModel1").contains("\"friendly_name\":\"Home\""));
        // a bare channel entry, without its guide wrapper, plays the same, in the app and through the plugin
        ClassicChannelAdapter adapter = (ClassicChannelAdapter) Screens.find(activity.getWindow().getDecorView(), RecyclerView.class).getAdapter();
        // updateItem replaces item 0 with the channel taken out of its LiveChannelWithEpgModel, so
        // the adapter now holds both kinds of entry.
        adapter.updateItem(((LiveChannelWithEpgModel) adapter.channels.get(0)).getLiveTVModel(), 0);
        // The helper installs the plugin package as part of its run, so every menu after it in
        // this test sees the plugin as installed.
        assertTimeShiftPlays(activity, () -> ClassicChannelAdapter.popupWindow, "World News", "101");

        assertTrue(menu(row(activity, "World News"), () -> ClassicChannelAdapter.popupWindow, text(R.string.str_cloud_catchup)));
        // cloudCatchupRequested is a static flag on LiveTVActivity that the catch-up entry sets
        // before starting the catch-up category list.
        assertTrue(LiveTVActivity.cloudCatchupRequested);
        Intent catchup = started(activity);
        assertEquals(CategoryListActivity.class.getName(), catchup.getComponent().getClassName());
        assertEquals("catch_up", catchup.getStringExtra("media_type"));
    }

    @Test
    public void defaultChannelLeavesTheHistoryAndTellsTheCloud() {
        // A history row for stream 101 is inserted first so the test can see the default channel
        // entry clear it.
        db().getWritableDatabase().execSQL("INSERT INTO history VALUES (?, 'live', '101', '{}', 1)", new Object[]{connection.getUid()});
        LiveTVActivity activity = open(LiveTVActivity.class, null);
        assertTrue(menu(row(activity, "World News"), () -> ClassicChannelAdapter.popupWindow, text(R.string.str_default_channel)));
        waitFor(() -> provider.cloudPosts.size() == 1);
        assertEquals("defaultplay", provider.cloudPosts.get(0).get("type"));
        assertEquals("defaultplay_101", provider.cloudPosts.get(0).get("stream_id"));
        assertTrue(db().getHistoryList(connection.getUid()).isEmpty());
    }

    @Test
    public void recordingOpensThePluginPageWhenMissingAndThePluginWhenInstalled() throws Exception {
        LiveTVActivity activity = open(LiveTVActivity.class, null);
        // With no recording package installed, the entry opens the settings page for the recording
        // plugin.
        assertTrue(menu(row(activity, "World News"), () -> ClassicChannelAdapter.popupWindow, text(R.string.dialog_start_recording)));
        Intent settings = started(activity);
        assertEquals(SettingsFragmentActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("Recording Plugin", settings.getStringExtra("reqfor"));

        // This time the package also gets an activity that accepts ACTION_SEND, so the entry finds
        // a target.
        installPackage(PluginPackages.PKGFORRECORDING, true);
        assertTrue(menu(row(activity, "World News"), () -> ClassicChannelAdapter.popupWindow, text(R.string.dialog_start_recording)));
        Intent recording = started(activity);
        assertEquals(PluginPackages.PKGFORRECORDING, recording.getPackage());
        assertEquals(provider.url() + "/live/viewer/secret1/101.m3u8", recording.getStringExtra("url"));
        // One click starts two activities, consumed in order: the recorder with the live URL
        // first, then a chooser wrapping a share Intent.
        Intent chooser = started(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getPackageName(), share.getStringExtra("pkgname"));
        // The default true makes the assert fail both when the extra is missing and when it is
        // true.
        assertFalse(share.getBooleanExtra("ispathotgselected", true));
    }

    @Test
    public void externalPlayerCastAndReportEntries() {
        db().getWritableDatabase().execSQL("INSERT INTO external_players VALUES ('org.example.player')");
        PluginPackages.CAST_PACKAGE = "org.example.cast";
        LiveTVActivity activity = open(LiveTVActivity.class, null);
        assertTrue(menu(row(activity, "World News"), () -> ClassicChannelAdapter.popupWindow, "org.example.player"));
        Intent external = started(activity);
        assertEquals("org.example.player", external.getPackage());
        // The external player receives the channel's live URL as the Intent data.
        assertEquals(provider.url() + "/live/viewer/secret1/101.m3u8", external.getDataString());

        assertTrue(menu(row(activity, "World News"), () -> ClassicChannelAdapter.popupWindow, text(R.string.longpressed_popup_play_with_cast)));
        // The cast entry targets whatever package CAST_PACKAGE held when the menu was used.
        assertEquals("org.example.cast", started(activity).getPackage());

        assertTrue(menu(row(activity, "World News"), () -> ClassicChannelAdapter.popupWindow, text(R.string.channel_reporting)));
        Dialog report = ShadowDialog.getLatestDialog();
        report.findViewById(R.id.btn_ok).performClick();
        // Sending with no issue picked shows the placeholder as a toast and keeps the dialog open.
        // Once the issue text is set, the report goes out, a toast confirms it and the dialog
        // closes.
        assertEquals("-- Select Issue --", ShadowToast.getTextOfLatestToast());
        ((TextView) report.findViewById(R.id.txt_issue_type)).setText("Audio sync is off");
        report.findViewById(R.id.btn_ok).performClick();
        assertEquals(text(R.string.channel_report_sent), ShadowToast.getTextOfLatestToast());
        assertFalse(report.isShowing());
    }

    @Test
    public void aChannelWhoseIdIsItsUrlCannotBeReportedRecordedOrTimeShifted() throws Exception {
        // Both channels use a URL as their stream_id, one in a News category and one in a 24/7
        // category, so each list gets one of them.
        LiveChannelModel direct = new Gson().fromJson("{\"num\":9,\"name\":\"Direct\",\"stream_id\":\"http://127.0.0.1:9/direct.m3u8\","
                + "\"category_name\":\"News\"}", LiveChannelModel.class);
        LiveChannelModel direct247 = new Gson().fromJson("{\"num\":8,\"name\":\"Direct 24/7\",\"stream_id\":\"http://127.0.0.1:9/direct247.m3u8\","
                + "\"category_name\":\"24/7 Films\"}", LiveChannelModel.class);
        db().saveLiveChannels(connection.getUid(), List.of(direct, direct247));
        LiveTVActivity activity = open(LiveTVActivity.class, null);
        assertTrue(menu(row(activity, "Direct"), () -> ClassicChannelAdapter.popupWindow, text(R.string.channel_reporting)));
        // Reporting such a channel shows the unknown-error toast, and recording starts nothing.
        assertEquals(text(R.string.str_error_unknown), ShadowToast.getTextOfLatestToast());
        assertTrue(menu(row(activity, "Direct"), () -> ClassicChannelAdapter.popupWindow, text(R.string.dialog_start_recording)));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // in the 24/7 list and the card list too; time shift plays nothing there, without a crash
        LiveTVActivity247 channels247 = open(LiveTVActivity247.class, null);
        // The toast shadow is reset so the next check cannot pass on the toast left from the
        // classic list.
        ShadowToast.reset();
        // The 24/7 screen uses the ClassicChannelAdapter in app.channel.classic, a different class
        // from the one in this package, so its static popup is named in full.
        assertTrue(menu(row(channels247, "Direct 24/7"), () -> app.channel.classic.ClassicChannelAdapter.popupWindow, text(R.string.channel_reporting)));
        assertEquals(text(R.string.str_error_unknown), ShadowToast.getTextOfLatestToast());
        assertTrue(menu(row(channels247, "Direct 24/7"), () -> app.channel.classic.ClassicChannelAdapter.popupWindow, text(R.string.str_cloud_time_shift)));
        // Cancelling the plugin prompt ends the 24/7 case without starting anything.
        ShadowDialog.getLatestDialog().findViewById(com.fof.android.vlcplayer.R.id.btn_cancel).performClick();
        // With theme_default_layout set to L18 and Screens.start run again, LiveTVActivity shows
        // the card list backed by ClassicChannelAdapter2.
        provider.config.addProperty("theme_default_layout", "L18");
        Screens.start(provider);
        installPackage(PluginPackages.PLUGIN_PACKAGE, false);
        LiveTVActivity cards = open(LiveTVActivity.class, null);
        assertTrue(menu(row(cards, "Direct"), () -> ClassicChannelAdapter2.popupWindow, text(R.string.str_cloud_time_shift)));
        AtomicBoolean ran = new AtomicBoolean();
        // A marker task: the empty-activity and no-crash checks below only mean something once the
        // time shift's background work has run, which the test takes from this task running after
        // it.
        new AsyncLoadTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                ran.set(true); // after the time shifts' tasks
                return null;
            }
        }.execute();
        waitFor(ran::get);
        assertNull(shadowOf(cards).getNextStartedActivity());
        // The crash list goes into the failure message, so a worker thread's exception shows up in
        // the report.
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    @Test
    public void cardThemeListsTheSameChannelsWithTheirMenu() throws Exception {
        provider.config.addProperty("theme_default_layout", "L18");
        Screens.start(provider);
        LiveTVActivity activity = open(LiveTVActivity.class, null);
        assertTrue(menu(row(activity, "City News"), () -> ClassicChannelAdapter2.popupWindow, text(R.string.str_add_to_favourite)));
        waitFor(() -> db().getFavouriteList(connection.getUid()).size() == 1);
        ClassicChannelAdapter2 adapter = (ClassicChannelAdapter2) Screens.find(activity.getWindow().getDecorView(), RecyclerView.class).getAdapter();
        // Item 1, City News, is swapped for its bare channel as in the classic test. The prompt
        // flag is set so that time shift plays at once instead of prompting.
        adapter.updateItem(((LiveChannelWithEpgModel) adapter.channelList.get(1)).getLiveTVModel(), 1);
        MyApplication.getInstance().getPrefManager().setPluginPromptShown(true);
        assertTimeShiftPlays(activity, () -> ClassicChannelAdapter2.popupWindow, "City News", "102");
        row(activity, "City News").performClick();
        assertTrue(activity.isFullScreenShowing());
    }

    /** Time shift on a bare channel entry: the programme on air, in the app's player, then through the plugin once installed. */
    private void assertTimeShiftPlays(Activity activity, Supplier<PopupWindow> popup, String channel, String stream) throws Exception {
        // popup is a supplier because callers pass the static popup field of different adapter
        // classes, and it is read only when menu needs it.
        assertTrue(menu(row(activity, channel), popup, text(R.string.str_cloud_time_shift)));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(stream, started(activity).getStringExtra("Stream_ids"));
        // Installing the plugin between the two passes is what switches time shift from the app's
        // player to the plugin package.
        installPackage(PluginPackages.PLUGIN_PACKAGE, false);
        assertTrue(menu(row(activity, channel), popup, text(R.string.str_cloud_time_shift)));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent plugin = started(activity);
        assertEquals(PluginPackages.PLUGIN_PACKAGE, plugin.getPackage());
        assertTrue(plugin.getDataString(), plugin.getDataString().contains("/streaming/timeshift.php?username=viewer&password=secret1&stream=" + stream + "&start="));
    }

    @Test
    public void channels247ListWithArchiveAndPlay() {
        // The 24/7 list holds only its own category's channels, so World News is absent.
        LiveTVActivity247 activity = open(LiveTVActivity247.class, null);
        assertNull(findText(activity.getWindow().getDecorView(), "World News"));
        assertTrue(menu(row(activity, "Sitcom Marathon"), () -> app.channel.classic.ClassicChannelAdapter.popupWindow, text(R.string.str_addarchive)));
        waitFor(() -> db().isChannelArchived(connection.getUid(), "Sitcom Marathon"));
        row(activity, "Sitcom Marathon").performClick();
        // A click in the 24/7 screen sets currentFragment rather than showing full screen.
        assertNotNull(activity.currentFragment);
    }

    @Test
    public void withNoConfigServerTheStartRoutesAndThe247MenuAndFavouriteWork() {
        // With the stored remote config cleared, the splash routes to FetchDataActivity; the 24/7
        // favourite is then saved locally and nothing is posted to the cloud.
        MyApplication.getInstance().getPrefManager().setRemoteConfigJson(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        assertEquals(FetchDataActivity.class.getName(), started(splash).getComponent().getClassName());
        LiveTVActivity247 activity = open(LiveTVActivity247.class, null);
        assertTrue(menu(row(activity, "Sitcom Marathon"), () -> app.channel.classic.ClassicChannelAdapter.popupWindow, text(R.string.str_add_to_favourite)));
        waitFor(() -> db().getFavouriteList(connection.getUid()).size() == 1);
        assertTrue(provider.cloudPosts.isEmpty());
    }

    @Test
    public void removeFromRecentInTheHistoryScreen() {
        // The stored JSON carries the channel fields the history screen shows, with the connection
        // id as a bare number.
        db().getWritableDatabase().execSQL("INSERT INTO history VALUES (?, 'live', '102', ?, 1)",
                new Object[]{connection.getUid(), "{\"num\":2,\"name\":\"City News\",\"stream_id\":\"102\",\"connection_id\":" + connection.getUid() + "}"});
        UniversalSearchHistoryLiveActivity activity = open(UniversalSearchHistoryLiveActivity.class, "universal_history");
        assertTrue(menu(row(activity, "City News"), () -> ClassicChannelAdapter.popupWindow, text(R.string.longpressed_popup_remove_from_recent)));
        waitFor(() -> db().getHistoryList(connection.getUid()).isEmpty());
        RecyclerView list = Screens.find(activity.getWindow().getDecorView(), RecyclerView.class);
        // Removal must empty both the history table and the list's adapter.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    private static ConnectionDatabase db() {
        return ConnectionDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * media_type is null for the channel screens; the method returns only once the screen's
     * RecyclerView has children.
     */
    private <T extends Activity> T open(Class<T> screen, String mediaType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("connectionInfoModel", connection)
                .putExtra("media_type", mediaType);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        RecyclerView list = Screens.find(activity.getWindow().getDecorView(), RecyclerView.class);
        waitFor(() -> list.getChildCount() > 0);
        return activity;
    }

    /**
     * Climbs from the name TextView until the view whose parent is the RecyclerView, which is the
     * row whatever its inner layout.
     */
    private static View row(Activity activity, String channel) {
        TextView name = findText(activity.getWindow().getDecorView(), channel);
        assertNotNull(channel, name);
        View row = name;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /**
     * Consumes the next started Intent and fails when there is none; peekNextStartedActivity is
     * used elsewhere to wait without consuming.
     */
    private static Intent started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Registers pkg with the shadow PackageManager. With sendHandler it also adds a RecordActivity
     * under pkg that accepts ACTION_SEND of any MIME type, so a send Intent resolves to it.
     */
    private static void installPackage(String pkg, boolean sendHandler) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        if (sendHandler) {
            ComponentName component = new ComponentName(pkg, pkg + ".RecordActivity");
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component);
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
            filter.addDataType("*/*");
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, filter);
        }
    }
}
