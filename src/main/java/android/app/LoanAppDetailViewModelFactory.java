/*
 * Creates the loan application detail view model from a submit use case and a cancel-approved use
 * case, each taken from its injected provider.
 */
package android.app;

import com.valdenia.dsl.presentation.loansubmitdetail.viewmodel.LoanAppDetailViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * {@link LoanAppDetailViewModel} Factory
 */
public final class LoanAppDetailViewModelFactory implements ViewModelFactoryProvider {

    /**
     * Despite its name, this provider yields the submit use case, which is passed first to the
     * view model.
     */
    public final Provider<SubmitLoanAppUseCase> repositoryProvider;
    public final Provider<CancelApprovedLoanAppUseCase> useCaseProvider;

    @Inject
    public LoanAppDetailViewModelFactory(
            Provider<SubmitLoanAppUseCase> repositoryProvider,
            Provider<CancelApprovedLoanAppUseCase> useCaseProvider) {
        this.repositoryProvider = repositoryProvider;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public BaseViewModel create(ViewModelFactoryContext hilt) {
        // Both providers are queried on every create, so view models share instances only if the
        // providers return shared ones.
        return new LoanAppDetailViewModel(
                repositoryProvider.get(), useCaseProvider.get());
    }
}
