package android.app

import android.widget.TextView
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.reportstatus.ReportStatusStudentStep2Fragment

/**
 * Step 2's required documents: Loading shows the progress, Success makes one document group a
 * required document (the step's n0, in the server's order) and lists their names, Error shows the
 * server's code. A plain observer: the list is posted, and every answer is drawn.
 */
class a45(private val fragment: ReportStatusStudentStep2Fragment) :
    StateObserver<Resource<List<LoanRequireDocument>>> {
    override fun onStateChanged(t: Resource<List<LoanRequireDocument>>) {
        val binding = fragment.binding
        when (t) {
            is Resource.Loading -> binding.e.b.toVisible()
            is Resource.Success -> {
                binding.e.b.toGone()
                fragment.n0 = t.data.map { doc ->
                    DocumentGroup(
                        documentType = doc.docType,
                        topicId = doc.topicId,
                        exampleId = doc.example,
                        formId = doc.form,
                        docTitle = doc.docTypeName ?: doc.docType,
                        docDescription = doc.docDescription,
                        requireFlag = doc.requiredFlag,
                        formStaticFlag = doc.formStaticFlag,
                        exampleStaticFlag = doc.exampleStaticFlag
                    )
                }.toMutableList()
                val list = binding.c.b
                list.removeAllViews()
                fragment.n0.forEach { group ->
                    list.addView(TextView(list.context).apply { text = group.docTitle })
                }
                if (fragment.n0.isEmpty()) binding.c.a().toGone() else binding.c.a().toVisible()
            }
            is Resource.Error -> {
                binding.e.b.toGone()
                val error = t.throwable.toError()
                fragment.showAlert(error.resultCode, error.desc) {}
            }
        }
    }
}
