package android.app

object GlobalFlags {
    @JvmField
    var isTimestampMatch: Boolean = false
}
