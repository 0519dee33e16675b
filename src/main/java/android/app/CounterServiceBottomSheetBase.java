/*
 * Base for a bottom sheet that injects its dependencies when attached. The first attach wraps the
 * host context in a ComponentContextWrapper and injects the fragment through a
 * FragmentComponentHolder that is built once under a lock. After that, getContext and the layout
 * inflater expose the wrapped context, and the default view-model factory comes from BindingUtil
 * when it returns one.
 */
package android.app;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class CounterServiceBottomSheetBase extends BaseBottomSheetFragment implements ComponentManagerProvider {
  public ContextWrapper contextWrapper;
  public volatile FragmentComponentHolder componentManager;
  public final Object componentManagerLock;

  public CounterServiceBottomSheetBase() {
    this.componentManagerLock = new Object();
  }

  /**
   * contextWrapper doubles as the injected flag: it is set before injection runs, so later attach
   * calls skip both wrapping and injection.
   */
  public final void inject() {
    if (this.contextWrapper == null) {
      this.contextWrapper = new ComponentContextWrapper(super.getContext(), this);
      ((CounterServiceBottomSheetInjector) generatedComponent()).inject((CounterServiceBottomSheet)this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    this.F = true;
    ContextWrapper contextWrapper = this.contextWrapper;
    // A repeated attach must resolve to the same activity as the one already wrapped, since the
    // injected state was built for that first context.
    BindingUtil.checkState(contextWrapper == null || FragmentComponentHolder.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflaters handed out by this fragment carry a ComponentContextWrapper bound to it rather
    // than the plain context.
    return LayoutInflater.from(new ComponentContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built holder,
    // and the lock lets only one holder be created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentHolder(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    // Null while detached; otherwise the wrapper, which is still null if getContext is called
    // before inject has run.
    if (super.getContext() == null) {
      return null;
    }
    return contextWrapper;
  }

  @Override
  public ModelProvider.ViewModelFactory getDefaultViewModelProviderFactory() {
    ModelProvider.ViewModelFactory factory = BindingUtil.getViewModelFactory(this);
    // BindingUtil's factory takes precedence, and a null result falls back to the superclass
    // default.
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
