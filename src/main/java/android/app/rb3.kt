package android.app

/** A disbursement's cancelling with the PIN's action token (cancelDisbursement) under its short name. */
typealias rb3 = DisbursementCancelUseCase
