package android.app

import android.view.View

/** The suspension confirmation's the borrower's block (name, citizen ID, birth date, status): b() binds it from its view, as the request's detail shows it. */
object ts2 {
    fun b(view: View): PostponeDetailBinding.Borrower = PostponeDetailBinding.Borrower(view)
}
