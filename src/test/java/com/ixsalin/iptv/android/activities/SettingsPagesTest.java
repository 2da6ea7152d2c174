/*
 * Tests the settings list and the pages that SettingsFragmentActivity shows, each chosen by a
 * req_tag int and an optional reqfor string. Results are read back through PrefManager, whose
 * stored values outlive a page, so reopening a page shows what was saved. The VPN test follows the
 * connect flow through consent, the DNSServices start intent and a Robolectric-built service. The
 * service's tunnel settings are recorded by the ShadowVpnTunnel shadows named in @Config, and the
 * flow is then torn down again.
 */
package com.ixsalin.iptv.android.activities;

import static com.ixsalin.iptv.android.Screens.find;
import static com.ixsalin.iptv.android.Screens.findText;
import static com.ixsalin.iptv.android.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.models.CurrentDNSModel;
import com.ixsalin.iptv.android.services.DNSServices;
import com.ixsalin.iptv.android.services.ShadowVpnTunnel;
import com.ixsalin.iptv.android.utils.PrefManager;
import com.purple.iptv.smart.oneplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVpnService;
import org.robolectric.shadow.api.Shadow;

import app.constants.PluginPackages;

/** The settings list and its pages: privacy consent, plugins, VPN and the parental PIN. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowVpnTunnel.class, ShadowVpnTunnel.ShadowBuilder.class})
public class SettingsPagesTest {
    // Read at field initialisation, so each test gets the PrefManager of the application
    // Robolectric creates for it.
    private final PrefManager prefs = MyApplication.getInstance().getPrefManager();

    @Test
    public void theConsentSwitchIsStoredAndKeptWhenThePageOpensAgain() {
        Activity list = Robolectric.buildActivity(SettingListActivity.class).setup().get();
        ListView pages = find(list.getWindow().getDecorView(), ListView.class);
        // the shipped config leaves the VPN off, so its page is not listed
        assertEquals(3, pages.getAdapter().getCount());
        shadowOf(pages).performItemClick(0);
        // The captured intent is reused below to open the same page twice.
        Intent open = shadowOf(list).getNextStartedActivity();

        Activity page = Robolectric.buildActivity(SettingsFragmentActivity.class, open).setup().get();
        assertFalse(find(page.getWindow().getDecorView(), SwitchCompat.class).isChecked());
        // Tapping the ll_subprofile row, not the switch, turns consent on.
        page.findViewById(R.id.ll_subprofile).performClick();
        assertTrue(prefs.isUserConsent());

        // A new instance built from the same intent reads the stored value, so a checked switch
        // shows the value was kept.
        Activity again = Robolectric.buildActivity(SettingsFragmentActivity.class, open).setup().get();
        SwitchCompat consent = find(again.getWindow().getDecorView(), SwitchCompat.class);
        assertTrue(consent.isChecked());
        // Clicking the switch itself turns consent off again.
        consent.performClick();
        assertFalse(prefs.isUserConsent());
    }

    @Test
    public void connectStartsTheTunnelToTheChosenServerAndDisconnectStopsIt() {
        prefs.setDnsModel(new CurrentDNSModel("127.0.0.1", "127.0.0.1"));
        Activity page = page(19, null);
        assertNotNull(findText(page.getWindow().getDecorView(), "127.0.0.1"));
        TextView status = page.findViewById(R.id.tv_vpn_status);
        assertEquals(text(R.string.vpn_disconnected), status.getText().toString());

        Intent consent = new Intent("android.net.vpn.CONSENT");
        // A non-null prepare result means VPN permission must be asked, so connect launches this
        // intent and waits for its result.
        ShadowVpnService.setPrepareResult(consent);
        page.findViewById(R.id.tv_btn_connect).performClick();
        // Returning RESULT_OK for the consent intent is what makes the page start DNSServices.
        shadowOf(page).receiveResult(consent, Activity.RESULT_OK, null);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DNSServices.class.getName(), start.getComponent().getClassName());
        assertEquals("127.0.0.1", ((CurrentDNSModel) start.getParcelableExtra("DNSModelIntent")).getDnsPrimaryIp());

        // Robolectric only records the start, so the service is built from the recorded intent and
        // given a start command with flags 0 and start id 1.
        ServiceController<DNSServices> service = Robolectric.buildService(DNSServices.class, start).create().startCommand(0, 1);
        waitFor(DNSServices::isRunning);
        // The shadow records the address and DNS server the service set on its builder.
        ShadowVpnTunnel.ShadowBuilder tunnel = Shadow.extract(DNSServices.getBuilder(service.get()));
        assertEquals("127.0.0.1", tunnel.address);
        assertEquals("127.0.0.1", tunnel.dnsServer);
        assertNotNull(DNSServices.getTunnelDescriptor(service.get()));
        waitFor(() -> text(R.string.vpn_connected).equals(status.getText().toString()));

        page.findViewById(R.id.tv_btn_disconnect).performClick();
        // Disconnect makes the service stop itself; destroy then runs onDestroy, which Robolectric
        // does not run on its own after stopSelf.
        waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        waitFor(() -> text(R.string.vpn_disconnected).equals(status.getText().toString()));
        waitFor(() -> DNSServices.getTunnelDescriptor(service.get()) == null);
        assertFalse(DNSServices.isRunning());
        // Disconnecting also clears the stored DNS model.
        assertNull(prefs.getDnsModel());
    }

    @Test
    public void withoutAServerConnectAsksForOneAndAServiceWithoutAModelBuildsNoTunnel() throws Exception {
        Activity page = page(19, null);
        page.findViewById(R.id.tv_btn_connect).performClick();
        // With no stored model, connect opens a server list dialog instead of asking for VPN
        // consent.
        Dialog servers = ShadowDialog.getLatestDialog();
        waitFor(() -> findText(servers.getWindow().getDecorView(), "1.1.1.1") != null);
        servers.findViewById(R.id.sp_btn_cancel).performClick();
        assertFalse(servers.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        DNSServices service = Robolectric.buildService(DNSServices.class, new Intent()).create().startCommand(0, 1).get();
        // Joining the worker thread makes its outcome final before the checks, since this intent
        // carries no DNS model.
        service.workerThread.join();
        assertFalse(DNSServices.isRunning());
        assertNull(DNSServices.getTunnelDescriptor(service));
    }

    @Test
    public void thePluginsPageShowsAnInstalledAndAMissingPlugin() {
        PackageInfo recorder = new PackageInfo();
        recorder.packageName = PluginPackages.PKGFORRECORDING;
        recorder.versionName = "2.1";
        // Only the recording plugin is installed, with a version name, so the other listed plugin
        // shows as missing.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(recorder);
        Activity page = page(12, "Recording Plugin");
        TextView status = page.findViewById(R.id.text_status);
        assertEquals(PluginPackages.PKGFORRECORDING, ((TextView) page.findViewById(R.id.text_name)).getText().toString());
        assertEquals(text(R.string.plugin_installed), status.getText().toString());
        assertEquals("2.1", ((TextView) page.findViewById(R.id.text_version)).getText().toString());

        // Tapping the other plugin's package name shows its details in the same status and version
        // views.
        findText(page.getWindow().getDecorView(), PluginPackages.PLUGIN_PACKAGE).performClick();
        assertEquals(text(R.string.plugin_missing), status.getText().toString());
        assertEquals("", ((TextView) page.findViewById(R.id.text_version)).getText().toString());
    }

    @Test
    public void theParentalPageSetsThePin() {
        Activity parental = page(3, null);
        ((EditText) parental.findViewById(R.id.et_password)).setText("4321");
        // OK stores the typed PIN and closes the page.
        parental.findViewById(R.id.btn_ok).performClick();
        assertTrue(parental.isFinishing());
        assertEquals("4321", prefs.getParentalPin());
    }

    private static Activity page(int tag, String reqfor) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsFragmentActivity.class)
                .putExtra("req_tag", tag).putExtra("reqfor", reqfor);
        return Robolectric.buildActivity(SettingsFragmentActivity.class, intent).setup().get();
    }

    private static String text(int id) {
        // Expected strings come from the app's resources, so the comparisons follow the same
        // strings the app shows.
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
