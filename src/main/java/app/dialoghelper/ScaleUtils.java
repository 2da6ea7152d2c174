/*
 * Animates a view's horizontal or vertical scale to a target value over 150 ms; a target of 1.0
 * returns the view to its normal size.
 */
package app.dialoghelper;

import android.view.View;

/** Grows a focused card and shrinks it back. */
public final class ScaleUtils {
    private ScaleUtils() {
    }

    public static void setScaleX(View view, float scale) {
        view.animate().scaleX(scale).setDuration(150).start();
    }

    public static void setScaleY(View view, float scale) {
        view.animate().scaleY(scale).setDuration(150).start();
    }
}
