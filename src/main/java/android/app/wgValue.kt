package android.app

/** The value a screen's LiveData holds, or null (getValue). */
fun <T> wg<T>.d(): T? = value
