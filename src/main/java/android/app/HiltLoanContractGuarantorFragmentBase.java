/*
 * Fragment base that, on first attach, wraps the host context and injects itself from a lazily
 * created provider. Both onAttach overloads lead to the same one-time setup. getContext then
 * returns the wrapper, not the host context, and the inflater and view-model factory come from the
 * injection side where available.
 */
package android.app;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.valdenia.dsl.presentation.loancontract.LoanContractGuarantorFragment;

public abstract class HiltLoanContractGuarantorFragmentBase extends LoanDocumentBaseFragment
  implements GeneratedComponentHolder {
  public ContextWrapper componentContext;

  public volatile FragmentComponentProvider componentManager;

  public final Object componentLock = new Object();

  public HiltLoanContractGuarantorFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  // Wraps the host context and injects the fragment the first time it is attached.
  public final void initializeComponentContext() {
    // componentContext also serves as the done flag, so repeated attaches neither rewrap nor
    // inject again.
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = new ComponentContextWrapper(context, this);
      ((LoanContractComponentEntryPoint) generatedComponent()).injectLoanContractGuarantorFragment((LoanContractGuarantorFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    // Sets called without calling super. The check compares the activity behind an existing
    // wrapper with the new activity, so reattaching to a different activity fails it.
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
    // A new wrapper around the host inflater is built on every call.
    return LayoutInflater.from(new ComponentContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Same double-checked lazy creation as the injection step relies on; the volatile field makes
    // the unlocked read see a finished provider.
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
    // Null until the first attach has run initializeComponentContext.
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
