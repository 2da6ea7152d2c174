// Stand-in for the rounded-corners transformation for Glide (Glide is replaced whole here): rounds
// the corners of the loaded bitmap.
package jp.wasabeef.glide.transformations;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.Transformation;

public class RoundedCornersTransformation implements Transformation<Bitmap> {
    public enum CornerType {
        ALL
    }

    private final int radius;
    private final int margin;

    /**
     * CornerType has only ALL here and the argument is dropped, so every corner is rounded; the
     * library's corner type chooses which corners are rounded.
     */
    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap rounded = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF area = new RectF(margin, margin, source.getWidth() - margin, source.getHeight() - margin);
        new Canvas(rounded).drawRoundRect(area, radius, radius, paint);
        return rounded;
    }
}
