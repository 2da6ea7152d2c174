/*
 * Feeds a pager one page per key. getItem builds each page once with
 * UniversalSearchHistoryLiveFragment.newInstance, from that position's key and the shared
 * mediaType, and stores it in pages. Later calls return the stored object. getPageTitle reads the
 * entry at the same position of titles.
 */
package app.quadefen;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixsalin.iptv.android.fragments.UniversalSearchHistoryLiveFragment;

import java.util.ArrayList;

/** One page per kind of result ("live", "24_7", "movie", "series", "Clear"). */
public class TabsAdapter extends FragmentStatePagerAdapter {
    /**
     * Reported as the page total. Positions run from 0 to count minus one, so keys and titles must
     * each hold at least count entries, or getItem and getPageTitle throw on the last positions.
     */
    private final int count;
    private final ArrayList<String> keys;
    private final ArrayList<String> titles;
    private final String mediaType;
    private final Fragment[] pages;

    public TabsAdapter(FragmentManager manager, int count, ArrayList<String> keys, Context context, ArrayList<String> titles, String mediaType) {
        // With this behavior only the page on screen reaches the resumed state, and neighbouring
        // pages stop at started.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.count = count;
        // copies: the screen rebuilds its own lists for every search while this adapter may still show
        this.keys = new ArrayList<>(keys);
        this.titles = new ArrayList<>(titles);
        this.mediaType = mediaType;
        this.pages = new Fragment[count];
    }

    @Override
    public int getCount() {
        return count;
    }

    /** The same page object each time, so that keys reach the page on screen. */
    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (pages[position] == null) {
            pages[position] = UniversalSearchHistoryLiveFragment.newInstance(keys.get(position), mediaType);
        }
        return pages[position];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
