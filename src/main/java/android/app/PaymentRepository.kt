/*
 * Exposes the injected payment and common API clients as public properties.
 */
package android.app

import com.valdenia.dsl.data.remote.DslDmsPaymentAPI
import com.valdenia.dsl.data.remote.DslLosCommonAPI
import javax.inject.Inject

class PaymentRepository @Inject constructor(
        val api: DslDmsPaymentAPI,
        val apiCommon: DslLosCommonAPI
)
