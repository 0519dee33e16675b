/*
 * Declares Build36Media, an empty class with no members or state.
 */
package android.app

class Build36Media
