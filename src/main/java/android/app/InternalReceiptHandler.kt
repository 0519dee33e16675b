/*
 * Starts a receipt download for a chosen installment item. It builds the request from the item's
 * control code, import header ID and tax number, and passes a DownloadReceiptObserver that reports
 * back to the view model.
 */
package android.app

import com.valdenia.dsl.presentation.internal.internalemployer.InternalEmployerFragment

class InternalReceiptHandler(private val fragment: InternalEmployerFragment) : (InstallmentItem) -> Unit {
    override fun invoke(internalReceipt: InstallmentItem) {
        val model = fragment.viewModel
        val params = ImportFileRequest(
            internalReceipt.controlCode,
            internalReceipt.headerImportFileId,
            internalReceipt.taxNo
        )
        model.downloadReceiptUseCase.execute(params, DownloadReceiptObserver(model))
    }
}
