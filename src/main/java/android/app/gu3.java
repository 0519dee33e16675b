/*
 * Abstract fragment base that sets up Hilt injection. A wrapped context is created and members are
 * injected once, on the first attach. The component manager is built lazily and shared, and
 * inflaters and the default ViewModel factory come from the injection graph.
 */
package android.app;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.valdenia.dsl.presentation.internal.internalemployer.InternalEmployerFragment;

public abstract class gu3 extends zf3 implements th5 {
    public volatile ph5 f0;
    public ContextWrapper e0;
    public final Object g0 = new Object();

    public gu3(int layoutId) {
        super(layoutId);
    }

    // Wraps the context and injects the fragment on first attach only.
    public final void D1() {
        if (this.e0 == null) {
            this.e0 = new qh5(super.r(), this);
            ((ou3) f()).i1((InternalEmployerFragment) this);
        }
    }

    @Override
    public void S(Activity activity) {
        this.F = true;
        ContextWrapper contextWrapper = this.e0;
        // Passes when this is the first attach or when the existing wrapper's base is the same
        // activity, guarding against reattaching a retained fragment to a different one.
        tu4.p(contextWrapper == null || ph5.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        D1();
    }

    @Override
    public void T(Context context) {
        super.T(context);
        D1();
    }

    @Override
    public LayoutInflater d0(Bundle savedInstanceState) {
        LayoutInflater inflater = z();
        // Wrapping the inflater with qh5 lets inflated views see this fragment's injecting
        // context.
        return LayoutInflater.from(new qh5(inflater, this));
    }

    @Override
    public final Object f() {
        // Double-checked locking on g0 with a volatile field builds ph5 exactly once, even under
        // concurrent calls.
        if (this.f0 == null) {
            synchronized (this.g0) {
                if (this.f0 == null) {
                    this.f0 = new ph5(this);
                }
            }
        }
        return this.f0.f();
    }

    @Override
    public Context r() {
        // Returns null until the first attach creates the wrapper.
        return this.e0;
    }

    @Override
    public hh.b s() {
        hh.b factory = tu4.C(this);
        // Falls back to the superclass factory when tu4.C yields none.
        return factory != null ? factory : super.s();
    }
}
