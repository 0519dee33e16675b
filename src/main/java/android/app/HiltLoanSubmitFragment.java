/*
 * Gives a loan-submit fragment a Hilt component context. Its attach hooks wrap the base context
 * once and inject the fragment as a LoanSubmitEditInstFragment. After that, the inflater and r()
 * use the wrapped context. The component manager is created lazily under a lock, and the
 * view-model factory comes from BindingUtil when it supplies one.
 */
package android.app;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.valdenia.dsl.presentation.loansubmit.LoanSubmitEditInstFragment;

public abstract class HiltLoanSubmitFragment extends BaseFragment implements GeneratedComponentHolder {
    /**
     * Marked volatile so the unlocked first check in generatedComponent sees a fully built
     * manager.
     */
    public volatile ComponentManager componentManager;
    public ContextWrapper componentContext;
    public final Object componentLock;

    public HiltLoanSubmitFragment(int layoutId) {
        super(layoutId);
        this.componentLock = new Object();
    }

    // Wraps the base context once and injects this fragment on first attach.
    public final void injectIfNeeded() {
        // The null check means the context is wrapped and the fragment injected only once per
        // instance, even though both attach hooks call this method.
        if (this.componentContext == null) {
            Context baseContext = super.r();
            this.componentContext = new ComponentContextWrapper(baseContext, this);
            ComponentOwner componentFactory = (ComponentOwner) generatedComponent();
            // Only a LoanSubmitEditInstFragment subclass passes this cast.
            componentFactory.injectLoanSubmitEditInstFragment((LoanSubmitEditInstFragment) this);
        }
    }

    @Override
    public Context r() {
        // Stays null until injectIfNeeded has run.
        return this.componentContext;
    }

    @Override
    public void S(Activity activity) {
        this.F = true;
        ContextWrapper contextWrapper = this.componentContext;
        // After the first attach, a later attach must resolve to the same activity, or checkState
        // fails with the message shown.
        BindingUtil.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void T(Context context) {
        super.T(context);
        injectIfNeeded();
    }

    @Override
    public LayoutInflater d0(Bundle arguments) {
        LayoutInflater inflaterInstance = z();
        // Builds the inflater on a new ComponentContextWrapper around z()'s result, so inflated
        // views see the component context.
        return LayoutInflater.from(new ComponentContextWrapper(inflaterInstance, this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelResolver.Factory s() {
        ViewModelResolver.Factory factory = BindingUtil.getFragmentFactory(this);
        // Falls back to the superclass factory when BindingUtil returns null.
        return factory != null ? factory : super.s();
    }
}
