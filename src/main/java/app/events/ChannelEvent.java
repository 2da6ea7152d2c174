/*
 * Carries a channel and its position in the list as final fields, set once in the constructor, for
 * subscribers on the event bus.
 */
package app.events;

import com.ixsalin.iptv.android.models.LiveChannelModel;

/** Posted on the event bus when a channel row gets the focus. */
public class ChannelEvent {
    public final int position;
    public final LiveChannelModel channel;

    public ChannelEvent(int position, LiveChannelModel channel) {
        this.position = position;
        this.channel = channel;
    }
}
