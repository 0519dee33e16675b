/*
 * Builds SignDisbursementStatusViewModel instances from two injected providers, one for the status
 * use case and one for the update use case.
 */
package android.app;

import com.valdenia.dsl.presentation.loansigndisbursement.viewmodel.SignDisbursementStatusViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SignDisbursementStatusViewModelFactory implements ViewModelFactory {
    public final Provider<StatusUseCase> statusUseCaseProvider;
    public final Provider<UpdateUseCase> updateUseCaseProvider;

    @Inject
    public SignDisbursementStatusViewModelFactory(
            Provider<StatusUseCase> provider,
            Provider<UpdateUseCase> updateUseCaseProvider) {
        this.statusUseCaseProvider = provider;
        this.updateUseCaseProvider = updateUseCaseProvider;
    }

    @Override
    public BaseViewModel create(ViewModelArgs viewModelArgs) {
        // Each call takes one value from each provider and builds a new view model. Whether use
        // cases are shared therefore depends on how the providers are bound. The arguments are not
        // used.
        return new SignDisbursementStatusViewModel(statusUseCaseProvider.get(), updateUseCaseProvider.get());
    }
}
