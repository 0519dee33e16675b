package android.app

import android.view.View

/** The suspension confirmation's the delivery-address block: b() binds it from its view, as the request's detail shows it. */
object vs2 {
    fun b(view: View): PostponeDetailBinding.Delivery = PostponeDetailBinding.Delivery(view)
}
