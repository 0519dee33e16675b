/*
 * Gives the app's view models a common base on top of ViewModelBase.
 */
package android.app

abstract class BaseViewModel : ViewModelBase()
