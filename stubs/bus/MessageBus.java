// Stand-in for an event-bus alias: the one greenrobot EventBus.
package bus;

import org.greenrobot.eventbus.EventBus;

public final class MessageBus {
    private MessageBus() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
