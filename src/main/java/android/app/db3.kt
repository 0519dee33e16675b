package android.app

/** The contract-cancel use case (cancelContract, with the PIN's action token) under its short name. */
typealias db3 = CancelContractUseCase
