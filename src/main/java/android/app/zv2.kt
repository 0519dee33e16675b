package android.app

/** The add-disbursement parameters: contract, academic year, semester. */
typealias zv2 = AddDisbursementParam
