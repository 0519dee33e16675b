/*
 * Mapper that hands a Retrofit response to the repository's multiPartService.mapResponse and
 * returns the CounterPaymentResponse it yields.
 */
package android.app

import retrofit2.Response

class ResponseTransformer(val repository:SubscriptionRepository) : Mapper<Response<CounterPaymentResponse>, CounterPaymentResponse> {
    override fun apply(response: Response<CounterPaymentResponse>): CounterPaymentResponse {
        return repository.multiPartService.mapResponse(response)
    }
}
