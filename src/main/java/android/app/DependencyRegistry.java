package android.app;

import java.util.Set;

/**
 * Looks up instances, providers, lazy values and sets of dependencies, either by class or by
 * {@link DependencyKey}.
 */
public interface DependencyRegistry {

    <T> Provider2<T> getKeyedProvider(DependencyKey<T> key);

    <T> Provider2<T> getProvider(Class<T> key);

    <T> T getInstance(Class<T> key);

    <T> T getKeyedInstance(DependencyKey<T> key);

    <T> Provider2<Set<T>> getKeyedSetProvider(DependencyKey<T> key);

    <T> Lazy2<T> getLazy(Class<T> key);

    <T> Lazy2<T> getKeyedLazy(DependencyKey<T> key);

    <T> Set<T> getKeyedSet(DependencyKey<T> key);
}
