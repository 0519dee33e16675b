/*
 * Bottom-sheet fragment base that wraps its context for dependency injection and injects itself
 * the first time it is attached. getContext returns the wrapper and layout inflaters are rebuilt
 * around it, so views inflated by the fragment see the injection-aware context. The component
 * manager is created lazily and only once, even across threads.
 */
package android.app;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltBottomSheetFragmentBase extends BaseBottomSheetFragment implements ComponentManagerProvider {
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();

    /**
     * The null check makes injection happen once. A second attach reuses the existing wrapper and
     * skips injection.
     */
    public final void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            ((CancelChannelBottomSheetInjector) generatedComponent()).injectCancelChannelBottomSheet((CancelChannelBottomSheet) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // Sets the platform's called flag directly instead of calling super.onAttach(Activity).
        this.mCalled = true;
        // A retained fragment reattached to a different activity would keep a wrapper bound to the
        // old one, so the check rejects that case. A first attach, with no wrapper yet, always
        // passes.
        BindingUtil.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
    }

    @Override
    public void onAttach(Context context) {
        // Super runs first so that super.getContext() is available when the wrapper is built.
        super.onAttach(context);
        initializeContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each inflater request builds a new wrapper around the parent's inflater.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Same double-checked locking as the activity base: the volatile read, then a re-check
        // under the lock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null until the fragment has been attached, because the wrapper only exists after
        // initializeContext.
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Prefers the injection-supplied factory and otherwise defers to the superclass.
        ViewModelProvider.Factory factory = BindingUtil.getFragmentFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }
}
