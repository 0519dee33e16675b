package com.valdenia.dsl.presentation.setelearning

import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.SignedIn
import com.valdenia.dsl.testing.SignedInBorrower
import android.app.ELearningWebViewClient
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.valdenia.dsl.testing.LoginFlow
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import th.or.studentloan.app.R

/**
 * The e-learning service, which the borrower's services tab opens (actionToSetELearning, no
 * arguments; the borrower's home is not in the build yet, so the activity is opened as that action
 * opens it): the stand-in signs the user's log-in for the web view.
 */
@RunWith(AndroidJUnit4::class)
class SetELearningTest {
    @get:Rule val stub = StubServerRule()

    @Before
    fun start() {
        SignedIn.atLogin(SignedInBorrower.BORROWER, SignedInBorrower.PASSWORD)
    }

    @Test
    fun theSignedLogInOfTheBorrowerIsPostedInTheWebView() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        ActivityScenario.launch<SetELearningActivity>(Intent(context, SetELearningActivity::class.java)).use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(AppDriver.settle { stub.state().eLearningLoginsOf(SignedInBorrower.BORROWER).isNotEmpty() })
                val fragment = LoginFlow.shown(activity) as SetELearningFragment
                assertTrue(AppDriver.settle { fragment.binding.loading.a().visibility == View.GONE })
                // The signed log-in went to the web view (its client set as the post starts), unused so far.
                assertTrue(shadowOf(fragment.binding.webView).webViewClient is ELearningWebViewClient)
                assertEquals(false, stub.state().eLearningLoginsOf(SignedInBorrower.BORROWER).single().get("used").asBoolean)
            }
        }
    }
}
