/*
 * Implements p_2 and keeps the toolbar it was created for.
 */
package listeners;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.p_2;

public class ForwardingListener implements p_2 {
    public final Toolbar owner;

    public ForwardingListener(Toolbar owner) {
        this.owner = owner;
    }
}
