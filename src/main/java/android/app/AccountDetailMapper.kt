package android.app

/** The member-less marker LoanDetailMapFunction is built with, under the names its callers use. */
typealias AccountDetailMapper = Build36Media

typealias EmptyMarker3 = Build36Media
