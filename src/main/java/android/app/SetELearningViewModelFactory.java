/*
 * Injected factory that builds a SetELearningViewModel. On each create call it asks its provider
 * for the login use case and passes it to the view model's constructor.
 */
package android.app;

import com.valdenia.dsl.presentation.setelearning.viewmodel.SetELearningViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SetELearningViewModelFactory implements ViewModelFactoryProvider {
    public final Provider<SetELearningLoginUseCase> viewModelProvider;

    @Inject
    public SetELearningViewModelFactory(Provider<SetELearningLoginUseCase> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }


    @Override
    public ViewModel create(ViewModelFactoryContext factoryContext) {
        return new SetELearningViewModel(viewModelProvider.get());
    }
}
