/*
 * Action callback whose call does nothing, for callers that need a callback but no action.
 */
package android.app

class NoOpCallback2 : ActionCallback2.ActionCallback {
    override fun call() {

    }
}
