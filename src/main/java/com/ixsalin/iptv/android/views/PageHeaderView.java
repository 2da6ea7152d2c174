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
    public final View tabsView;
    public final View searchContainer;
    public final View backButton;
    public final View optionOne;
    public final View optionTwo;
    public final View optionThree;
    public final View optionFour;
    public final View optionFive;
    public final TextView titleText;

    public PageHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutHeaderViewBinding binding = LayoutHeaderViewBinding.inflate(LayoutInflater.from(context), this, true);
        searchEditText = binding.etSearch;
        tabsView = binding.rlNormalHeader;
        searchContainer = binding.rlSearchHeader;
        backButton = binding.ivSearchBack;
        optionOne = binding.headerSearch;
        optionTwo = binding.headerSports;
        optionThree = binding.headerMenu;
        optionFour = binding.frameCast;
        optionFive = binding.llAddView;
        titleText = binding.headerTitle;
    }
}
