/*
 * Base for a bottom-sheet fragment wired into Hilt dependency injection. A component manager is
 * created lazily, with double-checked locking on componentLock, and supplies the generated
 * component. On the first attach, injectIfNecessary wraps the host context in a
 * FragmentContextWrapper and injects the fragment; later attaches skip injection because the
 * wrapper is already set. getContext and the layout inflater both expose that wrapper instead of
 * the raw host context, and view models come from the injected factory when one exists.
 */
package android.app;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltBaseFragment extends BaseBottomSheetFragment implements ComponentManagerProvider {
    public ContextWrapper contextWrapper;
    /**
     * volatile, so a thread reading it outside the lock sees a fully built manager in the first
     * null check.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        called = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // A fragment that already holds a wrapper may be attached again only to the same activity;
        // a different activity fails the state check.
        boolean validContextWrapper =
                contextWrapper == null
                        || FragmentComponentManager.unwrapActivity(contextWrapper) == activity;
        BindingUtil.checkState(validContextWrapper,
                        "onAttach called multiple times with different Context! "
                                + "Hilt Fragments should not be retained.");
        injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both attach paths call this, but the null check on the wrapper means injection runs at
        // most once per instance.
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater =
                super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                new FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public Context getContext() {
        // Returns null while detached; otherwise it returns the wrapper, which is still null until
        // the first injection.
        if (super.getContext() == null) {
            return null;
        }
        return contextWrapper;
    }

    public final void injectIfNecessary() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(context, this);
            FragmentComponent component = (FragmentComponent) generatedComponent();
            // The cast requires the concrete subclass to be CancelChannelBottomSheet2; any other
            // subclass throws ClassCastException here.
            component.injectFragment((CancelChannelBottomSheet2) this);
        }
    }

    @Override
    public ViewModels.ViewModelFactory getDefaultViewModelProviderFactory() {
        // Falls back to the superclass factory when no injected factory is found.
        ViewModels.ViewModelFactory viewModelFactory = BindingUtil.fragmentViewModelFactory(this);
        if (viewModelFactory != null) {
            return viewModelFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
}
