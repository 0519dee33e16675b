package android.app

/**
 * Marks functions with a seconds value that stays readable through reflection at runtime.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Timeout2(
    val seconds: Int,
)
