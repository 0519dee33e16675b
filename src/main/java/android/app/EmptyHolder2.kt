/*
 * Declares an empty class with no members, parameters or supertype.
 */
package android.app

class EmptyHolder2
