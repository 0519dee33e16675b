/*
 * String callback whose body is empty, so every call does nothing.
 */
package android.app

val IgnoreStringAction9: (String) -> Unit = {

}
