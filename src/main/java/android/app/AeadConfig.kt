package android.app

/** Tink's AeadConfig: a() registers the AEAD key types. */
object AeadConfig {
    fun a() = com.google.crypto.tink.aead.AeadConfig.register()
}
