/*
 * Shows the detail of the "media_model" item in one fragment and the episode rows in a second
 * container, then routes remote keys to that detail fragment. The menu key opens the fragment's
 * popup menu. Every other key goes to the fragment's handleKeyDown first and reaches the default
 * handling only when the fragment declines it.
 */
package com.ixsalin.iptv.android.activities;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.ixsalin.iptv.android.fragments.NetflixMovieSeriesDetailFragment;
import com.ixsalin.iptv.android.fragments.netflix.NetflixEpisodeRow;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.SubscriptionModel;
import com.purple.iptv.smart.oneplayer.R;

import app.ui.binding.MovieSeriesDetailBinding;

/** A movie's or series' detail, with the episode rows of a series below it. */
public class NetflixMovieSeriesDetailActivity extends AppCompatActivity {
    /**
     * The connection read from the "connectionInfoModel" extra; null when the starter sent none.
     */
    public ConnectionInfoModel connectionInfo;
    /** The screen named in the favourite events this one posts. */
    public String favouriteSource = "detail";
    /** No ad library is part of the app, so no rewarded ad is ever loaded. */
    public Object rewardedAd;
    public SubscriptionModel appConfig = new SubscriptionModel();
    private NetflixMovieSeriesDetailFragment detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MovieSeriesDetailBinding.inflate(getLayoutInflater()).getRoot());
        connectionInfo = getIntent().getParcelableExtra("connectionInfoModel");
        BaseModel model = getIntent().getParcelableExtra("media_model");
        // The adapter position extra defaults to 0 and is handed on as text, so a position of 5
        // arrives as "5".
        detail = NetflixMovieSeriesDetailFragment.newInstance(model, String.valueOf(getIntent().getIntExtra("adapterpos", 0)));
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, detail)
                .add(R.id.episode_rows, new NetflixEpisodeRow())
                .commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            // The key is consumed here, so the menu key never reaches the default handling.
            detail.showPopupMenu(detail.getView());
            return true;
        }
        // detail is set only in onCreate, so key handling relies on onCreate having run first.
        return detail.handleKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
