// Stand-in for an outside CompletableSubject: hands on to RxJava 3's CompletableSubject.
package u1827u183au1837;

import io.reactivex.rxjava3.subjects.CompletableSubject;

public class u182au1814u1836_2 extends u1831u1811u1813.u182au1814u1836_2 {
    public interface Consumer {
        void accept(u1832u1829u1825.u182au1814u1836_2 d);
    }

    private final CompletableSubject subject;

    private u182au1814u1836_2(CompletableSubject subject) {
        super(subject);
        this.subject = subject;
    }

    public static u182au1814u1836_2 create() {
        return new u182au1814u1836_2(CompletableSubject.create());
    }

    public void onComplete() {
        subject.onComplete();
    }

    public u1831u1811u1813.u182au1814u1836_2 doOnSubscribe(Consumer consumer) {
        return new u1831u1811u1813.u182au1814u1836_2(
                subject.doOnSubscribe(d -> consumer.accept(new u1832u1829u1825.u182au1814u1836_2(d)))) {
        };
    }
}
