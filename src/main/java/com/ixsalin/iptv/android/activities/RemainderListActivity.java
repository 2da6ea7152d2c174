/*
 * Shows the reminders fragment inside the layout's container for the connection passed in the
 * "connectionInfoModel" extra.
 */
package com.ixsalin.iptv.android.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.ixsalin.iptv.android.fragments.RemainderListFragment;

import app.ui.binding.RemainderListBinding;

/** The connection's reminders. */
public class RemainderListActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RemainderListBinding binding = RemainderListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The fragment is added only on a fresh start; after a recreation the restored fragment
        // stays in place.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(binding.fragmentContainer.getId(),
                    RemainderListFragment.newInstance(getIntent().getParcelableExtra("connectionInfoModel"))).commit();
        }
    }
}
