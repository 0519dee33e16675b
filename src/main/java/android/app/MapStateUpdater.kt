/*
 * Copies the preferences into a mutable MapState, lets the block change it, then returns that
 * state.
 */
package android.app

class MapStateUpdater(private val block: suspend (MapState) -> Unit) : suspend (Preferences) -> MapState {

    override suspend fun invoke(preferences: Preferences): MapState {
        val state = MapState(preferences.asMap().toMutableMap(), false)
        block(state)
        return state
    }
}
