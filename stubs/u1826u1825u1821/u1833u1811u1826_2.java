// Stand-in for an outside bitmap-format holder that the image options read.
package u1826u1825u1821;

public final class u1833u1811u1826_2 {
    public static final Object PREFER_ARGB_8888 = new Object();

    private u1833u1811u1826_2() {
    }
}
