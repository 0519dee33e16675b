package android.app

import io.reactivex.functions.Function

/** The server's adjustment reasons as the screens list them (AdjustmentReason.from each). */
class AdjustmentReasonMapper(private val source: ResponseMapperSource) :
    Function<List<AdjustmentReasonResponse>, List<AdjustmentReason>> {
    override fun apply(response: List<AdjustmentReasonResponse>): List<AdjustmentReason> =
        response.map { AdjustmentReason.from(it) }
}
