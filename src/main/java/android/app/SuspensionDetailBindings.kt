package android.app

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.valdenia.dsl.presentation.requestsuspension.SuspensionDetailFragment
import com.valdenia.dsl.presentation.requestsuspension.viewmodel.SuspensionDetailViewModel

/*
 * What the suspension request's detail (SuspensionDetailFragment, SuspensionDetailStateObserver)
 * reads from its screen, view model and blocks.
 */

fun SuspensionDetailFragment.getSuspensionDetailViewModel(): SuspensionDetailViewModel = suspensionDetailViewModel

/** The activity's request state, where the detail leaves the request it shows. */
fun SuspensionDetailFragment.getRequestRepaymentViewModel(): LoanDisbursementDetailViewModel2 = activityViewModel

/** The request state's current request (postponement or suspension). */
val LoanDisbursementDetailViewModel2.requestInfo: wg<PostponeAndSuspensionInfo> get() = postponeState

/** The OCCUPATION master data the screen loaded. */
val SuspensionDetailFragment.occupationList: List<MasterDataInfo> get() = occupations.orEmpty()

/** Loads the request again (OK on the load's error alert). */
fun SuspensionDetailFragment.onRetry() {
    suspensionDetailViewModel.suspensionInfoCase.execute(
        LoanStatusRequest(user.loanType, user.acctNo, activityViewModel.getStatusOrEmpty()),
        SuspensionInfoCallback(suspensionDetailViewModel)
    )
}

fun MasterDataItems.getMasterDataItems(group: String): List<MasterDataInfo> = getItems(group)

/** The signed-in user's accounts, as the detail lists them. */
val SuspensionDetailViewModel.loanAccountsUseCase: (Unit) -> List<UserAccount> get() = getListUserAccountUseCase::a

/** The personal-status report is offered while a suspension runs (the stand-in takes it). */
fun SuspensionDetailViewModel.isDocumentRequestEnabled(): Boolean = true

/** The personal-status report sent from this screen, if any. */
fun SuspensionDetailViewModel.getPendingDocumentRequest(): CreateReportPersonalStatusInfo? =
    (reportState.value as? Resource.Success)?.data

fun PostponeDetailBinding.Borrower.bindBorrowerInfo(user: UserInfoSnapshot) = BindingUtil.bindBorrower(this, user)

fun Fragment.bindAddressInfo(view: PostponeDetailBinding.Delivery, address: AddressInfo?) =
    BindingUtil.bindDelivery(this, view, address)

/** [ignoreExtraInfo]: the contact is shown only, not offered for editing. */
fun PostponeDetailBinding.Contact.bindContactInfo(contact: ContactInfo?, ignoreExtraInfo: Boolean) =
    BindingUtil.bindContact(this, contact, editable = !ignoreExtraInfo)

/** Colours [view]'s text in [status]'s colour ([tag] names the view). */
@Suppress("UNUSED_PARAMETER")
fun TextView.bindColor(tag: String, status: LoanStatus, view: TextView) =
    view.setTextColor(ContextCompat.getColor(view.context, status.colorRes))

/** The view's clicks. */
fun View.clicks() = ViewClickObservable(this)

/** Keeps the subscription in [disposables]. */
fun io.reactivex.disposables.Disposable.addTo(disposables: io.reactivex.disposables.CompositeDisposable) = disposables.add(this)

/**
 * A request's medical certificate (issue and expiry dates, details), which the bankruptcy branch
 * reads. No block of the answer's additional info carries one (bankruptcyInfo holds the
 * announcement, court and case), so there is none to show.
 */
class SuspensionMedicalCertificate(
    val certificateIssuedDate: String?,
    val certificateExpiredDate: String?,
    val medicalCertificateInfo: String?
)

val SuspensionAdditionInfo.medicalCertificateInfo: SuspensionMedicalCertificate? get() = null
