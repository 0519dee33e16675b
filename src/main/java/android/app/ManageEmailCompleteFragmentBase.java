/*
 * Base for the email-change completion fragment, built with a layout id, that performs its
 * dependency injection when attached. On the first attach the host context is wrapped and the
 * fragment is injected as a ManageEmailCompleteFragment. The injection uses a component from a
 * FragmentComponentHolder that is created at most once. getContext and onGetLayoutInflater then
 * return the wrapped context, and getDefaultViewModelProviderFactory prefers BindingUtil's
 * factory.
 */
package android.app;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.valdenia.dsl.presentation.manageemail.ManageEmailCompleteFragment;

public abstract class ManageEmailCompleteFragmentBase extends BaseFragment implements ComponentManagerProvider {
  public ContextWrapper contextWrapper;
  public volatile FragmentComponentHolder componentManager;
  public final Object componentManagerLock;

  public ManageEmailCompleteFragmentBase(int layout) {
    super(layout);
    this.componentManagerLock = new Object();
  }

  /**
   * Assigning contextWrapper before injecting makes this idempotent: every later call sees it
   * non-null and returns.
   */
  public final void inject() {
    if (this.contextWrapper == null) {
      this.contextWrapper = new ComponentContextWrapper(super.getContext(), this);
      ((ManageEmailCompleteFragmentInjector) generatedComponent()).inject((ManageEmailCompleteFragment)this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    this.F = true;
    ContextWrapper contextWrapper = this.contextWrapper;
    // Reattaching to a different activity than the wrapped context's fails this check with the
    // message shown.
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
    // The inflater from z is rewrapped with a ComponentContextWrapper tied to this fragment.
    return LayoutInflater.from(new ComponentContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked creation of the holder: the lock is taken only while the volatile field is
    // still null.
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
    // Detached fragments report null; attached ones report contextWrapper rather than the raw
    // context.
    if (super.getContext() == null) {
      return null;
    }
    return contextWrapper;
  }

  @Override
  public ModelProvider.ViewModelFactory getDefaultViewModelProviderFactory() {
    // A null factory from BindingUtil falls back to the superclass.
    ModelProvider.ViewModelFactory factory = BindingUtil.getViewModelFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
