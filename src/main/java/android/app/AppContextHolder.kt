/*
 * Holds the Application passed in and exposes it as a plain Context.
 */
package android.app

import android.content.Context

class AppContextHolder(context: Application) {

    val appContext: Context

    init {
        appContext = context
    }

}
