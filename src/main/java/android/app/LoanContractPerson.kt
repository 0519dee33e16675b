package android.app

/** A contract of the criteria search's answer: the dashboards' contract item. */
typealias LoanContractPerson = ContractContent
