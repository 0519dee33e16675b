package android.app

/** Tink's authenticated encryption primitive. */
typealias Aead = com.google.crypto.tink.Aead
