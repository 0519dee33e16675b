package android.app;

import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitCompleteFragment;

/**
 * Callback interface whose single method is given a LoanSubmitCompleteFragment.
 */
public interface LoanSubmitCompleteListener {

    void onLoanSubmitComplete(LoanSubmitCompleteFragment loanSubmitCompleteFragment);
}
