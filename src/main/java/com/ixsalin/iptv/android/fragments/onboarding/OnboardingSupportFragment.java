/*
 * Base class for an onboarding page built in code: a full-screen root in the background colour, an
 * optional background view, and a centred column holding an optional icon, the title and a "Get
 * started" button. Subclasses supply the background and icon by overriding the hooks, whose
 * defaults add nothing. Subclasses also end the onboarding in onFinishFragment, which the button
 * calls. The title and colour are read only in onCreateView, so they must be set before the view
 * is created.
 */
package com.ixsalin.iptv.android.fragments.onboarding;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * An onboarding page: the background view, the icon and the title of the page, and a button that
 * finishes the onboarding.
 */
public abstract class OnboardingSupportFragment extends Fragment {
    private String title;
    /**
     * Stays black unless setBackgroundColor runs before the view is created.
     */
    private int backgroundColor = Color.BLACK;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public Object onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public CharSequence getPageTitle(int pageIndex) {
        return "";
    }

    /**
     * Returning null adds no background view, so only the root's colour shows.
     */
    public View onCreateBackgroundView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /**
     * Receives the title of page 0 and the column as its parent; returning null adds no icon.
     */
    public View onCreateIconView(LayoutInflater inflater, ViewGroup container, CharSequence pageTitle) {
        return null;
    }

    /**
     * Called once from onCreateView with 0 and 0, since this is the only page.
     */
    public void onPageChanged(int newPage, int previousPage) {
    }

    /**
     * Does nothing unless overridden, so by default the button has no effect.
     */
    public void onFinishFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        root.setBackgroundColor(backgroundColor);
        View background = onCreateBackgroundView(inflater, root);
        // Added before the column, so it sits behind the icon, title and button.
        if (background != null) {
            root.addView(background, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        LinearLayout page = new LinearLayout(requireContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        root.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View icon = onCreateIconView(inflater, page, getPageTitle(0));
        if (icon != null) {
            page.addView(icon);
        }
        TextView titleView = new TextView(requireContext());
        titleView.setText(title);
        // The size is in scaled pixels, the unit setTextSize uses when given only a number.
        titleView.setTextSize(28);
        titleView.setTextColor(Color.WHITE);
        page.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button start = new Button(requireContext());
        start.setText("Get started");
        start.setOnClickListener(v -> onFinishFragment());
        page.addView(start, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        onPageChanged(0, 0);
        return root;
    }
}
