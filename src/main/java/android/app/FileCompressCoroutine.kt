/*
 * Copies the file into the cache directory's compressor folder, overwriting any same-named copy.
 * It then runs the copy through each configured item in order, calling getCachedFile until that
 * item's isCached holds. It returns the last resulting file, all within the given coroutine
 * context.
 */
package android.app

import android.content.Context
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * File Compressor Coroutine
 */
suspend fun compressFile(coroutineContext: CoroutineContext, config: ItemHolder.() -> Unit, context: Context, file: File): File = withContext(coroutineContext) {
    var result: File
    val holder = ItemHolder().apply { config() }
    val dir = context.cacheDir.path + ImageFileUtils.fileSeparator + "compressor" + ImageFileUtils.fileSeparator
    val dst = File(dir + file.name)
    result = file.copyTo(dst, true)

    holder.items
        .forEach { item ->
            while (!item.isCached(result)) {
                result = item.getCachedFile(result)
            }
        }

    result
}
