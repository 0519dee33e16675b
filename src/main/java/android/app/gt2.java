/*
 * View binding for a list row that holds a single radio button inside a ConstraintLayout. The
 * factory inflates the layout, looks up the button and returns a holder whose a() gives the root.
 */
package android.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valdenia.dsl.core.platform.widget.DslRadioButton;

import th.or.studentloan.app.R;

public final class gt2 implements mn {
    public final DslRadioButton b;

    public final ConstraintLayout a;

    public gt2(ConstraintLayout rootView, DslRadioButton radioButton) {
        this.a = rootView;
        this.b = radioButton;
    }

    @Override
    public View a() {
        return this.a;
    }

    public static gt2 b(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false so that inflate returns the row itself
        // rather than the parent; when asked, the row is attached by hand below.
        View root = inflater.inflate(R.layout.item_common_radio_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        DslRadioButton radioButton = (DslRadioButton) root.findViewById(R.id.radioButtonReason);
        // A missing button fails at once, with its resource name in the message, instead of
        // surfacing later as a null field.
        if (radioButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.radioButtonReason)));
        }
        return new gt2((ConstraintLayout) root, radioButton);
    }
}
