/*
 * Walks the borrower through making the draft contract of an approved application.
 * LoanSubmitFromServices opens the landing for a citizen id and contract, and continueApplication
 * opens the account step. The helpers pick a bank from a bottom sheet, type and check the account
 * number, choose the sign and contract types and move on. The next step is the guarantor step for
 * Contract#3 or confirm for Contract#2. Rows of a RecyclerView are found by measuring and laying
 * the list out by hand and matching a child's text. Files are attached by writing bytes to the
 * cache, handing their FileProvider Uri to the upload sheet as a result and waiting for the name
 * to be listed. Each test then reads the stub's contract record (account info, guarantor,
 * documents with their bytes, or status), or the error code shown in a dialog.
 */
package com.valdenia.dsl.presentation.loancontract

import android.app.Activity
import android.app.BottomSheetSearchDialogFragment
import android.app.LoanDocumentBaseFragment
import android.app.UploadOptionSheet
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.LoanSubmitFromServices
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import th.or.studentloan.app.R
import java.io.File

/** The borrower makes the draft contract of the approved application from the landing. */
@RunWith(AndroidJUnit4::class)
class LoanContractMakeTest {
    @get:Rule val stub = StubServerRule()

    /**
     * Null while another fragment is shown, so settle conditions can call it repeatedly.
     */
    private fun account(activity: Activity) = LoanSubmitFromServices.shown(activity) as? LoanContractAccountFragment

    /** Lays [list] out and returns its row showing [text] (found under [textId]). */
    private fun row(list: RecyclerView?, textId: Int, text: String): View? {
        list ?: return null
        // 1080 wide exactly and up to 4000 high, then laid out at the measured height, so the
        // RecyclerView creates child views for its rows without a window; rows below 4000 pixels
        // get no view and cannot be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        // The first child whose textId view shows exactly text; null if no child matches or the
        // list is null.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(textId)?.text?.toString() == text }
    }

    /** Opens the account step from the landing and picks [bankName]. */
    private fun openAndPickBank(activity: Activity, bankName: String): LoanContractAccountFragment {
        LoanSubmitFromServices.continueApplication(activity)
        // The account step counts as loaded once its radio group has two children, and then once
        // its sign-type list has two rows.
        assertTrue(AppDriver.settle { account(activity)?.view?.findViewById<RadioGroup>(R.id.radio_group)?.childCount == 2 })
        val step = account(activity)!!
        assertTrue(AppDriver.settle { step.binding.contractOption.rvSignType.adapter?.itemCount == 2 })
        // Opens the bank sheet, a BottomSheetSearchDialogFragment added to the step's child
        // fragments.
        step.binding.account.selectBank.performClick()
        var bank: View? = null
        // Each try finds the sheet again, because its view may not exist yet, and lays its list
        // out afresh to look for the bank's row.
        assertTrue(AppDriver.settle {
            val sheet = step.childFragmentManager.fragments
                .filterIsInstance<BottomSheetSearchDialogFragment<*>>().firstOrNull { it.view != null }
            bank = row(sheet?.view?.findViewById(R.id.recyclerView), R.id.tvName, bankName)
            bank != null
        })
        bank!!.performClick()
        // The account number field turns on only once a bank is picked.
        assertTrue(AppDriver.settle { step.binding.account.edtAcctNo.isEnabled })
        return step
    }

    /** Opens the account step from the landing, picks the bank and types the account number. */
    private fun openAndEnterAccount(activity: Activity, accountNo: String): LoanContractAccountFragment {
        val step = openAndPickBank(activity, "ธนาคารกรุงไทย")
        step.binding.account.edtAcctNo.setText(accountNo)
        // The check asks for the account's name; callers wait either for the name or for the error
        // dialog.
        step.binding.account.buttonCheckAcctNo.performClick()
        return step
    }

    /** Saves the account step as the borrower gives it ([accountNo] in [name], e-signing, contract type 1). */
    private fun saveAccountStep(activity: Activity, accountNo: String = "9876543210", name: String = "ตั้งใจ ทำสัญญา"): LoanContractAccountFragment {
        val step = openAndEnterAccount(activity, accountNo)
        // The name is filled in by the check, so matching name shows that the bank found this
        // number.
        assertTrue(AppDriver.settle { step.binding.account.edtAcctName.text.toString() == name })
        terms(step)
        // Next turns on only when the account and both terms are given.
        assertTrue(AppDriver.settle { step.binding.buttonNext.isEnabled })
        step.binding.buttonNext.performClick()
        return step
    }

    /** E-signing and contract type 1. */
    private fun terms(step: LoanContractAccountFragment) {
        // Rows are found by the radio button's own text, and that button is then clicked.
        row(step.binding.contractOption.rvSignType, R.id.radioButton, "ลงนามอิเล็กทรอนิกส์")!!
            .findViewById<RadioButton>(R.id.radioButton).performClick()
        row(step.binding.contractOption.rvContractType, R.id.radioButton, "สัญญาฉบับปีการศึกษา")!!
            .findViewById<RadioButton>(R.id.radioButton).performClick()
    }

    /** Goes through the account step of the seed contract that needs a guarantor, to the guarantor step with the parents offered. */
    private fun openGuarantorStep(activity: Activity): LoanContractGuarantorFragment {
        // This number and name lead past the account step to the guarantor step instead of
        // confirm.
        saveAccountStep(activity, "9876543211", "ค้ำใจ มีผู้ค้ำ")
        val guarantor = { LoanSubmitFromServices.shown(activity) as? LoanContractGuarantorFragment }
        // The mother option becomes visible once the parents are offered.
        assertTrue(AppDriver.settle { guarantor()?.view?.findViewById<View>(R.id.radioMotherParent)?.visibility == View.VISIBLE })
        val step = guarantor()!!
        // Waits until loading has ended and the contract is loaded, so that fields filled from it
        // have their values.
        assertTrue(AppDriver.settle { step.binding.loading.root.visibility != View.VISIBLE && step.guarantorViewModel.getContract() != null })
        return step
    }

    @Test
    fun theBorrowerPicksTheMotherAsGuarantorAndTheContractKeepsHer() {
        LoanSubmitFromServices.open("1104700912348", "Contract#3") { activity ->
            val step = openGuarantorStep(activity)
            // Picking the mother fills her name, and Next turns on with no documents asked for.
            step.binding.guarantor.radioMotherParent.performClick()
            assertEquals("สมศรี", step.binding.guarantor.etName.editText.text.toString())
            assertTrue(step.binding.buttonNext.isEnabled)
            step.binding.buttonNext.performClick()
            assertTrue(AppDriver.settle { LoanSubmitFromServices.shown(activity) is LoanContractConfirmFragment })
            // The contract keeps the mother's citizen id and the M code as her choice.
            val contract = stub.state().contractById("CT-6700007")!!
            assertEquals("3100600123450", contract.get("guarantorCid").asString)
            assertEquals("M", contract.get("guarantorSameAs").asString)
        }
    }

    @Test
    fun anotherPersonAsGuarantorIsAskedForTheDocumentsTheFundNames() {
        LoanSubmitFromServices.open("1104700912348", "Contract#3") { activity ->
            val step = openGuarantorStep(activity)
            // Another person's fields are filled, and two document topics then show below them.
            step.binding.guarantor.radioAddLegalParent.performClick()
            with(step.binding.guarantor) {
                icCitizenId.editText.setText("3100600123450")
                etName.editText.setText("สมศรี")
                etSurName.editText.setText("ค้ำใจ")
                icMobileNo.editText.setText("0812345678")
                icEmail.editText.setText("somsri@example.com")
                etTelNo.editText.setText("021234567")
            }
            val document = step.binding.document
            assertTrue(AppDriver.settle { document.root.visibility == View.VISIBLE && document.documentList.adapter?.itemCount == 2 })
            // row lays the document list out, so each topic can be looked up by its title.
            assertTrue(row(document.documentList, R.id.tvTitle, "สำเนาบัตรประจำตัวประชาชน") != null)
            assertTrue(row(document.documentList, R.id.tvTitle, "สำเนาทะเบียนบ้าน") != null)
        }
    }

    /** Taps [select] and picks [text] in the sheet it opens on [step]. */
    private fun choose(step: LoanContractGuarantorFragment, select: View, text: String) {
        select.performClick()
        var option: View? = null
        // The same sheet lookup as in openAndPickBank, used here for the title and the relation.
        assertTrue(AppDriver.settle {
            val sheet = step.childFragmentManager.fragments
                .filterIsInstance<BottomSheetSearchDialogFragment<*>>().firstOrNull { it.view != null }
            option = row(sheet?.view?.findViewById(R.id.recyclerView), R.id.tvName, text)
            option != null
        })
        option!!.performClick()
    }

    /** Another person as guarantor, typed in with title and relation; the documents asked for listed. */
    private fun anotherPerson(step: LoanContractGuarantorFragment) {
        step.binding.guarantor.radioAddLegalParent.performClick()
        with(step.binding.guarantor) {
            icCitizenId.editText.setText("3100600987659")
            etName.editText.setText("สมปอง")
            etSurName.editText.setText("ค้ำใจ")
            icMobileNo.editText.setText("0812345678")
            icEmail.editText.setText("sompong@example.com")
            etTelNo.editText.setText("021234567")
        }
        choose(step, step.binding.guarantor.selectTitle, "นาย")
        choose(step, step.binding.guarantor.selectRelation, "ลุงป้าน้าอา")
        // Waits for both topics to be listed before the caller attaches anything.
        assertTrue(AppDriver.settle { step.binding.document.documentList.adapter?.itemCount == 2 })
    }

    /** The step's list of documents asked for, a topic a row. */
    private fun topics(step: LoanDocumentBaseFragment): RecyclerView = (step as? LoanContractAccountFragment)?.binding?.layoutDocumentForm?.rvDocumentForm
        ?: (step as LoanContractGuarantorFragment).binding.document.documentList

    /** The files listed under the topic [title]. */
    private fun files(step: LoanDocumentBaseFragment, title: String): List<View> =
        row(topics(step), R.id.tvTitle, title)?.findViewById<ViewGroup>(R.id.attachedLayout)
            ?.let { files -> (0 until files.childCount).map { files.getChildAt(it) } } ?: emptyList()

    /** The topic [title]'s attach, then the file browser's result: [name] from the app's cache as a content Uri; the sheet closed. */
    private fun pick(step: LoanDocumentBaseFragment, title: String, name: String, bytes: ByteArray) {
        // Throws if the topic is not listed; the attach button opens an UploadOptionSheet among
        // the step's child fragments.
        row(topics(step), R.id.tvTitle, title)!!.findViewById<View>(R.id.btnAttach).performClick()
        val sheet = { step.childFragmentManager.fragments.firstOrNull { it is UploadOptionSheet && it.view != null } as UploadOptionSheet? }
        assertTrue(AppDriver.settle { sheet() != null })
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Overwrites any earlier cache file of the same name.
        val file = File(context.cacheDir, name).apply { writeBytes(bytes) }
        // getUriForFile throws unless the authority and the cache path match the app's
        // FileProvider declaration.
        val uri = FileProvider.getUriForFile(context, "th.or.studentloan.app.provider", file)
        // The result goes straight to the sheet and no file browser is started; the sheet is then
        // dismissed by hand.
        sheet()!!.onActivityResult(2, Activity.RESULT_OK, Intent().setData(uri))
        sheet()!!.dismiss()
    }

    /** [pick], then the file listed under its topic once the LOS keeps it. */
    private fun attach(step: LoanDocumentBaseFragment, title: String, name: String, bytes: ByteArray) {
        pick(step, title, name, bytes)
        // Waits for a file view under the topic whose progress text is the file's name; a refused
        // file never shows up this way, so that case calls pick instead.
        assertTrue(AppDriver.settle { files(step, title).any { it.findViewById<TextView>(R.id.tvProgress)?.text?.toString() == name } })
    }

    /** The remove icon of the file [index] under the topic [title], and the confirmation's OK. */
    private fun remove(step: LoanContractGuarantorFragment, title: String, index: Int) {
        // index counts the file views under the topic from 0; files gives an empty list when the
        // topic or its layout is missing, and index 0 then throws.
        files(step, title)[index].findViewById<View>(R.id.ivClose).performClick()
        // The dialog is awaited by its OK button, and OK is then pressed.
        assertTrue(AppDriver.settle { AppDriver.shownDialog()?.findViewById<View>(R.id.buttonOk) != null })
        AppDriver.shownDialog()!!.findViewById<View>(R.id.buttonOk).performClick()
    }

    @Test
    fun anotherPersonWithEveryDocumentAttachedIsKeptAsGuarantorWithTheFiles() {
        LoanSubmitFromServices.open("1104700912348", "Contract#3") { activity ->
            val step = openGuarantorStep(activity)
            anotherPerson(step)
            // Next stays off while either document is missing.
            assertFalse(step.binding.buttonNext.isEnabled)
            val idCard = "%PDF-1.4 id card of the guarantor".toByteArray()
            val house = "%PDF-1.4 house registration of the guarantor".toByteArray()
            attach(step, "สำเนาบัตรประจำตัวประชาชน", "id-card.pdf", idCard)
            attach(step, "สำเนาทะเบียนบ้าน", "house.pdf", house)
            assertTrue(AppDriver.settle { step.binding.buttonNext.isEnabled })
            step.binding.buttonNext.performClick()
            assertTrue(AppDriver.settle { LoanSubmitFromServices.shown(activity) is LoanContractConfirmFragment })
            val contract = stub.state().contractById("CT-6700007")!!
            assertEquals("3100600987659", contract.get("guarantorCid").asString)
            assertEquals("O", contract.get("guarantorSameAs").asString)
            // The documents are kept in the order attached, each with its doc type, and each docID
            // gives back exactly the bytes that were sent.
            val files = contract.getAsJsonArray("guarantorDocuments").map { it.asJsonObject }
            assertEquals(listOf("id_card" to "id-card.pdf", "house_registration" to "house.pdf"),
                files.map { it.get("docType").asString to it.get("name").asString })
            assertArrayEquals(idCard, stub.state().loanAppDocumentBytes(files[0].get("docID").asString))
            assertArrayEquals(house, stub.state().loanAppDocumentBytes(files[1].get("docID").asString))
        }
        // Opened again, the guarantor step lists the files the contract keeps, each under its topic.
        LoanSubmitFromServices.open("1104700912348", "Contract#3") { activity ->
            val step = openGuarantorStep(activity)
            // Each topic lists only its own file, read back from what the contract keeps.
            assertTrue(AppDriver.settle { listOf("สำเนาบัตรประจำตัวประชาชน", "สำเนาทะเบียนบ้าน").map { t ->
                files(step, t).map { it.findViewById<TextView>(R.id.tvProgress).text.toString() } } == listOf(listOf("id-card.pdf"), listOf("house.pdf")) })
        }
    }

    @Test
    fun aGuarantorFileTheFundRefusesIsToldWithItsCodeAndARemovedFileLeavesTheContract() {
        LoanSubmitFromServices.open("1104700912348", "Contract#3") { activity ->
            val step = openGuarantorStep(activity)
            anotherPerson(step)
            // Counts the contract's guarantor documents; a missing array counts as 0.
            val kept = { stub.state().contractById("CT-6700007")!!.getAsJsonArray("guarantorDocuments")?.size() ?: 0 }
            // A text file: the LOS takes only PDFs and pictures.
            pick(step, "สำเนาบัตรประจำตัวประชาชน", "notes.txt", "a note".toByteArray())
            // The LOS's refusal code must appear in the dialog's description.
            assertTrue(AppDriver.settle { AppDriver.shownDialog()?.findViewById<TextView>(R.id.tvDescription)?.text?.contains("415-LOS-0000044") == true })
            AppDriver.shownDialog()!!.findViewById<View>(R.id.buttonOk).performClick()
            // Nothing is kept for the refused file.
            assertEquals(0, kept())
            // A view for the refused file stays under the topic, and it is removed before the PDFs
            // are attached.
            remove(step, "สำเนาบัตรประจำตัวประชาชน", 0)
            attach(step, "สำเนาบัตรประจำตัวประชาชน", "id-card.pdf", "%PDF-1.4".toByteArray())
            attach(step, "สำเนาทะเบียนบ้าน", "house.pdf", "%PDF-1.4".toByteArray())
            assertTrue(AppDriver.settle { step.binding.buttonNext.isEnabled })
            // Removed, the ID card leaves the contract and Next goes off again.
            remove(step, "สำเนาบัตรประจำตัวประชาชน", 0)
            // Only the house registration is left, so one document remains and Next is off.
            assertTrue(AppDriver.settle { kept() == 1 && !step.binding.buttonNext.isEnabled })
        }
    }

    @Test
    fun aGuarantorTheFundRefusesIsToldWithItsCodeAndNotKept() {
        LoanSubmitFromServices.open("1104700912348", "Contract#3") { activity ->
            val step = openGuarantorStep(activity)
            // The father is picked and Next pressed, and the server refuses him.
            step.binding.guarantor.radioFatherParent.performClick()
            step.binding.buttonNext.performClick()
            assertTrue(AppDriver.settle { AppDriver.shownDialog()?.findViewById<TextView>(R.id.tvDescription) != null })
            val text = AppDriver.shownDialog()!!.findViewById<TextView>(R.id.tvDescription).text.toString()
            // The description ends with the code in brackets.
            assertTrue(text, text.endsWith("[Code : 422-LOS-0000488]"))
            assertTrue(LoanSubmitFromServices.shown(activity) is LoanContractGuarantorFragment)
            // guarantorCid is present but JsonNull, so nothing about the father was kept.
            assertTrue(stub.state().contractById("CT-6700007")!!.get("guarantorCid").isJsonNull)
        }
    }

    @Test
    fun aContractWithoutGuarantorIsConfirmedAndWaitsForTheBorrowersSignature() {
        LoanSubmitFromServices.open("1104700612344", "Contract#2") { activity ->
            saveAccountStep(activity)
            val confirm = { LoanSubmitFromServices.shown(activity) as? LoanContractConfirmFragment }
            // The confirm step has loaded once it shows the branch that came with the account
            // checked in the step before.
            assertTrue(AppDriver.settle { confirm()?.view?.findViewById<TextView>(R.id.tvBranchName)?.text?.toString() == "สาขาบางเขน" })
            val step = confirm()!!
            assertTrue(!step.binding.buttonNext.isEnabled)
            // Next stays off until the legal box is ticked.
            step.binding.confirm.layoutCheckBoxLegal.performClick()
            assertTrue(step.binding.buttonNext.isEnabled)
            step.binding.buttonNext.performClick()
            assertTrue(AppDriver.settle { LoanSubmitFromServices.shown(activity) is LoanContractCompleteFragment })
            val complete = LoanSubmitFromServices.shown(activity) as LoanContractCompleteFragment
            // Waits until the subtitle has text before comparing it with the e-sign description,
            // matching the e-signing that was chosen.
            assertTrue(AppDriver.settle { complete.view?.findViewById<TextView>(R.id.tvSubTitle)?.text?.isNotEmpty() == true })
            assertEquals(activity.getString(R.string.loan_contract_complete_e_sign_description),
                complete.view!!.findViewById<TextView>(R.id.tvSubTitle).text.toString())
            // The contract now waits for the borrower's e-signature.
            assertEquals("CT_WAIT_E_SIGN", stub.state().contractById("CT-6700005")!!.get("appStatusCode").asString)
        }
    }

    @Test
    fun theBorrowerGivesTheReceivingAccountAndTermsAndTheContractKeepsThem() {
        LoanSubmitFromServices.open("1104700612344", "Contract#2") { activity ->
            val step = openAndEnterAccount(activity, "9876543210")
            assertTrue(AppDriver.settle { step.binding.account.edtAcctName.text.toString() == "ตั้งใจ ทำสัญญา" })
            // The branch name comes back from the account check, along with the holder's name.
            assertEquals("สาขาบางเขน", step.binding.account.edtBranchName.text.toString())
            row(step.binding.contractOption.rvSignType, R.id.radioButton, "ลงนามอิเล็กทรอนิกส์")!!
                .findViewById<RadioButton>(R.id.radioButton).performClick()
            row(step.binding.contractOption.rvContractType, R.id.radioButton, "สัญญาฉบับปีการศึกษา")!!
                .findViewById<RadioButton>(R.id.radioButton).performClick()
            assertTrue(AppDriver.settle { step.binding.buttonNext.isEnabled })
            step.binding.buttonNext.performClick()
            // Waits for the save to reach the stub before the contract is read.
            assertTrue(AppDriver.settle { stub.state().contractById("CT-6700005")!!.has("borrowerAccInfo") })
            val saved = stub.state().contractById("CT-6700005")!!.getAsJsonObject("borrowerAccInfo")
            assertEquals("9876543210", saved.get("borrowerAccNo").asString)
            // E and 1 come from the rows picked; the payment frequency S is kept even though this
            // test picks none.
            assertEquals("E", saved.get("signType").asString)
            assertEquals("1", saved.get("contractType").asString)
            assertEquals("S", saved.get("paymentFrequencyCode").asString)
        }
    }

    @Test
    fun aBankWhoseAccountNameIsTypedAsksForTheBankBookAndTheAccountIsSavedWithIt() {
        LoanSubmitFromServices.open("1104700612344", "Contract#2") { activity ->
            val step = openAndPickBank(activity, "ธนาคารทิสโก้")
            // This bank adds one document topic, the bank book, to the account step.
            assertTrue(AppDriver.settle { step.binding.layoutDocumentForm.rvDocumentForm.adapter?.itemCount == 1 })
            // For this bank the name and branch are typed rather than filled in by a check.
            with(step.binding.account) {
                edtAcctNo.setText("1234567890")
                edtAcctName.setText("ตั้งใจ ทำสัญญา")
                edtBranchName.setText("สาขาสีลม")
            }
            terms(step)
            // Every field is given but the bank book is not attached: Next stays off.
            assertFalse(step.binding.buttonNext.isEnabled)
            val book = "%PDF-1.4 bank book".toByteArray()
            attach(step, "สำเนาหน้าสมุดบัญชีเงินฝาก", "book.pdf", book)
            assertTrue(AppDriver.settle { step.binding.buttonNext.isEnabled })
            step.binding.buttonNext.performClick()
            assertTrue(AppDriver.settle { LoanSubmitFromServices.shown(activity) is LoanContractConfirmFragment })
            val saved = stub.state().contractById("CT-6700005")!!.getAsJsonObject("borrowerAccInfo")
            // The bank is kept by its code alongside the typed number, name and branch.
            assertEquals(listOf("067", "1234567890", "ตั้งใจ ทำสัญญา", "สาขาสีลม"),
                listOf("borrowerAccBankCode", "borrowerAccNo", "borrowerAccName", "borrowerAccBranchName").map { saved.get(it).asString })
            // single fails unless exactly one document is kept with the account.
            val file = saved.getAsJsonArray("document").single().asJsonObject
            assertArrayEquals(book, stub.state().loanAppDocumentBytes(file.get("docID").asString))
        }
    }

    @Test
    fun anAccountTheBankDoesNotKnowIsToldWithItsCode() {
        LoanSubmitFromServices.open("1104700612344", "Contract#2") { activity ->
            val step = openAndEnterAccount(activity, "1111111111")
            assertTrue(AppDriver.settle { AppDriver.shownDialog()?.findViewById<TextView>(R.id.tvDescription) != null })
            val text = AppDriver.shownDialog()!!.findViewById<TextView>(R.id.tvDescription).text.toString()
            assertTrue(text, text.endsWith("[Code : 422-LOS-0000050]"))
            // The name stays empty, and no account info reaches the contract.
            assertTrue(step.binding.account.edtAcctName.text.isNullOrEmpty())
            assertTrue(!stub.state().contractById("CT-6700005")!!.has("borrowerAccInfo"))
        }
    }
}
