package android.app

/**
 * Holds a single nullable status string, cntTdrStatus, without a default.
 */
data class TdrRegister(
    val cntTdrStatus: String?
)
