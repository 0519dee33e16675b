package android.app

/** Text helpers of the app; md5Hex() names the legacy preference entries. */
object AmountFormatter {
    fun md5Hex(text: String): String = android.app.md5Hex(text)
}
