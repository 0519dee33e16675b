/*
 * Builds a ComponentResult from a given Completable.
 */
package android.app;

import io.reactivex.Completable;

public interface SubcomponentFactory {
    ComponentResult createComponent(Completable observable);
}
