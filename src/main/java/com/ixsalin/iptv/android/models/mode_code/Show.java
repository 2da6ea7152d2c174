package com.ixsalin.iptv.android.models.mode_code;

/** The account of a code login's series server, of the same fields as its movie server's. */
public class Show extends Movie {
}
