package android.app

import com.google.gson.Gson

/** The app's Gson holder: b() gives the Gson. */
object ws1 {
    private val gson = Gson()

    @JvmStatic
    fun b(): Gson = gson
}
