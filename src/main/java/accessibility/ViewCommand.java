package accessibility;

import android.view.View;

/**
 * An action on a view. Gives true when it was carried out.
 */
public interface ViewCommand {
    boolean perform(View view);
}
