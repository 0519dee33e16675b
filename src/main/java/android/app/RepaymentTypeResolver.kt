package android.app

/**
 * The reasons of a debt suspension with their labels: fromName()/resolve() give the reason of a
 * code (display and label are the same text), UNKNOWN for a code the app doesn't know.
 */
enum class RepaymentTypeResolver(val code: String, val display: String) {
    DISABILITY("DISABILITY", "ทุพพลภาพ"),
    CHRONIC_DISEASE("CHRONIC_DISEASE", "โรคเรื้อรัง"),
    DEADLY_INFECTION("DEADLY_INFECTION", "โรคติดต่อร้ายแรง"),
    BANKRUPTCY("BANKRUPTCY", "ล้มละลาย"),
    UNKNOWN("", "-");

    val label: String get() = display

    /** The label under the name the request history reads. */
    val topic: String get() = display

    companion object {
        fun fromName(code: String?): RepaymentTypeResolver = values().firstOrNull { it.code == code } ?: UNKNOWN

        fun resolve(code: String?): RepaymentTypeResolver = fromName(code)

        fun mapToUIDisplay(code: String?): RepaymentTypeResolver = fromName(code)
    }
}
