/*
 * Binds an inflated card layout of borrower details to typed view references. bind looks up
 * thirteen required children by id in a fixed order. Only after all are found does it cast the
 * root to MaterialCardView and build the binding. The first missing id is converted to its
 * resource name and thrown as a NullPointerException. Only the card and five value TextViews are
 * kept as fields; the divider, guideline, title and labels are checked for presence and then
 * dropped.
 */
package android.app;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;

import th.or.studentloan.app.R;

public final class PersonalInfoBinding implements RootViewBinding {
    /**
     * The view handed to bind, returned by getRoot.
     */
    public final MaterialCardView rootView;
    public final TextView tvBirthday;
    public final TextView tvBorrowerStatus;
    public final TextView tvFullName;
    public final TextView tvIdCard;
    public final TextView tvSavingsAccount;

    /**
     * Keeps only the root and the five value views. The other arguments let bind pass every view
     * it found, but they are not stored.
     */
    public PersonalInfoBinding(MaterialCardView rootView, View divider, Guideline guideline, TextView tvBirthday,
            TextView tvBirthdayLabel, TextView tvBorrowerInfoTitle, TextView tvBorrowerStatus,
            TextView tvBorrowerStatusLabel, TextView tvFullName, TextView tvFullNameLabel, TextView tvIdCard,
            TextView tvIdCardLabel, TextView tvSavingsAccount, TextView tvSavingsAccountLabel) {
        this.rootView = rootView;
        this.tvBirthday = tvBirthday;
        this.tvBorrowerStatus = tvBorrowerStatus;
        this.tvFullName = tvFullName;
        this.tvIdCard = tvIdCard;
        this.tvSavingsAccount = tvSavingsAccount;
    }

    /**
     * Requires view to be a MaterialCardView containing all thirteen child ids. missingId is
     * updated just before each lookup, so when a check fails it holds exactly the id that was
     * absent. Example: if every view up to tvBorrowerStatusLabel is found but tvFullName is not,
     * missingId is tvFullName when control reaches the throw.
     */
    public static PersonalInfoBinding bind(View view) {
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.divider;
        View divider = view.findViewById(R.id.divider);
        if (divider != null) {
            missingId = R.id.guideline;
            Guideline guideline = (Guideline) view.findViewById(R.id.guideline);
            if (guideline != null) {
                missingId = R.id.tvBirthday;
                TextView birthday = (TextView) view.findViewById(R.id.tvBirthday);
                if (birthday != null) {
                    missingId = R.id.tvBirthdayLabel;
                    TextView birthdayLabel = (TextView) view.findViewById(R.id.tvBirthdayLabel);
                    if (birthdayLabel != null) {
                        missingId = R.id.tvBorrowerInfoTitle;
                        TextView borrowerInfoTitle = (TextView) view.findViewById(R.id.tvBorrowerInfoTitle);
                        if (borrowerInfoTitle != null) {
                            missingId = R.id.tvBorrowerStatus;
                            TextView borrowerStatus = (TextView) view.findViewById(R.id.tvBorrowerStatus);
                            if (borrowerStatus != null) {
                                missingId = R.id.tvBorrowerStatusLabel;
                                TextView borrowerStatusLabel = (TextView) view.findViewById(R.id.tvBorrowerStatusLabel);
                                if (borrowerStatusLabel != null) {
                                    missingId = R.id.tvFullName;
                                    TextView fullName = (TextView) view.findViewById(R.id.tvFullName);
                                    if (fullName != null) {
                                        missingId = R.id.tvFullNameLabel;
                                        TextView fullNameLabel = (TextView) view.findViewById(R.id.tvFullNameLabel);
                                        if (fullNameLabel != null) {
                                            missingId = R.id.tvIdCard;
                                            TextView idCard = (TextView) view.findViewById(R.id.tvIdCard);
                                            if (idCard != null) {
                                                missingId = R.id.tvIdCardLabel;
                                                TextView idCardLabel = (TextView) view.findViewById(R.id.tvIdCardLabel);
                                                if (idCardLabel != null) {
                                                    missingId = R.id.tvSavingsAccount;
                                                    TextView savingsAccount = (TextView) view.findViewById(R.id.tvSavingsAccount);
                                                    if (savingsAccount != null) {
                                                        missingId = R.id.tvSavingsAccountLabel;
                                                        TextView savingsAccountLabel = (TextView) view.findViewById(R.id.tvSavingsAccountLabel);
                                                        if (savingsAccountLabel != null) {
                                                            // The root is cast only here, after every lookup has
                                                            // succeeded. A non-card root therefore fails with
                                                            // ClassCastException only when all children exist;
                                                            // otherwise the missing-view error comes first.
                                                            return new PersonalInfoBinding((MaterialCardView) view,
                                                                    divider, guideline, birthday, birthdayLabel,
                                                                    borrowerInfoTitle, borrowerStatus,
                                                                    borrowerStatusLabel, fullName, fullNameLabel,
                                                                    idCard, idCardLabel, savingsAccount,
                                                                    savingsAccountLabel);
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
