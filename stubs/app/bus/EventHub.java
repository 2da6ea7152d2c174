// Stand-in for an event-bus alias: the one greenrobot EventBus.
package app.bus;

import org.greenrobot.eventbus.EventBus;

public final class EventHub {
    private EventHub() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
