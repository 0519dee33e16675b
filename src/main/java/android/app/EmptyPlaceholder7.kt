/*
 * Declares an empty class with no members or constructor parameters.
 */
package android.app

class EmptyPlaceholder7
