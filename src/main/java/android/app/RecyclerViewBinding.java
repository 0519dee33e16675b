/*
 * View binding exposing a ConstraintLayout root and its RecyclerView; getRoot returns the root as
 * a View.
 */
package android.app;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final RecyclerView recyclerView;

   public RecyclerViewBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyLayoutBinding emptyLayout, @NonNull RecyclerView recyclerView) {
      this.root = rootView;
      this.recyclerView = recyclerView;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.root;
   }
}
