// Stand-in for a rounded-corners transformation alias: hands on to RoundedCornersTransformation.
package transform;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CornerRoundingTransformation extends RoundedCornersTransformation {
    public enum Corner {
        ALL
    }

    public CornerRoundingTransformation(int radius, int margin, Corner corner) {
        super(radius, margin, CornerType.ALL);
    }
}
