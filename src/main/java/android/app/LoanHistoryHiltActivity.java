/*
 * Base for the loan history activity. It creates an activity component manager once, with
 * double-checked locking, and uses the generated component to inject the activity in onCreate. The
 * view model factory prefers the injected one and otherwise falls back to the superclass.
 */
package android.app;

import android.os.Bundle;

import com.valdenia.dsl.presentation.loanhistory.LoanHistoryActivity;

public abstract class LoanHistoryHiltActivity extends BaseNavActivity implements ComponentManagerProvider {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();


    @Override
    public final Object generatedComponent() {
        // componentManager is volatile, so this unlocked check sees either null or a fully built
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }


    @Override
    public ViewModels.ViewModelFactory defaultViewModelFactory() {
        ViewModels.ViewModelFactory viewModelFactory = BindingUtil.activityViewModelFactory(this);
        if (viewModelFactory != null) {
            return viewModelFactory;
        }
        return super.defaultViewModelFactory();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        LoanHistoryActivityComponent component = (LoanHistoryActivityComponent) generatedComponent();
        // Injection runs before super.onCreate so injected fields are set before the superclass's
        // creation logic runs. The cast requires the concrete class to be LoanHistoryActivity.
        component.inject((LoanHistoryActivity) this);
        super.onCreate(savedInstanceState);
    }
}
