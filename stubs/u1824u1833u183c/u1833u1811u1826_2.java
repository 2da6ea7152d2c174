// Stand-in for an outside scheduler handle: RxJava 3's io scheduler.
package u1824u1833u183c;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class u1833u1811u1826_2 {
    public static Object ᠨᠨ᠓() {
        return Schedulers.io();
    }
}
