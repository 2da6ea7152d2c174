/*
 * Builds one settings page in code under a title taken from req_name and chooses its body by
 * req_tag: the plugin details, the VPN controls, the parental PIN form or the privacy consent
 * fragment; any other tag leaves only the title. The VPN page keeps the chosen DNS server in
 * dnsModel, asks Android for VPN consent, starts DNSServices, and follows the tunnel's state
 * through a listener on the DNS preferences. Picking a server in the dialog changes only dnsModel
 * and the label. The server is written to the preferences only when the tunnel is started.
 */
package com.ixsalin.iptv.android.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.fragments.SettingPrivacyConsentFragment;
import com.ixsalin.iptv.android.models.CurrentDNSModel;
import com.ixsalin.iptv.android.services.DNSServices;
import com.ixsalin.iptv.android.utils.PrefManager;
import com.purple.iptv.smart.oneplayer.R;

import java.util.Arrays;
import java.util.List;

import app.constants.PluginPackages;
import app.quadefen.OptionsAdapter;
import app.ui.binding.DialogDnsServerBinding;
import app.ui.binding.FragmentPluginsBinding;
import app.ui.binding.FragmentSettingsVpnBinding;
import app.ui.binding.SettingPasscodeDialogBinding;

/** The settings page named by req_name and req_tag (12 plugins, 19 VPN, 3 parental, or the privacy consent). */
public class SettingsFragmentActivity extends AppCompatActivity {
    /** The req_tag of the privacy consent page, which the settings list opens. */
    public static final int PRIVACY_CONSENT = 20;
    /**
     * Request code that onActivityResult matches to pick out the answer to the VPN consent screen.
     */
    private static final int VPN_CONSENT = 1;
    private PrefManager prefs;
    /**
     * Set only on the VPN page. showVpnStatus reads it, which is why the status listener is
     * registered only after it is set.
     */
    private FragmentSettingsVpnBinding vpn;
    /**
     * The server to connect to: the stored one, or the one last picked in the dialog; null until
     * either exists.
     */
    private CurrentDNSModel dnsModel;
    /**
     * Kept in a field because SharedPreferences holds its listeners weakly, and so that the same
     * instance can be unregistered in onDestroy.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener vpnStatus = (preferences, key) -> showVpnStatus();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = MyApplication.getInstance().getPrefManager();
        LinearLayout page = new LinearLayout(this);
        // This id lets the privacy consent fragment be added into this page through
        // R.id.settings_page.
        page.setId(R.id.settings_page);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("req_name"));
        title.setTextColor(0xFFFFFFFF);
        title.setTextSize(24);
        title.setGravity(Gravity.CENTER);
        page.addView(title);
        setContentView(page);
        // A missing tag reads as 0, which matches no page.
        int tag = getIntent().getIntExtra("req_tag", 0);
        if (tag == 12) {
            showPlugins(page);
        } else if (tag == 19) {
            showVpn(page);
        } else if (tag == 3) {
            showParental(page);
        } else if (tag == PRIVACY_CONSENT && savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.settings_page, SettingPrivacyConsentFragment.newInstance(null, null)).commit();
        }
    }

    /** The plugin packages; the details show the one the caller asked for, or the one tapped. */
    private void showPlugins(LinearLayout page) {
        FragmentPluginsBinding plugins = FragmentPluginsBinding.inflate(getLayoutInflater(), page, true);
        List<String> packages = Arrays.asList(PluginPackages.PKGFORRECORDING, PluginPackages.PLUGIN_PACKAGE);
        plugins.rvPlugin.setAdapter(new OptionsAdapter(this, packages, (holder, position) -> showPlugin(plugins, packages.get(position))));
        // Only a "reqfor" of exactly "Recording Plugin" selects the recording package; a missing
        // or different value shows the other plugin.
        showPlugin(plugins, "Recording Plugin".equals(getIntent().getStringExtra("reqfor")) ? PluginPackages.PKGFORRECORDING : PluginPackages.PLUGIN_PACKAGE);
    }

    private void showPlugin(FragmentPluginsBinding plugins, String pkg) {
        plugins.textName.setText(pkg);
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, and
            // the catch turns that into the missing status with an empty version.
            plugins.textVersion.setText(getPackageManager().getPackageInfo(pkg, 0).versionName);
            plugins.textStatus.setText(R.string.plugin_installed);
        } catch (PackageManager.NameNotFoundException e) {
            plugins.textVersion.setText("");
            plugins.textStatus.setText(R.string.plugin_missing);
        }
    }

    private void showVpn(LinearLayout page) {
        vpn = FragmentSettingsVpnBinding.inflate(getLayoutInflater(), page, true);
        dnsModel = prefs.getDnsModel();
        if (dnsModel != null) {
            vpn.tvVpnServerName.setText(dnsModel.getDnsPrimaryIp());
        }
        vpn.rlServerName.setOnClickListener(v -> showDnsServers());
        vpn.tvBtnConnect.setOnClickListener(v -> {
            // Tapping Connect with no server opens the picker instead; a second tap then connects.
            if (dnsModel == null) {
                showDnsServers();
                return;
            }
            // prepare returns null when the user has already granted VPN access, so the tunnel
            // starts at once. Otherwise the system consent screen runs, and its answer arrives in
            // onActivityResult.
            Intent consent = VpnService.prepare(this);
            if (consent != null) {
                startActivityForResult(consent, VPN_CONSENT);
            } else {
                connectVpn();
            }
        });
        // Disconnect only sends the broadcast; the status text changes when the service's state
        // reaches the DNS preferences.
        vpn.tvBtnDisconnect.setOnClickListener(v -> sendBroadcast(new Intent(DNSServices.ACTION_DEACTIVATE)));
        // Registered after vpn is inflated, so any change to the DNS preferences refreshes the
        // status text.
        prefs.getDnsPrefs().registerOnSharedPreferenceChangeListener(vpnStatus);
        showVpnStatus();
    }

    private void showVpnStatus() {
        vpn.tvVpnStatus.setText(prefs.isDnsStarted() ? R.string.vpn_connected : R.string.vpn_disconnected);
    }

    private void showDnsServers() {
        List<String> servers = Arrays.asList(getResources().getStringArray(R.array.dns_servers));
        DialogDnsServerBinding binding = DialogDnsServerBinding.inflate(getLayoutInflater());
        Dialog dialog = new Dialog(this, R.style.ThemeDialog);
        // A one-element array lets the click lambda change the choice. The value -1 means nothing
        // is picked, and OK then just closes the dialog.
        int[] picked = {-1};
        binding.recyclerSf.setAdapter(new OptionsAdapter(this, servers, (holder, position) -> {
            // Clears the highlight on every visible row before marking the tapped one, so only one
            // row looks chosen.
            for (int i = 0; i < binding.recyclerSf.getChildCount(); i++) {
                binding.recyclerSf.getChildAt(i).setSelected(false);
            }
            holder.label.setSelected(true);
            picked[0] = position;
        }));
        binding.spBtnOk.setOnClickListener(v -> {
            if (picked[0] >= 0) {
                String server = servers.get(picked[0]);
                // The picked entry fills both values of the model; nothing is saved until
                // connectVpn runs.
                dnsModel = new CurrentDNSModel(server, server);
                vpn.tvVpnServerName.setText(server);
            }
            dialog.dismiss();
        });
        binding.spBtnCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    /** Starts the tunnel to the chosen server, once Android has the user's VPN consent. */
    private void connectVpn() {
        // The server is stored before the service starts, so the page shows it on its next
        // opening.
        prefs.setDnsModel(dnsModel);
        startService(new Intent(this, DNSServices.class).putExtra(DNSServices.EXTRA_DNS_MODEL, dnsModel));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refused consent leaves everything as it was, and Connect can be tapped again.
        if (requestCode == VPN_CONSENT && resultCode == RESULT_OK) {
            connectVpn();
        }
    }

    private void showParental(LinearLayout page) {
        SettingPasscodeDialogBinding passcode = SettingPasscodeDialogBinding.inflate(getLayoutInflater(), page, true);
        passcode.okButton.setOnClickListener(v -> {
            // The typed text is stored as the PIN exactly as entered.
            prefs.setParentalPin(passcode.passwordInput.getText().toString());
            Toast.makeText(this, R.string.parental_pin_saved, Toast.LENGTH_SHORT).show();
            finish();
        });
        passcode.cancelButton.setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        // This runs on every page; unregistering a listener that was never registered does
        // nothing.
        prefs.getDnsPrefs().unregisterOnSharedPreferenceChangeListener(vpnStatus);
        super.onDestroy();
    }
}
