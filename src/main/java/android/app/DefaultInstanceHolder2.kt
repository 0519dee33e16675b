/*
 * Declares an empty singleton object with no members.
 */
package android.app

object DefaultInstanceHolder2
