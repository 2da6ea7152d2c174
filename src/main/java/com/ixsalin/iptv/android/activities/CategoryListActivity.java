package com.ixsalin.iptv.android.activities;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** The category screens the app opens by media_type: "seasons", "epg" or "catch_up". */
public class CategoryListActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("media_type"));
        title.setTextColor(0xFFFFFFFF);
        title.setGravity(Gravity.CENTER);
        setContentView(title);
    }
}
