// Stand-in for appcompat's ActionMenuView item click listener type.
package androidx.appcompat.widget;

public interface p_2 {
}
