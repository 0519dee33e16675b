/*
 * Empty class with no members, state or behaviour.
 */
package android.app

class EmptyHolder5
