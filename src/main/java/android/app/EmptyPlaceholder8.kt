/*
 * Declares an empty class with no members, parameters or behavior.
 */
package android.app

class EmptyPlaceholder8
