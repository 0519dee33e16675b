package android.app

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** ContextCompat's colour lookup: b() is the colour of a resource; a() whether a permission is granted; c() a colour state list. */
object x6 {
    fun b(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    fun a(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)

    /** The colour state list of a resource. */
    fun c(context: Context, @ColorRes id: Int): android.content.res.ColorStateList? = ContextCompat.getColorStateList(context, id)
}
