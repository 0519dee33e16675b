package android.app

/** The state of a paged list's last load, with the error message when it failed. */
data class NetworkState(val loadState: LoadState, val message: String? = null) {
    companion object {
        val LOADED = NetworkState(LoadState.SUCCESS)
        val LOADING = NetworkState(LoadState.RUNNING)
        fun error(error: Throwable) = NetworkState(LoadState.FAILED, error.message)
    }
}
