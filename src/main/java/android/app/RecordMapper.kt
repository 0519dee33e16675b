/*
 * Maps a generated loan document response into its info model by a direct field copy.
 */
package android.app

class RecordMapper(val mapper: GenerateLoanDocumentMapper) : Mapper<GenerateLoanDocumentResponse, GenerateLoanDocumentInfo> {
    override fun apply(gd: GenerateLoanDocumentResponse): GenerateLoanDocumentInfo {
        // All eight fields are copied as they are, with no defaults, conversions or null handling.
        return GenerateLoanDocumentInfo(
            docId = gd.docId,
            topicId = gd.topicId,
            version = gd.version,
            name = gd.name,
            format = gd.format,
            size = gd.size,
            docType = gd.docType,
            totalPage = gd.totalPage
        )
    }
}
