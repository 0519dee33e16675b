/*
 * Base for ChangePinCompleteFragment that injects it from a lazily built component. On attach,
 * inject wraps the host context in a ComponentContextWrapper and then has the component inject the
 * fragment. The stored wrapper both marks injection as done and is what getContext returns
 * afterwards. generatedComponent creates the ComponentManager once under componentLock, and
 * onGetLayoutInflater wraps the host inflater so inflated views see the component context.
 */
package android.app;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.valdenia.dsl.presentation.changepin.ChangePinCompleteFragment;

public abstract class HiltChangePinCompleteFragmentBase extends BaseFragment implements GeneratedComponentHolder {
    public ContextWrapper componentContext;
    public volatile ComponentManager componentManager;
    public final Object componentLock;

    public HiltChangePinCompleteFragmentBase(int layoutId) {
        super(layoutId);
        this.componentLock = new Object();
    }

    public final void inject() {
        // The null check makes injection happen once, although both onAttach overloads call
        // inject.
        if (this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            ((ComponentEntryPoint2) generatedComponent()).injectChangePinCompleteFragment((ChangePinCompleteFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field lets the unlocked read skip the lock once
        // the manager exists.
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
        // Null until inject has run, that is, before the fragment is attached.
        if (this.componentContext == null) {
            return null;
        }
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // A factory from BindingUtil.getFragmentFactory takes precedence over the inherited
        // default.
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
        // mCalled is set directly. A repeated attach passes only when the stored wrapper resolves
        // to the same activity; otherwise checkState fails with the message below.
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
        return LayoutInflater.from(new ComponentContextWrapper(getHostLayoutInflater(), this));
    }
}
