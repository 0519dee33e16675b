package android.app

/** Text helpers of the app; md5Hex() names the legacy preference entries, formatAmount() shows an amount. */
object AmountFormatter {
    fun md5Hex(text: String): String = android.app.md5Hex(text)

    /** Two decimals with grouping, e.g. 1234.5 gives "1,234.50". */
    fun formatAmount(amount: Double): String = amount.formatAmount()

    /** Two decimals with grouping from an amount's text (LoanViewBinder.kt's formatAmountWithDecimals). */
    fun formatAmountWithDecimals(amount: String): String = amount.formatAmountWithDecimals()

    /** Saves an image in the gallery under Pictures/<folderName> (LoanViewBinder.kt's saveImageToGallery). */
    fun saveBitmap(context: android.content.Context, bitmap: android.graphics.Bitmap, folderName: String, fileName: String) =
        saveImageToGallery(context, bitmap, folderName, fileName)
}
