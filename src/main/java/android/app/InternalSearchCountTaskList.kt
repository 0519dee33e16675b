package android.app

/**
 * Both fields may be null, so callers must handle missing values.
 */
data class InternalSearchCountTaskList(
    val menuId: String?,
    val countTask: Int?,
)
