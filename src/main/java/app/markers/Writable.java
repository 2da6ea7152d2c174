/*
 * Empty marker interface that only inherits u183cu183cu1837_2's members.
 */
package app.markers;

import kotlin.reflect.jvm.internal.impl.protobuf.u183cu183cu1837_2;

public interface Writable extends u183cu183cu1837_2
{
}
