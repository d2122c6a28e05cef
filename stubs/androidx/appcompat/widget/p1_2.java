// Stand-in for an appcompat callback interface of which no member is called.
package androidx.appcompat.widget;

public interface p1_2 {
}
