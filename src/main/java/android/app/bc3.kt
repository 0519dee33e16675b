package android.app

/** Skips this semester's disbursement (skipDisbursementSemester). */
typealias bc3 = SkipDisbursementUseCase
