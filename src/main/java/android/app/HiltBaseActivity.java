/*
 * Base activity that lazily creates one component holder per instance and injects itself as an
 * EditUserInfoActivity before the superclass onCreate runs. Double-checked locking on a volatile
 * field makes concurrent callers of generatedComponent share a single holder. The view model
 * factory comes from CommonUtils when it supplies one, and from the superclass default otherwise.
 */
package android.app;

import android.os.Bundle;

import com.valdenia.dsl.presentation.edituserinfo.EditUserInfoActivity;

public abstract class HiltBaseActivity extends BaseNavActivity implements ComponentHolder {
    public volatile ActivityComponentHolder componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ModelProvider.ViewModelFactory getDefaultViewModelProviderFactory() {
        ModelProvider.ViewModelFactory factory = CommonUtils.getActivityViewModelFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((EditUserInfoActivityInjector) generatedComponent()).injectEditUserInfoActivity((EditUserInfoActivity) this);
        super.onCreate(savedInstanceState);
    }
}
