/*
 * An empty class with no members or behaviour.
 */
package android.app

class Placeholder6
