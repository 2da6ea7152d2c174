/*
 * Creates a StyledPlayerView and has PlayerBuilder start the URL from the arguments playing in it,
 * keeping the player until the view is destroyed, when it is released.
 */
package com.ixsalin.iptv.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import helpers.PlayerBuilder;

/** Plays a channel over the whole screen. */
public class LiveFullScreenFragment extends Fragment {
    private ExoPlayer player;

    /** The fragment, set to play the stream at the URL. */
    public static <T extends LiveFullScreenFragment> T playing(T fragment, String url) {
        // Generic so a subclass comes back with its own type; must be called before the fragment
        // is shown, since onCreateView requires the url argument.
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        StyledPlayerView view = new StyledPlayerView(requireContext());
        player = PlayerBuilder.play(requireContext(), view, requireArguments().getString("url"));
        return view;
    }

    @Override
    public void onDestroyView() {
        // Released with each view, since onCreateView builds a new player each time.
        player.release();
        super.onDestroyView();
    }
}
