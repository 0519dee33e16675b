package android.app

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** ContextCompat's colour lookup under its short name. */
object ContextColors {
    @JvmStatic
    fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)
}
