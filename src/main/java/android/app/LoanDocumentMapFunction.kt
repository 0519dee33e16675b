package android.app

import io.reactivex.functions.Function

/** The Rx map step of the generate-document use case: the answer through [LoanDocumentMapper]. */
class LoanDocumentMapFunction(private val mapper: LoanDocumentMapper) :
    Function<GenerateLoanDocumentResponse, GenerateLoanDocumentInfo> {
    override fun apply(response: GenerateLoanDocumentResponse): GenerateLoanDocumentInfo = mapper.map(response)
}
