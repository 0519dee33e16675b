/*
 * Takes a loan application id, status code and cancel date.
 */
package android.app

class LoanAppCancelRequest(
    loanAppId: String,
    appStatusCode: String,
    cancelDate: String,
)
