package android.app

/** The permission check the QR sheet calls (ContextCompat.checkSelfPermission). */
typealias PermissionUtils = androidx.core.content.ContextCompat
