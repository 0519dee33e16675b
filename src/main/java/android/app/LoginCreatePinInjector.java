/*
 * Declares one method for supplying dependencies to a LoginCreatePinFragment.
 */
package android.app;

import com.valdenia.dsl.presentation.logincreatepin.LoginCreatePinFragment;

public interface LoginCreatePinInjector {
    void inject(LoginCreatePinFragment fragment);
}
