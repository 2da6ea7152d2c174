/*
 * Carries nine colour values as plain ints, each with a getter and a setter and no checks. A value
 * that is never set stays 0. The model does nothing with the values itself; the code that reads
 * them decides what each one means.
 */
package com.ixsalin.iptv.android.models;

/** The theme colours handed to the recording plugin. */
public class ColorModel {
    private int unselected_btn_color;
    private int unselected_categoryList;
    private int selected_color;
    private int focused_selected_color;
    private int selected_categoryList;
    private int secondary_text_color;
    private int color_dialog_bg;
    private int tab_selected;
    private int focused_color;

    public int getUnselected_btn_color() {
        return unselected_btn_color;
    }

    public void setUnselected_btn_color(int unselected_btn_color) {
        this.unselected_btn_color = unselected_btn_color;
    }

    public int getUnselected_categoryList() {
        return unselected_categoryList;
    }

    public void setUnselected_categoryList(int unselected_categoryList) {
        this.unselected_categoryList = unselected_categoryList;
    }

    public int getSelected_color() {
        return selected_color;
    }

    public void setSelected_color(int selected_color) {
        this.selected_color = selected_color;
    }

    public int getFocused_selected_color() {
        return focused_selected_color;
    }

    public void setFocused_selected_color(int focused_selected_color) {
        this.focused_selected_color = focused_selected_color;
    }

    public int getSelected_categoryList() {
        return selected_categoryList;
    }

    public void setSelected_categoryList(int selected_categoryList) {
        this.selected_categoryList = selected_categoryList;
    }

    public int getSecondary_text_color() {
        return secondary_text_color;
    }

    public void setSecondary_text_color(int secondary_text_color) {
        this.secondary_text_color = secondary_text_color;
    }

    public int getColor_dialog_bg() {
        return color_dialog_bg;
    }

    public void setColor_dialog_bg(int color_dialog_bg) {
        this.color_dialog_bg = color_dialog_bg;
    }

    public int getTab_selected() {
        return tab_selected;
    }

    public void setTab_selected(int tab_selected) {
        this.tab_selected = tab_selected;
    }

    public int getFocused_color() {
        return focused_color;
    }

    public void setFocused_color(int focused_color) {
        this.focused_color = focused_color;
    }
}
