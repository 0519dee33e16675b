package android.app

/**
 * A group of a request's documents as the detail screens list them: [value] is the group's id
 * (the order), [caption] its name, [documents] its topics, each with the files sent for it.
 */
data class DocumentSection(
    val value: String,
    val caption: String,
    val documents: List<DocumentHistory>
)
