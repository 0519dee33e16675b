package android.app;

/**
 * Shared provider that memoizes the {@link AppConfig} created through an {@link InstanceFactory}.
 */
public final class AppConfigProvider implements Provider3 {

  /**
   * Shared instance whose provider is built once when the class is initialized.
   */
  public static AppConfigProvider instance = new AppConfigProvider();

  public final Provider3<AppConfig> provider;

  public AppConfigProvider() {
    InstanceFactory instanceFactory = new InstanceFactory();

    InstanceProvider instanceProvider = new InstanceProvider<>(instanceFactory);

    // The first get() creates the AppConfig, and later calls return the same instance.
    this.provider = ProviderUtils.memoize(instanceProvider);
  }

  @Override
  public final Object get() {
    return (AppConfig) provider.get();
  }
}
