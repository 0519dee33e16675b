package android.app

/** Saves a disbursement request on its draft (saveDisbursement) under its short name. */
typealias zb3 = SaveDisbursementUseCase
