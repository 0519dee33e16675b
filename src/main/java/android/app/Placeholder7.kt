/*
 * Declares an empty class with no members, state or behavior.
 */
package android.app

class Placeholder7
