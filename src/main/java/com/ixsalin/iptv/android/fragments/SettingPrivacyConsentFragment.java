/*
 * Shows a single on/off setting for user consent, backed by the application's preference manager.
 * When the view is created, initViews loads the stored flag into the switch and then attaches
 * listeners. A tap on the surrounding row is forwarded to the switch, and each change of the
 * switch is logged as an analytics event and written back to the preferences.
 */
package com.ixsalin.iptv.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.purple.iptv.smart.oneplayer.R;
import com.ixsalin.iptv.android.MyApplication;

import common.AnalyticsHelper;

public class SettingPrivacyConsentFragment extends Fragment {

    // the fragment initialization parameters
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    public String mParam1;
    public String mParam2;
    public LinearLayoutCompat llSubProfile;
    public SwitchCompat switchUserConsent;

    public SettingPrivacyConsentFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SettingPrivacyConsentFragment.
     */
    public static SettingPrivacyConsentFragment newInstance(String param1, String param2) {
        // The parameters go into the arguments bundle rather than into fields, because the
        // framework keeps a fragment's arguments when it recreates the fragment; onCreate copies
        // them back into mParam1 and mParam2.
        SettingPrivacyConsentFragment fragment = new SettingPrivacyConsentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was built with the empty constructor, and then
        // both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_setting_privacy_consent, container, false);
        initViews(view);
        return view;
    }

    public final void initViews(View view) {
        llSubProfile = view.findViewById(R.id.ll_subprofile);
        switchUserConsent = view.findViewById(R.id.btnSwitchUserConsent);

        llSubProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwarding through performClick makes a tap anywhere on the row act like a tap
                // on the switch itself, so it toggles the switch and fires the change listener
                // below.
                getUserConsentSwitch(SettingPrivacyConsentFragment.this).performClick();
            }
        });
        // The stored state is applied before the listener is attached, so loading it neither logs
        // an analytics event nor rewrites the preference.
        switchUserConsent.setChecked(MyApplication.getInstance().getPrefManager().isUserConsent());

        switchUserConsent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getUserConsentSwitch(SettingPrivacyConsentFragment.this).setChecked(isChecked);
                // Each toggle logs one USERCONSENT event with the value Enabled or Disabled, then
                // stores the new state so that the next initViews shows it.
                AnalyticsHelper.getInstance().logEvent("USERCONSENT", isChecked ? "Enabled" : "Disabled");
                MyApplication.getInstance().getPrefManager().setUserConsent(isChecked);
            }
        });
    }

    public static SwitchCompat getUserConsentSwitch(SettingPrivacyConsentFragment fragment) {
        return fragment.switchUserConsent;
    }
}
