package android.app

/** The sign-disbursement history activity's base: BaseNavActivity under its short names (yf3). */
typealias pi4 = yf3
