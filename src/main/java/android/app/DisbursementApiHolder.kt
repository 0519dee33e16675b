package android.app


import javax.inject.Inject

/**
 * Injected holder exposing the LOS disbursement search (LoanAppDisbursementAPI, DslLosDisbursementAPI's
 * call) as api; it adds no behaviour.
 */
class DisbursementApiHolder @Inject constructor(val api: LoanAppDisbursementAPI) {

}
