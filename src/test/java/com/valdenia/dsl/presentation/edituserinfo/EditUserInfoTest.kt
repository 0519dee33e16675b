/*
 * Covers the profile screens reached from the settings tab. Each test signs in with SignedIn.home
 * and SignedInProfile.keep, opens the personal-information row, takes the started intent out of
 * that closed scenario and launches EditUserInfoActivity from it. openProfile packages these
 * steps, and openUserForm goes on to the name form. The tests compare the screens with the user
 * info read through DslRmsAPI.getUserInfo("ALL"): the main cards' texts, a name change confirmed
 * with the PIN, the name form's rules for enabling next, and a guarantor's change of the current
 * address. After each save they wait for EditUserInfoMainFragment to come back, then read the
 * server and poll the reloaded cards.
 */
package com.valdenia.dsl.presentation.edituserinfo

import android.app.LoanState
import android.app.LoginStoreEntryPoint
import android.app.VerifyDialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.data.remote.DslRmsAPI
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.LoginFlow
import com.valdenia.dsl.testing.SignedIn
import com.valdenia.dsl.testing.SignedInProfile
import com.valdenia.dsl.testing.StubServerRule
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import th.or.studentloan.app.R

/** The profile screens, reached from the settings tab's personal-information row. */
@RunWith(AndroidJUnit4::class)
class EditUserInfoTest {
    @get:Rule val stub = StubServerRule()

    /**
     * Looks up card in root first, then id inside that card, so an id repeated in other cards,
     * such as an address number, isn't matched.
     */
    private fun text(root: View, card: Int, id: Int) = root.findViewById<View>(card).findViewById<TextView>(id).text.toString()

    @Test
    fun theBorrowerSeesTheProfileTheServerHolds() {
        // Signed in with the profile kept as the log-in's certificate step keeps it.
        val started = SignedIn.home("1101700203450", "Passw0rd!") { SignedInProfile.keep(it) }.use { scenario ->
            var intent: Intent? = null
            scenario.onActivity { activity ->
                activity.findViewById<View>(R.id.settingFragment).performClick()
                // The row exists only after the settings tab's screen has loaded, hence the wait
                // with 20_000.
                assertTrue(AppDriver.settle(20_000) { activity.findViewById<View>(R.id.layoutEditUserInfo) != null })
                activity.findViewById<View>(R.id.layoutEditUserInfo).performClick()
                // also keeps the popped intent, because nextStartedActivity hands out each intent
                // once.
                assertTrue(AppDriver.settle { shadowOf(activity).nextStartedActivity?.also { intent = it } != null })
            }
            intent!!
        }
        // The row must start EditUserInfoActivity. The intent is launched in a scenario of its own
        // after the home scenario is closed.
        assertEquals(EditUserInfoActivity::class.java.name, started.component?.className)
        ActivityScenario.launch<EditUserInfoActivity>(started).use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(AppDriver.settle { LoginFlow.shown(activity)?.view != null })
                val view = LoginFlow.shown(activity)!!.requireView()
                // The held profile is read from the server through the test's Retrofit, so the
                // screen's texts are compared with what the server holds.
                val held = SignedIn.retrofit(activity).create(DslRmsAPI::class.java).getUserInfo("ALL").blockingGet()
                // The title is held as its TITLE code (003) and shown as the master data names it.
                assertEquals("003", held.title)
                assertEquals("นาย สมชาย ใจดี", text(view, R.id.user, R.id.tvName))
                assertEquals(held.contact!!.displayEmail, text(view, R.id.contact, R.id.tvEmail))
                assertEquals("ตามที่อยู่ทะเบียนบ้าน", text(view, R.id.contact, R.id.tvDeliveryAddress))
                // The register card holds its own layoutRegisterAddress, so text gets the register
                // view as its root.
                assertEquals("99/1", text(view.findViewById(R.id.register), R.id.layoutRegisterAddress, R.id.tvAddressNo))
                // The address is held by its places' codes (103001, 1030, 10) and shown by their names.
                assertEquals("ลาดยาว จตุจักร กรุงเทพมหานคร", listOf(R.id.tvSubdistrict, R.id.tvDistrict, R.id.tvProvince)
                    .joinToString(" ") { text(view.findViewById(R.id.register), R.id.layoutRegisterAddress, it) })
                // The company name is read from the work card.
                assertEquals("บริษัท ตัวอย่าง จำกัด", text(view, R.id.work, R.id.tvCompany))
            }
        }
    }

    /** Signs the user in (the borrower unless told) and opens the profile from the settings tab's row. */
    private fun openProfile(citizenId: String = "1101700203450", password: String = "Passw0rd!"): Intent =
        SignedIn.home(citizenId, password) { SignedInProfile.keep(it) }.use { scenario ->
            var intent: Intent? = null
            scenario.onActivity { activity ->
                activity.findViewById<View>(R.id.settingFragment).performClick()
                assertTrue(AppDriver.settle(20_000) { activity.findViewById<View>(R.id.layoutEditUserInfo) != null })
                activity.findViewById<View>(R.id.layoutEditUserInfo).performClick()
                assertTrue(AppDriver.settle { shadowOf(activity).nextStartedActivity?.also { intent = it } != null })
            }
            // intent!! throws if the row started nothing. use closes the home scenario after this
            // value is returned from the block.
            intent!!
        }

    /** The user card's edit button, from the main screen to the name and citizen-data form. */
    private fun openUserForm(activity: EditUserInfoActivity): EditUserInfoFragment {
        assertTrue(AppDriver.settle { LoginFlow.shown(activity)?.view != null })
        LoginFlow.shown(activity)!!.requireView().findViewById<View>(R.id.user)
            .findViewById<View>(R.id.btnEditUserInfo).performClick()
        // The safe cast keeps the poll going while the main screen is still shown.
        assertTrue(AppDriver.settle { (LoginFlow.shown(activity) as? EditUserInfoFragment)?.view != null })
        return LoginFlow.shown(activity) as EditUserInfoFragment
    }

    @Test
    fun theBorrowerChangesTheNameWithThePinAndTheProfileShowsIt() {
        ActivityScenario.launch<EditUserInfoActivity>(openProfile()).use { scenario ->
            scenario.onActivity { activity ->
                val form = openUserForm(activity)
                // The title and first name come prefilled from the held profile.
                assertEquals("นาย", form.binding.layoutTitle.findViewById<TextView>(R.id.tvTitle).text.toString())
                assertEquals("สมชาย", form.binding.etName.text.toString())
                form.binding.etName.setText("สมชัย")
                // A laser code is typed as well; the next test shows that the form needs a
                // well-formed one before buttonNext is enabled.
                form.binding.edtLaserCode.setText("ME0123456789")
                assertTrue(form.binding.buttonNext.isEnabled)
                form.binding.buttonNext.performClick()
                // This sheet is tagged in the form's parent manager, not its child manager as on
                // the contact and address forms.
                assertTrue(AppDriver.settle { form.parentFragmentManager.findFragmentByTag("verify_dialog")?.view != null })
                (form.parentFragmentManager.findFragmentByTag("verify_dialog") as VerifyDialog).pinView.setText("123456")

                assertTrue(AppDriver.settle { LoginFlow.shown(activity) is EditUserInfoMainFragment })
                val held = SignedIn.retrofit(activity).create(DslRmsAPI::class.java).getUserInfo("ALL").blockingGet()
                assertEquals("สมชัย", held.firstName)
                // The title code stays 003 after the name change.
                assertEquals("003", held.title)
                // This is polled until the reloaded card shows the title before the new name.
                assertTrue(AppDriver.settle {
                    LoginFlow.shown(activity)?.view?.let { text(it, R.id.user, R.id.tvName) } == "นาย สมชัย ใจดี"
                })
                // The reloaded profile's name is kept for the PIN log-in screen.
                val store = EntryPointAccessors.fromApplication(activity.application, LoginStoreEntryPoint::class.java).sessionStore()
                // The stored name is the first name and surname without the title that the card
                // shows.
                assertEquals("สมชัย ใจดี", LoanState(store).userInfo())
            }
        }
    }

    @Test
    fun theNameFormNeedsANameASurnameAndAWellFormedLaserCode() {
        ActivityScenario.launch<EditUserInfoActivity>(openProfile()).use { scenario ->
            scenario.onActivity { activity ->
                val form = openUserForm(activity)
                // next is kept once, and isEnabled is read again after each change.
                val next = form.binding.buttonNext
                // A valid laser code with the prefilled names is the enabled starting point.
                form.binding.edtLaserCode.setText("ME0123456789")
                assertTrue(next.isEnabled)
                // Spaces alone disable next, so a blank surname counts as missing, not just an
                // empty one.
                form.binding.etSurname.setText("   ")
                assertTrue(!next.isEnabled)
                form.binding.etSurname.setText("ใจดี")
                // This code has the same length as the accepted ME0123456789 but a different
                // layout, and next is disabled.
                form.binding.edtLaserCode.setText("1234567890AB")
                assertTrue(!next.isEnabled)
                // An empty laser code also disables next.
                form.binding.edtLaserCode.setText("")
                assertTrue(!next.isEnabled)
            }
        }
    }

    @Test
    fun theGuarantorTakesTheHouseRegisterAsCurrentAddressWithThePinAndTheProfileShowsIt() {
        ActivityScenario.launch<EditUserInfoActivity>(openProfile("3100600123450", "Guar@1234")).use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(AppDriver.settle { LoginFlow.shown(activity)?.view != null })
                // Before the edit, the residence card shows the current address number 55/7.
                val residence = LoginFlow.shown(activity)!!.requireView().findViewById<View>(R.id.residence)
                assertEquals("55/7", text(residence, R.id.layoutResidenceAddress, R.id.tvAddressNo))
                residence.findViewById<View>(R.id.btnEditResidenceAddress).performClick()
                assertTrue(AppDriver.settle { (LoginFlow.shown(activity) as? EditCurrentAddressInfoFragment)?.view != null })
                val form = LoginFlow.shown(activity) as EditCurrentAddressInfoFragment
                assertTrue(form.binding.d.checked)
                assertEquals("55/7", form.binding.c.g.text.toString())
                // The held address's places are picked in the form, so a new house number alone may be sent.
                val places = listOf(R.id.layoutSelectProvince, R.id.layoutSelectDistrict, R.id.layoutSelectSubDistrict)
                    .map { form.binding.c.b.findViewById<View>(it).findViewById<TextView>(R.id.tvTitle).text.toString() }
                // The province, district and subdistrict are read in that order, each from the
                // tvTitle of its select layout.
                assertEquals(listOf("กรุงเทพมหานคร", "จตุจักร", "เสนานิคม"), places)
                form.binding.c.g.setText("55/8")
                assertTrue(form.binding.b.isEnabled)
                form.binding.e.performClick()
                assertTrue(form.binding.b.isEnabled)
                form.binding.b.performClick()
                // The address form's PIN sheet is in its child manager.
                assertTrue(AppDriver.settle { form.childFragmentManager.findFragmentByTag("verify_dialog")?.view != null })
                (form.childFragmentManager.findFragmentByTag("verify_dialog") as VerifyDialog).pinView.setText("654321")

                // After the PIN, the flow returns to the main profile screen.
                assertTrue(AppDriver.settle { LoginFlow.shown(activity) is EditUserInfoMainFragment })
                val held = SignedIn.retrofit(activity).create(DslRmsAPI::class.java).getUserInfo("ALL").blockingGet()
                // After the click on binding.e, the held profile has residenceAsHouseRegister set,
                // and the house-register address keeps addressNo 12, not the 55/8 typed into the
                // form.
                assertTrue(held.addresses!!.residenceAsHouseRegister)
                assertEquals("12", held.addresses!!.houseRegisterAddr.addressNo)
                // The reloaded profile is shown (the card's address gone, as the layout doesn't start).
                assertTrue(AppDriver.settle {
                    // == true turns a missing view, and so a null, into false, so the polling
                    // continues.
                    LoginFlow.shown(activity)?.view?.findViewById<View>(R.id.residence)?.let {
                        it.findViewById<View>(R.id.layoutResidenceAsHouseRegister).visibility == View.VISIBLE &&
                            it.findViewById<View>(R.id.layoutResidenceAddress).visibility == View.GONE
                    } == true
                })
                // The form opens again after the save, the house register chosen.
                LoginFlow.shown(activity)!!.requireView().findViewById<View>(R.id.residence)
                    .findViewById<View>(R.id.btnEditResidenceAddress).performClick()
                // The address form opens again from the reloaded card.
                assertTrue(AppDriver.settle { (LoginFlow.shown(activity) as? EditCurrentAddressInfoFragment)?.view != null })
                // On reopening, binding.e is checked where binding.d was checked at the first
                // opening.
                assertTrue((LoginFlow.shown(activity) as EditCurrentAddressInfoFragment).binding.e.checked)
            }
        }
    }
}
