package android.app

import android.content.Context
import android.net.ConnectivityManager

/** Where the request interceptor reads the device's network state from. */
class NetworkInfoHelper(context: Context) {
    val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}
