/*
 * Shrinks an image file in rounds as a FileCache: isCached stops once the file fits maxFileSize or
 * attempts run out, and each getCachedFile re-encodes at lower quality.
 */
package android.app

import android.graphics.BitmapFactory
import java.io.File

class ImageCompressor2(
    private val maxFileSize: Long,
    private val qualityStep: Int = 10,
    private val maxAttempts: Int = 10,
    private val minQuality: Int = 10
) : FileCache {

    private var compressionCount = 0

    override fun isCached(file: File): Boolean {
        return file.length() <= maxFileSize || compressionCount >= maxAttempts
    }

    override fun getCachedFile(file: File): File {
        // With defaults the calls give quality 90, 80, … 10; a tenth step would reach 0 and is
        // clamped to minQuality 10.
        val quality = (100 - qualityStep * ++compressionCount).let {
            if(it < minQuality) minQuality else it
        }

        return ImageFileUtils.let {
            val bitmap = BitmapFactory.decodeFile(file.absolutePath)
            it.writeBitmap(file, it.prepareBitmap(file, bitmap), it.getFormat(file), quality)
        }
    }

}
