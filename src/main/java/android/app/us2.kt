package android.app

import android.view.View

/** The suspension confirmation's the contact block (mobile, home phone, e-mail): b() binds it from its view, as the request's detail shows it. */
object us2 {
    fun b(view: View): PostponeDetailBinding.Contact = PostponeDetailBinding.Contact(view)
}
