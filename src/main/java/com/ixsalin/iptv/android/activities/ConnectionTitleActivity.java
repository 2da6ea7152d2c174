package com.ixsalin.iptv.android.activities;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixsalin.iptv.android.models.ConnectionInfoModel;

/** A screen that only shows the name of the connection it was opened for. */
public class ConnectionTitleActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConnectionInfoModel connection = getIntent().getParcelableExtra("connectionInfoModel");
        TextView title = new TextView(this);
        title.setText(connection.getFriendly_name());
        title.setTextColor(0xFFFFFFFF);
        title.setGravity(Gravity.CENTER);
        setContentView(title);
    }
}
