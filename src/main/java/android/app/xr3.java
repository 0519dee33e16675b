/*
 * Base fragment that handles dependency injection for EditContactInfoFragment. It lazily builds a
 * ph5 component holder. On first attach it wraps the host context in a qh5 and injects the
 * fragment through j1 on the component. s() returns the factory from tu4.C when that is non-null,
 * else the superclass factory.
 */
package android.app;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.valdenia.dsl.presentation.edituserinfo.EditContactInfoFragment;

public abstract class xr3 extends zf3 implements th5 {

    public ContextWrapper e0;

    public volatile ph5 f0;

    public final Object g0 = new Object();

    public xr3(int contentLayoutId) { super(contentLayoutId); }

    @Override
    public hh.b s() {
        hh.b viewModelFactory = tu4.C(this);

        if (viewModelFactory != null) { return viewModelFactory; }

        return super.s();
    }
    // Wraps the host context and injects this fragment, once.
    public final void D1() {
        // A non-null e0 means the fragment is already injected, so repeated attach callbacks
        // inject only once. r() returns null until e0 is set.
        if (e0 == null) {
            e0 = new qh5(super.r(), this);
            ((jq3) f()).j1((EditContactInfoFragment) this);
        }
    }
    @Override
    public void S(Activity activity) {
        F = true;
        ContextWrapper wrapper = e0;
        // The condition holds on a first attach, or when the context already wrapped in e0
        // resolves to this same activity.
        tu4.p(
                wrapper == null || ph5.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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

        return LayoutInflater.from(new qh5(inflater, this));
    }

    @Override
    public final Object f() {
        // Double-checked locking on the volatile f0, with g0 as the lock, builds only one ph5 even
        // when calls race.
        if (f0 == null) {
            synchronized (g0) {
                if (f0 == null) {
                    f0 = new ph5(this);
                }
            }
        }
        return f0.f();
    }

    @Override
    public Context r() { return e0; }

}
