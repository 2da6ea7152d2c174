package com.ixsalin.iptv.android.activities;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** The settings page named by req_name and req_tag (12 plugins, 19 VPN, 3 parental). */
public class SettingsFragmentActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("req_name"));
        title.setTextColor(0xFFFFFFFF);
        title.setGravity(Gravity.CENTER);
        setContentView(title);
    }
}
