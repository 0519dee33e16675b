package android.app

/*
 * The deduction status under the short names the amount screen reads: e the default deduction,
 * f the current one, i the date the default was worked out, j the employer.
 */

val AdjustmentRequestStatus.e: Double? get() = defaultDeductAmount

val AdjustmentRequestStatus.f: Double get() = currentDeductAmount

val AdjustmentRequestStatus.i: String? get() = lastCalculateDefaultAmount

val AdjustmentRequestStatus.j: String get() = employer
