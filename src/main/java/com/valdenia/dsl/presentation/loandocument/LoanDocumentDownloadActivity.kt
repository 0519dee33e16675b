/*
 * Hosts the document-download navigation screen and passes its launch extras to fragments through
 * companion fields. onCreate copies refID, statusCode and personType from the intent into those
 * shared fields, and onDestroy resets them to empty strings. Readers such as the download fragment
 * therefore see the values only while an activity instance is alive. The layout is inflated
 * lazily, and each required view is looked up by id.
 */
package com.valdenia.dsl.presentation.loandocument

import android.app.ActivityLoanDocumentDownloadBinding
import android.app.ViewBinding
import android.app.ViewBindingNavActivity
import android.os.Bundle
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentContainerView

import th.or.studentloan.app.R

class LoanDocumentDownloadActivity : ViewBindingNavActivity() {
    override fun getTitleRes(): Int = R.string.document_download

    companion object {
        /**
         * Companion fields are shared across instances, so a second instance overwrites them, and
         * destroying any instance clears them for all.
         */
        var refId: String = ""
        var statusCode: String = ""
        var personType: String = ""
    }
    private val binding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_loan_document_download, null, false)
        // Tracks the view being looked up so a missing one can be named
        var id = R.id.navHostFragment
        run bind@{
            val navHostFragment = view.findViewById<FragmentContainerView>(R.id.navHostFragment) ?: return@bind null
            id = R.id.toolbar
            val toolbar = view.findViewById<Toolbar>(R.id.toolbar) ?: return@bind null
            ActivityLoanDocumentDownloadBinding(view as LinearLayout, navHostFragment, toolbar)
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
    override fun getViewBinding(): ViewBinding = binding
    override fun getToolbar(): Toolbar = binding.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.extras?.let { bundle ->
            if (bundle.containsKey("refID")) {
                // A missing extra becomes the text "null" through the string template, not Kotlin
                // null; the other two keys are read only when refID is present.
                refId = "${bundle.getString("refID")}"
                statusCode = "${bundle.getString("statusCode")}"
                personType = "${bundle.getString("personType")}"
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        refId = ""
        statusCode = ""
        personType = ""
    }
}
