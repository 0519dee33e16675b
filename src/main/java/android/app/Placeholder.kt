/*
 * Declares an empty class with no members or constructor arguments.
 */
package android.app

class Placeholder
