package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.valdenia.dsl.core.extension.toWrapDate

/** The borrower's block of a request's detail: name, citizen ID, birth date, account status. */
fun BindingUtil.bindBorrower(view: PostponeDetailBinding.Borrower, user: UserInfoSnapshot) {
    view.tvFullName.text = user.displayName()
    view.tvIdCard.text = user.displayCitizenID
    view.tvBirthDate.text = user.dob?.toWrapDate() ?: "-"
    view.tvBorrowerStatus.text = user.acctStatus ?: "-"
}

/** The delivery address, its parts joined by spaces ("-" without one). */
@Suppress("UNUSED_PARAMETER")
fun BindingUtil.bindDelivery(fragment: Fragment, view: PostponeDetailBinding.Delivery, address: AddressInfo?) {
    view.tvAddress.text = address?.let {
        listOf(it.addressNo, it.village, it.moo, it.soi, it.street, it.subDistrict, it.district, it.province, it.postCode)
            .filterNot { part -> part.isNullOrBlank() }.joinToString(" ")
    } ?: "-"
}

/** The contact numbers and e-mail ([editable]: the screen lets the contact be changed). */
@Suppress("UNUSED_PARAMETER")
fun BindingUtil.bindContact(view: PostponeDetailBinding.Contact, contact: ContactInfo?, editable: Boolean) {
    view.tvMobilePhone.text = contact?.mobileNoDisplay ?: "-"
    view.tvHomePhone.text = contact?.telNo ?: "-"
    view.tvEmail.text = contact?.emailDisplay ?: "-"
}

/** A label and its value, one under the other. */
fun BindingUtil.createInfoRow(fragment: Fragment, label: String, value: String): View =
    LinearLayout(fragment.requireContext()).apply {
        orientation = LinearLayout.VERTICAL
        addView(TextView(context).apply { text = label })
        addView(TextView(context).apply { text = value })
    }

/** The borrower's block of a new request: the signed-in user and the selected account's status. */
fun BindingUtil.bindBorrowerInfo(view: PostponeDetailBinding.Borrower, user: UserInfo, account: UserAccount) {
    view.tvFullName.text = "${user.titleDisplay}${user.firstName} ${user.lastName}"
    view.tvIdCard.text = user.citizenIdDisplay ?: user.citizenID
    view.tvBirthDate.text = user.dob.toWrapDate()
    view.tvBorrowerStatus.text = account.acctStatus
}
