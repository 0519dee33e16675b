package android.app

import android.view.View
import androidx.annotation.LayoutRes
import dagger.hilt.android.AndroidEntryPoint

/** The base of the certificate step: setupViews() binds the observers, loadData() starts the checks. */
@AndroidEntryPoint
abstract class BaseValidateCertificateFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {
    /** What is kept about the user logging in. */
    val loanState: LoanState get() = LoanState(getLoanState())

    override fun initViews() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)
}
