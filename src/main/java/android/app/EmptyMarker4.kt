/*
 * Marker interface declaring no members; implementing it adds no behaviour.
 */
package android.app

interface EmptyMarker4
