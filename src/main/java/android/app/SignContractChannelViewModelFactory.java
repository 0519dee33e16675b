/*
 * Injected factory that builds a SignContractChannelViewModel. Each create call asks both
 * providers for their use cases at that moment and passes them to the view model's constructor.
 */
package android.app;

import com.valdenia.dsl.presentation.loansigncontract.viewmodel.SignContractChannelViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SignContractChannelViewModelFactory implements ViewModelFactoryProvider {
    public final Provider<LoanContractOpenIdUseCase> contractProvider;
    public final Provider<GetDgaUrlUseCase> channelProvider;

    @Inject
    public SignContractChannelViewModelFactory(Provider<LoanContractOpenIdUseCase> contractProvider, Provider<GetDgaUrlUseCase> channelProvider) {
        this.contractProvider = contractProvider;
        this.channelProvider = channelProvider;
    }


    @Override
    public ViewModel create(ViewModelFactoryContext factoryContext) {
        // Argument order follows the view model constructor: the contract use case first, then the
        // URL use case.
        return new SignContractChannelViewModel(contractProvider.get(), channelProvider.get());
    }
}
