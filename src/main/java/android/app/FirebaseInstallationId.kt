/*
 * Holds a Firebase installation id and its auth token, and either one may be null.
 */
package android.app

data class FirebaseInstallationId(val fid: String?, val authToken: String?)
