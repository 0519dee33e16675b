/*
 * Base class whose toString first tries a fixed main-dispatcher label. Otherwise it falls back to
 * the class's simple name plus ov5.b(this).
 */
package android.app

public abstract class vw5 : iv5() {


    override fun toString(): String = A0() ?: "${javaClass.simpleName}@${ov5.b(this)}"


    /**
     * Identity checks only: returns "Dispatchers.Main" if this is nz5.c. It returns
     * "Dispatchers.Main.immediate" if this is that object's z0() result, and null otherwise.
     */
    public fun A0(): String? {
        val main = nz5.c
        if (this === main) return "Dispatchers.Main"
        val immediate = try {
            main.z0()
        } catch (e: UnsupportedOperationException) {
            null
        }
        if (this === immediate) return "Dispatchers.Main.immediate"
        return null
    }


    public abstract fun z0(): vw5
}
