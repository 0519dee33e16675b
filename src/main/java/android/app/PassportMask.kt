package android.app

/**
 * Whether the loan detail masks a parent's passport number (LoanSubmitRequestDetailFragment's flag;
 * that screen, which sets it, is not in the build, so it stays off).
 */
object PassportMask {
    @JvmField
    var maskPassport: Boolean = false
}
