package android.app

/** The start screens' base under the staff home screen's short name. */
typealias yu3 = se5
