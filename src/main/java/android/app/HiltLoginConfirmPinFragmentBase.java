/*
 * PIN-confirmation fragment base that injects itself once, when first attached, through a context
 * wrapper and a component provider created on demand. Either onAttach overload triggers that
 * setup. From then on getContext yields the wrapper, and inflation and view-model creation go
 * through the injected objects when present.
 */
package android.app;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.valdenia.dsl.presentation.logincreatepin.LoginConfirmPinFragment;

public abstract class HiltLoginConfirmPinFragmentBase extends PinEntryFragment
  implements GeneratedComponentHolder {
  public ContextWrapper componentContext;

  public volatile FragmentComponentProvider componentManager;

  public final Object componentLock = new Object();

  // Wraps the host context and injects the fragment the first time it is attached.
  public final void initializeComponentContext() {
    // The null check makes this run once; later attaches keep the first wrapper and skip
    // injection.
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = new ComponentContextWrapper(context, this);
      ((LoginConfirmPinFragmentInjector) generatedComponent()).injectLoginConfirmPinFragment((LoginConfirmPinFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    // Does not call super but marks called itself. An existing wrapper must resolve to the same
    // activity being attached.
    called = true;
    ContextWrapper componentContext = this.componentContext;
    HiltUtils.checkState(componentContext == null || FragmentComponentProvider.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = getHostLayoutInflater();
    return LayoutInflater.from(new ComponentContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Lazy, thread-safe creation: the volatile read avoids locking once set, and the recheck
    // inside the lock prevents two providers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentProvider(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null before the first attach.
    return componentContext;
  }

  @Override
  public ViewModelAccess.Factory getDefaultViewModelProviderFactory() {
    ViewModelAccess.Factory factory = HiltUtils.getFragmentFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
