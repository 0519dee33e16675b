/*
 * Activity base that lazily builds a dependency-injection component for itself and injects its
 * fields on creation. It also prefers the injection-supplied ViewModel factory over the default
 * one.
 */
package android.app;

import android.os.Bundle;

import com.valdenia.dsl.presentation.loandocument.LoanDocumentDownloadActivity;

public abstract class HiltActivityBase extends BaseNavActivity implements ComponentManagerProvider {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field allows a lock-free read once the manager is
        // set, and the second check inside the lock keeps concurrent first calls from creating two
        // managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the inherited factory when no injection factory is found.
        ViewModelProvider.Factory factory = BindingUtil.getActivityFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    /**
     * Field injection runs before super.onCreate, so injected members are ready for any code
     * reached from the superclass's creation path.
     */
    @Override
    public void onCreate(Bundle bundle) {
        ((LoanDocumentDownloadActivityInjector) generatedComponent()).injectLoanDocumentDownloadActivity((LoanDocumentDownloadActivity) this);
        super.onCreate(bundle);
    }
}
