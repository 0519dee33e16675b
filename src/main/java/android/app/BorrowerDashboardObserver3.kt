/*
 * Turns each restructure-application result into the borrower dashboard's registration section,
 * and ignores loading and error results. On success it passes the first body entry's autoFlag and
 * completeGuarantorFlag as strings, or two empty strings when the body is null or empty, along
 * with the fragment's registrationStatus.
 */
package android.app

import com.valdenia.dsl.presentation.dashboard.BorrowerDashboardFragment

class BorrowerDashboardObserver3(
    private val fragment: BorrowerDashboardFragment
) : xg<Resource<RestructureApp>> {

    override fun a(res: Resource<RestructureApp>) {
        when (res) {
            is Resource.Loading -> {}
            is Resource.Success -> {
                // A null body counts as empty too, so the [0] reads below only run on a list that
                // has at least one entry.
                val isEmpty = res.data.body.isNullOrEmpty()
                if (!isEmpty) {
                    val status = res.data.body!![0].applicationNo.toString()
                    fragment.bindRegistrationSection(
                        xz = fragment.registrationStatus,
                        covidFlag = res.data.body!![0].autoFlag.toString(),
                        loanFlag = res.data.body!![0].completeGuarantorFlag.toString(),
                    )
                }else{
                    fragment.bindRegistrationSection(
                        xz = fragment.registrationStatus,
                        covidFlag = "",
                        loanFlag = ""
                    )
                }
            }
            is Resource.Error -> {}
        }
    }

}
