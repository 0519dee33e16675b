package android.app

/** A class year (code and name) as the report's step 1 lists it. */
typealias ClassYearItem = ClassYear
