package android.app

/** The start screens' base under the debt-tracking screen's short name. */
typealias cy3 = se5
