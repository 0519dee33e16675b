/*
 * Delegates to another preferences provider, passing its flow through and locking every
 * preferences value that setupFlag's transform returns.
 */
package android.app

class FlagSettingRunner(private val delegate: AsyncStateProvider<Preferences>) : AsyncStateProvider<Preferences> {

    override val preferencesFlow: Flow<Preferences>
        get() = delegate.preferencesFlow

    override suspend fun setupFlag(transform: suspend (Preferences) -> Preferences): Preferences {
        return delegate.setupFlag {
            // The transform must return LockablePreferences, or the cast below throws
            // ClassCastException.
            val updated = transform(it)
            // Lock the result once the transform has produced it
            (updated as LockablePreferences).locked.set(true)
            updated
        }
    }
}
