/*
 * Defines a callback that is handed SessionDetails through handleResult.
 */
package android.app

interface ResultCallback {
    fun handleResult(sessionDetails: SessionDetails)
}
