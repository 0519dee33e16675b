/*
 * Base activity that injects ForgotPinActivity through a lazily built lh5 holder; onCreate casts
 * the component to ns3 and calls o. l() returns tu4.A's factory when non-null, else the superclass
 * factory.
 */
package android.app;

import android.os.Bundle;

import com.valdenia.dsl.presentation.forgotpin.ForgotPinActivity;

public abstract class xs3 extends yf3 implements th5 {

    public volatile lh5 D;

    public final Object E = new Object();

    @Override
    public hh.b l() {
        hh.b viewModelFactory = tu4.A(this);

        if (viewModelFactory != null) { return viewModelFactory; }

        return super.l();
    }

    // Injects the activity before the superclass restores its state.
    @Override
    public void onCreate(Bundle bundle) {
        ((ns3)f()).o((ForgotPinActivity) this);
        super.onCreate(bundle);
    }

    @Override
    public final Object f() {
        // Double-checked locking on the volatile D, with E as the lock, builds only one lh5.
        if (D == null) {
            synchronized (E) {
                if (D == null) {
                    D = new lh5(this);
                }
            }
        }
        return D.f();
    }

}
