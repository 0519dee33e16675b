/*
 * Wraps a LoanSource in a ProviderWrapper and memoizes it through ProviderUtils. It exposes the
 * result as a static shared LazyProvider.
 */
package android.app;

public final class LoanProviderSingleton implements LazyProvider {
    public final LazyProvider<LoanProvider> delegate;
    public static LoanProviderSingleton INSTANCE = new LoanProviderSingleton();

    public LoanProviderSingleton() {
        LoanSource loanSource = new LoanSource();
        ProviderWrapper providerWrapper = new ProviderWrapper<>(loanSource);
        this.delegate = ProviderUtils.memoize(providerWrapper);
    }

    @Override
    public final Object get() {
        // Casts the delegate's value to LoanProvider.
        return (LoanProvider) delegate.get();
    }
}
