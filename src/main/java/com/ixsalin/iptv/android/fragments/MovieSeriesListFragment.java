/*
 * Shows an item's title, and a play button unless it is a series, on a nearly opaque full-screen
 * page added over the activity content. openList must run before the fragment is shown, because it
 * stores the connection, item and player that onCreateView and the play button read; these fields
 * are not kept in the arguments. The page goes on the back stack, so Back removes it and returns
 * to the screen beneath.
 */
package com.ixsalin.iptv.android.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.SeriesInfoModel;
import com.ixsalin.iptv.android.models.SeriesModel;
import com.ixsalin.iptv.android.models.VodModel;
import com.purple.iptv.smart.oneplayer.R;

import java.util.Collections;
import java.util.List;

import app.dialoghelper.PluginUtils;

/** The info of an item of a list, over the screen that opened it, with its play button. */
public class MovieSeriesListFragment extends Fragment {
    /** The columns of the movie and series grids. */
    public static int SPAN_COUNT = 5;
    private ConnectionInfoModel connection;
    private BaseModel item;
    private String player;

    /** Shows the info of the item at the position over the activity of the context. */
    public void openList(Context context, ConnectionInfoModel connection, List<BaseModel> items, int position, String player) {
        // The context must be a FragmentActivity; the fragment is added to android.R.id.content,
        // covering the whole window, and pushed on the back stack. An out-of-range position throws
        // from items.get before anything is added.
        this.connection = connection;
        this.item = items.get(position);
        this.player = player;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, this).addToBackStack(null).commit();
    }

    /** Shows the episode's info over the activity, to play it from there. */
    public static void launch(SeriesInfoModel.Episodes episode, ConnectionInfoModel connection, List<BaseModel> episodes, Activity activity, int index) {
        // Wraps the episode as a one-item list at position 0 and uses the episode player
        // preference as the player.
        new MovieSeriesListFragment().openList(activity, connection, Collections.singletonList(episode), 0,
                MyApplication.getInstance().getPrefManager().getEpisodePlayerPackage());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(requireContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        // Alpha EE keeps the screen beneath faintly visible; clickable stops touches from reaching
        // it.
        page.setBackgroundColor(0xEE000000);
        page.setClickable(true);
        TextView title = new TextView(requireContext());
        title.setTextColor(0xFFFFFFFF);
        title.setTextSize(24);
        // Movies and series show their name, episodes their title; any other item type gets an
        // empty title.
        title.setText(item instanceof VodModel ? ((VodModel) item).getName() : item instanceof SeriesModel ? ((SeriesModel) item).getName()
                : item instanceof SeriesInfoModel.Episodes ? ((SeriesInfoModel.Episodes) item).getTitle() : "");
        page.addView(title);
        // Series get no play button; every other item type does, and the click passes the stored
        // connection, item and player to PluginUtils.playMedia.
        if (!(item instanceof SeriesModel)) {
            Button play = new Button(requireContext());
            play.setText(R.string.longpressed_popup_play);
            play.setOnClickListener(v -> PluginUtils.playMedia(requireContext(), connection, item, player, null, false));
            page.addView(play);
        }
        return page;
    }
}
