// Stand-in for appcompat's ActionMenuView: only the fields that DelegatingAdapter reads.
package androidx.appcompat.widget;

public class ActionMenuView {
    public p_2 S;
    public menu.MenuPresenterCallback N;
    public m_2 L;
}
