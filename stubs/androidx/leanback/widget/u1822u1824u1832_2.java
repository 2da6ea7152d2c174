// Stand-in for an outside type that the rows only keep in a field.
package androidx.leanback.widget;

public class u1822u1824u1832_2 {
}
