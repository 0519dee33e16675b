package android.app

import com.valdenia.dsl.presentation.home.HomeActivity
import me.leolin.shortcutbadger.ShortcutBadgeException
import th.or.studentloan.app.R

/**
 * Mirrors an unread count onto the launcher icon and onto the notification tab of the bottom
 * navigation.
 */
class BadgeCountObserver(private val homeActivity: HomeActivity) : ValueObserver<Int> {

    /**
     * A null count changes nothing. A count of zero or below clears the tab badge, and a count
     * above zero shows it.
     */
    override fun accept(t: Int?) {
        t?.let { count ->
            try {
                // The icon badge is set first and its failure is swallowed, so the tab badge still
                // updates on launchers without badge support.
                AppIconBadge.applyCountOrThrow(homeActivity, count)
            } catch (ex: ShortcutBadgeException) {
                // Launchers without badge support are ignored
            }
            val tabMenu = homeActivity.binding.bottomNavigation
            val menuView = tabMenu.menuView
            if (count <= 0) {
                menuView.validateMenuItemId(R.id.notificationFragment)
                val badge = menuView.badgeDrawables.get(R.id.notificationFragment)
                menuView.findItemView(R.id.notificationFragment)?.removeBadge()
                if (badge != null) {
                    menuView.badgeDrawables.remove(R.id.notificationFragment)
                }
            } else {
                menuView.validateMenuItemId(R.id.notificationFragment)
                var badge = menuView.badgeDrawables.get(R.id.notificationFragment)
                // The badge is built from the style only once and cached in badgeDrawables. Later
                // counts reuse the cached badge.
                if (badge == null) {
                    // Create the badge from the default badge style
                    val context = menuView.context
                    badge = CountBadge(context)
                    val attrs = Styleables.badge
                    val textAppearanceResIndices = IntArray(0)
                    ThemeChecks.checkCompatibleTheme(
                        context, null, R.attr.badgeStyle, R.style.Widget_MaterialComponents_Badge
                    )
                    ThemeChecks.checkTextAppearance(
                        context, null, attrs, R.attr.badgeStyle, R.style.Widget_MaterialComponents_Badge,
                        textAppearanceResIndices
                    )
                    val array = context.obtainStyledAttributes(
                        null, attrs, R.attr.badgeStyle, R.style.Widget_MaterialComponents_Badge
                    )
                    badge.setMaxCharacterCount(array.getInt(4, 4))
                    if (array.hasValue(5)) {
                        badge.setNumber(array.getInt(5, 0))
                    }
                    badge.setBackgroundColor(ResourceUtils.getColorStateList(context, array, 0).defaultColor)
                    if (array.hasValue(2)) {
                        badge.setBadgeTextColor(ResourceUtils.getColorStateList(context, array, 2).defaultColor)
                    }
                    badge.setBadgeGravity(array.getInt(1, 8388661))
                    badge.savedState.horizontalOffset = array.getDimensionPixelOffset(3, 0)
                    // Bounds are recomputed after each offset so that each change takes effect.
                    badge.updateCenterAndBounds()
                    badge.savedState.verticalOffset = array.getDimensionPixelOffset(6, 0)
                    badge.updateCenterAndBounds()
                    // The array is recycled after its last read, because a TypedArray cannot be
                    // read once recycled.
                    array.recycle()
                    menuView.badgeDrawables.put(R.id.notificationFragment, badge)
                }
                menuView.findItemView(R.id.notificationFragment)?.setBadge(badge)
                // These values are set on every positive count, so they override the style values
                // above. For example, the maximum of 3 characters replaces the styled value.
                badge.setNumber(count)
                badge.setBackgroundColor(ContextUtils.getColor(homeActivity, R.color.colorRed))
                badge.setMaxCharacterCount(3)
            }
        }
    }
}
