package android.app;

import android.os.Bundle;

import com.valdenia.dsl.presentation.termcondition.TermConditionActivity;

/** Base activity that sets up component injection for {@link TermConditionActivity}. */
public abstract class InjectableTermConditionActivity extends BaseNavActivity implements ComponentManagerProvider {

  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();

  /**
   * Lazily creates the component manager and returns its component.
   */
  @Override
  public final Object generatedComponent() {
    // Double-checked locking. The volatile field makes a manager built by one thread visible to
    // the others.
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
  public void onCreate(Bundle savedInstanceState) {
    // Inject before super.onCreate() so that members are set during creation.
    ((TermConditionComponent) generatedComponent()).inject((TermConditionActivity) this);
    super.onCreate(savedInstanceState);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Prefer the factory found for this activity
    ViewModelProvider.Factory defaultFactory = BindingUtil.findActivityViewModelFactory(this);
    // Falls back to the superclass factory when none is found for this activity.
    if (defaultFactory != null) {
      return defaultFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
