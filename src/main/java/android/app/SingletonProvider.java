/*
 * Provider whose get returns, cast to ReadinessCheck, the value of a provider wrapped once at
 * construction around a GeneralNameInterface over a new NameList.
 */
package android.app;

public final class SingletonProvider implements Provider3 {
    public static SingletonProvider INSTANCE = new SingletonProvider();
    public final Provider3<ReadinessCheck> provider;

    public SingletonProvider() {
        NameList nameList = new NameList();
        GeneralNameInterface nameBuilder = new GeneralNameInterface<>(nameList);
        this.provider = ProviderUtils.wrap(nameBuilder);
    }

    @Override
    public final Object get() {
        return (ReadinessCheck) this.provider.get();
    }
}
