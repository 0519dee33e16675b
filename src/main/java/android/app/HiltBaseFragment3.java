/*
 * Base fragment that injects itself as a DeleteAccountTermConditionFragment on its first attach,
 * using a component holder created lazily under double-checked locking. That first attach wraps
 * the host context in a FragmentContextWrapper, and the wrapper then serves as getContext and as
 * the base for layout inflation, so views see the fragment's own context.
 */
package android.app;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.valdenia.dsl.presentation.deleteaccount.DeleteAccountTermConditionFragment;

public abstract class HiltBaseFragment3 extends BaseFragment implements ComponentHolder {
    public ContextWrapper componentContext;
    public volatile FragmentComponentHolder componentManager;
    public final Object componentLock = new Object();

    public HiltBaseFragment3(int layoutId) {
        super(layoutId);
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentHolder(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        called = true;
        ContextWrapper contextWrapper = this.componentContext;
        // The wrapper is never cleared here, so a second attach to a different activity fails this
        // check instead of reusing a context bound to the old one.
        CommonUtils.checkState(contextWrapper == null || FragmentComponentHolder.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        ensureInjected();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = getHostLayoutInflater();
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Before the first attach this returns null.
        return this.componentContext;
    }

    @Override
    public ModelProvider.ViewModelFactory getDefaultViewModelProviderFactory() {
        ModelProvider.ViewModelFactory factory = CommonUtils.getFragmentViewModelFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    /**
     * The null check lets injection run once per instance, even though both onAttach overloads
     * call this.
     */
    public final void ensureInjected() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            ((DeleteAccountTermConditionFragmentInjector) generatedComponent()).injectDeleteAccountTermConditionFragment((DeleteAccountTermConditionFragment) this);
        }
    }
}
