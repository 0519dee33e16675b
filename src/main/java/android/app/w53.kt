package android.app

/** A suspension's reason. */
typealias w53 = RepaymentTypeResolver
