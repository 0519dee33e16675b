package android.app

import android.annotation.SuppressLint

/**
 * Path prefixes of app data directories.
 */
object AppPaths {

    /**
     * The SdCardPath lint check is suppressed because these absolute data paths are hardcoded.
     */
    @SuppressLint("SdCardPath")
    @JvmField
    val rootPathPrefixes = arrayListOf("/data/user/0/", "/data/data/", "/data/app/")
}
