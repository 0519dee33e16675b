package android.app

/** The payment channel screen's base: the home tabs' base under its short names (ge5). */
typealias kz4 = ge5
