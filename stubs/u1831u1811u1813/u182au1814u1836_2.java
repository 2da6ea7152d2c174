// Stand-in for an outside Completable type: hands on to RxJava 3's Completable.
package u1831u1811u1813;

import io.reactivex.rxjava3.core.Completable;

public abstract class u182au1814u1836_2 {
    /** The step that runs next, handed an emitter to complete. */
    public interface OnSubscribe {
        void subscribe(u1827u1822u182c_2 e);
    }

    protected final Completable source;

    protected u182au1814u1836_2(Completable source) {
        this.source = source;
    }

    static u182au1814u1836_2 of(Completable source) {
        return new u182au1814u1836_2(source) {
        };
    }

    public u182au1814u1836_2 andThen(u182au1814u1836_2 next) {
        return of(source.andThen(next.source));
    }

    public u182au1814u1836_2 andThen(OnSubscribe fn) {
        return of(source.andThen(Completable.create(e -> fn.subscribe(e::onComplete))));
    }

    public u1832u1829u1825.u182au1814u1836_2 subscribe() {
        return new u1832u1829u1825.u182au1814u1836_2(source.subscribe());
    }
}
