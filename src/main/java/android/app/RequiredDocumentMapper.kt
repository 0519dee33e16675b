package android.app

/**
 * The documents a request needs, as the server lists them: the id of the additional document (if
 * the server names one) and each required document, a missing required flag read as not required.
 */
class RequiredDocumentMapper {
    fun toDocumentDomain(items: List<RequireDocumentResponse>): Pair<String?, List<RequireDocument>> =
        items.firstNotNullOfOrNull { it.additionalID } to items.map {
            RequireDocument(
                it.example, it.form, it.type, it.docDescription, it.topicID, it.subType,
                it.requiredFlag ?: false, it.groupID, it.groupName, it.additionalID
            )
        }
}
