/*
 * Base for the second loan search step fragment, built with a layout id, that injects dependencies
 * on attach. The first attach wraps the host context and asks a lazily created
 * FragmentComponentHolder for the component. That component injects the fragment, which must be an
 * InternalLoanSearchStep2Fragment for the cast. Later calls to getContext and the inflater see the
 * wrapped context, and the view-model factory comes from BindingUtil when it has one.
 */
package android.app;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.valdenia.dsl.presentation.internal.internalloansearch.InternalLoanSearchStep2Fragment;

public abstract class LoanSearchStep2FragmentBase extends BaseFragment implements ComponentManagerProvider {
  public ContextWrapper contextWrapper;
  public volatile FragmentComponentHolder componentManager;
  public final Object componentManagerLock;

  public LoanSearchStep2FragmentBase(int layout) {
    super(layout);
    this.componentManagerLock = new Object();
  }

  /**
   * A non-null contextWrapper means injection already ran; it is assigned first, so a second
   * attach cannot inject twice.
   */
  public final void inject() {
    if (this.contextWrapper == null) {
      this.contextWrapper = new ComponentContextWrapper(super.getContext(), this);
      ((InternalLoanSearchStep2FragmentInjector) generatedComponent()).inject((InternalLoanSearchStep2Fragment)this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    this.F = true;
    ContextWrapper contextWrapper = this.contextWrapper;
    // The check fails when an earlier wrapper belongs to a different activity, because the
    // injected objects were made for the first one.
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
    LayoutInflater localInflater = z();
    // Whatever z returns is wrapped in a ComponentContextWrapper bound to this fragment before
    // LayoutInflater.from is applied.
    return LayoutInflater.from(new ComponentContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // componentManager is volatile, so the first null check needs no lock; the second one, inside
    // the lock, stops two threads from each building a holder.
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
    // Returns null once the fragment is detached; otherwise it returns the wrapper set up by
    // inject.
    if (super.getContext() == null) {
      return null;
    }
    return contextWrapper;
  }

  @Override
  public ModelProvider.ViewModelFactory getDefaultViewModelProviderFactory() {
    // Uses BindingUtil's factory when it returns one, else the superclass default.
    ModelProvider.ViewModelFactory factory = BindingUtil.getViewModelFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
