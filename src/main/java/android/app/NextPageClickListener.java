/*
 * Click handler that moves the pager to the page after the first visible one.
 */
package android.app;

import android.view.View;

public class NextPageClickListener implements View.OnClickListener {
    public final PagerFragment pager;
    public final PageAdapter pageAdapter;

    public NextPageClickListener(PagerFragment pager, PageAdapter pageAdapter) {
        this.pager = pager;
        this.pageAdapter = pageAdapter;
    }

    @Override
    public void onClick(View view) {
        int next = this.pager.getLayoutManager().findFirstVisiblePosition() + 1;
        // If the first visible position is 2, then next is 3 and is shown only when the adapter
        // has at least 4 items. On the last page the click does nothing.
        if (next < this.pager.pagesView.adapter.getItemCount()) {
            this.pager.showPage(this.pageAdapter.getPage(next));
        }
    }
}
