package android.app

/** Tink's deterministic authenticated encryption primitive. */
typealias DeterministicAead = com.google.crypto.tink.DeterministicAead
