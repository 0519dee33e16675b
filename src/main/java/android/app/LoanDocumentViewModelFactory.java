/*
 * Assisted factory that builds a LoanDocumentViewModel from three injected providers, calling get
 * on each provider every time create runs.
 */
package android.app;

import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

public final class LoanDocumentViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<RequiredLoanDocumentUseCase> repositoryProvider;
    public final Provider<LoanDocumentUseCase> useCaseProvider;
    public final Provider<DeleteLoanDocumentUseCase> mapperProvider;

    @Inject
    public LoanDocumentViewModelFactory(Provider<RequiredLoanDocumentUseCase> repositoryProvider, Provider<LoanDocumentUseCase> useCaseProvider, Provider<DeleteLoanDocumentUseCase> mapperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.useCaseProvider = useCaseProvider;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public ViewModelBase create(ViewModelFactoryContext context) {
        // The view model receives the three instances in this order, so any reordering must match
        // its constructor.
        return new LoanDocumentViewModel(this.repositoryProvider.get(), this.useCaseProvider.get(), this.mapperProvider.get());
    }
}
