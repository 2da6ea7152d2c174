/*
 * Drives the splash, onboarding and playlist-login screens under Robolectric against a local
 * ProviderServer serving stub data, and checks what ends up in the ConnectionDatabase and in the
 * stored remote config. Each test gets a fresh server in startProvider and closes it in
 * stopProvider. login fills the form with the server's url, so every saved playlist points at it.
 * startedBy waits for a screen to finish and then drains the intents it started. Tests chain
 * screens by hand: an intent read from one activity's shadow is used to build the next activity.
 */
package com.ixsalin.iptv.android.activities;

import static com.ixsalin.iptv.android.Screens.find;
import static com.ixsalin.iptv.android.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.Screens;
import com.ixsalin.iptv.android.database.ConnectionDatabase;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.purple.iptv.smart.oneplayer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import provider.ProviderServer;

@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {
    /**
     * Created before each test and closed after it; its url() is what the login form is given and
     * what the saved rows are compared with.
     */
    private ProviderServer provider;

    @Before
    public void startProvider() throws Exception {
        provider = new ProviderServer(new File("stubs/test/provider/data"));
    }

    @After
    public void stopProvider() {
        provider.close();
    }

    /**
     * Blocks until the activity has called finish, then keeps popping the shadow's queue of
     * started intents until it returns null, keeping each component's short class name. As the
     * test below notes, the newest intent comes out first. An activity that finishes without
     * starting anything yields an empty list.
     */
    private static List<String> startedBy(Activity activity) throws InterruptedException {
        waitFor(activity::isFinishing);
        List<String> started = new ArrayList<>();
        // Every call to getNextStartedActivity removes the intent it returns, so a second
        // startedBy on the same activity finds nothing.
        for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null; i = shadowOf(activity).getNextStartedActivity()) {
            started.add(i.getComponent().getShortClassName());
        }
        return started;
    }

    /**
     * The same singleton the app's screens get from the application context, so rows written here
     * are the rows the screens read.
     */
    private static ConnectionDatabase db() {
        return ConnectionDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Builds a new login screen, fills in the four fields and clicks login, then returns at once
     * without waiting for the request; callers wait for the outcome they expect.
     */
    private Activity login(String name, String user, String password) throws InterruptedException {
        PlaylistLoginActivity activity = Robolectric.buildActivity(PlaylistLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_xstream_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_xstream_username)).setText(user);
        ((EditText) activity.findViewById(R.id.et_xstream_password)).setText(password);
        ((EditText) activity.findViewById(R.id.et_xstream_url)).setText(provider.url());
        activity.findViewById(R.id.btn_xstream_login).performClick();
        return activity;
    }

    @Test
    public void startRoutesToLoginWithOnboardingOnFirstRunAndToTheSavedPlaylistLater() throws Exception {
        // Expected as full class names, because that is what startedBy yields for these
        // activities.
        String login = "com.ixsalin.iptv.android.activities.PlaylistLoginActivity";
        String onboarding = "com.ixsalin.iptv.android.activities.OnBoardingActivity";
        // newest first: the onboarding shows over the login
        assertEquals(List.of(onboarding, login), startedBy(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        // A second splash in the same test starts only the login: the first run has already been
        // recorded, and nothing resets it between builds.
        assertEquals(List.of(login), startedBy(Robolectric.buildActivity(SplashActivity.class).setup().get()));

        // With a single saved connection, even one that has only a friendly name, the splash goes
        // to FetchDataActivity instead of the login.
        ConnectionInfoModel saved = new ConnectionInfoModel();
        saved.setFriendly_name("Home");
        db().addConnection(saved);
        assertEquals(List.of("com.ixsalin.iptv.android.activities.FetchDataActivity"),
                startedBy(Robolectric.buildActivity(SplashActivity.class).setup().get()));
    }

    @Test
    public void finishingTheOnboardingReturnsToItsStarter() {
        Activity onboarding = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        // Clicks the first Button inside the onboarding fragment's view; the activity is then
        // expected to finish.
        find(onboarding.findViewById(R.id.onboardingFragment), Button.class).performClick();
        assertTrue(onboarding.isFinishing());
    }

    @Test
    public void loginSavesThePlaylistAndOpeningItLoadsTheProvidersLists() throws Exception {
        Activity activity = login("Living room", "viewer", "secret1");
        // The wait ends once no view with the name field's id is left in the activity, which means
        // the login form has gone.
        waitFor(() -> activity.findViewById(R.id.et_xstream_name) == null);
        List<ConnectionInfoModel> connections = db().getAllConnections();
        assertEquals(1, connections.size());
        ConnectionInfoModel saved = connections.get(0);
        assertEquals(provider.url(), saved.getDomain_url());
        // The lookup uses the url with a trailing slash, yet it must find the same uid as the row
        // whose domain_url has no slash.
        assertEquals(saved.getUid(), db().getConnectionId("Living room", provider.url() + "/"));
        // Reads the raw user JSON stored for this connection; an expiry_date of "-1" would mean no
        // expiry was saved.
        String user = DatabaseUtils.stringForQuery(db().getReadableDatabase(), "SELECT json FROM xstream_users WHERE connection_id = ?",
                new String[]{String.valueOf(saved.getUid())});
        assertFalse(JsonParser.parseString(user).getAsJsonObject().get("expiry_date").getAsString().equals("-1"));

        // The first ListView in the window is the saved-playlist list, and its items are the
        // friendly names.
        ListView list = find(activity.getWindow().getDecorView(), ListView.class);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("Living room", list.getAdapter().getItem(0));
        shadowOf(list).performItemClick(0);
        // The item click starts FetchDataActivity; building it from that intent loads the
        // provider's lists, and it finishes by starting the dashboard.
        Intent open = shadowOf(activity).getNextStartedActivity();
        Activity fetch = Robolectric.buildActivity(FetchDataActivity.class, open).setup().get();
        waitFor(fetch::isFinishing);
        assertEquals(DashBoardActivity.class.getName(), shadowOf(fetch).getNextStartedActivity().getComponent().getClassName());

        List<LiveChannelModel> channels = db().getLiveChannels(saved.getUid());
        // The counts and names come from the stub data: four live channels (the third of which is
        // in Sports), three movies, and series whose first entry is in Comedy.
        assertEquals(4, channels.size());
        assertEquals("Sports", channels.get(2).getCategory_name());
        assertEquals(3, db().getVodStreams(saved.getUid()).size());
        assertEquals("Comedy", db().getSeries(saved.getUid()).get(0).getCategory_name());
    }

    @Test
    public void anEmptyFieldAndAnExpiredAccountShowTheirErrors() throws Exception {
        Activity empty = login("", "viewer", "secret1");
        // The empty name is rejected on the field itself before any request is made, so no wait is
        // needed.
        assertEquals(text(R.string.login_enter_friendly_name), ((EditText) empty.findViewById(R.id.et_xstream_name)).getError());

        login("Lapsed", "lapsed", "secret2");
        // An expired account shows only the toast and saves no connection.
        waitFor(() -> text(R.string.str_error_account_no_longer_active).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(db().getAllConnections().isEmpty());
        // a token answer without its expiry saves nothing, so it is no success
        login("Undated", "unknown", "secret3");
        waitFor(() -> text(R.string.str_error_unknown).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(db().getAllConnections().isEmpty());
    }

    /**
     * Parses the remote-config JSON string that the app's preference manager keeps.
     */
    private static JsonObject storedConfig() {
        return JsonParser.parseString(MyApplication.getInstance().getPrefManager().getRemoteConfigJson()).getAsJsonObject();
    }

    @Test
    public void theStartStoresTheFetchedConfigAndKeepsItsSetting() {
        // After the start, the stored config is expected to carry the provider's config url, its
        // enc_level and VPN flag, and two DNS entries.
        Screens.start(provider);
        JsonObject config = storedConfig();
        assertEquals(provider.url() + "/config", config.get("main_config_url").getAsString());
        assertEquals(2, config.get("enc_level").getAsInt());
        assertTrue(config.get("is_vpn_on").getAsBoolean());
        assertEquals(2, config.getAsJsonArray("dnsArray").size());
    }

    @Test
    public void refreshDnsStoresTheDecodedDnsList() throws Exception {
        // Added before the start so that the fetched and stored config carries it; with it set,
        // the login screen shows the default-profile selection checked below.
        provider.config.addProperty("multi_profile_auto_login", "true");
        Screens.start(provider);
        // Removed only after the start, so the stored config still has both entries and only the
        // refresh can bring in the shorter list.
        provider.config.getAsJsonArray("app_dns").remove(0);
        Activity activity = Robolectric.buildActivity(PlaylistLoginActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_default_profile_selection).getVisibility());
        activity.findViewById(R.id.btnRefreshDns).performClick();
        waitFor(() -> "DNS Refreshed Successfully".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray dns = storedConfig().getAsJsonArray("dnsArray");
        assertEquals(1, dns.size());
        // After the refresh, the one entry left is stored with its url and its dns_title.
        assertEquals("http://127.0.0.1:8081", dns.get(0).getAsJsonObject().get("url").getAsString());
        assertEquals("Backup", dns.get(0).getAsJsonObject().get("dns_title").getAsString());
    }
}
