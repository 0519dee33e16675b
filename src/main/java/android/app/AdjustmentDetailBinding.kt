/*
 * Holds fragment_adjustment_detail's views, split into four sections (account, request detail,
 * borrower and contact) plus the loading view and the cancel link. bind looks up each section's
 * root in the whole view, then every section class finds its own fields inside that root only. All
 * lookups run once, when the binding is built.
 */
package android.app

import android.view.View
import android.widget.TextView
import th.or.studentloan.app.R

/**
 * The views of fragment_adjustment_detail: the account, the request's detail, the borrower, the
 * contact, the cancel link and the loading view.
 */
class AdjustmentDetailBinding(
    val root: View,
    val loading: View,
    val tvCancelRequest: TextView,
    val detail: Account,
    val layoutDetail: Detail,
    val layoutBorrower: Borrower,
    val layoutContact: Contact
) {
    /** The account the request is for. */
    class Account(val root: View) {
        /**
         * Searched only within the account section's root, as with every field in the section
         * classes.
         */
        val tvRequestAccount: TextView = root.findViewById(R.id.tvRequestAccount)
    }

    /** The request: the deduction, its state, the reason and the amounts. */
    class Detail(val root: View) {
        /**
         * These fields are looked up as soon as Detail is constructed, so any id that is absent
         * from the section leaves a null behind a non-null type.
         */
        val tvQuotaBalanceOrActualQuotaTitle: TextView = root.findViewById(R.id.tvQuotaBalanceOrActualQuotaTitle)
        val tvQuotaBalanceOrActualQuota: TextView = root.findViewById(R.id.tvQuotaBalanceOrActualQuota)
        val tvStatus: TextView = root.findViewById(R.id.tvStatus)
        val tvResponseDate: TextView = root.findViewById(R.id.tvResponseDate)
        val tvReasonOfRequest: TextView = root.findViewById(R.id.tvReasonOfRequest)
        val tvAmountRequest: TextView = root.findViewById(R.id.tvAmountRequest)
        val tvActualQuotaDate: TextView = root.findViewById(R.id.tvActualQuotaDate)
        /**
         * The row wrapping the effective-month value, kept apart from tvActualQuotaMonth so the
         * whole row can be shown or hidden.
         */
        val layoutEffectiveMonth: View = root.findViewById(R.id.layoutEffectiveMonth)
        val tvActualQuotaMonth: TextView = root.findViewById(R.id.tvActualQuotaMonth)
        val tvPreviousCalculate: TextView = root.findViewById(R.id.tvPreviousCalculate)
        val tvAdjustmentPayment: TextView = root.findViewById(R.id.tvAdjustmentPayment)
        /**
         * The row around the refusal reason in tvReason, kept so the row can be toggled as a
         * whole.
         */
        val layoutReasonDisapproval: View = root.findViewById(R.id.layoutReasonDisapproval)
        val tvReason: TextView = root.findViewById(R.id.tvReason)
    }

    /** The borrower. */
    class Borrower(val root: View) {
        /**
         * Found within the borrower section, so these ids only need to be unique inside that
         * section.
         */
        val tvFullName: TextView = root.findViewById(R.id.tvFullName)
        val tvIdCard: TextView = root.findViewById(R.id.tvIdCard)
        val tvBirthday: TextView = root.findViewById(R.id.tvBirthday)
        val tvSavingsAccount: TextView = root.findViewById(R.id.tvSavingsAccount)
        val tvBorrowerStatus: TextView = root.findViewById(R.id.tvBorrowerStatus)
    }

    /** The borrower's contact. */
    class Contact(val root: View) {
        /**
         * The contact fields are searched inside layoutContact only.
         */
        val tvHomePhone: TextView = root.findViewById(R.id.tvHomePhone)
        val tvMobilePhone: TextView = root.findViewById(R.id.tvMobilePhone)
        val tvEmail: TextView = root.findViewById(R.id.tvEmail)
    }

    companion object {
        /**
         * Each section wrapper receives a child of the given view, looked up by id with no check.
         * The root itself is kept as it was passed in.
         */
        fun bind(view: View) = AdjustmentDetailBinding(
            view,
            view.findViewById(R.id.loading),
            view.findViewById(R.id.tvCancelRequest),
            Account(view.findViewById(R.id.detail)),
            Detail(view.findViewById(R.id.layoutDetail)),
            Borrower(view.findViewById(R.id.layoutBorrower)),
            Contact(view.findViewById(R.id.layoutContact))
        )
    }
}
