/*
 * Declares how to look up a file's cached copy and check whether a file is cached.
 */
package android.app

import java.io.File

interface FileCache {
    fun getCachedFile(file: File): File
    fun isCached(file: File): Boolean
}
