/*
 * Renders the disbursement detail screen from a Resource stream through the xg interface's a
 * method. Loading shows the inline loading view. Success hands the same payload to the bind
 * helpers for the academic, reason and summary sections, then builds the document list, and hides
 * loading last. Error hides loading and shows an alert whose confirm action is a
 * DisbursementDetailLambda over the fragment.
 */
package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansigndisbursementhistory.LoanSignDisbursementDetailFragment

class LoanSignDisbursementDetailObserver(
  private val fragment: LoanSignDisbursementDetailFragment,
) : xg<Resource<*>> {
  override fun a(it: Resource<*>) {
    when (it) {
      is Resource.Loading -> fragment.binding.loading.toVisible()
      is Resource.Success -> {
        val binding = fragment.binding
        // A Success must carry the disbursement's answer (dz2); any other payload makes the cast throw.
        val info = it.data as dz2
        bindDisbursement(fragment, binding.academic, info)
        bindDisbursementReason(fragment, binding.over, info)
        bindDisbursementSummary(
          fragment,
          binding.education,
          binding.allowance,
          binding.total,
          binding.sign,
          info,
        )
        //region Document List
        val docs = info.document
        // A null or empty document list hides the whole document section, so the docs[0] read
        // below never runs on an empty list.
        if (!docs.isNullOrEmpty()) {
          val documentBinding = binding.document
          // The section title comes only from the first document's type, looked up in the
          // LOS_DOCUMENT_TYPE master data; a type with no entry gives an empty title.
          val docType = fragment.getMasterDataItem("LOS_DOCUMENT_TYPE", docs[0].docType)
          val title = docType?.display.orEmpty()
          documentBinding.title.text = title
          documentBinding.recyclerView.adapter =
            InfoItemAdapter()
              .also { docAdapter ->
                docAdapter.onClick = DisbursementSignLambda(fragment, info)
                docAdapter.setItems(InfoListMapper().toInfoList(docs))
              }
          binding.document.toVisible()
        } else {
          binding.document.toGone()
        }
        //endregion Document List
        binding.loading.toGone()
      }
      is Resource.Error -> {
        fragment.binding.loading.toGone()
        val error = it.throwable.toError()
        fragment.showAlert(
          error.resultCode,
          error.desc,
          onConfirm = DisbursementDetailLambda(fragment),
        )
      }
    }
  }
}
