// Stand-in for an outside image-options type that the movie grid only builds and keeps.
package u183au1823u1829;

public class u183eu1815u1835_2 {
    public u183eu1815u1835_2 ᠽᠧ᠔(Object value) {
        return this;
    }

    public u183eu1815u1835_2 ᠨᠸᠺ(boolean value) {
        return this;
    }

    public u183eu1815u1835_2 ᠶ᠗ᠳ(Object value) {
        return this;
    }

    public u183eu1815u1835_2 ᠵᠳ᠕() {
        return this;
    }
}
