package android.app

/** Tink's AES-SIV key manager, registered through [Registry]. */
class AesSivKeyManager {
    fun register(newKeyAllowed: Boolean) = com.google.crypto.tink.daead.AesSivKeyManager.register(newKeyAllowed)
}
