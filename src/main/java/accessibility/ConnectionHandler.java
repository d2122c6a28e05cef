/*
 * Lets a caller ask to dismiss a view and get a boolean result back.
 */
package accessibility;

import android.view.View;

public interface ConnectionHandler {
    boolean dismissView(View view);
}
