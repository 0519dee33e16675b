/*
 * Provider that builds a new ContextClocks on each get call, pulling the context and the two
 * clocks from their own providers at that moment, so nothing is cached here and each result
 * reflects what those providers return at the time.
 */
package android.app;

import android.content.Context;

import javax.inject.Provider;

public final class ContextClocksFactory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<Clock> firstDependencyProvider;

  public final Provider<Clock> secondDependencyProvider;

  public ContextClocksFactory(Provider<Context> contextProvider, Provider<Clock> firstDependencyProvider, Provider<Clock> secondDependencyProvider) {
    this.contextProvider = contextProvider;
    this.firstDependencyProvider = firstDependencyProvider;
    this.secondDependencyProvider = secondDependencyProvider;
  }

  @Override
  public Object get() {
    return new ContextClocks(contextProvider.get(), firstDependencyProvider.get(), secondDependencyProvider.get());
  }
}
