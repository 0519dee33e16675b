/*
 * Marker interface with no members; implementing it only tags a type.
 */
package android.app

interface ResultMarker
