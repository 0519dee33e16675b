/*
 * Declares an empty class with no members or state.
 */
package android.app

class PlaceholderHolder
