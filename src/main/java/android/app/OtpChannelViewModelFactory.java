/*
 * Builds OtpChannelViewModel instances, passing each one a VerifyUserUseCase taken from an
 * injected provider.
 */
package android.app;

import com.valdenia.dsl.presentation.otp.viewmodel.OtpChannelViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

public final class OtpChannelViewModelFactory implements ViewModelFactoryProvider {
   public final Provider<VerifyUserUseCase> repositoryProvider;

   @Inject
   public OtpChannelViewModelFactory(Provider<VerifyUserUseCase> repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
   }

   @Override
   public BaseViewModel create(ViewModelFactoryContext context) {
      // The provider is read on every create, not once in the constructor. The context argument is
      // unused.
      return new OtpChannelViewModel(this.repositoryProvider.get());
   }
}
