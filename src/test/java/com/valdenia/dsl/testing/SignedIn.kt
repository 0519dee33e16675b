package com.valdenia.dsl.testing

import android.app.Activity
import android.app.AppModule
import android.app.AuthToken
import android.app.LaunchPreferences
import android.app.LoginRequest2
import android.app.ReceivingAccount
import android.app.UserAccount
import android.app.UserInfo
import android.content.Intent
import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.valdenia.dsl.data.remote.DslDmsAccountAPI
import com.valdenia.dsl.presentation.common.viewmodel.MainViewModel
import com.valdenia.dsl.presentation.home.HomeActivity
import com.valdenia.dsl.presentation.login.LoginFragment
import org.junit.Assert.assertTrue

/**
 * A signed-in session made as the log-in screens make it: the app starts from the launcher to its
 * login screen, the user signs in on the stand-in through the app's DslAuthAPI, the tokens go into
 * the session as the login observers put them (the role with them), the user and the accounts as the
 * profile step does;
 * then the home screen opens as goToHome opens it.
 */
object SignedIn {

    /** Signs in at the login screen; [atLogin] then runs on the login activity. */
    fun atLogin(citizenId: String, password: String, atLogin: (AppCompatActivity) -> Unit = {}) {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        LaunchPreferences(context).g(false)
        AppDriver.launchFromLauncher().use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(AppDriver.settle(20_000) { shown(activity) is LoginFragment })
                signIn(activity as AppCompatActivity, citizenId, password)
                atLogin(activity)
            }
        }
    }

    /** Signs in, runs [beforeHome] on the login activity, then opens the home screen. */
    fun home(
        citizenId: String,
        password: String,
        beforeHome: (AppCompatActivity) -> Unit = {}
    ): ActivityScenario<HomeActivity> {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        atLogin(citizenId, password, beforeHome)
        val intent = Intent(context, HomeActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        return ActivityScenario.launch(intent)
    }

    private fun shown(activity: Activity) = (activity as AppCompatActivity).supportFragmentManager
        .primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    /** The app's Retrofit over the session of [activity] (its interceptor signs with the session's keys). */
    fun retrofit(activity: androidx.activity.ComponentActivity): retrofit2.Retrofit {
        val mainViewModel = ViewModelProvider(activity)[MainViewModel::class.java]
        return AppModule.provideRetrofit(activity.applicationContext, mainViewModel.getSession(), mainViewModel.preference)
    }

    private fun signIn(activity: AppCompatActivity, citizenId: String, password: String) {
        val mainViewModel = ViewModelProvider(activity)[MainViewModel::class.java]
        val session = mainViewModel.getSession()
        val retrofit = retrofit(activity)
        val login = AppModule.provideAuthApi(retrofit).login(LoginRequest2(citizenId, password)).blockingGet()
        mainViewModel.setAuthorization(
            AuthToken(login.accessToken, login.refreshToken.orEmpty(), login.expiresIn, login.refreshExpiresIn)
        )
        // The role came from the token; the profile step stores the user's name and accounts.
        val claims = JsonParser.parseString(
            String(Base64.decode(login.accessToken.split(".")[1], Base64.URL_SAFE or Base64.NO_PADDING))
        ).asJsonObject
        val (first, last) = claims.get("name").asString.split(" ", limit = 2)
        session.setSelectedProduct(
            UserInfo(citizenId, "", first, last, 0, 0, "", citizenId, true, 0, true, null, null, null, null)
        )
        val accounts = retrofit.create(DslDmsAccountAPI::class.java).listUserAccount().blockingGet().map {
            UserAccount(
                it.acctNo, it.acctStatus, it.acctStatusCode, it.islamicFlag ?: false, it.gracePeriod, it.loanType,
                it.principal, it.totalDebt, it.totalPaid, it.lastPayment, it.lastPaymentAmount, it.lastUpdateDTM,
                it.receivingAcct?.let { r -> ReceivingAccount(r.acctNo, r.acctType, r.bank) }, it.linkEmployer,
                it.grpFlag, it.grpFlagDesc, it.legalStatusCode, it.legalStatusName, it.debtAdjustFlag ?: false, it.cif
            )
        }
        session.setMembers(accounts)
        accounts.firstOrNull()?.let { session.setSelectedMember(it) }
    }
}
