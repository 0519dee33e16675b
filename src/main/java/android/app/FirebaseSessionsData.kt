/*
 * Holds one nullable session ID and compares by value as a data class.
 */
package android.app

data class FirebaseSessionsData(val sessionId: String?)
