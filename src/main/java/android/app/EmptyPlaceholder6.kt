/*
 * Declares an empty class with no fields, methods or supertype.
 */
package android.app

class EmptyPlaceholder6
