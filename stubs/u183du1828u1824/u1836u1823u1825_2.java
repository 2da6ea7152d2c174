// Stand-in for an outside constants holder that the image options read.
package u183du1828u1824;

public final class u1836u1823u1825_2 {
    public static final Object ᠠᠴᠯ = new Object();

    private u1836u1823u1825_2() {
    }
}
