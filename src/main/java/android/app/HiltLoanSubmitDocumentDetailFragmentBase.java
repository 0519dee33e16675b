/*
 * Base for LoanSubmitDocumentDetailFragment that performs field injection through a component
 * created on demand. Attaching calls inject, which stores a ComponentContextWrapper around the
 * host context before asking the component to inject the fragment. That stored wrapper is the
 * once-only guard and the value getContext reports. ComponentManager creation is guarded by
 * componentLock, and inflaters handed out by onGetLayoutInflater carry the same component-aware
 * context.
 */
package android.app;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.valdenia.dsl.presentation.loansubmitdetail.LoanSubmitDocumentDetailFragment;

public abstract class HiltLoanSubmitDocumentDetailFragmentBase extends BaseFragment implements GeneratedComponentHolder {
    public ContextWrapper componentContext;
    public volatile ComponentManager componentManager;
    public final Object componentLock;

    public HiltLoanSubmitDocumentDetailFragmentBase(int layoutId) {
        super(layoutId);
        this.componentLock = new Object();
    }

    public final void inject() {
        // Later calls find the wrapper already set and skip injection, so attaching twice injects
        // once.
        if (this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            ((ComponentEntryPoint) generatedComponent()).injectLoanSubmitDocumentDetailFragment((LoanSubmitDocumentDetailFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile manager is checked once without the lock and again inside it, so concurrent
        // first calls build only one.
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
        // Before injection no context is reported, even if the superclass would have one.
        if (this.componentContext == null) {
            return null;
        }
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // BindingUtil.getFragmentFactory is consulted first; the inherited factory is used only
        // when it returns null.
        ViewModelProvider.Factory factory = BindingUtil.getFragmentFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Activity activity) {
        boolean sameActivity = true;
        this.mCalled = true;
        // The check fails when a wrapper already exists whose activity differs from the one now
        // attaching.
        if (!(this.componentContext == null || ComponentManager.findActivity(this.componentContext) == activity)) {
            sameActivity = false;
        }
        BindingUtil.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The host inflater is wrapped so views inflated by this fragment get the component
        // context.
        LayoutInflater inflater = getHostLayoutInflater();
        return LayoutInflater.from(new ComponentContextWrapper(inflater, this));
    }
}
