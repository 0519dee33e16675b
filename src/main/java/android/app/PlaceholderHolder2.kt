/*
 * Declares an empty class with no members or behavior.
 */
package android.app

class PlaceholderHolder2
