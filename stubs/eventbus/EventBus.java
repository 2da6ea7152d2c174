// Stand-in for an outside event-bus alias: hands on to the one greenrobot EventBus.
package eventbus;

public class EventBus {
    private static final EventBus INSTANCE = new EventBus();

    public static EventBus getDefault() {
        return INSTANCE;
    }

    public void post(Object event) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }
}
