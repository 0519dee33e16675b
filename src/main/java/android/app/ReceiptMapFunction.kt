package android.app

import io.reactivex.functions.Function

/** Maps the receipt-list answer through the given mapper, for Single.map. */
class ReceiptMapFunction(private val mapper: ReceiptMapper) : Function<ReceiptListResponse, Receipt> {
    override fun apply(response: ReceiptListResponse): Receipt = mapper.map(response)
}
