/*
 * Dialog fragment that builds an AlertDialogHandle with its theme and applies the window style to
 * it.
 */
package android.app;

import android.os.Bundle;

public class ConfigurableDialogFragment extends BaseDialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialogHandle(this.getContext(), this.theme);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        if (dialog instanceof AlertDialogHandle) {
            AlertDialogHandle handle = (AlertDialogHandle) dialog;
            // Styles 1 and 2 only drop the title, while style 3 first sets window flags. Any other
            // style returns with the dialog unchanged, and other dialog types go to the base
            // class.
            if (style != 1) {
                if (style != 2) {
                    if (style != 3) {
                        return;
                    }

                    // FLAG_NOT_FOCUSABLE | FLAG_NOT_TOUCHABLE
                    dialog.getWindow().addFlags(24);
                }
            }

            // Window.FEATURE_NO_TITLE
            handle.requestSupportFeature(1);
        } else {
            super.setupDialog(dialog, style);
        }
    }
}
