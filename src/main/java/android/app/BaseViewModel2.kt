/*
 * Abstract base that gives each subclass instance its own LoadingDialog, created at construction
 * and exposed as events.
 */
package android.app

abstract class BaseViewModel2 {

    val events = LoadingDialog()

}
