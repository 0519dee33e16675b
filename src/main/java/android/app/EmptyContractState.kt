/*
 * A Validator whose validity is the isActive flag and which never reports an error.
 */
package android.app

class EmptyContractState(private val isActive: Boolean) : Validator {

    override fun isValid() = isActive

    override val error: HandlerList?
        get() = null

    /**
     * Gives "Empty{Active}" when isActive is true and "Empty{New}" otherwise.
     */
    override fun toString(): String {
        return StringBuilder().apply {
            append("Empty{")
            append(if (isActive) "Active" else "New")
            append('}')
        }.toString()
    }
}
