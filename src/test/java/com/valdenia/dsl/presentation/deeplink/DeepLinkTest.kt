package com.valdenia.dsl.presentation.deeplink

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.presentation.common.viewmodel.MainViewModel
import com.valdenia.dsl.presentation.login.LoginActivity
import com.valdenia.dsl.testing.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A link opened from outside the app: its parameters wait in the session, login comes first. */
@RunWith(AndroidJUnit4::class)
class DeepLinkTest {

    private fun open(link: String): Pair<Intent?, Map<String, String>> {
        AppDriver.installProviders()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // As the system starts the app for a link: the filter in the manifest picks the activity.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.packageName)
        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java, intent).create().get()
        val session = ViewModelProvider(activity)[MainViewModel::class.java].getSession()
        return shadowOf(activity).nextStartedActivity to (session.getDraftValues() + ("step" to session.getStepLabel()))
    }

    @Test
    fun aContractLinkWithoutASessionKeepsTheContractAndOpensLogin() {
        val (started, values) = open("dslapp://open?contractID=C-77&contractStatusCode=CT_WAIT_E_SIGN_G&personTypeCode=G")
        assertEquals(LoginActivity::class.java.name, started?.component?.className)
        assertEquals("contract", values["step"])
        assertEquals("C-77", values["contractId"])
        assertEquals("CT_WAIT_E_SIGN_G", values["contractStatusCode"])
        assertEquals("G", values["personTypeCode"])
    }

    @Test
    fun anErrorCodeWinsOverTheOtherParametersAndADisbursementLinkKeepsItsStatus() {
        val (_, error) = open("dslapp://open?code=E01&contractID=C-1")
        assertEquals("error", error["step"])
        assertEquals("E01", error["code"])
        assertEquals(null, error["contractId"])
        val (_, disbursement) = open("dslapp://open?disbursementID=D-5&disbursementStatusCode=DB_WAIT&personTypeCode=A")
        assertEquals("disbursement", disbursement["step"])
        assertEquals("D-5", disbursement["disbursementId"])
        assertEquals("DB_WAIT", disbursement["disbursementStatusCode"])
    }
}
