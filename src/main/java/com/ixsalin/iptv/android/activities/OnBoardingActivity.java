/*
 * Inflates the onboarding layout and puts a new onboarding fragment, built with two empty
 * arguments, into its container.
 */
package com.ixsalin.iptv.android.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.ixsalin.iptv.android.fragments.onboarding.OnboardingFragment;

import app.ui.binding.ActivityOnBoardingBinding;

/** Shows the onboarding over the screen that started it; finishing it returns there. */
public class OnBoardingActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityOnBoardingBinding binding = ActivityOnBoardingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // After a recreation the fragment manager restores the fragment it had, so adding one only
        // on a fresh start keeps that fragment and its page.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.onboardingFragment.getId(), OnboardingFragment.newInstance("", ""))
                    .commit();
        }
    }
}
