/*
 * Base fragment that wires a dependency-injection component into a sign-contract fragment.
 * Attaching wraps the host context in a component-aware wrapper and injects the fragment once.
 * That same wrapper backs getContext and the layout inflater, and the component manager is created
 * lazily under a lock. The concrete fragment must be a LoanSignContractFragment, or the injection
 * cast fails.
 */
package android.app;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.valdenia.dsl.presentation.loansigncontract.LoanSignContractFragment;

public abstract class HiltFragmentBase extends BaseFragment implements GeneratedComponentHolder {
    public ContextWrapper contextWrapper;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();

    public HiltFragmentBase(int layoutId) {
        super(layoutId);
    }

    public final void injectIfNeeded() {
        // A null wrapper means injection has not run yet, so repeated attaches inject only once.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new ComponentContextWrapper(context, this);
            ((LoanSignContractFragmentInjector) this.generatedComponent()).injectLoanSignContractFragment((LoanSignContractFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        this.called = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach must come from the same activity as the existing wrapper, or checkState
        // fails with this message.
        BindingUtil.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = getHostLayoutInflater();
        return LayoutInflater.from(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null until injectIfNeeded has run during attach.
        return this.contextWrapper;
    }

    @Override
    public ModelProvider.ViewModelFactory getDefaultViewModelProviderFactory() {
        ModelProvider.ViewModelFactory factory = BindingUtil.getHiltViewModelFactory(this);
        // Prefers the factory from BindingUtil and falls back to the default one only when that
        // returns null.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }
}
