/*
 * Takes a DslDmsPaymentAPI from the injector and exposes it unchanged as api.
 */
package android.app

import com.valdenia.dsl.data.remote.DslDmsPaymentAPI
import javax.inject.Inject

class DmsPaymentApiHolder @Inject constructor(
    val api: DslDmsPaymentAPI
)
