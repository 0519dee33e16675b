package android.app

/** A promotion under the name the overdue part holds it by (FeeBreakdown.kt declares Promotion). */
typealias FeeBreakdown = Promotion
