/*
 * Binds an address layout to typed view references. bind looks up each required child view by ID
 * in a fixed order and stops at the first one that is absent. If all are found, it passes them,
 * with the root cast to ConstraintLayout, into the constructor. The constructor receives 29 views
 * but keeps 17 of them in public final fields. Callers reach the postal-code selector and the
 * address text views through those fields, and the root through getRoot.
 */
package android.app;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valdenia.dsl.core.platform.widget.DslSelect;
import com.valdenia.dsl.core.platform.widget.DslTextView;

import th.or.studentloan.app.R;

/**
 * Every field is final and assigned once in the constructor, so each reference stays tied to the
 * views of the one hierarchy handed to bind.
 */
public final class AddressBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy; bind fills it by casting the view it was given, and getRoot
     * returns it unchanged.
     */
    public final ConstraintLayout rootView;

    /**
     * Postal-code selector found under R.id.layoutSelectPostalCode; bind looks for it first, so a
     * layout without it fails before any other lookup.
     */
    public final DslSelect layoutSelectPostalCode;

    /**
     * Holds the view found under R.id.textView135, which arrives as the eighth TextView argument
     * (textView8); the other generically numbered text views are checked by bind but not stored.
     */
    public final TextView textView135;

    /**
     * Each tv field holds the view whose ID has the same name; for example, tvAddressNo comes from
     * R.id.tvAddressNo through the thirteenth TextView argument.
     */
    public final TextView tvAddressNo;

    public final TextView tvAlley;

    public final TextView tvBuilding;

    public final TextView tvBuildingFloor;

    /**
     * Comes from textView18, not textView17, because the seventeenth TextView argument is the
     * building label, which is checked but not stored.
     */
    public final TextView tvBuildingRoom;

    public final TextView tvDistrict;

    public final TextView tvHouseVillage;

    public final TextView tvMoo;

    public final TextView tvPostalCode;

    /**
     * The only label typed as DslTextView; bind casts R.id.tvPostalCodeLabel to that class, so a
     * plain TextView under that ID raises ClassCastException.
     */
    public final DslTextView tvPostalCodeLabel;

    /**
     * This and the next three text fields come from textView23 to textView26, which follow the
     * DslTextView argument in the parameter list.
     */
    public final TextView tvProvince;

    public final TextView tvSoi;

    public final TextView tvStreet;

    public final TextView tvSubdistrict;

    /**
     * Arguments are positional and must follow the lookup order in bind; swapping two arguments of
     * the same type compiles but points fields at the wrong views. Twelve of them (textView to
     * textView7, textView9 to textView12, and textView17) are accepted without being stored.
     */
    public AddressBinding(ConstraintLayout constraintLayout, DslSelect dslSelect, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, TextView textView17, TextView textView18, TextView textView19, TextView textView20, TextView textView21, TextView textView22, DslTextView dslTextView, TextView textView23, TextView textView24, TextView textView25, TextView textView26) {
        this.rootView = constraintLayout;
        this.layoutSelectPostalCode = dslSelect;
        this.textView135 = textView8;
        this.tvAddressNo = textView13;
        this.tvAlley = textView14;
        this.tvBuilding = textView15;
        this.tvBuildingFloor = textView16;
        this.tvBuildingRoom = textView18;
        this.tvDistrict = textView19;
        this.tvHouseVillage = textView20;
        this.tvMoo = textView21;
        this.tvPostalCode = textView22;
        this.tvPostalCodeLabel = dslTextView;
        this.tvProvince = textView23;
        this.tvSoi = textView24;
        this.tvStreet = textView25;
        this.tvSubdistrict = textView26;
    }

    public static AddressBinding bind(View view) {
        // i always holds the ID of the lookup in progress, so when a check fails, the code after
        // the nested ifs knows which view was missing without extra bookkeeping.
        int i = R.id.layoutSelectPostalCode;
        // findViewById searches the given view and its descendants; if the ID belongs to a view of
        // another type, the cast throws ClassCastException instead of yielding null.
        DslSelect select = (DslSelect) view.findViewById(R.id.layoutSelectPostalCode);
        // Each nested check goes on only when the previous view was found; a null drops straight
        // to the error path with i left at the ID that failed.
        if (select != null) {
            i = R.id.textView119;
            TextView textView = (TextView) view.findViewById(R.id.textView119);
            if (textView != null) {
                i = R.id.textView120;
                TextView textView2 = (TextView) view.findViewById(R.id.textView120);
                if (textView2 != null) {
                    i = R.id.textView122;
                    TextView textView3 = (TextView) view.findViewById(R.id.textView122);
                    if (textView3 != null) {
                        i = R.id.textView126;
                        TextView textView4 = (TextView) view.findViewById(R.id.textView126);
                        if (textView4 != null) {
                            i = R.id.textView128;
                            TextView textView5 = (TextView) view.findViewById(R.id.textView128);
                            if (textView5 != null) {
                                i = R.id.textView130;
                                TextView textView6 = (TextView) view.findViewById(R.id.textView130);
                                if (textView6 != null) {
                                    i = R.id.textView133;
                                    TextView textView7 = (TextView) view.findViewById(R.id.textView133);
                                    if (textView7 != null) {
                                        i = R.id.textView135;
                                        // This lookup feeds the stored textView135 field; the
                                        // other generically numbered IDs around it are only
                                        // verified.
                                        TextView textView8 = (TextView) view.findViewById(R.id.textView135);
                                        if (textView8 != null) {
                                            i = R.id.textView38;
                                            TextView textView9 = (TextView) view.findViewById(R.id.textView38);
                                            if (textView9 != null) {
                                                i = R.id.textView59;
                                                TextView textView10 = (TextView) view.findViewById(R.id.textView59);
                                                if (textView10 != null) {
                                                    i = R.id.textView71;
                                                    TextView textView11 = (TextView) view.findViewById(R.id.textView71);
                                                    if (textView11 != null) {
                                                        i = R.id.textView79;
                                                        TextView textView12 = (TextView) view.findViewById(R.id.textView79);
                                                        if (textView12 != null) {
                                                            i = R.id.tvAddressNo;
                                                            TextView textView13 = (TextView) view.findViewById(R.id.tvAddressNo);
                                                            if (textView13 != null) {
                                                                i = R.id.tvAlley;
                                                                TextView textView14 = (TextView) view.findViewById(R.id.tvAlley);
                                                                if (textView14 != null) {
                                                                    i = R.id.tvBuilding;
                                                                    TextView textView15 = (TextView) view.findViewById(R.id.tvBuilding);
                                                                    if (textView15 != null) {
                                                                        i = R.id.tvBuildingFloor;
                                                                        TextView textView16 = (TextView) view.findViewById(R.id.tvBuildingFloor);
                                                                        if (textView16 != null) {
                                                                            i = R.id.tvBuildingLabel;
                                                                            // The building label must exist for bind to succeed,
                                                                            // even though the binding does not keep it.
                                                                            TextView textView17 = (TextView) view.findViewById(R.id.tvBuildingLabel);
                                                                            if (textView17 != null) {
                                                                                i = R.id.tvBuildingRoom;
                                                                                TextView textView18 = (TextView) view.findViewById(R.id.tvBuildingRoom);
                                                                                if (textView18 != null) {
                                                                                    i = R.id.tvDistrict;
                                                                                    TextView textView19 = (TextView) view.findViewById(R.id.tvDistrict);
                                                                                    if (textView19 != null) {
                                                                                        i = R.id.tvHouseVillage;
                                                                                        TextView textView20 = (TextView) view.findViewById(R.id.tvHouseVillage);
                                                                                        if (textView20 != null) {
                                                                                            i = R.id.tvMoo;
                                                                                            TextView textView21 = (TextView) view.findViewById(R.id.tvMoo);
                                                                                            if (textView21 != null) {
                                                                                                i = R.id.tvPostalCode;
                                                                                                TextView textView22 = (TextView) view.findViewById(R.id.tvPostalCode);
                                                                                                if (textView22 != null) {
                                                                                                    i = R.id.tvPostalCodeLabel;
                                                                                                    // Lookups run in order, so if both tvMoo and tvSoi
                                                                                                    // are absent, the error names tvMoo, the earlier
                                                                                                    // one.
                                                                                                    DslTextView dslTextView = (DslTextView) view.findViewById(R.id.tvPostalCodeLabel);
                                                                                                    if (dslTextView != null) {
                                                                                                        i = R.id.tvProvince;
                                                                                                        TextView textView23 = (TextView) view.findViewById(R.id.tvProvince);
                                                                                                        if (textView23 != null) {
                                                                                                            i = R.id.tvSoi;
                                                                                                            TextView textView24 = (TextView) view.findViewById(R.id.tvSoi);
                                                                                                            if (textView24 != null) {
                                                                                                                i = R.id.tvStreet;
                                                                                                                TextView textView25 = (TextView) view.findViewById(R.id.tvStreet);
                                                                                                                if (textView25 != null) {
                                                                                                                    i = R.id.tvSubdistrict;
                                                                                                                    TextView textView26 = (TextView) view.findViewById(R.id.tvSubdistrict);
                                                                                                                    if (textView26 != null) {
                                                                                                                        // Reached only when all 28 lookups succeeded;
                                                                                                                        // casting the root to ConstraintLayout throws
                                                                                                                        // ClassCastException if the layout's top view has
                                                                                                                        // another type.
                                                                                                                        return new AddressBinding((ConstraintLayout) view, select, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, textView18, textView19, textView20, textView21, textView22, dslTextView, textView23, textView24, textView25, textView26);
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
            }
        }
        // Turns the failing ID into its resource name so the message says which view is missing,
        // for example the ID of tvSoi when that view is absent.
        String resourceName = view.getResources().getResourceName(i);
        // Throwing here instead of returning null means callers never receive a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        // Returns the same ConstraintLayout that was passed to bind.
        return this.rootView;
    }
}
