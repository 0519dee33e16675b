package android.app;

import android.view.View;

/** A view binding whose root is getRoot(); it is also an mn, whose a() is the same root. */
public interface ViewBinding extends mn {
    View getRoot();

    @Override
    default View a() {
        return getRoot();
    }
}
