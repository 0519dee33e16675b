/*
 * Declares an empty class with no members or behavior of its own.
 */
package android.app

class UnusedPlaceholder
