/*
 * Reports whether something is valid and gives an optional ChildHandle error.
 */
package android.app

interface Validator {
    fun isValid(): Boolean
    fun getError(): ChildHandle?
}
