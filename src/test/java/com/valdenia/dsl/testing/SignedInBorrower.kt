package com.valdenia.dsl.testing

import android.app.Activity
import android.app.AuthToken
import android.app.LoanApplicationStore
import android.app.LoginRequest2
import android.app.UserAccount
import android.app.af3
import android.app.xc3
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.valdenia.dsl.data.remote.DslAuthAPI
import com.valdenia.dsl.data.remote.DslDmsAccountAPI
import com.valdenia.dsl.presentation.accountinfo.viewmodel.AccountInfoViewModel
import com.valdenia.dsl.presentation.common.viewmodel.MainViewModel
import com.valdenia.dsl.presentation.login.LoginFragment
import com.valdenia.dsl.presentation.tutorial.TutorialFragment

/**
 * A signed-in borrower for the tests' setup: the password log-in through the app's own auth API
 * against the stand-in, the token kept as the login observers keep it (MainViewModel), and the
 * borrower's account selected in the session as the log-in does (F101 first, else the first).
 */
object SignedInBorrower {
    const val BORROWER = "1101700203450"
    const val PASSWORD = "Passw0rd!"

    /** Signs in from [activity] (any of the app's screens, once the start has fetched its keys). */
    fun borrower(activity: Activity, citizenId: String = BORROWER, password: String = PASSWORD): UserAccount {
        val provider = ViewModelProvider(activity as FragmentActivity)
        val main = provider[MainViewModel::class.java]
        // The app's own API objects, over the app's Retrofit and session.
        val authApi = field(main.refreshTokenUseCase, xc3::class.java, "api") as DslAuthAPI
        val session = field(main.currentUserAccountUseCase, af3::class.java, "session") as LoanApplicationStore
        val login = authApi.login(LoginRequest2(citizenId, password)).blockingGet()
        main.setAuthorization(AuthToken(login.accessToken, login.refreshToken ?: "", login.expiresIn, login.refreshExpiresIn))

        val accountApi: DslDmsAccountAPI = provider[AccountInfoViewModel::class.java].getUserAccountUseCase.repository.apiDms
        val accounts = accountApi.listUserAccount().blockingGet().map {
            UserAccount(it.acctNo, it.acctStatus, it.acctStatusCode, it.islamicFlag ?: false, it.gracePeriod, it.loanType,
                it.principal, it.totalDebt, it.totalPaid, it.lastPayment, it.lastPaymentAmount, it.lastUpdateDTM, null,
                it.linkEmployer, it.grpFlag, it.grpFlagDesc, it.legalStatusCode, it.legalStatusName, it.debtAdjustFlag ?: false, it.cif)
        }
        this.session = session
        session.setMembers(accounts)
        val selected = accounts.find { it.loanType == "F101" } ?: accounts.first()
        session.setSelectedMember(selected)
        return selected
    }

    private var session: LoanApplicationStore? = null

    /**
     * Starts the app from the launcher, lets the start finish (tutorial or login shows) and signs
     * the borrower in; the selected account.
     */
    fun fromLauncher(citizenId: String = BORROWER, password: String = PASSWORD): UserAccount {
        var account: UserAccount? = null
        AppDriver.launchFromLauncher().use { scenario ->
            scenario.onActivity { activity ->
                val started = AppDriver.settle(20_000) {
                    val host = (activity as FragmentActivity).supportFragmentManager.primaryNavigationFragment
                    host?.childFragmentManager?.primaryNavigationFragment.let {
                        it is TutorialFragment || it is LoginFragment
                    }
                }
                check(started) { "the start did not finish" }
                account = borrower(activity, citizenId, password)
            }
        }
        return account!!
    }

    /** Makes [account] the selected one in the session, as the account picker does. */
    fun select(account: UserAccount) {
        checkNotNull(session).setSelectedMember(account)
    }

    private fun field(owner: Any, type: Class<*>, name: String): Any =
        type.getDeclaredField(name).apply { isAccessible = true }.get(owner)
}
