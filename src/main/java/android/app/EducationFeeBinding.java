/*
 * Binds an inflated card layout showing education-fee figures to typed view references. bind looks
 * up each required child by id in a fixed order and builds the binding only when every lookup
 * succeeds. If one is missing, its id is turned into a resource name and thrown as a
 * NullPointerException. Only the card and the four amount TextViews are kept as fields. The
 * divider, guideline, labels, subtitle and title are checked for presence and then dropped.
 */
package android.app;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;

import th.or.studentloan.app.R;

public final class EducationFeeBinding implements ViewBinding {
    /**
     * The view handed to bind; bind passes this same object again as card, so both fields refer to
     * one card.
     */
    public final MaterialCardView rootView;
    public final MaterialCardView card;
    public final TextView tvEducationFeeDisbursementAmount;
    public final TextView tvEducationFeeInstituteLimit;
    public final TextView tvEducationFeeRemainingAmount;
    public final TextView tvEducationFeeSlfLimit;

    /**
     * Keeps only the root, the card and the four amount views. The remaining arguments let bind
     * pass every view it found, but they are not stored.
     */
    public EducationFeeBinding(MaterialCardView rootView, View divider, Guideline guideline, MaterialCardView card,
            TextView tvEducationFeeDisbursementAmount, TextView tvEducationFeeDisbursementAmountLabel,
            TextView tvEducationFeeInstituteLimit, TextView tvEducationFeeInstituteLimitLabel,
            TextView tvEducationFeeRemainingAmount, TextView tvEducationFeeRemainingAmountLabel,
            TextView tvEducationFeeSlfLimit, TextView tvEducationFeeSlfLimitLabel,
            TextView tvEducationFeeSubtitle, TextView tvEducationFeeTitle) {
        this.rootView = rootView;
        this.card = card;
        this.tvEducationFeeDisbursementAmount = tvEducationFeeDisbursementAmount;
        this.tvEducationFeeInstituteLimit = tvEducationFeeInstituteLimit;
        this.tvEducationFeeRemainingAmount = tvEducationFeeRemainingAmount;
        this.tvEducationFeeSlfLimit = tvEducationFeeSlfLimit;
    }

    /**
     * Requires view to be a MaterialCardView that contains all twelve child ids. Each step sets
     * missingId before its lookup, so when a check fails, missingId names exactly the absent view.
     * Example: if divider and guideline are found but tvEducationFeeDisbursementAmount is not,
     * missingId still holds that id when control falls through to the throw.
     */
    public static EducationFeeBinding bind(View view) {
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.divider;
        View divider = view.findViewById(R.id.divider);
        if (divider != null) {
            missingId = R.id.guideline;
            Guideline guideline = (Guideline) view.findViewById(R.id.guideline);
            if (guideline != null) {
                // The cast comes after the divider and guideline checks. A root that is not a
                // MaterialCardView therefore fails with ClassCastException only when both of those
                // children exist; otherwise the missing-view error is thrown first.
                MaterialCardView rootView = (MaterialCardView) view;
                missingId = R.id.tvEducationFeeDisbursementAmount;
                TextView disbursementAmount = (TextView) view.findViewById(R.id.tvEducationFeeDisbursementAmount);
                if (disbursementAmount != null) {
                    missingId = R.id.tvEducationFeeDisbursementAmountLabel;
                    TextView disbursementAmountLabel = (TextView) view.findViewById(R.id.tvEducationFeeDisbursementAmountLabel);
                    if (disbursementAmountLabel != null) {
                        missingId = R.id.tvEducationFeeInstituteLimit;
                        TextView instituteLimit = (TextView) view.findViewById(R.id.tvEducationFeeInstituteLimit);
                        if (instituteLimit != null) {
                            missingId = R.id.tvEducationFeeInstituteLimitLabel;
                            TextView instituteLimitLabel = (TextView) view.findViewById(R.id.tvEducationFeeInstituteLimitLabel);
                            if (instituteLimitLabel != null) {
                                missingId = R.id.tvEducationFeeRemainingAmount;
                                TextView remainingAmount = (TextView) view.findViewById(R.id.tvEducationFeeRemainingAmount);
                                if (remainingAmount != null) {
                                    missingId = R.id.tvEducationFeeRemainingAmountLabel;
                                    TextView remainingAmountLabel = (TextView) view.findViewById(R.id.tvEducationFeeRemainingAmountLabel);
                                    if (remainingAmountLabel != null) {
                                        missingId = R.id.tvEducationFeeSlfLimit;
                                        TextView slfLimit = (TextView) view.findViewById(R.id.tvEducationFeeSlfLimit);
                                        if (slfLimit != null) {
                                            missingId = R.id.tvEducationFeeSlfLimitLabel;
                                            TextView slfLimitLabel = (TextView) view.findViewById(R.id.tvEducationFeeSlfLimitLabel);
                                            if (slfLimitLabel != null) {
                                                missingId = R.id.tvEducationFeeSubtitle;
                                                TextView subtitle = (TextView) view.findViewById(R.id.tvEducationFeeSubtitle);
                                                if (subtitle != null) {
                                                    missingId = R.id.tvEducationFeeTitle;
                                                    TextView title = (TextView) view.findViewById(R.id.tvEducationFeeTitle);
                                                    if (title != null) {
                                                        return new EducationFeeBinding(rootView, divider, guideline,
                                                                rootView, disbursementAmount, disbursementAmountLabel,
                                                                instituteLimit, instituteLimitLabel, remainingAmount,
                                                                remainingAmountLabel, slfLimit, slfLimitLabel,
                                                                subtitle, title);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
