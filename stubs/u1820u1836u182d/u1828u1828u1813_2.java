// Stand-in for an outside drawable lookup: hands on to ContextCompat.getDrawable.
package u1820u1836u182d;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class u1828u1828u1813_2 {
    private u1828u1828u1813_2() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
