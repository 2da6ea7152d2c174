package com.ixsalin.iptv.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.purple.iptv.smart.oneplayer.R;

import app.constants.AppConstants;
import app.ui.binding.ListItemSettingMenuBinding;

/** The settings pages, each opened in SettingsFragmentActivity. */
public class SettingListActivity extends AppCompatActivity {
    private static final int[] TAGS = {SettingsFragmentActivity.PRIVACY_CONSENT, 12, 19, 3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConnectionInfoModel connectionInfoModel = getIntent().getParcelableExtra("connectionInfoModel");
        String[] names = {getString(R.string.privacy_consent), AppConstants.MX_PLUGIN_NAME, AppConstants.VPN_REQ, AppConstants.REQUEST_NAME};
        ListView menu = new ListView(this);
        menu.setAdapter(new ArrayAdapter<String>(this, 0, names) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                ListItemSettingMenuBinding row = ListItemSettingMenuBinding.inflate(getLayoutInflater(), parent, false);
                row.settingName.setText(names[position]);
                return row.getRoot();
            }
        });
        menu.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, SettingsFragmentActivity.class)
                .putExtra("req_name", names[position]).putExtra("req_tag", TAGS[position])
                .putExtra("connectionInfoModel", connectionInfoModel)));
        setContentView(menu);
    }
}
