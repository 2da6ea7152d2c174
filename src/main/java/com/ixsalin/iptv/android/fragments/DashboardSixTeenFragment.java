package com.ixsalin.iptv.android.fragments;

/** A dashboard page with rows of movie and series cards, in another layout. */
public class DashboardSixTeenFragment extends DashboardFifteenFragment {
}
