package android.app

/** Strips the dashes and spaces that the phone and ID masks put into a typed number. */
object TextNormalizer {
    @JvmStatic
    fun normalize(text: String): String = text.replace("-", "").replace(" ", "")
}
