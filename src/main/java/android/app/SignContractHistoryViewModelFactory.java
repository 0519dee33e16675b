/*
 * Injectable factory that builds the sign-contract-history ViewModel from two provided use cases.
 */
package android.app;

import com.valdenia.dsl.presentation.loansigncontracthistory.viewmodel.SignContractHistoryViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SignContractHistoryViewModelFactory implements ViewModelFactoryProvider {
    /**
     * The fields hold Providers rather than instances, so each dependency is resolved only when
     * create runs.
     */
    public final Provider<LoanContractPersonUseCase> repositoryProvider;
    public final Provider<SessionRoleUseCase> useCaseProvider;

    @Inject
    public SignContractHistoryViewModelFactory(Provider<LoanContractPersonUseCase> provider, Provider<SessionRoleUseCase> provider2) {
        this.repositoryProvider = provider;
        this.useCaseProvider = provider2;
    }

    @Override
    public ViewModel create(ViewModelFactoryContext viewModelFactoryContext) {
        // Every call asks both providers for a value and builds a new ViewModel. The passed
        // context is not used.
        return new SignContractHistoryViewModel(this.repositoryProvider.get(), this.useCaseProvider.get());
    }
}
