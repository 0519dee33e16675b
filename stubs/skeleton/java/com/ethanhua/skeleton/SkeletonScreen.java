// Small stand-in for the Skeleton library (com.ethanhua.skeleton), written from this app's own
// calls (LoanViewBinder and the fragments that keep its result); it is not the library's code.
package com.ethanhua.skeleton;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;

/**
 * What both skeleton screens do: show() puts the placeholder in place of the real content and
 * hide() puts the real content back. Both are idempotent.
 */
public interface SkeletonScreen {
    void show();

    void hide();

    /**
     * Gives a placeholder the shimmer colour (a colour resource id) as a plain background tint,
     * or as its background if it has none. An id of 0 or one that does not resolve changes
     * nothing.
     */
    static void tint(View placeholder, int colorRes) {
        if (colorRes == 0) return;
        int color;
        try {
            color = placeholder.getContext().getColor(colorRes);
        } catch (Resources.NotFoundException e) {
            return;
        }
        if (placeholder.getBackground() != null) {
            placeholder.setBackgroundTintList(ColorStateList.valueOf(color));
        } else {
            placeholder.setBackgroundColor(color);
        }
    }
}
