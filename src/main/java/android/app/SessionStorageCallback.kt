package android.app

import android.webkit.ValueCallback

/** Receives the page's read-back of the access token put into its session storage; nothing is done with it. */
object SessionStorageCallback {
    @JvmField
    val callback: ValueCallback<String> = ValueCallback { }
}
