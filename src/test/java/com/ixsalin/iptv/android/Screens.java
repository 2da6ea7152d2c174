/*
 * Helpers shared by the screen tests. waitFor pumps the Robolectric main looper until a condition
 * holds, and find and findText search a view tree depth first by class or exact text. menu
 * combines these to drive a long-press popup. The rest prepare app state: pointing the stored
 * remote config at a local provider server, running the splash start, building an unsaved
 * connection and reading stream arrays from the provider's data files. start only works because
 * pointConfigAt stores the setting before SplashActivity is created.
 */
package com.ixsalin.iptv.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixsalin.iptv.android.activities.SplashActivity;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import provider.ProviderServer;

/** Waits and view lookups shared by the screen tests. */
public final class Screens {
    private Screens() {
    }

    /** Runs the main looper, and lets worker threads run, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        // At most 500 rounds of a 5 ms real sleep and 20 ms of looper time, so about 2.5 s real
        // and 10 s simulated; the sleep lets worker threads run, and idleFor advances the looper
        // clock so delayed posts fire.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Interruption becomes an unchecked failure, so callers need no throws clause.
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The final recheck makes a timeout fail the test instead of returning silently.
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Pre-order depth first: the view itself if it matches, else the first match among its
     * children in child order, else null.
     */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view showing exactly this text, or null. */
    public static TextView findText(View view, String text) {
        // Only whole-text matches count, so "News" does not match a view showing "World News".
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Long-presses the view and taps the popup menu's entry; false when the menu lacks it. */
    public static boolean menu(View view, Supplier<PopupWindow> popup, String entry) {
        view.performLongClick();
        // The popup comes through a supplier because the long press creates it after this method
        // is called, and it is read from the caller's state.
        waitFor(() -> popup.get() != null && popup.get().isShowing());
        View content = popup.get().getContentView();
        // Waits until the menu's list has at least one row, so the entries exist before the text
        // search.
        waitFor(() -> find(content, RecyclerView.class).getChildCount() > 0);
        TextView option = findText(content, entry);
        if (option == null) {
            return false;
        }
        option.performClick();
        return true;
    }

    /** Points the stored config's main_config_url (a setting) at the stand-in. */
    public static void pointConfigAt(ProviderServer provider) {
        // The current config is turned into a JSON tree so that only main_config_url changes and
        // every other setting is kept.
        JsonObject setting = new Gson().toJsonTree(MyApplication.getRemoteConfig()).getAsJsonObject();
        setting.addProperty("main_config_url", provider.url() + "/config");
        MyApplication.getInstance().getPrefManager().setRemoteConfigJson(setting.toString());
    }

    /** Runs the app's start with the setting pointed at the stand-in, so that it loads the stand-in's config. */
    public static void start(ProviderServer provider) {
        pointConfigAt(provider);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Fails the test if SplashActivity never finishes itself.
        waitFor(splash::isFinishing);
        // The empty body is intended: the loop only drains the started intents so that later
        // getNextStartedActivity calls see none of them.
        while (shadowOf(splash).getNextStartedActivity() != null) {
            // the screens the start routes to are not under test here
        }
    }

    /** A playlist on the provider stand-in's account at the URL, not saved yet. */
    public static ConnectionInfoModel connection(String url) {
        // Callers save it themselves, as the search test does with addConnection.
        ConnectionInfoModel connection = new ConnectionInfoModel();
        connection.setFriendly_name("Home");
        connection.setDomain_url(url);
        connection.setUsername("viewer");
        connection.setPassword("secret1");
        return connection;
    }

    /** The streams of one of the provider stand-in's data files (live.json, vod.json, series.json). */
    public static <T> T[] streams(String file, Class<T[]> type) {
        try {
            // The path is relative to the working directory, and the bytes are decoded with the
            // platform's default charset.
            String json = new String(Files.readAllBytes(Paths.get("stubs/test/provider/data", file)));
            // Only the "streams" member of the top-level object is mapped; all other members are
            // ignored.
            return new Gson().fromJson(JsonParser.parseString(json).getAsJsonObject().get("streams"), type);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
