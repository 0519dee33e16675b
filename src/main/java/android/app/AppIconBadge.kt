/*
 * Sets the launcher icon's badge count through ShortcutBadger's throwing variant, passing the
 * context and count straight through.
 */
package android.app

import android.content.Context
import me.leolin.shortcutbadger.ShortcutBadger

/** The launcher-icon badge (ShortcutBadger). */
object AppIconBadge {
    fun applyCountOrThrow(context: Context, count: Int) = ShortcutBadger.applyCountOrThrow(context, count)
}
