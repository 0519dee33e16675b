package android.app

/** The signing history's detail base: the refund channel's base (d1 reads the arguments, m1, j1, y1, l1). */
typealias oi4 = oc4
