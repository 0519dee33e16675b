/*
 * Declares an empty singleton object with no members or behaviour.
 */
package android.app

object DefaultInstanceHolder
