/*
 * Base activity that lazily builds one ActivityComponentManager and uses its component to inject
 * InstallmentScheduleActivity during onCreate. defaultViewModelFactory prefers a factory found by
 * BindingUtil and otherwise falls back to the superclass's factory.
 */
package android.app;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdenia.dsl.presentation.installment.InstallmentScheduleActivity;

public abstract class InstallmentScheduleBaseActivity extends BaseActivity implements GeneratedComponentHolder {
  public volatile ActivityComponentManager componentManager;

  @NonNull
  public final Object componentLock = new Object();

  @NonNull
  @Override
  public final Object componentManager() {
    // Double-checked locking: the volatile read skips the lock once a manager exists, and the
    // second check under componentLock stops two threads from each creating one.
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
  public ViewModelProvider.Factory defaultViewModelFactory() {
    ViewModelProvider.Factory factory = BindingUtil.findActivityViewModelFactory(this);
    return factory != null
        ? factory
        : super.defaultViewModelFactory();
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    ((InstallmentComponent) componentManager()).inject((InstallmentScheduleActivity) this);
    // Runs after injection, so injected members are already set when the superclass's onCreate
    // work executes. The cast above requires this activity to be an InstallmentScheduleActivity.
    super.onCreate(savedInstanceState);
  }
}
