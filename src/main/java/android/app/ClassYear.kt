/*
 * A selectable class year whose display name is its classYearName.
 */
package android.app

data class ClassYear(val classYearCode: String, val classYearName: String) :
    SelectableItem {
    override fun getDisplayName(): String = classYearName
}
