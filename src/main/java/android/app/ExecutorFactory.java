/*
 * Factory that builds a BackgroundComponent from a DependencyRegistry, using the Executor bound
 * under the qualifier given at construction.
 */
package android.app;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ExecutorFactory implements InstanceFactory {
   public final DependencyKey executorQualifier;

   public ExecutorFactory(DependencyKey dependencyKey) {
      this.executorQualifier = dependencyKey;
   }

   @Override
   public final Object create(DependencyRegistry dependencyRegistry) {
      DependencyKey executorQualifier = this.executorQualifier;
      // Passes, in order: the Context, the AppInstance key, a provider for the unqualified
      // RequiredService, a provider for OptionalService and the qualified Executor.
      return new BackgroundComponent(dependencyRegistry.get(Context.class), dependencyRegistry.get(AppInstance.class).getKey(),
            dependencyRegistry.getQualifiedProvider(DependencyKey.unqualified(RequiredService.class)),
            dependencyRegistry.getProvider(OptionalService.class), (Executor) dependencyRegistry.getQualified(executorQualifier));
   }
}
