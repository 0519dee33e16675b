/*
 * Factory that builds a LoginViewModel from three injected providers for the login, certificate
 * and unsubscribe use cases.
 */
package android.app;

import com.valdenia.dsl.presentation.login.viewmodel.LoginViewModel;

import javax.inject.Inject;
import javax.inject.Provider;
import androidx.lifecycle.ViewModel;

public final class xu4 implements yf {

    public final Provider<wc3> a;

    public final Provider<o93> b;

    public final Provider<hd3> c;

    @Inject
    public xu4(
            Provider<wc3> loginUseCaseProvider,
            Provider<o93> generateCertificateUseCaseProvider,
            Provider<hd3> unsubscribeUseCaseProvider) {

        this.a = loginUseCaseProvider;
        this.b = generateCertificateUseCaseProvider;
        this.c = unsubscribeUseCaseProvider;
    }

    @Override
    public ViewModel a(ch context) {
        // get() is called on each provider at every creation, so each dependency's binding decides
        // whether instances are shared between view models.
        return new LoginViewModel(
            a.get(),
            b.get(),
            c.get());
    }

}
