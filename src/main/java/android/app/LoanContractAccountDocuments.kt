package android.app

import com.valdenia.dsl.presentation.loancontract.LoanContractAccountFragment

/* The documents a hand-named receiving account (a bank whose shortDesc is N) asks for. */

/** The documents' source: the contract the account is saved on. */
val LoanContractAccountFragment.sourceCode: String get() = contractViewModel.contractId()

/** The documents' target: the contract's status (the part of the process they belong to). */
val LoanContractAccountFragment.targetCode: String get() = contractViewModel.getSubtitle()
