/*
 * Converts a list of document-requirement responses into LoanRequireDocument objects, one per
 * element and in the same order.
 */
package android.app

class DisbursementInfoMapper(val mapper: DocumentKeyMapper) :
    wj5<List<LoanRequireDocumentResponse>, List<LoanRequireDocument>> {
    /**
     * An empty input yields an empty list; each result is a fresh object filled by property
     * assignment.
     */
    override fun g(list: List<LoanRequireDocumentResponse>): List<LoanRequireDocument> {
        return list.map { response ->
            LoanRequireDocument().apply {
                docType = response.docType
                topicId = response.topicId
                requiredFlag = response.requiredFlag
                example = response.example
                // A null static-example flag becomes false, and the same holds for the form flag
                // below; the other fields are copied as they are, nulls included.
                exampleStaticFlag = response.exampleStaticFlag ?: false
                form = response.form
                formStaticFlag = response.formStaticFlag ?: false
                docTypeName = response.docTypeName
            }
        }
    }
}
