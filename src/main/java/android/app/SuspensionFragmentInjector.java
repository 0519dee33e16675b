/*
 * Declares one method that injects into a SuspensionRequestFormConfirmFragment.
 */
package android.app;

import com.valdenia.dsl.presentation.requestsuspension.SuspensionRequestFormConfirmFragment;

public interface SuspensionFragmentInjector {
    void injectInto(SuspensionRequestFormConfirmFragment suspensionRequestFormConfirmFragment);
}
