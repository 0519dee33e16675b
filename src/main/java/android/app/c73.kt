package android.app

/** A new suspension request as the server answers it (number, reason, status), under its short name. */
typealias c73 = CreateSuspensionInfo
