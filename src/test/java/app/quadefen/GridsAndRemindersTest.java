/*
 * Drives the movie, series and episode grids and the reminders screen under Robolectric against a
 * ProviderServer. The tests check what each grid lists, in which order, and which Intent a click
 * or a popup entry starts. setUp stores the connection, then loads vod.json and series.json,
 * stamps each entry with the connection's uid and saves them, so every grid reads its items from
 * the ConnectionDatabase. The test instance subscribes to the default EventBus to collect
 * FavouriteUpdateEvents. Helpers build a screen, wait for its RecyclerView to gain children, and
 * walk the view tree to find cards, names and sections.
 */
package app.quadefen;

import static com.ixsalin.iptv.android.Screens.find;
import static com.ixsalin.iptv.android.Screens.findText;
import static com.ixsalin.iptv.android.Screens.menu;
import static com.ixsalin.iptv.android.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.Screens;
import com.ixsalin.iptv.android.activities.CategoryListActivity;
import com.ixsalin.iptv.android.activities.MovieSeriesActivity;
import com.ixsalin.iptv.android.activities.RemainderListActivity;
import com.ixsalin.iptv.android.activities.RemainderTVActivity;
import com.ixsalin.iptv.android.activities.VideoPlayerActivity;
import com.ixsalin.iptv.android.database.ConnectionDatabase;
import com.ixsalin.iptv.android.fragments.MovieSeriesListFragment;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.PlayerModel;
import com.ixsalin.iptv.android.models.SeriesInfoModel;
import com.ixsalin.iptv.android.models.SeriesModel;
import com.ixsalin.iptv.android.models.VodModel;
import com.ixsalin.iptv.android.services.MyIntentService;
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
import java.util.Arrays;
import java.util.List;

import app.events.FavouriteUpdateEvent;
import provider.ProviderServer;

/** The movie, series and episode grids in their screen, and the reminders screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h2000dp")
public class GridsAndRemindersTest {
    /**
     * Milliseconds in a minute, used to place reminder times around the current clock; for example
     * 30 * MINUTE is 1,800,000 ms.
     */
    private static final long MINUTE = 60_000;
    private ProviderServer provider;
    private ConnectionInfoModel connection;
    /**
     * Collects every FavouriteUpdateEvent posted while this instance is registered; tests only
     * wait for it to become non-empty and never count its entries.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * EventBus finds this method by its annotation and its single parameter type once
     * register(this) runs in setUp.
     */
    @Subscribe
    public void on(FavouriteUpdateEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        // The server is built and handed to Screens.start before the connection is made, because
        // the connection is built from provider.url().
        provider = new ProviderServer(new File("stubs/test/provider/data"));
        Screens.start(provider);
        connection = Screens.connection(provider.url());
        db().addConnection(connection);
        VodModel[] movies = Screens.streams("vod.json", VodModel[].class);
        SeriesModel[] series = Screens.streams("series.json", SeriesModel[].class);
        // Each parsed entry gets this connection's uid before saving, matching the uid passed to
        // the save calls below.
        for (VodModel movie : movies) {
            movie.setConnection_id(connection.getUid());
        }
        for (SeriesModel show : series) {
            show.setConnection_id(connection.getUid());
        }
        db().saveVodStreams(connection.getUid(), Arrays.asList(movies));
        db().saveSeries(connection.getUid(), Arrays.asList(series));
        // The default bus is shared across tests, so tearDown must unregister; otherwise the bus
        // would keep delivering to this finished instance.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        provider.close();
    }

    private static ConnectionDatabase db() {
        return ConnectionDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Builds MovieSeriesActivity for a media_type ("movie" or "series" here) with the connection
     * as an extra, runs it through setup(), and returns it once its grid has children.
     */
    private MovieSeriesActivity grid(String mediaType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieSeriesActivity.class)
                .putExtra("connectionInfoModel", connection).putExtra("media_type", mediaType);
        return show(Robolectric.buildActivity(MovieSeriesActivity.class, intent).setup().get());
    }

    /**
     * Waiting for a child means the adapter's items have been laid out, which names() and card()
     * rely on when they read the rows.
     */
    private static <T extends Activity> T show(T activity) {
        RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class);
        waitFor(() -> list.getChildCount() > 0);
        return activity;
    }

    /**
     * Climbs from the TextView showing name, through its parents, to the view with id frame_vod,
     * which is the card that takes clicks; the loop depends on such an ancestor existing.
     */
    private static View card(Activity activity, String name) {
        TextView label = findText(activity.getWindow().getDecorView(), name);
        assertNotNull(name, label);
        View card = label;
        while (card.getId() != R.id.frame_vod) {
            card = (View) card.getParent();
        }
        return card;
    }

    /**
     * Reads text_name from each laid-out child in child order, so the result lists only rows bound
     * as views, not every adapter item.
     */
    private static List<String> names(Activity activity) {
        RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.text_name)).getText().toString());
        }
        return names;
    }

    /**
     * Consumes the next started Intent, so each call moves on to the following one. That Intent
     * must name VideoPlayerActivity, and the URL comes from the PlayerModel under player_model.
     */
    private static String playedUrl(Activity activity) {
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        return ((PlayerModel) player.getParcelableExtra("player_model")).getMedia_url();
    }

    /**
     * commit() writes synchronously, so a grid built right after this call already sees the new
     * value.
     */
    private static void prefs(String key, int value) {
        android.content.SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit();
        editor.putInt(key, (Integer) value);
        editor.commit();
    }

    @Test
    public void aMovieCardShowsItsMovieAndAClickPlaysIt() {
        MovieSeriesActivity activity = grid("movie");
        card(activity, "The Long Road").performClick();
        // The expected URL is the server base, the movie path, the connection's credentials, and
        // the stream id with its extension.
        assertEquals(provider.url() + "/movie/viewer/secret1/1001.mp4", playedUrl(activity));
    }

    @Test
    public void sortTypesOrderTheGridAsTheCodeSays() {
        // With no vod_sort stored, the grid keeps this order; each later grid is a new activity
        // that reads the value written just before it.
        assertEquals(List.of("Quiet Harbour", "The Long Road", "Night Watch"), names(grid("movie")));
        prefs("vod_sort", 1);
        assertEquals(List.of("The Long Road", "Quiet Harbour", "Night Watch"), names(grid("movie")));
        prefs("vod_sort", 3);
        assertEquals(List.of("Night Watch", "Quiet Harbour", "The Long Road"), names(grid("movie")));
        prefs("vod_sort", 4);
        MovieSeriesActivity activity = grid("movie");
        assertEquals(List.of("The Long Road", "Quiet Harbour", "Night Watch"), names(activity));
        // The search matches regardless of case: "harb" keeps only Quiet Harbour.
        find(activity.getWindow().getDecorView(), EditText.class).setText("harb");
        waitFor(() -> names(activity).equals(List.of("Quiet Harbour")));
        // a cleared search shows the list given last
        QuadeFenListAdapter adapter = (QuadeFenListAdapter) find(activity.getWindow().getDecorView(), RecyclerView.class).getAdapter();
        // updateItems replaces the adapter's list with the third vod.json entry while the search
        // is still active, so clearing the search shows only Night Watch, not the full grid.
        adapter.updateItems(new ArrayList<>(List.of(Screens.streams("vod.json", VodModel[].class)[2])));
        find(activity.getWindow().getDecorView(), EditText.class).setText("");
        waitFor(() -> names(activity).equals(List.of("Night Watch")));
        // series by their last change, newest first
        List<BaseModel> shows = new ArrayList<>(Arrays.asList(new Gson().fromJson(
                "[{\"name\":\"Old\",\"last_modified\":\"1600000000\"},{\"name\":\"New\",\"last_modified\":\"1700000000\"}]", SeriesModel[].class)));
        // sortItems reorders the list it is given in place; the larger last_modified, 1700000000
        // against 1600000000, puts New first.
        adapter.sortItems(shows);
        assertEquals("New", ((SeriesModel) shows.get(0)).getName());
    }

    @Test
    public void aLockedMovieWaitsForTheRightPin() {
        // With a parental pin set, clicking Night Watch opens a pin dialog instead of playing at
        // once.
        MyApplication.getInstance().getPrefManager().setParentalPin("0000");
        MovieSeriesActivity activity = grid("movie");
        card(activity, "Night Watch").performClick();
        Dialog pin = ShadowDialog.getLatestDialog();
        ((EditText) pin.findViewById(R.id.et_password)).setText("1234");
        pin.findViewById(R.id.btn_ok).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        ((EditText) pin.findViewById(R.id.et_password)).setText("0000");
        pin.findViewById(R.id.btn_ok).performClick();
        assertEquals(provider.url() + "/movie/viewer/secret1/1003.mp4", playedUrl(activity));
    }

    @Test
    public void popupEntriesPlayShowInfoAndMarkTheFavourite() {
        // A row in external_players makes that package appear as its own popup entry, matched
        // below by the package name.
        db().getWritableDatabase().execSQL("INSERT INTO external_players VALUES ('org.example.player')");
        MovieSeriesActivity activity = grid("movie");
        QuadeFenListAdapter adapter = (QuadeFenListAdapter) find(activity.getWindow().getDecorView(), RecyclerView.class).getAdapter();
        // The popup is passed as a supplier, so the field is read only when menu needs it rather
        // than when this line starts.
        assertTrue(menu(card(activity, "The Long Road"), () -> adapter.popupWindow, text(R.string.longpressed_popup_play)));
        assertEquals(provider.url() + "/movie/viewer/secret1/1001.mp4", playedUrl(activity));

        assertTrue(menu(card(activity, "The Long Road"), () -> adapter.popupWindow, "org.example.player"));
        Intent external = shadowOf(activity).getNextStartedActivity();
        assertEquals("org.example.player", external.getPackage());

        assertTrue(menu(card(activity, "The Long Road"), () -> adapter.popupWindow, text(R.string.str_add_to_favourite)));
        // Both the database write and the event happen after the entry is picked, not within the
        // click, hence the two waits.
        waitFor(() -> db().getFavouriteList(connection.getUid()).size() == 1);
        waitFor(() -> !events.isEmpty());
        assertTrue(menu(card(activity, "The Long Road"), () -> adapter.popupWindow, text(R.string.str_remove_from_favourite)));
        waitFor(() -> db().getFavouriteList(connection.getUid()).isEmpty());
        // each change reaches the cloud, in order
        waitFor(() -> provider.cloudPosts.size() == 2);
        for (int i = 0; i < 2; i++) {
            assertEquals("movie", provider.cloudPosts.get(i).get("stream_type"));
            assertEquals("favorite_1001", provider.cloudPosts.get(i).get("stream_id"));
            assertEquals(i == 0 ? "add" : "del", provider.cloudPosts.get(i).get("reqtype"));
        }

        // The info entry adds a MovieSeriesListFragment to this activity rather than starting
        // another activity.
        assertTrue(menu(card(activity, "The Long Road"), () -> adapter.popupWindow, text(R.string.ongpressed_popup_movie_info)));
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MovieSeriesListFragment));
    }

    @Test
    public void aSeriesOpensItsEpisodesWhichPlay() {
        MovieSeriesActivity series = grid("series");
        card(series, "Office Hours").performClick();
        // Opening a series starts the episodes screen later, so the test peeks until an Intent
        // appears before consuming it.
        waitFor(() -> shadowOf(series).peekNextStartedActivity() != null);
        Intent episodes = shadowOf(series).getNextStartedActivity();
        assertEquals("episodes", episodes.getStringExtra("media_type"));
        // The episodes screen is the same MovieSeriesActivity class, built from that Intent with
        // media_type episodes.
        MovieSeriesActivity activity = show(Robolectric.buildActivity(MovieSeriesActivity.class, episodes).setup().get());
        assertEquals(List.of("Office Hours S01E01", "Office Hours S01E02"), names(activity));
        card(activity, "Office Hours S01E02").performClick();
        assertEquals(provider.url() + "/series/viewer/secret1/4002.mp4", playedUrl(activity));
        // a search filters the list given last
        ((QuadeFenListAdapter3) find(activity.getWindow().getDecorView(), RecyclerView.class).getAdapter())
                .updateItems(new ArrayList<>(MyApplication.getInstance().getSeriesInfoModel().getEpisodesList().subList(1, 2)));
        // QuadeFenListAdapter3 was given only the second episode, so "office" matches both titles
        // but only S01E02 remains.
        find(activity.getWindow().getDecorView(), EditText.class).setText("office");
        waitFor(() -> names(activity).equals(List.of("Office Hours S01E02")));
        // The series grid's QuadeFenListAdapter2 takes a renamed copy of the first series through
        // updateList. Finding Late Show proves the search runs over the list given last, not over
        // the database.
        SeriesModel late = Screens.streams("series.json", SeriesModel[].class)[0];
        late.setName("Late Show");
        ((QuadeFenListAdapter2) find(series.getWindow().getDecorView(), RecyclerView.class).getAdapter()).updateList(new ArrayList<>(List.of(late)));
        find(series.getWindow().getDecorView(), EditText.class).setText("late");
        waitFor(() -> names(series).equals(List.of("Late Show")));
    }

    @Test
    public void aSeasonRowListsOnlyThatSeasonsEpisodes() {
        // The application's SeriesInfoModel is set directly, with two seasons and one episode in
        // each, so the seasons screen needs nothing from the server.
        MyApplication.getInstance().setSeriesInfoModel(new Gson().fromJson("{\"seasonList\":[{\"season_number\":\"1\"},{\"season_number\":\"2\"}],"
                + "\"episodesList\":[{\"title\":\"S01E01\",\"season\":\"1\"},{\"title\":\"S02E01\",\"season\":\"2\"}]}", SeriesInfoModel.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryListActivity.class)
                .putExtra("connectionInfoModel", connection).putExtra("media_type", "seasons");
        CategoryListActivity seasons = Robolectric.buildActivity(CategoryListActivity.class, intent).setup().get();
        // Clicking position 1, the second season, starts an episodes screen that lists only
        // S02E01, whose season field is 2.
        shadowOf(find(seasons.getWindow().getDecorView(), ListView.class)).performItemClick(1);
        Intent episodes = shadowOf(seasons).getNextStartedActivity();
        assertEquals(List.of("S02E01"), names(show(Robolectric.buildActivity(MovieSeriesActivity.class, episodes).setup().get())));
    }

    /**
     * Inserts a reminder row in SQL with the JSON layout the screen reads, start and end as epoch
     * milliseconds, and returns the connection's reminder count. The second insert returns 2,
     * which becomes the alarm's request code below.
     */
    private long reminder(String name, long start, long end) {
        String json = "{\"name\":\"" + name + "\",\"stream_id\":\"101\",\"programme_title\":\"News\",\"start_time\":" + start
                + ",\"end_time\":" + end + "}";
        db().getWritableDatabase().execSQL("INSERT INTO reminders (connection_id, json) VALUES (?, ?)", new Object[]{connection.getUid(), json});
        return db().getReminders(connection.getUid()).size();
    }

    @Test
    public void remindersShowInSectionsPlayTheRunningOneAndDeleteWithTheirAlarm() throws InterruptedException {
        // Running began a minute ago and ends in 30 minutes, while Ended ran from 90 to 60 minutes
        // ago; this puts them in different sections.
        long now = System.currentTimeMillis();
        reminder("Running", now - MINUTE, now + 30 * MINUTE);
        long ended = reminder("Ended", now - 90 * MINUTE, now - 60 * MINUTE);
        Context app = RuntimeEnvironment.getApplication();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The alarm fires a minute ahead, with request code ended, for MyIntentService.
        // FLAG_MUTABLE is given because current Android requires a mutability flag on every
        // PendingIntent.
        alarms.set(AlarmManager.RTC_WAKEUP, now + MINUTE, PendingIntent.getBroadcast(app, (int) ended,
                new Intent(app, MyIntentService.class), PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        Intent intent = new Intent(app, RemainderListActivity.class).putExtra("connectionInfoModel", connection);
        RemainderListActivity activity = show(Robolectric.buildActivity(RemainderListActivity.class, intent).setup().get());
        waitFor(() -> findText(activity.getWindow().getDecorView(), text(R.string.currently_running_reminder)) != null);

        // The running row joins name, programme title and start time with middle dots; the time is
        // formatted in SHORT date and time style for the default locale.
        View running = findText(activity.getWindow().getDecorView(), "Running · News · " + java.text.DateFormat
                .getDateTimeInstance(java.text.DateFormat.SHORT, java.text.DateFormat.SHORT).format(now - MINUTE));
        running.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(RemainderTVActivity.class.getName(), play.getComponent().getClassName());
        // Playing a running reminder opens RemainderTVActivity in live_fullscreen mode.
        assertEquals("live_fullscreen", play.getStringExtra("media_type"));

        View list = activity.getWindow().getDecorView();
        View row = findTextStarting(list, "Ended · ");
        // The delete entry is in the popup of the section view that holds the row, so the test
        // climbs from the row to its RecordingItemView.
        RecordingMultiAdapter.RecordingItemView section = sectionOf(row);
        // The adapter in place before the delete is kept so the final wait can tell the list was
        // rebuilt with a new adapter.
        RecyclerView.Adapter<?> before = find(list, RecyclerView.class).getAdapter();
        assertTrue(menu(row, () -> section.popupWindow, text(R.string.str_delete)));
        // this thread holds the writer for a while: the delete waits for it, while a read, with a
        // write-ahead log, need not
        SQLiteDatabase database = db().getWritableDatabase();
        database.enableWriteAheadLogging();
        database.beginTransaction();
        // Confirming while the transaction is open makes the delete block; the 300 ms sleep holds
        // the lock so the screen meanwhile gets a chance to read.
        ShadowDialog.getLatestDialog().findViewById(com.fof.android.vlcplayer.R.id.btn_ok).performClick();
        Thread.sleep(300);
        // endTransaction without setTransactionSuccessful rolls back this thread's empty
        // transaction and frees the writer for the delete.
        database.endTransaction();
        waitFor(() -> db().getReminders(connection.getUid()).size() == 1);
        // The alarm set above must vanish, so deleting a reminder cancels its alarm as well as
        // removing the row.
        waitFor(() -> shadowOf(alarms).getScheduledAlarms().isEmpty());
        assertEquals("Reminder Removed Successfully", ShadowToast.getTextOfLatestToast());
        // the list is read again after the delete, and the deleted reminder stays out of it
        waitFor(() -> find(list, RecyclerView.class).getAdapter() != before && findTextStarting(list, "Running · ") != null);
        assertNull(findTextStarting(list, "Ended · "));
    }

    /**
     * Climbs parents to the enclosing RecordingItemView and relies on one existing above the row.
     */
    private static RecordingMultiAdapter.RecordingItemView sectionOf(View view) {
        while (!(view instanceof RecordingMultiAdapter.RecordingItemView)) {
            view = (View) view.getParent();
        }
        return (RecordingMultiAdapter.RecordingItemView) view;
    }

    /**
     * Searches depth-first, children in index order, and returns the first TextView whose text
     * starts with prefix, or null when none does; the null is how the deleted row is shown absent.
     */
    private static View findTextStarting(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findTextStarting(group.getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
