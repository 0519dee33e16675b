package android.app

/** The contract-rescind use case (rescindContract) under its short name. */
typealias kb3 = RescindContractUseCase
