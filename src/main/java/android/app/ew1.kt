package android.app

/** The certificate DAO (table `certificate`) under its short name; the code calls none of its members. */
interface ew1
