/*
 * Fragment base that, on attach, wraps the host context in a qh5 and injects itself through the
 * component that f() returns. Both attach callbacks lead into D1(), which acts only while e0 is
 * null, so injection runs once per instance. Until then r() returns null.
 */
package android.app;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.valdenia.dsl.presentation.requestdocument.DocumentUploadCompleteFragment;

public abstract class p75 extends zf3 implements th5 {
    public ContextWrapper e0;

    public volatile ph5 f0;

    public final Object g0 = new Object();

    public p75(int layoutId) {
        super(layoutId);
    }

    // Wraps the base context once and injects the fragment
    public final void D1() {
        if (e0 == null) {
            Context context = super.r();
            e0 = new qh5(context, this);
            ((a75) f()).a1((DocumentUploadCompleteFragment) this);
        }
    }

    @Override
    public void S(Activity activity) {
        this.F = true;
        ContextWrapper contextWrapper = this.e0;
        // The check passes when nothing is wrapped yet, or when the existing wrapper unwraps to
        // this same activity.
        tu4.p(contextWrapper == null ||
                        ph5.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        D1();
    }

    @Override
    public void T(Context context) {
        super.T(context);
        D1();
    }

    @Override
    public LayoutInflater d0(Bundle bundle) {
        LayoutInflater inflater = z();
        return LayoutInflater.from(new qh5(inflater, this));
    }

    @Override
    public final Object f() {
        // Double-checked locking on g0: the volatile f0 lets the unlocked first check see a fully
        // built ph5, and the second check stops two threads from both creating one.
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
        return e0;
    }

    @Override
    public hh.b s() {
        hh.b factory = tu4.C(this);
        if (factory != null) {
            return factory;
        }

        return super.s();
    }
}
