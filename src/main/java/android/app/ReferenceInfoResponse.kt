package android.app

/** The spouse in the profile answer under the name the profile response uses. */
typealias ReferenceInfoResponse = SpouseInfoResponse
