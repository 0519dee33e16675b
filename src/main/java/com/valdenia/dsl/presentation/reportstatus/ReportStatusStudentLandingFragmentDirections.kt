package com.valdenia.dsl.presentation.reportstatus

import android.app.DocumentItem

import android.os.Bundle
import androidx.navigation.NavDirections
import th.or.studentloan.app.R

/**
 * The landing's navigation actions with their arguments (as Safe Args would make them): a
 * student-status document or a transcript opened by its id and name.
 */
object ReportStatusStudentLandingFragmentDirections {

    fun toLoanDocumentGraph(item: DocumentItem): NavDirections = DocumentDirections(R.id.toLoanDocumentGraph, item)

    fun toTranscriptPreviewGraph(item: DocumentItem): NavDirections = DocumentDirections(R.id.toTranscriptPreviewGraph, item)

    private class DocumentDirections(private val action: Int, private val item: DocumentItem) : NavDirections {
        override val actionId: Int get() = action
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("docID", item.docId)
                putString("name", item.name)
            }
    }
}
