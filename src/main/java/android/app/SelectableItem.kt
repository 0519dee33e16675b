package android.app

/** An item of a picker sheet: its text is getDisplayName() (or displayName(); an item overrides one). */
interface SelectableItem : DisplayNameProvider {
    fun getDisplayName(): String = displayName()

    override fun displayName(): String = getDisplayName()
}
