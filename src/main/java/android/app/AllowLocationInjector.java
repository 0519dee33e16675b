/*
 * Declares one method for supplying dependencies to an AllowLocationFragment.
 */
package android.app;

import com.valdenia.dsl.presentation.loginlocation.AllowLocationFragment;

public interface AllowLocationInjector {
    void inject(AllowLocationFragment fragment);
}
