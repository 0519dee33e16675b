package android.app;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.valdenia.dsl.presentation.setting.SettingFragment;

/** Base fragment that sets up component injection for {@link SettingFragment}. */
public abstract class InjectableSettingFragment extends BaseFragment implements ComponentManagerProvider {

  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public ContextWrapper hiltContext;

  public InjectableSettingFragment(final int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Wraps the parent context and injects this fragment the first time it is attached.
   */
  public final void ensureInjected() {
    if (hiltContext == null) {
      final Context parentContext = super.getContext();
      hiltContext = new FragmentContextWrapper(parentContext, this);
      ((SettingComponent) generatedComponent()).inject((SettingFragment) this);
    }
  }

  /**
   * Lazily creates the component manager and returns its component.
   */
  @Override
  public final Object generatedComponent() {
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
    return LayoutInflater.from(
        new FragmentContextWrapper(inflater,
            this));
  }
}
