/*
 * Shows an onboarding screen built on the support onboarding base class. onCreate sets the title
 * and a white background. The base class then asks for its views: a drawable background, a wide
 * logo as the icon, and no content view. Finishing the flow closes the host activity. The static
 * factory puts two strings into the fragment's argument bundle.
 */
package com.ixsalin.iptv.android.fragments.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.fof.android.vlcplayer.R;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingFragment extends OnboardingSupportFragment {
    @NonNull
    public static final OnboardingFragment.Companion companion = new OnboardingFragment.Companion(null);

    @NonNull
    @JvmStatic
    public static final OnboardingFragment newInstance(@NonNull String param1, @NonNull String param2) {
        // Delegates to the companion, so Java callers and the companion path build the fragment
        // the same way.
        return companion.newInstance(param1, param2);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTitle("Explore App");
        // requireActivity throws if the fragment is detached; onCreate runs after attachment, so
        // the color lookup has a context.
        this.setBackgroundColor(ContextCompat.getColor(this.requireActivity(), R.color.white));
    }

    @Override
    @Nullable
    public Void onCreateContentView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container) {
        // Returning null leaves no content area under the icon and title.
        return null;
    }

    @Override
    @NonNull
    public String getPageTitle(int pageIndex) {
        // Every page index gets the same empty title.
        return "";
    }

    @Override
    @NonNull
    public View onCreateBackgroundView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container) {
        View backgroundView = new View(this.getActivity());
        // The background drawable comes from a different R class than the color used in onCreate.
        backgroundView.setBackground(ContextCompat.getDrawable(this.requireContext(), com.purple.iptv.smart.oneplayer.R.drawable.app_bg));
        return backgroundView;
    }

    @Override
    @Nullable
    public View onCreateIconView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @NonNull CharSequence pageTitle) {
        Intrinsics.checkNotNullParameter(pageTitle, "pageTitle");
        ImageView logoView = new ImageView(this.requireActivity());
        logoView.setImageResource(com.purple.iptv.smart.oneplayer.R.drawable.logo_wide);
        return logoView;
    }

    @Override
    public void onPageChanged(int newPage, int previousPage) {
        super.onPageChanged(newPage, previousPage);
    }

    @Override
    public void onFinishFragment() {
        super.onFinishFragment();
        // The base completion runs first, then the host activity is closed, which ends onboarding.
        this.requireActivity().finish();
    }

    public static final class Companion {
        public Companion() {
        }

        @NonNull
        @JvmStatic
        public final OnboardingFragment newInstance(@NonNull String param1, @NonNull String param2) {
            Intrinsics.checkNotNullParameter(param1, "param1");
            Intrinsics.checkNotNullParameter(param2, "param2");
            OnboardingFragment fragment = new OnboardingFragment();
            Bundle args = new Bundle();
            args.putString("param1", param1);
            args.putString("param2", param2);
            // Arguments set here are kept by the framework when it recreates the fragment.
            fragment.setArguments(args);
            return fragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
