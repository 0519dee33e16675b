/*
 * Holds direct references to the views of a form with two text inputs, a submit button and a
 * status line. Its root is the constraint layout that contains them.
 */
package android.app;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActionFormBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final AppCompatButton submitButton;

    public final AppCompatEditText firstInput;

    public final AppCompatEditText secondInput;
    public final TextView statusText;

    public ActionFormBinding(
        ConstraintLayout constraintLayout,
        AppCompatButton submitButton,
        AppCompatEditText firstInput,
        AppCompatEditText secondInput,
        TextView labelText,
        TextView statusText,
        TextView firstHintText,
        TextView secondHintText) {
        this.rootLayout = constraintLayout;
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.statusText = statusText;
        }

    /**
     * Returns the layout passed as the constructor's first argument, so that view is the one to
     * attach to a parent or set as content.
     */
    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
