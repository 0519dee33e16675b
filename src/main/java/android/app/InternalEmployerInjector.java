/*
 * Declares one method for supplying dependencies to an InternalEmployerActivity.
 */
package android.app;

import com.valdenia.dsl.presentation.internal.internalemployer.InternalEmployerActivity;

public interface InternalEmployerInjector {
    void inject(InternalEmployerActivity activity);
}
