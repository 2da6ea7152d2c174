// Stand-in for an outside nullness marker.
package u183fu1827u1821;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface u182au183au1823_2 {
}
