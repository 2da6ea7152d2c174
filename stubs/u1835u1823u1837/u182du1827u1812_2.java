// Stand-in for an outside nullness marker.
package u1835u1823u1837;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface u182du1827u1812_2 {
}
