// Stand-in for Google Cast (the real library needs Google Play services, which can't run here): a
// device's playing state.
package com.google.android.gms.cast;

public class MediaStatus {
    public static final int REPEAT_MODE_REPEAT_OFF = 0;
}
