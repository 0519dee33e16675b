/*
 * Injection hook that fills in a ChangePasswordCompleteFragment's dependencies.
 */
package android.app;

import com.valdenia.dsl.presentation.changepassword.ChangePasswordCompleteFragment;

public interface ChangePasswordCompleteFragmentInjector {
   void inject(ChangePasswordCompleteFragment fragment);
}
