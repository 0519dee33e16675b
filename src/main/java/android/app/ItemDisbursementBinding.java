/*
 * Binds the disbursement item layout by inflating it and finding each required child view by id,
 * then keeps them as fields. The lookups run in a fixed order and stop at the first view that is
 * missing. That view's resource name goes into a NullPointerException, so a layout that drops or
 * renames one of these views fails as soon as it is inflated, not later when the field is used.
 */
package android.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.card.MaterialCardView;

import th.or.studentloan.app.R;

public final class ItemDisbursementBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final AppCompatButton btnSign;
    public final TextView tvCaption;
    public final TextView tvContractNo;
    public final TextView tvDate;
    public final TextView tvDisbursementNo;
    public final TextView tvEducationLevel;
    public final TextView tvStatus;
    public final TextView tvWithin;
    public final TextView tvYearSemester;

    /**
     * divider is looked up and required by inflate, but it is not kept as a field.
     */
    public ItemDisbursementBinding(MaterialCardView rootView, AppCompatButton btnSign, View divider, TextView tvCaption, TextView tvContractNo, TextView tvDate, TextView tvDisbursementNo, TextView tvEducationLevel, TextView tvStatus, TextView tvWithin, TextView tvYearSemester) {
        this.rootView = rootView;
        this.btnSign = btnSign;
        this.tvCaption = tvCaption;
        this.tvContractNo = tvContractNo;
        this.tvDate = tvDate;
        this.tvDisbursementNo = tvDisbursementNo;
        this.tvEducationLevel = tvEducationLevel;
        this.tvStatus = tvStatus;
        this.tvWithin = tvWithin;
        this.tvYearSemester = tvYearSemester;
    }

    public static ItemDisbursementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false and added afterwards when asked, so root is always the
        // inflated card, not the parent; attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_loan_sign_disbursement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Id of the first view that could not be found, reported in the exception below
        int missingId = R.id.btnSign;
        AppCompatButton btnSign = (AppCompatButton) root.findViewById(R.id.btnSign);
        if (btnSign != null) {
            missingId = R.id.divider;
            View divider = root.findViewById(R.id.divider);
            if (divider != null) {
                missingId = R.id.tvCaption;
                TextView tvCaption = (TextView) root.findViewById(R.id.tvCaption);
                if (tvCaption != null) {
                    missingId = R.id.tvContractNo;
                    TextView tvContractNo = (TextView) root.findViewById(R.id.tvContractNo);
                    if (tvContractNo != null) {
                        missingId = R.id.tvDate;
                        TextView tvDate = (TextView) root.findViewById(R.id.tvDate);
                        if (tvDate != null) {
                            missingId = R.id.tvDisbursementNo;
                            TextView tvDisbursementNo = (TextView) root.findViewById(R.id.tvDisbursementNo);
                            if (tvDisbursementNo != null) {
                                missingId = R.id.tvEducationLevel;
                                TextView tvEducationLevel = (TextView) root.findViewById(R.id.tvEducationLevel);
                                if (tvEducationLevel != null) {
                                    missingId = R.id.tvStatus;
                                    TextView tvStatus = (TextView) root.findViewById(R.id.tvStatus);
                                    if (tvStatus != null) {
                                        missingId = R.id.tvWithin;
                                        TextView tvWithin = (TextView) root.findViewById(R.id.tvWithin);
                                        if (tvWithin != null) {
                                            missingId = R.id.tvYearSemester;
                                            TextView tvYearSemester = (TextView) root.findViewById(R.id.tvYearSemester);
                                            if (tvYearSemester != null) {
                                                // The layout's root must be a MaterialCardView, or
                                                // this cast throws ClassCastException.
                                                return new ItemDisbursementBinding((MaterialCardView) root, btnSign, divider, tvCaption, tvContractNo, tvDate, tvDisbursementNo, tvEducationLevel, tvStatus, tvWithin, tvYearSemester);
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
        // Reached only when a lookup returned null; the id is turned into its resource name for
        // the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        // Returns the card found at inflation, the same view that was attached to the parent if
        // one was requested.
        return this.rootView;
    }
}
