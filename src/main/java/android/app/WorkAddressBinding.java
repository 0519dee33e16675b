/*
 * Binds a card layout that holds a nested address layout plus a work-as row. bind casts the root,
 * binds the nested address section through AddressBinding.bind, then checks the two remaining
 * children. A missing child is reported by resource name in a NullPointerException.
 */
package android.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import th.or.studentloan.app.R;

public final class WorkAddressBinding implements ViewBinding {
    public final MaterialCardView rootView;
    /**
     * A binding for the nested address layout, created by AddressBinding.bind rather than being a
     * plain view.
     */
    public final AddressBinding layoutWorkAddress;
    public final LinearLayout layoutWorkAs;
    public final TextView tvWorkAs;

    /**
     * cardView is not stored; bind passes the root card for it.
     */
    public WorkAddressBinding(MaterialCardView rootView, MaterialCardView cardView,
            AddressBinding layoutWorkAddress, LinearLayout layoutWorkAs, TextView tvWorkAs) {
        this.rootView = rootView;
        this.layoutWorkAddress = layoutWorkAddress;
        this.layoutWorkAs = layoutWorkAs;
        this.tvWorkAs = tvWorkAs;
    }

    public static WorkAddressBinding bind(View view) {
        // The cast comes before any lookup, so a root that is not a MaterialCardView fails with
        // ClassCastException even when children are missing.
        MaterialCardView rootView = (MaterialCardView) view;
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.layoutWorkAddress;
        View layoutWorkAddressView = view.findViewById(R.id.layoutWorkAddress);
        if (layoutWorkAddressView != null) {
            // The nested bind runs before layoutWorkAs is checked. Any error it raises for its own
            // missing children surfaces before this binding's checks finish.
            AddressBinding layoutWorkAddress = AddressBinding.bind(layoutWorkAddressView);
            missingId = R.id.layoutWorkAs;
            LinearLayout layoutWorkAs = (LinearLayout) view.findViewById(R.id.layoutWorkAs);
            if (layoutWorkAs != null) {
                missingId = R.id.tvWorkAs;
                TextView tvWorkAs = (TextView) view.findViewById(R.id.tvWorkAs);
                if (tvWorkAs != null) {
                    // rootView is passed twice: once as the root and once as the unused cardView
                    // argument.
                    return new WorkAddressBinding(rootView, rootView, layoutWorkAddress, layoutWorkAs, tvWorkAs);
                }
            }
        }
        // Reached only when a lookup returned null; missingId holds the id that was searched last.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
