/*
 * Converts a receipt list response into the internal receipt model. It copies the total size and
 * maps each entry field by field.
 */
package android.app

class ScheduleResponseMapper : Mapper<ReceiptListResponse, InternalGetReceipt> {
    override fun map(data: ReceiptListResponse) =
            data.run {
                InternalGetReceipt(
                        fullListSize = fullListSize,
                        list = list?.map {
                            InternalReceipt(
                                    controlCode = it.controlCode.orEmpty(),
                                    dateExpire = it.dateExpire,
                                    datePrint = it.datePrint,
                                    headerImportFileId = it.headerImportFileId.orEmpty(),
                                    month = it.month,
                                    orgEmpName = it.orgEmpName,
                                    payinSlipId = it.payinSlipId,
                                    status = it.status,
                                    statusDesc = it.statusDesc,
                                    sumMoney = it.sumMoney,
                                    taxNo = it.taxNo.orEmpty(),
                                    year = it.year)
                        }
                )
            }
}
