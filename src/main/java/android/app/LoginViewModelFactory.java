/*
 * Injectable factory that builds an InternalLoginViewModel from a provided LoginUseCase.
 */
package android.app;

import com.valdenia.dsl.presentation.internal.internallogin.viewmodel.InternalLoginViewModel;

import javax.inject.Inject;
import javax.inject.Provider;
import androidx.lifecycle.ViewModel;

public final class LoginViewModelFactory implements yf  {

    // Provides InternalLoginViewModel's constructor argument
    public final Provider<LoginUseCase> viewModelProvider;

    @Inject
    public LoginViewModelFactory(Provider<LoginUseCase> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    // Create and return InternalLoginViewModel
    @Override
    public ViewModel a(ch context) {
        // get() is called on each request, so whether view models share a LoginUseCase depends on
        // how the provider is bound; the context argument plays no part.
        return new InternalLoginViewModel(viewModelProvider.get());
    }
}
