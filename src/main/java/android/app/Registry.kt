package android.app

/** Tink's Registry for the key manager and the wrapper the encrypted preferences use. */
object Registry {
    fun registerKeyManager(manager: AesSivKeyManager, newKeyAllowed: Boolean) = manager.register(newKeyAllowed)

    fun registerPrimitiveWrapper(wrapper: DeterministicAeadWrapper) = wrapper.register()
}
