// Stand-in for an outside view-animation holder: its nested animator runs on a view.
package u1838u1838u1831;

import android.view.View;

public final class u1836u1823u1825_2 {
    private u1836u1823u1825_2() {
    }

    public interface u1820u1834u182f_2 {
        void ᠠᠴᠯ(View view);
    }
}
