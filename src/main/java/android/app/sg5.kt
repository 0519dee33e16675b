package android.app

import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

/**
 * Picasso under its short names: d() is Picasso.get(), e(url) its load(url), a(view, callback) the
 * request's into(view, callback). A blank URL loads nothing (Picasso refuses an empty path).
 */
class sg5 private constructor(private val picasso: Picasso) {

    fun e(url: String?): Request = Request(picasso.load(url?.takeIf { it.isNotBlank() }))

    class Request(private val request: RequestCreator) {
        fun a(view: ImageView, callback: Callback?) = request.into(view, callback)
    }

    companion object {
        fun d(): sg5 = sg5(Picasso.get())
    }
}
