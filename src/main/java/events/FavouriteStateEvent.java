/*
 * Carries one favourite change as three public final fields set only in the constructor, so a
 * receiver reads the new state, the screen and the item together.
 */
package events;

import com.ixsalin.iptv.android.models.BaseModel;

/** An item was made a favourite, or no longer is, from the screen named by source. */
public class FavouriteStateEvent {
    public final boolean isFavourite;
    public final String source;
    public final BaseModel model;

    public FavouriteStateEvent(boolean isFavourite, String source, BaseModel model) {
        this.isFavourite = isFavourite;
        this.source = source;
        this.model = model;
    }
}
