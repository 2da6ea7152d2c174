/*
 * Fills a menu list with the entries marked as shown, in database order, then adds a final "+"
 * entry whose id is EDIT_MENU. When built for the dashboard, the task gives the list to the
 * preview's view model. When built with a RecyclerView, it sets a MenuAdapter over a copy of the
 * list, and clicking an entry does nothing. The caller's list is added to in place, not replaced.
 */
package com.ixsalin.iptv.android.fragments.netflix;

import android.content.Context;

import androidx.leanback.app.RowsSupportFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.database.ConnectionDatabase;
import com.ixsalin.iptv.android.models.MenuModel;

import java.util.ArrayList;
import java.util.List;

import adapters.MenuAdapter;
import app.http.AsyncLoadTask;

/**
 * Loads the shown menu entries, and the entry that edits them, into the dashboard's menu row, or
 * into the list of a menu dialog.
 */
public class MenuLoadTask extends AsyncLoadTask<Void, Void> {
    /** The menu entry that opens the dialog where entries are shown or hidden. */
    static final int EDIT_MENU = 101;
    /**
     * This is the caller's own list; entries are appended to it, so any entries it already holds
     * stay ahead of these.
     */
    private final List<MenuModel> menus;
    private final Context context;
    /**
     * Used only when preview is null, so it must be set in that case.
     */
    private RecyclerView list;
    private NetflixPreviewFragment preview;

    public MenuLoadTask(List<MenuModel> menus, Context context, RecyclerView list, RowsSupportFragment host) {
        this.menus = menus;
        this.context = context;
        this.list = list;
    }

    public MenuLoadTask(ArrayList<MenuModel> menus, NetflixPreviewFragment preview) {
        // Passes a null list; onPostExecute still takes the preview branch because preview is set
        // right after this call.
        this(menus, preview.mContext, null, null);
        this.preview = preview;
    }

    @Override
    public Void doInBackground(Void... params) {
        for (MenuModel menu : ConnectionDatabase.getInstance(context).getMenuList()) {
            if (menu.isMenuShown()) {
                menus.add(menu);
            }
        }
        // Added after the loop, so the edit entry is always last.
        menus.add(new MenuModel(EDIT_MENU, "+", true));
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        if (preview != null) {
            preview.mBrowserViewModel.setMenuList(menus);
        } else {
            // The adapter gets a copy, so later changes to menus don't reach it.
            list.setAdapter(new MenuAdapter(context, new ArrayList<>(menus), (holder, position) -> {
            }));
        }
    }
}
