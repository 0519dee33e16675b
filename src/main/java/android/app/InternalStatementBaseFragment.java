/*
 * Base fragment that wraps its context in a ComponentContextWrapper and injects
 * InternalStatementFragment from a lazily built ComponentManager. Both onAttach overloads call
 * initializeComponentContext, and its null check limits wrapping and injection to the first
 * attach. getContextImpl then returns that wrapper, and onGetLayoutInflater wraps each inflater it
 * creates the same way. The Activity overload also checks that a repeated attach comes from the
 * same activity.
 */
package android.app;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.valdenia.dsl.presentation.internal.internalloansearch.InternalStatementFragment;

public abstract class InternalStatementBaseFragment extends BaseFragment implements GeneratedComponentHolder {
  /**
   * Null until the first attach, so getContextImpl returns null before then.
   */
  public ContextWrapper contextWrapper;
  public volatile ComponentManager componentManager;
  public final Object componentLock = new Object();

  public InternalStatementBaseFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object componentManager() {
    // Same double-checked locking as a lazy singleton: the volatile field plus the recheck under
    // componentLock yield one manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public Context getContextImpl() {
    return contextWrapper;
  }

  public final void initializeComponentContext() {
    // This null check is what makes the wrapper creation and the inject call happen only on the
    // first attach.
    if (contextWrapper == null) {
      Context context = super.getContextImpl();
      contextWrapper = new ComponentContextWrapper(context, this);
      ((StatementComponentBuilder) componentManager()).inject((InternalStatementFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    // Marks the lifecycle callback as called.
    called = true;
    ContextWrapper contextWrapper = this.contextWrapper;
    // Passes when nothing is wrapped yet or when the wrapper's activity is the one now attaching;
    // otherwise checkState fails with this message.
    BindingUtil.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeComponentContext();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);

    initializeComponentContext();
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = createLayoutInflater();

    // Creates a new wrapper on each call rather than reusing contextWrapper.
    return LayoutInflater.from(new ComponentContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory defaultViewModelFactory() {
    ViewModelProvider.Factory factory = BindingUtil.findFragmentViewModelFactory(this);
    return factory != null
        ? factory
        : super.defaultViewModelFactory();
  }
}
