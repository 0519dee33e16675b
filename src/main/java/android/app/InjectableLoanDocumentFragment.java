package android.app;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.valdenia.dsl.presentation.loandocument.LoanDocumentUploadFragment;

/** Base fragment that sets up component injection for {@link LoanDocumentUploadFragment}. */
public abstract class InjectableLoanDocumentFragment extends BaseFragment implements ComponentManagerProvider {

  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public ContextWrapper hiltContext;

  public InjectableLoanDocumentFragment(final int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Wraps the parent context and injects this fragment the first time it is attached.
   */
  public final void ensureInjected() {
    // A null hiltContext marks a fragment that has not been injected, so injection runs once per
    // instance.
    if (hiltContext == null) {
      final Context parentContext = super.getContext();
      // The wrapper is assigned before inject(), so getContext() already returns it while members
      // are injected.
      hiltContext = new FragmentContextWrapper(parentContext, this);
      ((LoanDocumentComponent) generatedComponent()).inject((LoanDocumentUploadFragment) this);
    }
  }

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
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    // Null until the fragment is first attached and ensureInjected has run.
    return hiltContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureInjected();
  }

  @Override
  public void onAttach(Activity activity) {
    this.F = true;
    // Fails when the fragment was already wrapped for a different activity.
    BindingUtil.checkState(hiltContext == null
        || FragmentComponentManager.findActivity(hiltContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    ensureInjected();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Prefer the factory found for this fragment
    ViewModelProvider.Factory defaultFactory = BindingUtil.findFragmentViewModelFactory(this);
    if (defaultFactory != null) {
      return defaultFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Inflate views with a context wrapped around this fragment
    LayoutInflater inflater = z();
    // Views inflated through this inflater see a context wrapped around this fragment.
    return LayoutInflater.from(
        new FragmentContextWrapper(inflater,
            this));
  }
}
