/*
 * Declares one method that receives a LoanSignContractActivity to inject.
 */
package android.app;

import com.valdenia.dsl.presentation.loansigncontract.LoanSignContractActivity;

public interface SignContractInjector {

  void inject(LoanSignContractActivity loanSignContractActivity);
}
