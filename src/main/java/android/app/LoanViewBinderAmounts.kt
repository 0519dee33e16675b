package android.app

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import java.io.File
import java.io.FileOutputStream
import th.or.studentloan.app.R

/**
 * The amount and gallery helpers that callers reach as LoanViewBinder.x (LoanViewBinder.kt, which declares
 * them as top-level functions, stays out of the build): the same bodies.
 */
object LoanViewBinder {
    /** Two decimals with grouping in the default locale, e.g. 1234.5 gives "1,234.50". */
    fun formatAmount(amount: Double): String = android.app.formatAmount(amount)

    /** Strips grouping commas and returns 0.0 for anything unparseable. */
    fun parseAmount(text: String): Double = text.parseAmount()

    /** Saves an image (the payment QR code) as a PNG in the gallery under Pictures/<folderName>, then says so. */
    fun saveImageToGallery(context: Context, bitmap: Bitmap, folderName: String, fileName: String) {
        // On API 29 and above the entry is marked pending while it is written, so other apps can't see
        // a partial image; the flag is cleared afterwards.
        if (Build.VERSION.SDK_INT >= 29) {
            val values = createImageValues()
            values.put("relative_path", "Pictures/$folderName")
            values.put("is_pending", true)
            values.put("_display_name", fileName)
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            if (uri != null) {
                val stream = context.contentResolver.openOutputStream(uri)
                if (stream != null) {
                    try {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        stream.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                values.put("is_pending", false)
                context.contentResolver.update(uri, values, null, null)
            }
        } else {
            // Before API 29 the file is written straight to external storage and then registered with
            // its path through _data.
            val directory = File(Environment.getExternalStorageDirectory().toString() + File.separator + folderName)
            if (!directory.exists()) {
                directory.mkdirs()
            }
            val file = File(directory, fileName)
            val stream = FileOutputStream(file)
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val values = createImageValues()
            values.put("_data", file.absolutePath)
            values.put("_display_name", fileName)
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        }
        Toast.makeText(context, R.string.payment_qr_code_save_success, Toast.LENGTH_LONG).show()
    }

    private fun createImageValues(): ContentValues = ContentValues().apply {
        put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        // DATE_ADDED is stored in seconds, hence the division of the millisecond clock.
        put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
    }
}
