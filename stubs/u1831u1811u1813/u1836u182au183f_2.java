// Stand-in for an outside timed stream of Long ticks: hands on to RxJava 3's Observable.interval;
// the two Object arguments are the Scheduler handles of u1824u1833u183c and u1827u1818u1820.
package u1831u1811u1813;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class u1836u182au183f_2 {
    private final Observable<Long> source;

    private u1836u182au183f_2(Observable<Long> source) {
        this.source = source;
    }

    public static u1836u182au183f_2 ᠭᠦᠲ(long period, TimeUnit unit) {
        return new u1836u182au183f_2(Observable.interval(period, unit));
    }

    /** Ticks are counted on the given scheduler. */
    public u1836u182au183f_2 ᠯ᠘ᠩ(Object scheduler) {
        return new u1836u182au183f_2(source.subscribeOn((Scheduler) scheduler));
    }

    /** Ticks are handed on on the given scheduler. */
    public u1836u182au183f_2 ᠣᠣᠠ(Object scheduler) {
        return new u1836u182au183f_2(source.observeOn((Scheduler) scheduler));
    }

    public u1832u1829u1825.u182au1814u1836_2 ᠭ᠕᠑(Function1<? super Long, Unit> onTick) {
        return new u1832u1829u1825.u182au1814u1836_2(source.subscribe(onTick::invoke));
    }
}
