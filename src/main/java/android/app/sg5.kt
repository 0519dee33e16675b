package android.app

import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import java.net.URL
import java.util.concurrent.Executors

/**
 * The image loader (Picasso's get().load(url).into(view, callback)) under its short names, which
 * no registry here serves: d() the loader, e(url) the request, a(view, callback) loads the image
 * off the main thread and sets it; a blank URL leaves the view as it is.
 */
class sg5 private constructor() {

    fun e(url: String?): Request = Request(url)

    class Request(private val url: String?) {
        fun a(view: ImageView, callback: Any?) {
            if (url.isNullOrBlank()) return
            executor.execute {
                val bitmap = runCatching { URL(url).openStream().use(BitmapFactory::decodeStream) }.getOrNull()
                if (bitmap != null) Handler(Looper.getMainLooper()).post { view.setImageBitmap(bitmap) }
            }
        }
    }

    companion object {
        private val executor = Executors.newSingleThreadExecutor()
        private val instance = sg5()

        fun d(): sg5 = instance
    }
}
