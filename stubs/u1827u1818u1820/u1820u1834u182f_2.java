// Stand-in for an outside scheduler handle: RxAndroid's main-thread scheduler.
package u1827u1818u1820;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class u1820u1834u182f_2 {
    public static Object ᠪ᠔ᠶ() {
        return AndroidSchedulers.mainThread();
    }
}
