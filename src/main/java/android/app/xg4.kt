package android.app

/** The sign-disbursement landing's base: the home tabs' base fragment (m1 views, j1 observers, a1() the user). */
typealias xg4 = ge5
