package com.ixsalin.iptv.android.activities;

import androidx.appcompat.app.AppCompatActivity;

public class DashBoardActivity extends AppCompatActivity {
    /** Whether the user chose a removable (OTG) drive as the recording folder. */
    private static boolean otgPathSelected;

    public static boolean isOtgPathSelected() {
        return otgPathSelected;
    }
}
