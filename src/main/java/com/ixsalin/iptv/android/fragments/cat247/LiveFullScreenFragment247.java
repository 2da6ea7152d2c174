package com.ixsalin.iptv.android.fragments.cat247;

import com.ixsalin.iptv.android.fragments.LiveFullScreenFragment;

/** Plays a 24/7 channel over the whole screen. */
public class LiveFullScreenFragment247 extends LiveFullScreenFragment {
}
