/*
 * Converts each RequireDocumentResponse to a RequireDocument field by field, keeping list order
 * and size; an empty input gives an empty list.
 */
package android.app

/**
 * Maps a list of require document responses to require documents.
 */
class ItemListMapper2(
    private val mapper: DebtGroupMapper
) : Mapper<List<RequireDocumentResponse>, List<RequireDocument>> {
    
    /**
     * A missing requiredFlag becomes true, so a response without it counts as a required document;
     * docDescription is carried into description.
     */
    override fun map(from: List<RequireDocumentResponse>): List<RequireDocument> {
        return from.map { response ->
            RequireDocument(
                example = response.example,
                form = response.form,
                type = response.type,
                description = response.docDescription,
                topicId = response.topicId,
                subType = response.subType,
                requiredFlag = response.requiredFlag ?: true,
                groupId = response.groupId,
                groupName = response.groupName,
                additionalId = response.additionalId
            )
        }
    }
    
}
