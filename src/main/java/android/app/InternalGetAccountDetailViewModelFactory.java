/*
 * Creates the account-detail view model with a use case from an injected provider.
 */
package android.app;

import com.valdenia.dsl.presentation.internal.internalloansearch.viewmodel.InternalGetAccountDetailViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

public final class InternalGetAccountDetailViewModelFactory implements ViewModelFactoryProvider {
  public final Provider<AccountDetailUseCase> useCaseProvider;

  @Inject
  public InternalGetAccountDetailViewModelFactory(Provider<AccountDetailUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public BaseViewModel create(StateHandle handle) {
    // The StateHandle is ignored, and every create call asks the provider for a use case.
    return new InternalGetAccountDetailViewModel(useCaseProvider.get());
  }
}
