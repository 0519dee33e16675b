/*
 * Builds the deep-link view model for the injection framework, taking a session use case and a
 * session-validity use case from their providers at creation time.
 */
package android.app;

import com.valdenia.dsl.presentation.deeplink.viewmodel.DeepLinkViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DeepLinkViewModelFactory implements ViewModelFactoryProvider {

    public final Provider<DeepLinkSessionUseCase> repositoryProvider;
    public final Provider<SessionValidUseCase> useCaseProvider;

    @Inject
    public DeepLinkViewModelFactory(
            Provider<DeepLinkSessionUseCase> repositoryProvider,
            Provider<SessionValidUseCase> useCaseProvider) {
        this.repositoryProvider = repositoryProvider;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public BaseViewModel create(ViewModelFactoryContext hilt) {
        // Each create calls get on both providers, so each new view model receives whatever
        // instances the providers return at that moment.
        return new DeepLinkViewModel(
                repositoryProvider.get(), useCaseProvider.get());
    }
}
