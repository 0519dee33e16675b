/*
 * Holds typed references to the views of a form screen: a button, two text inputs, radio choices,
 * five selectors, a label and a nested LoadingBinding. The constructor takes 35 positional
 * arguments but keeps 17 in public final fields, and getRoot hands back the root ConstraintLayout.
 */
package android.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.valdenia.dsl.core.platform.widget.DslSelect;
import com.valdenia.dsl.core.platform.widget.DslTextView;

public final class FormScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatButton button;

    public final TextInputEditText editText3;

    public final TextInputEditText editText4;

    /**
     * The three layouts stored here are the third, fourth and fifth ConstraintLayout arguments;
     * the second and sixth are accepted but not stored.
     */
    public final ConstraintLayout editTextLayoutInformationScreen;

    public final ConstraintLayout editTextLayoutInformationScreen2;

    public final ConstraintLayout editTextLayoutInformationScreen3;

    /**
     * Stored as a binding object rather than a View, so its views are reached through its own
     * fields.
     */
    public final LoadingBinding loadingBinding;

    public final AppCompatRadioButton firstRadio;

    public final AppCompatRadioButton secondRadio;

    /**
     * The two radio buttons and their group come from consecutive arguments, positions 15 to 17.
     */
    public final RadioGroup selectionRadio;

    public final DslSelect select;

    public final DslSelect select10;

    public final DslSelect select11;

    public final DslSelect select12;

    public final DslSelect select13;

    /**
     * Taken from dslTextView5, the fifth of seven DslTextView arguments; the other DslTextViews
     * and all plain TextViews are not kept.
     */
    public final DslTextView labelTextView;

    /**
     * Arguments are matched by position only, and several share a type, so reordering them
     * compiles but binds fields to the wrong views.
     */
    public FormScreenBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, MaterialCardView materialCardView, MaterialCardView materialCardView2, ConstraintLayout constraintLayout2, View view, View view2, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, ImageView imageView, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, LoadingBinding loadingBinding, AppCompatRadioButton appCompatRadioButton, AppCompatRadioButton appCompatRadioButton2, RadioGroup radioGroup, ConstraintLayout constraintLayout6, NestedScrollView nestedScrollView, DslSelect dslSelect, DslSelect dslSelect2, DslSelect dslSelect3, DslSelect dslSelect4, DslSelect dslSelect5, DslTextView dslTextView, TextView textView, DslTextView dslTextView2, DslTextView dslTextView3, TextView textView2, DslTextView dslTextView4, DslTextView dslTextView5, DslTextView dslTextView6, TextView textView3, DslTextView dslTextView7, TextView textView4) {
        this.rootView = constraintLayout;
        this.button = appCompatButton;
        this.editText3 = textInputEditText;
        this.editText4 = textInputEditText2;
        this.editTextLayoutInformationScreen = constraintLayout3;
        this.editTextLayoutInformationScreen2 = constraintLayout4;
        this.editTextLayoutInformationScreen3 = constraintLayout5;
        this.loadingBinding = loadingBinding;
        this.firstRadio = appCompatRadioButton;
        this.secondRadio = appCompatRadioButton2;
        this.selectionRadio = radioGroup;
        this.select = dslSelect;
        this.select10 = dslSelect2;
        this.select11 = dslSelect3;
        this.select12 = dslSelect4;
        this.select13 = dslSelect5;
        this.labelTextView = dslTextView5;
    }

    @Override
    public View getRoot() {
        // Returns the ConstraintLayout passed as the first argument.
        return this.rootView;
    }
}
