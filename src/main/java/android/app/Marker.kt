/*
 * Declares an internal interface with no members to implement.
 */
package android.app

internal interface Marker
