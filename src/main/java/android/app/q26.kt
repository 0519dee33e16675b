package android.app

/** The debug log under its short name: a() logs a message (Logger2). */
object q26 {
    fun a(message: String) = Logger2.log(message)
}
