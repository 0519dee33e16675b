/*
 * Forwards whatever Throwable, possibly null, r receives to the wrapped lambda.
 */
package android.app

class ThrowableHandlerAdapter(val handler: (Throwable?) -> Unit) : JobNode() {

    override fun r(err: Throwable?) {
        handler(err)
    }
}
