/*
 * Builds the settings list in code from two parallel lists, the page names and their req_tag
 * values. A tap opens SettingsFragmentActivity with the tapped name, its tag and the current
 * connection.
 */
package com.ixsalin.iptv.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.purple.iptv.smart.oneplayer.R;

import java.util.ArrayList;
import java.util.List;

import app.constants.AppConstants;
import app.ui.binding.ListItemSettingMenuBinding;

/**
 * The settings pages, each opened in SettingsFragmentActivity; the VPN page only when the remote
 * config turns it on, as the dashboard's VPN card asks.
 */
public class SettingListActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConnectionInfoModel connectionInfoModel = getIntent().getParcelableExtra("connectionInfoModel");
        List<String> names = new ArrayList<>(List.of(getString(R.string.privacy_consent), AppConstants.PLUGINS_REQ, AppConstants.VPN_REQ, AppConstants.PARENTAL_CONTROL_REQ));
        // Tags line up with names by index: privacy consent 20, plugins 12, VPN 19, parental
        // control 3.
        List<Integer> tags = new ArrayList<>(List.of(SettingsFragmentActivity.PRIVACY_CONSENT, 12, 19, 3));
        if (!MyApplication.getRemoteConfig().isIs_vpn_on()) {
            // Index 2 is the VPN entry in both lists. On the Integer list, remove(2) uses the
            // index overload, so it drops 19 rather than searching for the value 2.
            names.remove(2);
            tags.remove(2);
        }
        ListView menu = new ListView(this);
        menu.setAdapter(new ArrayAdapter<String>(this, 0, names) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                ListItemSettingMenuBinding row = ListItemSettingMenuBinding.inflate(getLayoutInflater(), parent, false);
                row.settingName.setText(names.get(position));
                return row.getRoot();
            }
        });
        // With the VPN off, the lists are [privacy, plugins, parental] and [20, 12, 3], so tapping
        // position 2 sends req_tag 3.
        menu.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, SettingsFragmentActivity.class)
                .putExtra("req_name", names.get(position)).putExtra("req_tag", tags.get(position))
                .putExtra("connectionInfoModel", connectionInfoModel)));
        setContentView(menu);
    }
}
