package android.app

/**
 * Declares no members of its own; subclasses supply what CoroutineContextProvider requires.
 */
abstract class BaseObserver :
    CoroutineContextProvider
