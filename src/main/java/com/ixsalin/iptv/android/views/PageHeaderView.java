/*
 * Inflates layout_header_view into itself through its generated binding and republishes the views
 * screens need as public final fields. Screens wire click listeners and switch between the normal
 * bar and the search container through these references; the header itself attaches no behavior.
 */
package com.ixsalin.iptv.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ui.binding.LayoutHeaderViewBinding;

/** The screen header of layout_header_view: a normal bar with title and options, and a search bar. */
public class PageHeaderView extends FrameLayout {
    public final SearchEditTextView searchEditText;
    public final View normalHeader;
    public final View searchContainer;
    public final View backButton;
    public final View searchButton;
    public final View sportsButton;
    public final View menuButton;
    public final View castFrame;
    public final View addButton;
    public final TextView titleText;

    public PageHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToParent true makes the inflated layout a child of this FrameLayout, so no addView
        // follows.
        LayoutHeaderViewBinding binding = LayoutHeaderViewBinding.inflate(LayoutInflater.from(context), this, true);
        searchEditText = binding.etSearch;
        normalHeader = binding.rlNormalHeader;
        searchContainer = binding.rlSearchHeader;
        backButton = binding.ivSearchBack;
        searchButton = binding.headerSearch;
        sportsButton = binding.headerSports;
        menuButton = binding.headerMenu;
        castFrame = binding.frameCast;
        addButton = binding.llAddView;
        titleText = binding.headerTitle;
    }
}
