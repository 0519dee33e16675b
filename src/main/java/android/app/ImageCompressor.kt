/*
 * Implements FileCache by downsampling an image by a power of two, correcting its orientation and
 * writing it with the given format and quality. One flag, set after getCachedFile finishes, is
 * what isCached returns for any file.
 */
package android.app

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

class ImageCompressor(
    private val maxWidth: Int,
    private val maxHeight: Int,
    private val compressFormat: Bitmap.CompressFormat,
    private val quality: Int
) : FileCache {
    private var compressed: Boolean = false

    override fun isCached(file: File): Boolean {
        return compressed
    }

    override fun getCachedFile(file: File): File {
        val options = BitmapFactory.Options()
        // With this flag set, the next decode reads only the dimensions into options and skips the
        // pixels.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.absolutePath, options)
        val imageSize = options.outHeight to options.outWidth
        val height = imageSize.first
        val width = imageSize.second
        var sampleSize = 1
        if (height > maxHeight || width > maxWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            // Largest power of two that keeps both sides at or above the target size
            while (halfHeight / sampleSize >= maxHeight && halfWidth / sampleSize >= maxWidth) {
                // For example height 3000, width 4000 and both limits 1000 give halves 1500 and
                // 2000, which pass at 1 and fail at 2, so sampleSize is 2.
                sampleSize *= 2
            }
        }
        options.inSampleSize = sampleSize
        // Clearing the flag makes this decode load real pixels, reduced by inSampleSize.
        options.inJustDecodeBounds = false
        val bitmap: Bitmap = BitmapFactory.decodeFile(file.absolutePath, options)
        val result = writeCompressed(file, correctOrientation(file, bitmap), compressFormat, quality)
        compressed = true
        return result
    }
}
