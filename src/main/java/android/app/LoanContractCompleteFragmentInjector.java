/*
 * Injection entry point that fills a LoanContractCompleteFragment's dependencies.
 */
package android.app;

import com.valdenia.dsl.presentation.loancontract.LoanContractCompleteFragment;

public interface LoanContractCompleteFragmentInjector {
  void inject(LoanContractCompleteFragment fragment);
}
