/*
 * Callback handed the ForgotPinConfirmPinFragment that raised the confirm event.
 */
package android.app;

import com.valdenia.dsl.presentation.forgotpin.ForgotPinConfirmPinFragment;

public interface ForgotPinConfirmPinListener {

  void onConfirmPin(ForgotPinConfirmPinFragment sender);
}
