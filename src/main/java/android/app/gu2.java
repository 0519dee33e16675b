/*
 * View binding for a card row that shows a remark text. The factory binds an already inflated
 * card, checks that its three required children exist, and keeps the card and the remark view.
 */
package android.app;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import th.or.studentloan.app.R;

public final class gu2 implements mn {
    public final MaterialCardView a;

    public final TextView b;

    public gu2(MaterialCardView rootCard, View divider, MaterialCardView root2, TextView remarkView, TextView topicName) {
        this.a = rootCard;
        this.b = remarkView;
    }

    @Override
    public View a() {
        return this.a;
    }

    public static gu2 b(View root) {
        // i always holds the id currently being looked up, so the exception names the first
        // missing child. If the divider is found but tvRemark is not, the message names tvRemark.
        int i = R.id.divider;
        View divider = root.findViewById(R.id.divider);
        if (divider != null) {
            // The root view itself is the card, so the same object is passed as both rootCard and
            // root2.
            MaterialCardView root2 = (MaterialCardView) root;
            i = R.id.tvRemark;
            TextView remarkView = (TextView) root.findViewById(R.id.tvRemark);
            if (remarkView != null) {
                i = R.id.tvTopicName;
                TextView topicName = (TextView) root.findViewById(R.id.tvTopicName);
                if (topicName != null) {
                    return new gu2(root2, divider, root2, remarkView, topicName);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
