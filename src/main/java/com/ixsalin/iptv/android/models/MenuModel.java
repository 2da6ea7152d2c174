/*
 * Pairs a fixed numeric constant and label with a mutable visibility flag. Only the flag changes
 * after construction, through setMenuShown, so toggling an entry keeps the same object in any list
 * that holds it.
 */
package com.ixsalin.iptv.android.models;

/** An entry of the dashboard's menu row, which the user can show or hide. */
public class MenuModel {
    private final int menuConstant;
    private final String menuName;
    private boolean menuShown;

    public MenuModel(int menuConstant, String menuName, boolean menuShown) {
        this.menuConstant = menuConstant;
        this.menuName = menuName;
        this.menuShown = menuShown;
    }

    public int getMenuConstant() {
        return menuConstant;
    }

    public String getMenuName() {
        return menuName;
    }

    public boolean isMenuShown() {
        return menuShown;
    }

    public void setMenuShown(boolean menuShown) {
        this.menuShown = menuShown;
    }
}
