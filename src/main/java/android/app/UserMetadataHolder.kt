/*
 * Declares a class whose constructor takes a UserMetadataStore without storing it and which has no
 * members.
 */
package android.app

class UserMetadataHolder(userMetadata: UserMetadataStore)
