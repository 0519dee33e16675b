package android.app

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

/**
 * The views of fragment_document_upload_confirm: b the confirm button, c the list of the files,
 * d and e the title and subtitle (the scroll view is the root).
 */
class bj2(
    val a: NestedScrollView,
    val b: AppCompatButton,
    @Suppress("UNUSED_PARAMETER") scrollView: NestedScrollView,
    val c: RecyclerView,
    val d: AppCompatTextView,
    val e: AppCompatTextView
) : ViewBinding {
    override fun getRoot(): View = a
}
