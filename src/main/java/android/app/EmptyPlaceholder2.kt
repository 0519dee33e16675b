/*
 * Declares an empty class with no members or behaviour.
 */
package android.app

class EmptyPlaceholder2
