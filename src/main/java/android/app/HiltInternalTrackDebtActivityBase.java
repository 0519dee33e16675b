/*
 * Activity base that lazily creates its component provider and injects the activity from it in
 * onCreate. View models use the factory supplied there when one exists.
 */
package android.app;

import android.os.Bundle;

import com.valdenia.dsl.presentation.internal.internaltrackdebt.InternalTrackDebtActivity;

public abstract class HiltInternalTrackDebtActivityBase extends BaseActivity implements
    GeneratedComponentHolder {
  public volatile ActivityComponentProvider componentManager;

  public final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built
    // provider, and the lock stops two threads creating two.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentProvider(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelAccess.Factory getDefaultViewModelProviderFactory() {
    ViewModelAccess.Factory factory = HiltUtils.getActivityFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    ((ActivityComponentEntryPoint) generatedComponent()).injectInternalTrackDebtActivity((InternalTrackDebtActivity) this);
    super.onCreate(savedInstanceState);
  }
}
