/*
 * Wraps a ChildHandle as a Validator that always reports itself not valid.
 */
package android.app

class DelegatingWrapper(override val delegate: ChildHandle) : Validator {
    override fun toString(): String {
        return super.toString()
    }
    override val isValid: Boolean
        get() = false
}
