package android.app

import android.widget.TextView

/** Shows a document section's type on its title and gives the section's new file list. */
fun TextView.setTextAndCreate(text: String): ContractDocumentAdapter {
    this.text = text
    return ContractDocumentAdapter()
}

/** The receiving account a refund goes back to, on the refund reference. */
fun BaseFragment.bindReferenceText(binding: jq2, account: BankAccountInfo?) {
    binding.tvReference.text = account?.accountNoDisplay ?: account?.accountNo ?: "-"
}
