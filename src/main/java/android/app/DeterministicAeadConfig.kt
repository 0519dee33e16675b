package android.app

/** Tink's DeterministicAeadConfig: reading a registers the deterministic AEAD key types, once. */
object DeterministicAeadConfig {
    val a: Unit by lazy { com.google.crypto.tink.daead.DeterministicAeadConfig.register() }
}
