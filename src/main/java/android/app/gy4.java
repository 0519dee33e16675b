/*
 * ViewModel factory that builds a NotificationDetailViewModel from three injected dependencies.
 * Each call to a() draws a fresh get() from every provider, so scoping is decided by the
 * providers; creationExtras is not used.
 */
package android.app;

import com.valdenia.dsl.presentation.notification.viewmodel.NotificationDetailViewModel;

import javax.inject.Inject;
import javax.inject.Provider;
import androidx.lifecycle.ViewModel;

public final class gy4 implements yf {
    public final Provider<cd3> a;
    public final Provider<fd3> b;
    public final Provider<bd3> c;

    @Inject
    public gy4(Provider<cd3> firstProvider, Provider<fd3> secondProvider, Provider<bd3> thirdProvider) {
        this.a = firstProvider;
        this.b = secondProvider;
        this.c = thirdProvider;
    }

    @Override
    public ViewModel a(ch creationExtras) {
        return new NotificationDetailViewModel(this.a.get(), this.b.get(), this.c.get());
    }
}
