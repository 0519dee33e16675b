/*
 * Declares EmptyPlaceholder4 as a class with no members or behavior.
 */
package android.app

class EmptyPlaceholder4
