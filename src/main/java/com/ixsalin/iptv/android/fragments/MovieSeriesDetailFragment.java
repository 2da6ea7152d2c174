/*
 * Holds one static poster URL shared across all instances and screens.
 */
package com.ixsalin.iptv.android.fragments;

import androidx.fragment.app.Fragment;

public class MovieSeriesDetailFragment extends Fragment {
    /** The poster of the series shown, which its episode and season cards show too. */
    public static String posterUrl;
}
