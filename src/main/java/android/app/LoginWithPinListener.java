/*
 * Callback handed the LoginWithPinFragment that raised the PIN login event.
 */
package android.app;

import com.valdenia.dsl.presentation.login.LoginWithPinFragment;

public interface LoginWithPinListener {

  void onLoginWithPin(LoginWithPinFragment sender);
}
