// Small stand-in for the Skeleton library (com.ethanhua.skeleton), written from this app's own
// calls (LoanViewBinder and the fragments that keep its result); it is not the library's code.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Replaces a view, in its parent and at its position with its layout params, by the inflated
 * placeholder layout; hide() puts the original view back. No animation: shimmer, angle and
 * duration are only stored, and the colour tints the placeholder (see SkeletonScreen.tint).
 */
public class ViewSkeletonScreen implements SkeletonScreen {
    private final View actualView;
    private final int layoutRes;
    private final int colorRes;
    private View placeholder;

    private ViewSkeletonScreen(Builder b) {
        actualView = b.view;
        layoutRes = b.layoutRes;
        colorRes = b.colorRes;
    }

    /** Does nothing if the view has no parent or is already replaced. */
    @Override
    public void show() {
        if (placeholder != null || !(actualView.getParent() instanceof ViewGroup)) return;
        ViewGroup parent = (ViewGroup) actualView.getParent();
        int index = parent.indexOfChild(actualView);
        View p = LayoutInflater.from(actualView.getContext()).inflate(layoutRes, parent, false);
        SkeletonScreen.tint(p, colorRes);
        ViewGroup.LayoutParams params = actualView.getLayoutParams();
        parent.removeViewAt(index);
        parent.addView(p, index, params);
        placeholder = p;
    }

    /** Puts the original view back where the placeholder is; does nothing if not shown. */
    @Override
    public void hide() {
        if (placeholder == null) return;
        View p = placeholder;
        placeholder = null;
        if (!(p.getParent() instanceof ViewGroup)) return;
        ViewGroup parent = (ViewGroup) p.getParent();
        int index = parent.indexOfChild(p);
        ViewGroup.LayoutParams params = p.getLayoutParams();
        parent.removeViewAt(index);
        parent.addView(actualView, index, params);
    }

    public static class Builder {
        private final View view;
        private int layoutRes;
        private int colorRes;
        private boolean shimmer = true;
        private int angle;
        private int duration;

        public Builder(View view) {
            this.view = view;
        }

        public Builder load(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        /** A colour resource id. */
        public Builder color(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        public Builder angle(int angle) {
            this.angle = angle;
            return this;
        }

        public Builder duration(int millis) {
            this.duration = millis;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
