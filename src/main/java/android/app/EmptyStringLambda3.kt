/*
 * Shared string callback that ignores its argument and does nothing.
 */
package android.app

val emptyStringLambda3 : (String)->Unit = fun(_: String) {

}
