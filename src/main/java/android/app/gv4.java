/*
 * Declares one callback that receives a LoginConfirmPinFragment instance.
 */
package android.app;

import com.valdenia.dsl.presentation.logincreatepin.LoginConfirmPinFragment;

public interface gv4 {
    void G1(LoginConfirmPinFragment loginConfirmPinFragment);
}
