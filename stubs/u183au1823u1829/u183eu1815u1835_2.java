// Stand-in for an outside image-options type (Glide's options, by the field that keeps them) that
// the movie grid only builds and keeps; what each option is, its use does not show.
package u183au1823u1829;

import com.bumptech.glide.load.DecodeFormat;

public class u183eu1815u1835_2 {
    public u183eu1815u1835_2 ᠽᠧ᠔(Object value) {
        return this;
    }

    public u183eu1815u1835_2 ᠨᠸᠺ(boolean value) {
        return this;
    }

    public u183eu1815u1835_2 ᠶ᠗ᠳ(DecodeFormat value) {
        return this;
    }

    public u183eu1815u1835_2 ᠵᠳ᠕() {
        return this;
    }
}
