package android.app

/** The device certificate under its other name. */
typealias vv2 = GenerateCertificate
