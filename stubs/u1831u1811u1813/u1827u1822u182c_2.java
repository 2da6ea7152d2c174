// Stand-in for an outside Completable emitter: hands on to RxJava 3's CompletableEmitter.
package u1831u1811u1813;

public interface u1827u1822u182c_2 {
    void onComplete();
}
