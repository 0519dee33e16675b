package android.app

import android.view.View
import androidx.annotation.IdRes

/**
 * The OTP screen's base (OtpFragment) under its short member names: E1() the OTP's objective,
 * L1() the action token of a correct OTP, K1() back, j1() the screen's own observers.
 */
abstract class ev4 : OtpFragment() {
    abstract fun E1(): String
    abstract fun L1(actionToken: String)
    abstract fun K1()

    override fun getOtpType(): String = E1()

    override fun onOtpSuccess(refId: String) = L1(refId)

    override fun onOtpRequested() {}

    override fun initViews() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    fun e1(@IdRes actionId: Int) = navigateTo(actionId)

    /** Binds the screen's own observers, after the OTP screen's. */
    open fun j1() {}

    override fun setupViews() {
        super.setupViews()
        j1()
    }

    /** Closes the screen's activity. */
    fun P0() = finishActivity()

    /** What is kept about the user logging in. */
    val loanState: LoanState get() = LoanState(getLoanState())
}
