// Stand-in for an outside Disposable type: hands on to RxJava 3's Disposable.
package u1832u1829u1825;

import io.reactivex.rxjava3.disposables.Disposable;

public class u182au1814u1836_2 {
    private final Disposable disposable;

    public u182au1814u1836_2(Disposable disposable) {
        this.disposable = disposable;
    }

    public void dispose() {
        disposable.dispose();
    }
}
