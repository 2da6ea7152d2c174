// Stand-in for an outside marker interface that the app's marker types extend.
package kotlin.reflect.jvm.internal.impl.protobuf;

public interface u183cu183cu1837_2 {
}
