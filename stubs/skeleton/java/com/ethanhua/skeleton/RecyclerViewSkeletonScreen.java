// Small stand-in for the Skeleton library (com.ethanhua.skeleton), written from this app's own
// calls (LoanViewBinder and the fragments that keep its result); it is not the library's code.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * show() sets on the RecyclerView an adapter of `count` rows, each the inflated placeholder
 * layout; hide() sets the real adapter back. No animation: shimmer, angle, duration and frozen
 * are only stored, and the colour tints each row (see SkeletonScreen.tint).
 */
public class RecyclerViewSkeletonScreen implements SkeletonScreen {
    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter<?> actualAdapter;
    private final PlaceholderAdapter placeholderAdapter;
    private boolean showing;

    private RecyclerViewSkeletonScreen(Builder b) {
        recyclerView = b.recyclerView;
        actualAdapter = b.adapter;
        placeholderAdapter = new PlaceholderAdapter(b.layoutRes, b.count, b.colorRes);
    }

    @Override
    public void show() {
        if (showing) return;
        recyclerView.setAdapter(placeholderAdapter);
        showing = true;
    }

    /** Sets the adapter given to the builder back; does nothing if not shown. */
    @Override
    public void hide() {
        if (!showing) return;
        recyclerView.setAdapter(actualAdapter);
        showing = false;
    }

    private static final class PlaceholderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int layoutRes;
        private final int count;
        private final int colorRes;

        PlaceholderAdapter(int layoutRes, int count, int colorRes) {
            this.layoutRes = layoutRes;
            this.count = count;
            this.colorRes = colorRes;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
            SkeletonScreen.tint(row, colorRes);
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return Math.max(count, 0);
        }
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private RecyclerView.Adapter<?> adapter;
        private int layoutRes;
        private int count;
        private int colorRes;
        private boolean shimmer = true;
        private int angle;
        private boolean frozen;
        private int duration;

        public Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        /** The real adapter, set back by hide(). */
        public Builder adapter(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder load(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /** Number of placeholder rows. */
        public Builder count(int count) {
            this.count = count;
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

        public Builder frozen(boolean frozen) {
            this.frozen = frozen;
            return this;
        }

        public Builder duration(int millis) {
            this.duration = millis;
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
