/*
 * Fetches adjustment reasons for a loan type and account from the remote API. It maps the emitted
 * value through an AdjustmentReasonMapper, which is given a ResponseMapperSource built on the
 * database's paymentDao.
 */
package android.app

import com.valdenia.dsl.data.database.DslDatabase
import com.valdenia.dsl.data.remote.DslDmsAdjustmentAPI
import javax.inject.Inject
import io.reactivex.Single

class AdjustmentRepository @Inject constructor(
    val api: DslDmsAdjustmentAPI,
    private val db: DslDatabase
) {

    fun getAdjustmentReasons(loanType: String, acctNo: String): Single<List<AdjustmentReason>> {
        // A new mapper source is built on each call, so nothing is shared between requests.
        val responseMapper = ResponseMapperSource(db.paymentDao)
        return api.getAdjustmentReason(loanType, acctNo).map(AdjustmentReasonMapper(responseMapper))
    }

}
