package android.app

/**
 * Maps an API response into a [DocumentTopicResult]
 */
class ResponseMapper(
    val mapper: ResponseMapperSource
) : Transformer<ApiResponse, DocumentTopicResult> {
    /** Maps the incoming value into an output DTO */
    override fun apply(input: ApiResponse): DocumentTopicResult =
        DocumentTopicResult(input.resultCode, input.resultDescription, input.data)
}
