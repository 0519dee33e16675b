/*
 * Forwards every click on its view to the owning VerifyDialog's L0 method.
 */
package android.app

import android.view.View

class ContractCloseClickListener(
    private val owner: VerifyDialog
): View.OnClickListener {
    override fun onClick(v: View?) {
        owner.L0()
    }
}
