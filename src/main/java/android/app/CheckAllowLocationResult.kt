/*
 * Holds one boolean result; hashCode gives 1 for true and 0 for false.
 */
package android.app

data class CheckAllowLocationResult(
    @JvmField val result: Boolean,
) {
    override fun hashCode(): Int {
        return if (result) 1 else 0
    }

    override fun toString(): String {
        return "CheckAllowLocation(result=$result)"
    }
}
