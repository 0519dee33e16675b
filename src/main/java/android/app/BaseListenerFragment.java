/*
 * Abstract fragment base that keeps its selection listeners in an insertion-ordered,
 * duplicate-free set.
 */
package android.app;

import java.util.LinkedHashSet;

public abstract class BaseListenerFragment<S> extends androidx.fragment.app.Fragment {
    public final LinkedHashSet<SelectionListener<S>> listeners = new LinkedHashSet<>();
}
