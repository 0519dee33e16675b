package android.app

/** A code and its name, as the staff pickers list them (product on the log-in, role on debt tracking). */
data class ErrorField(
    val code: String,
    val name: String
) : DisplayNameProvider {
    override fun displayName(): String = name
}
