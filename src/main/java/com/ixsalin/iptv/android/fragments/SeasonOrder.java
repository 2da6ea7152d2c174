/*
 * Sorts a series' seasons by their season number read as a decimal, so "10" comes after "2" rather
 * than before it as in text order; an item whose number can't be read sorts last.
 */
package com.ixsalin.iptv.android.fragments;

import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.SeriesInfoModel;

import java.util.Comparator;

/** The order of a series' seasons. */
public class SeasonOrder {
    /** Orders seasons by their number, numbers before any other text. */
    public static class ItemComparator implements Comparator<BaseModel> {
        @Override
        public int compare(BaseModel first, BaseModel second) {
            return Double.compare(number(first), number(second));
        }

        private static double number(BaseModel model) {
            try {
                return Double.parseDouble(((SeriesInfoModel.Seasons) model).getSeason_number());
            } catch (RuntimeException e) {
                // Text that isn't a number, a null number or an item that isn't a season all end
                // up here, so such items tie with each other and follow every real number.
                return Double.MAX_VALUE;
            }
        }
    }
}
