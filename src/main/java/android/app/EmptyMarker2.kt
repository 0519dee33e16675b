/*
 * Declares a class with no properties and no behaviour of its own.
 */
package android.app

class EmptyMarker2(
)
