// Stand-in for an outside event-bus alias: the one greenrobot EventBus, posting through ᠺᠧᠵ.
package u1820u183au1837;

import org.greenrobot.eventbus.EventBus;

public final class u182au1814u1836_2 {
    private static final u182au1814u1836_2 BUS = new u182au1814u1836_2();

    public static u182au1814u1836_2 ᠧᠢᠬ() {
        return BUS;
    }

    public void ᠺᠧᠵ(Object event) {
        EventBus.getDefault().post(event);
    }
}
