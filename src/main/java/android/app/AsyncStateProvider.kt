package android.app

// Holds a state that is read as a stream and replaced by suspending transforms.
interface AsyncStateProvider<TScreenState : Any> {
    val stateFlow: Flow<TScreenState>
    /**
     * The mutation gets the current state as receiver and returns its replacement.
     */
    suspend fun withStateScope(
        mutation: suspend TScreenState.() -> TScreenState
    ): TScreenState
}
