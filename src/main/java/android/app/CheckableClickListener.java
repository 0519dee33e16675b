/*
 * Click handler for checkable menu views. It asks the owner's menu to run the clicked item's
 * action and checks the item only when that returns false.
 */
package android.app;

import android.view.View;

public class CheckableClickListener implements View.OnClickListener {
    public final CheckableGroupOwner owner;

    public CheckableClickListener(CheckableGroupOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        CheckableItem item = ((CheckableView) view).itemData;
        if (!this.owner.menu.performItemAction(item, this.owner.presenter, 0)) {
            item.setChecked(true);
        }
    }
}
