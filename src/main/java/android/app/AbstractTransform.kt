/*
 * Base for value transforms; toString prints class name plus identity hex.
 */
package android.app

abstract class AbstractTransform {
    abstract fun transform(value: Any?): Any?

    override fun toString(): String {
        return javaClass.simpleName + "@" + ObjectIdentity.identityHex(this)
    }
}
