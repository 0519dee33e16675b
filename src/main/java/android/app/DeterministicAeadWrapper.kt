package android.app

/** Tink's deterministic-AEAD primitive wrapper, registered through [Registry]. */
class DeterministicAeadWrapper {
    fun register() = com.google.crypto.tink.daead.DeterministicAeadWrapper.register()
}
