package android.app

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** ContextCompat's colour lookup: b() is the colour of a resource; a() whether a permission is granted. */
object x6 {
    fun b(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    fun a(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
