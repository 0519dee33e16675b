/*
 * Reacts to the dashboard's check result. Loading and error states are ignored. On success it
 * stores the application count and request type on the fragment. It then either shows one of three
 * fixed messages in an error dialog, or marks a refresh as pending and opens debt restructuring.
 */
package android.app

import com.valdenia.dsl.presentation.dashboard.BorrowerDashboardFragment

class BorrowerDashboardObserver(val fragment: BorrowerDashboardFragment) : StateObserver<Resource<*>> {

    override fun onStateChanged(result: Resource<*>) {
        if (result is Resource.Loading) {
            // Nothing is shown while loading
        } else if (result is Resource.Success) {
            val checkAndPermission = result.data as CheckWaitAndPermission
            checkAndPermission.checkResult.noOfApplication.toString()
            val checkResult = checkAndPermission.checkResult
            // Null values fall back to "0", so a missing count or type leads to the navigation
            // branch.
            fragment.accountNoCache = checkResult.noOfApplication ?: "0"
            fragment.requestTypeId = checkResult.requestTypeId ?: "0"
            // Both cached values are parsed with toFloat, which throws NumberFormatException on
            // non-numeric text. For example, a null count and a type of "2" give 0f, skip this
            // dialog and show the type-2 message.
            if(fragment.accountNoCache.toFloat()>0){
                val msgString = "ท่านมีคำขอผ่อนผัน/ระงับเรียกให้ชำระหนี้ ที่อยู่ระหว่างการพิจารณา\n" +
                        "โปรดติดต่อกองทุนฯ หมายเลข 02 555 0100 ต่อ 101,102,103,104"
                fragment.showErrorDialog(msgString, callback = {  })
            }else{
                if(fragment.requestTypeId.toFloat() == 1f){
                    val msgString = "ท่านอยู่ระหว่างใช้สิทธิ์การผ่อนผันชำระหนี้ หากท่านยืนยันจะขอปรับโครงสร้างหนี้\n" +
                            "โปรดติดต่อกองทุนฯ หมายเลข 02 555 0100 ต่อ 101,102,103,104"
                    fragment.showErrorDialog(msgString, callback = {
                    })
                }else if(fragment.requestTypeId.toFloat() == 2f){
                    val msgString = "ท่านอยู่ระหว่างระงับเรียกให้ชำระหนี้ หากท่านยืนยันจะขอปรับโครงสร้างหนี้\n" +
                            "โปรดติดต่อกองทุนฯ หมายเลข 02 555 0100 ต่อ 101,102,103,104"
                    fragment.showErrorDialog(msgString, callback = {
                    })
                }else{
                    fragment.pendingCovidRefresh = true
                    fragment.navigateToDebtRestructuring()
                }
            }
        } else if (result is Resource.Error) {
            // Errors are not reported here
        }
    }
}
