/*
 * Maps each notification read state to a color resource and a drawable resource for display.
 */
package android.app

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import th.or.studentloan.app.R

/**
 * code is a plain constructor parameter rather than a val, so the constants do not store it.
 */
enum class NotificationStatus(
    code: String,
    @ColorRes
    val colorRes: Int,
    @DrawableRes
    val iconRes: Int
) {
    READ("READ", R.color.colorWhite, R.drawable.ic_noti_unactive),
    UNREAD("UNREAD", R.color.colorGreyBright, R.drawable.ic_noti_active)
}
