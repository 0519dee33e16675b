/*
 * The constructor takes every view of the card, including dividers, titles, hints and captions,
 * but keeps only the root card, the occupation widget, six text inputs, the details layout and two
 * selects. a() returns the root card as the mn view.
 */
package android.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.valdenia.dsl.core.platform.widget.DslEditText;
import com.valdenia.dsl.core.platform.widget.DslOccupation;
import com.valdenia.dsl.core.platform.widget.DslSelect;
import com.valdenia.dsl.core.platform.widget.DslTextView;

/**
 * Holds references to the views of the contact info form.
 */
public final class xr2 implements mn {
    public final MaterialCardView a;

    public final DslOccupation b;

    /**
     * In order: c is citizen ID, d mobile number, e email, f GPA, g Thai name and h English name.
     */
    public final DslEditText c, d, e, f, g, h;
    public final LinearLayout i;

    /**
     * j is the title select and k the nationality select.
     */
    public final DslSelect j;
    public final DslSelect k;

    /**
     * root and cardLayout are separate parameters, and only root is stored, so a() returns root
     * even when cardLayout is a different card.
     */
    public xr2(
            MaterialCardView root,

            MaterialCardView cardLayout,

            DslOccupation occupation,

            View divider1,
            View divider2,
            DslEditText citizenId,
            DslEditText mobileNo,
            DslEditText email,
            DslEditText gpa,
            DslEditText thaiName,
            DslEditText englishName,
            LinearLayout detailsLayout,
            DslSelect titleSelect,
            DslSelect nationalitySelect,
            DslTextView title,
            DslTextView subtitle,
            DslTextView hint1,
            TextView hint2,
            DslTextView hint3,
            TextView captions,
            DslTextView viewHeader,
            DslTextView viewValue,
            TextView statusValue
    ) {

        this.a = root;
        this.b = occupation;
        this.c = citizenId;
        this.d = mobileNo;
        this.e = email;
        this.f = gpa;
        this.g = thaiName;
        this.h = englishName;

        this.i = detailsLayout;

        this.j = titleSelect;
        this.k = nationalitySelect;

    }

    @Override public View a() {
        return a;
    }
}
