// Stand-in for an outside nullness marker.
package nullness;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface CanBeNull {
}
