/*
 * Builds the personal-information step of a loan application. It binds the layout's views by hand
 * into binding objects, fills the occupation, qualification, sibling and spouse sections from
 * master data, and validates every section on a debounced tap of the next button before sending
 * the data. Validation marks each failing field and scrolls to the first failure in check order.
 * The spouse section is checked and sent only when the chosen marital status code is not "01". The
 * borrower's own identity and contact data are not edited here: they are copied from the
 * activity-scoped LoanAppViewModel into the ApplicationData given to the update use case of the
 * fragment-scoped personal view model. setupViews must run before any tap, because it assigns the
 * lateinit binding and question lists the click handler reads, and it ends by asking the shared
 * view model to fetch the application whose LiveData observeViewModels watches.
 */
package com.valdenia.dsl.presentation.loansubmitpersonal

import android.app.ApplicationData
import android.app.LoanSubmitFormFragment
import android.app.ContactInfo2
import android.app.LoadingLayoutBinding
import android.app.LoanSubmitBusinessAction
import android.app.LoanSubmitIncomeAction
import android.app.LoanSubmitOccupationAction
import android.app.LoanSubmitPersonalBinding
import android.app.LoanSubmitPersonalStateObserver
import android.app.MasterDataInfo
import android.app.OccupationCardBinding
import android.app.OccupationSelectCallback
import android.app.OccupationSelectLambda
import android.app.PersonalOccupationLambda
import android.app.PersonalOccupationSelectAction
import android.app.PersonalOccupationSelectedLambda
import android.app.PersonalSubmitObserver
import android.app.QualificationAdapter
import android.app.QuestionAnswer
import android.app.QuestionAnswerUpdateLambda
import android.app.RecyclerCardBinding
import android.app.RuleInfo
import android.app.SiblingCardBinding
import android.app.SpouseCardBinding
import android.app.SpouseDetail
import android.app.SpouseMaritalStatusClickListener
import android.app.SpouseTitleClickListener
import android.app.TextNormalizer
import android.app.UpdateLoanAppPersonalInfoParam
import android.app.UpdatePersonalCallback
import android.app.ViewClickObservable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.core.platform.widget.DslEditText
import com.valdenia.dsl.core.platform.widget.DslEditTextPlusMinus
import com.valdenia.dsl.core.platform.widget.DslOccupation
import com.valdenia.dsl.core.platform.widget.DslSelect
import com.valdenia.dsl.core.platform.widget.DslTextView
import com.valdenia.dsl.presentation.loansubmit.viewmodel.LoanAppViewModel
import com.valdenia.dsl.presentation.loansubmitpersonal.viewmodel.LoanAppPersonalViewModel

import th.or.studentloan.app.R

import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Personal information form of the loan application: borrower occupation,
 * qualification questions, siblings and spouse details.
 */
class LoanSubmitPersonalFragment : LoanSubmitFormFragment(R.layout.fragment_loan_submit_personal) {

    /**
     * setupViews writes INITIAL_VALUE as text into the sibling counter, so the field starts at "0"
     * and submits 0 unless the user changes it.
     */
    companion object {
        /**
         * Initial value of the sibling counter
         */
        private const val INITIAL_VALUE = 0
    }

    // ViewModel สำหรับ Personal Loan
    internal val personalViewModel by viewModels<LoanAppPersonalViewModel>()

    // SharedViewModel สำหรับ LoanApplicationPersonalInfo Lists
    internal val loanViewModel by activityViewModels<LoanAppViewModel>()

    /**
     * Assigned in setupViews from views found by id, not inflated; reading it before setupViews
     * has run throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LoanSubmitPersonalBinding
    /**
     * Filled from master data in setupViews; the marital status and title click listeners are
     * given the fragment itself, not these lists.
     */
    lateinit var maritalList: List<MasterDataInfo>
    lateinit var titleList: List<MasterDataInfo>
    /**
     * Null until a marital status is chosen, and a null value fails validation. A code of "01"
     * skips every spouse check and sends no spouse detail.
     */
    var selectedMaritalStatus: MasterDataInfo? = null
    /**
     * Required only when the marital status code is not "01"; its code is what SpouseDetail
     * carries as the spouse title.
     */
    var selectedSpouseTitle: MasterDataInfo? = null
    /**
     * Questions from LOS_QUESTION_ANSWER whose shortDesc is "PROH" and flag1 is "Y", kept in
     * master-data order.
     */
    lateinit var qualificationQuestionList: List<MasterDataInfo>
    /**
     * One entry per question in qualificationQuestionList, in the same order, each created with
     * the question code and all answers null. A null or empty selfAnswer on any entry blocks
     * submission. An empty list passes, because any on an empty list is false.
     */
    lateinit var questionAnswerList: List<QuestionAnswer>

    /**
     * Lives as long as the fragment instance, not the view. Its showValidationErrors flag is only
     * ever set to true here, on a submit attempt.
     */
    val qualificationAdapter = QualificationAdapter()
    /**
     * Sub-question rows from LOS_LOAN_RULE_VALUES; the list stays empty until setupViews loads it
     * and hands it to the adapter.
     */
    private var loanRuleValues: List<MasterDataInfo> = emptyList()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * สังเกตการเปลี่ยนแปลงของ ViewModel LiveData
     */
    override fun observeViewModels() {
        // Add Personal Info Result
        personalViewModel.addResult.observe(viewLifecycleOwner, PersonalSubmitObserver(this))

        // SharedViewModel: LoanApplicationPersonalInfo lists
        loanViewModel.loanAppLiveData.observe(
            viewLifecycleOwner,
            LoanSubmitPersonalStateObserver(this)
        )
    }

    /**
     * The Nothing return type lets this sit on the right of ?:, so each findViewById result below
     * is typed non-null. The exception message carries the full resource name of the missing id.
     */
    private fun missingView(parent: View, id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))
    }

    /**
     * Works in this order: bind views, wire the next button, configure spouse inputs, load master
     * data into the widgets, register the select listeners, then start the application fetch.
     */
    override fun setupViews() {
        // Bind the layout's views; a missing view fails with its resource name
        val rootView = requireView()
        // Each lookup fails fast through missingView when the layout lacks the id, so a layout
        // mismatch surfaces here rather than later as a null view.
        val buttonNext = rootView.findViewById<AppCompatButton>(R.id.buttonNext)
            ?: missingView(rootView, R.id.buttonNext)
        val loadingView = rootView.findViewById<View>(R.id.loading)
            ?: missingView(rootView, R.id.loading)
        // The loading include is wrapped by its binding class's bind method instead of being
        // looked up field by field.
        val loading = LoadingLayoutBinding.bind(loadingView)

        val occupationView = rootView.findViewById<View>(R.id.occupation)
            ?: missingView(rootView, R.id.occupation)
        val cvOccupation = occupationView.findViewById<DslOccupation>(R.id.cvOccupation)
            ?: missingView(occupationView, R.id.cvOccupation)
        val divider11 = occupationView.findViewById<View>(R.id.divider11)
            ?: missingView(occupationView, R.id.divider11)
        val textView112 = occupationView.findViewById<TextView>(R.id.textView112)
            ?: missingView(occupationView, R.id.textView112)
        // If the include's root is not a MaterialCardView, this cast throws ClassCastException
        // rather than the missingView error. The same holds for the qualification, sibling and
        // spouse cards.
        val occupation = OccupationCardBinding(
            occupationView as MaterialCardView, cvOccupation, divider11, textView112
        )

        val qualificationView = rootView.findViewById<View>(R.id.qualification)
            ?: missingView(rootView, R.id.qualification)
        val lineQualification = qualificationView.findViewById<LinearLayout>(R.id.lineQualification)
            ?: missingView(qualificationView, R.id.lineQualification)
        val rvQuestion = qualificationView.findViewById<RecyclerView>(R.id.rvQuestion)
            ?: missingView(qualificationView, R.id.rvQuestion)
        val tvQualification = qualificationView.findViewById<TextView>(R.id.tvQualification)
            ?: missingView(qualificationView, R.id.tvQualification)
        val qualification = RecyclerCardBinding(
            qualificationView as MaterialCardView, lineQualification, rvQuestion, tvQualification
        )

        val scrollView = rootView.findViewById<NestedScrollView>(R.id.scrollView)
            ?: missingView(rootView, R.id.scrollView)

        val siblingView = rootView.findViewById<View>(R.id.sibling)
            ?: missingView(rootView, R.id.sibling)
        val etPersonAmountStudyBroSis = siblingView.findViewById<DslEditTextPlusMinus>(R.id.etPersonAmountStudyBroSis)
            ?: missingView(siblingView, R.id.etPersonAmountStudyBroSis)
        val linearLayout55 = siblingView.findViewById<View>(R.id.linearLayout55)
            ?: missingView(siblingView, R.id.linearLayout55)
        val textView200 = siblingView.findViewById<TextView>(R.id.textView200)
            ?: missingView(siblingView, R.id.textView200)
        val textView82 = siblingView.findViewById<TextView>(R.id.textView82)
            ?: missingView(siblingView, R.id.textView82)
        val sibling = SiblingCardBinding(
            siblingView as MaterialCardView, etPersonAmountStudyBroSis, linearLayout55, textView200, textView82
        )

        val spouseView = rootView.findViewById<View>(R.id.spouse)
            ?: missingView(rootView, R.id.spouse)
        // The same card is passed twice to SpouseCardBinding, filling both of its first two slots.
        val spouseCard = spouseView as MaterialCardView
        val cvMarriageOccupation = spouseView.findViewById<DslOccupation>(R.id.cvMarriageOccupation)
            ?: missingView(spouseView, R.id.cvMarriageOccupation)
        val divider10 = spouseView.findViewById<View>(R.id.divider10)
            ?: missingView(spouseView, R.id.divider10)
        val divider12 = spouseView.findViewById<View>(R.id.divider12)
            ?: missingView(spouseView, R.id.divider12)
        val edtMarriageCitizenId = spouseView.findViewById<DslEditText>(R.id.edtMarriageCitizenId)
            ?: missingView(spouseView, R.id.edtMarriageCitizenId)
        val edtMarriageEmail = spouseView.findViewById<DslEditText>(R.id.edtMarriageEmail)
            ?: missingView(spouseView, R.id.edtMarriageEmail)
        val edtMarriageLastName = spouseView.findViewById<DslEditText>(R.id.edtMarriageLastName)
            ?: missingView(spouseView, R.id.edtMarriageLastName)
        val edtMarriageMobileNo = spouseView.findViewById<DslEditText>(R.id.edtMarriageMobileNo)
            ?: missingView(spouseView, R.id.edtMarriageMobileNo)
        val edtMarriageName = spouseView.findViewById<DslEditText>(R.id.edtMarriageName)
            ?: missingView(spouseView, R.id.edtMarriageName)
        val edtMarriageTelno = spouseView.findViewById<DslEditText>(R.id.edtMarriageTelno)
            ?: missingView(spouseView, R.id.edtMarriageTelno)
        val layoutMarriageStatusGroup = spouseView.findViewById<LinearLayout>(R.id.layoutMarriageStatusGroup)
            ?: missingView(spouseView, R.id.layoutMarriageStatusGroup)
        val selectMarriageStatus = spouseView.findViewById<DslSelect>(R.id.selectMarriageStatus)
            ?: missingView(spouseView, R.id.selectMarriageStatus)
        val selectTitleName = spouseView.findViewById<DslSelect>(R.id.selectTitleName)
            ?: missingView(spouseView, R.id.selectTitleName)
        val textView102 = spouseView.findViewById<DslTextView>(R.id.textView102)
            ?: missingView(spouseView, R.id.textView102)
        val textView104 = spouseView.findViewById<DslTextView>(R.id.textView104)
            ?: missingView(spouseView, R.id.textView104)
        val textView106 = spouseView.findViewById<DslTextView>(R.id.textView106)
            ?: missingView(spouseView, R.id.textView106)
        val textView109 = spouseView.findViewById<TextView>(R.id.textView109)
            ?: missingView(spouseView, R.id.textView109)
        val textView110 = spouseView.findViewById<DslTextView>(R.id.textView110)
            ?: missingView(spouseView, R.id.textView110)
        val textView114 = spouseView.findViewById<TextView>(R.id.textView114)
            ?: missingView(spouseView, R.id.textView114)
        val textView80 = spouseView.findViewById<DslTextView>(R.id.textView80)
            ?: missingView(spouseView, R.id.textView80)
        val textView83 = spouseView.findViewById<DslTextView>(R.id.textView83)
            ?: missingView(spouseView, R.id.textView83)
        val textView93 = spouseView.findViewById<TextView>(R.id.textView93)
            ?: missingView(spouseView, R.id.textView93)
        val spouse = SpouseCardBinding(
            spouseCard, spouseCard, cvMarriageOccupation,
            divider10, divider12, edtMarriageCitizenId, edtMarriageEmail, edtMarriageLastName,
            edtMarriageMobileNo, edtMarriageName, edtMarriageTelno, layoutMarriageStatusGroup, selectMarriageStatus,
            selectTitleName, textView102, textView104, textView106, textView109,
            textView110, textView114, textView80, textView83, textView93
        )

        val textView31 = rootView.findViewById<TextView>(R.id.textView31)
            ?: missingView(rootView, R.id.textView31)
        val textView33 = rootView.findViewById<TextView>(R.id.textView33)
            ?: missingView(rootView, R.id.textView33)
        // Only after this assignment may the click handler and the rest of setupViews read
        // binding.
        binding = LoanSubmitPersonalBinding(
            rootView as ConstraintLayout, buttonNext,
            loading, occupation, qualification, scrollView, sibling, spouse, textView31,
            textView33
        )

        // The counter's inner text field is set directly; on submit its text is parsed back with
        // toIntOrNull.
        binding.sibling.etPersonAmountStudyBroSis.binding.etAmount.setText(INITIAL_VALUE.toString())
        // The upper bound is handed to the plus/minus widget, which decides how to enforce it.
        binding.sibling.etPersonAmountStudyBroSis.maxValue = 20

        // The button is enabled unconditionally, because checking happens on tap instead of by
        // disabling the button.
        binding.buttonNext.isEnabled = true
        // debounce waits 150 ms with no further tap and then emits only the last one, so a burst
        // of quick taps submits once. It emits on RxJava's computation scheduler, which is why
        // observeOn moves back to the main thread before any view is touched.
        val clickDisposable = ViewClickObservable(binding.buttonNext)
            .debounce(150L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Every exception in the handler is caught here. If one escaped onNext, RxJava
                // would dispose the subscription and the button would stop responding. A failure
                // such as a null borrower record or age is only printed, and nothing is sent.
                try {
                // Errors show inline at field, scroll to first invalid field

                // Step 1: Validate all form fields and find first invalid field
                qualificationAdapter.showValidationErrors = true
                // Records the first failure in this check order: questions, borrower occupation,
                // marital status, spouse title, citizen ID, home phone, mobile, first name, last
                // name, spouse occupation. Every check still runs, so all failing fields show
                // their errors at once.
                var firstInvalidView: View? = null
                var isFormValid = true

                // Validate qualification questions
                if (questionAnswerList.any { it.selfAnswer.isNullOrEmpty() }) {
                    isFormValid = false
                    if (firstInvalidView == null) {
                        firstInvalidView = binding.qualification.recyclerView
                    }
                }
                // Full refresh, so every row rebinds with showValidationErrors on, including rows
                // whose answers are already filled.
                qualificationAdapter.notifyDataSetChanged()

                // Validate occupation
                if (!binding.occupation.cvOccupation.validateInputs()) {
                    isFormValid = false
                    if (firstInvalidView == null) {
                        // The occupation widget reports its own failing input, so the scroll can
                        // land on that input instead of the card.
                        firstInvalidView = binding.occupation.cvOccupation.firstInvalidView
                    }
                }

                // Validate marital status; spouse details are validated unless its code is "01"
                val maritalStatusItem = selectedMaritalStatus
                // A missing marital status fails on its own and skips all the spouse checks in the
                // else branch.
                if (maritalStatusItem == null) {
                    isFormValid = false
                    // validateItem is given the null selection so the select shows its error
                    // state.
                    binding.spouse.selectMarriageStatus.validateItem(selectedMaritalStatus)
                    if (firstInvalidView == null) {
                        firstInvalidView = binding.spouse.selectMarriageStatus
                    }
                } else if (maritalStatusItem.code != "01") {
                    // From here on the spouse section is required. The spouse email is never
                    // validated, only read when the data is built.
                    if (selectedSpouseTitle == null) {
                        isFormValid = false
                        binding.spouse.selectTitleName.validateItem(selectedSpouseTitle) // Show error and set invalid
                        if (firstInvalidView == null) {
                            firstInvalidView = binding.spouse.selectTitleName
                        }
                    }

                    // Validate spouse fields
                    if (!binding.spouse.edtMarriageCitizenId.validateCitizenIdInfo()) {
                        isFormValid = false
                        if (firstInvalidView == null) {
                            firstInvalidView = binding.spouse.edtMarriageCitizenId
                        }
                    }

                    if (!binding.spouse.edtMarriageTelno.validateTelNo()) {
                        isFormValid = false
                        if (firstInvalidView == null) {
                            firstInvalidView = binding.spouse.edtMarriageTelno
                        }
                    }
                    if (!binding.spouse.edtMarriageMobileNo.validateMobileNo()) {
                        isFormValid = false
                        if (firstInvalidView == null) {
                            firstInvalidView = binding.spouse.edtMarriageMobileNo
                        }
                    }
                    if (!binding.spouse.edtMarriageName.validateInfo()) {
                        isFormValid = false
                        if (firstInvalidView == null) {
                            firstInvalidView = binding.spouse.edtMarriageName
                        }
                    }
                    if (!binding.spouse.edtMarriageLastName.validateInfo()) {
                        isFormValid = false
                        if (firstInvalidView == null) {
                            firstInvalidView = binding.spouse.edtMarriageLastName
                        }
                    }
                    if (!binding.spouse.cvMarriageOccupation.validateInputs()) {
                        isFormValid = false
                        if (firstInvalidView == null) {
                            firstInvalidView = binding.spouse.cvMarriageOccupation.firstInvalidView
                        }
                    }
                }

                // Step 2: Scroll to first invalid field
                if (firstInvalidView != null) {
                    // No view is recorded when every check passes, so a valid form does not
                    // scroll.
                    scrollToView(binding.scrollView, firstInvalidView)
                }

                // Nothing is sent unless every check passed; on failure the user only sees the
                // inline errors and the scroll.
                if (isFormValid) {
                    // === SPOUSE INFO (ข้อมูลคู่สมรส) ===
                    val spouseDetail = if ("01" != selectedMaritalStatus?.code) {
                        // selectedMaritalStatus is non-null here, because a null one fails
                        // validation. Citizen ID and both phone numbers go through TextNormalizer,
                        // while names and email are sent as typed. The second argument is always
                        // null and the last is always 0.
                        SpouseDetail(
                            TextNormalizer.normalize(binding.spouse.edtMarriageCitizenId.editText.toText()),
                            null,
                            selectedSpouseTitle?.code,
                            binding.spouse.edtMarriageName.editText.toText(),
                            binding.spouse.edtMarriageLastName.editText.toText(),
                            ContactInfo2(
                                email = binding.spouse.edtMarriageEmail.editText.toText(),
                                homePhoneNo = TextNormalizer.normalize(binding.spouse.edtMarriageTelno.editText.toText()),
                                mobilePhoneNo = TextNormalizer.normalize(binding.spouse.edtMarriageMobileNo.editText.toText())
                            ),
                            binding.spouse.cvMarriageOccupation.buildInfo(),
                            0
                        )
                    } else {
                        // Status "01" sends no spouse detail, even if spouse fields were filled in
                        // before the status changed.
                        null
                    }

                    // === Borrower INFO (ข้อมูลพื้นฐานผู้กู้) ===
                    val borrower = loanViewModel.getLoanApp()?.borrowerInfo ?: loanViewModel.loanAppRecord!!
                    // The borrower comes from the loaded application, or from
                    // loanViewModel.loanAppRecord (kept by the academy step) if none is loaded. Missing text fields are sent
                    // as empty strings rather than null.
                    val citizenId = borrower.cid ?: ""
                    // If neither getLoanApp() nor loanAppRecord yields a borrower, the !! above
                    // throws, and the catch ends the tap before any data is built.
                    val titleCode = borrower.titleCodeTh ?: ""
                    val firstName = borrower.firstNameTh ?: ""
                    val lastName = borrower.lastNameTh ?: ""
                    // Unlike the text fields, age has no default: a null age throws here, and the
                    // catch turns that into a printed trace with nothing submitted.
                    val age = borrower.age!!
                    val birthDate = borrower.birthDate ?: ""

                    // === CONTACT INFO (ข้อมูลการติดต่อ) ===
                    val contact = borrower.contactInfo
                    // Each contact field falls back separately, so a borrower with no contactInfo
                    // at all sends three empty strings.
                    val borrowerContact = ContactInfo2(
                        email = contact?.email ?: "",
                        homePhoneNo = contact?.homePhoneNo ?: "",
                        mobilePhoneNo = contact?.mobilePhoneNo ?: ""
                    )

                    // The sibling count is parsed from the counter text, and blank or non-numeric
                    // text gives 0. The "PROH" passed to RuleInfo is the same code used to select
                    // the questions.
                    val applicationData = ApplicationData(
                        citizenId,
                        titleCode,
                        firstName,
                        lastName,
                        age,
                        birthDate,
                        borrowerContact,
                        // === OCCUPATION INFO (ข้อมูลอาชีพ) ===
                        binding.occupation.cvOccupation.buildInfo(),
                        binding.sibling.etPersonAmountStudyBroSis.binding.etAmount.text.toString().toIntOrNull() ?: 0,
                        selectedMaritalStatus?.code,
                        selectedMaritalStatus?.desc,
                        spouseDetail,
                        // === RULE INFO (ข้อมูลคุณสมบัติ) ===
                        RuleInfo("PROH", questionAnswerList)
                    )

                    // The request targets the application id held by the shared view model. Its
                    // outcome goes to UpdatePersonalCallback, which is built on personalViewModel,
                    // the same view model whose addResult observeViewModels watches.
                    personalViewModel.updatePersonalUseCase.execute(
                        UpdateLoanAppPersonalInfoParam(loanViewModel.getAppId(), applicationData),
                        UpdatePersonalCallback(personalViewModel)
                    )
                }
                } catch (e: Exception) {
                    // The exception is only printed, and the user gets no message on this path.
                    e.printStackTrace()
                }
            }, { it.printStackTrace() })
        // The subscription is handed to the base class's disposable container, which owns its
        // disposal.
        disposables().add(clickDisposable)

        // Each spouse input is set up for its kind of value; the marital status decides later
        // whether these fields are checked at all.
        binding.spouse.apply {
            // Field configuration (ตั้งค่า input ทั่วไป)
            edtMarriageCitizenId.setupCitizenIdInput()  // เลขบัตรประชาชน
            edtMarriageName.setupThaiNameInput()        // ชื่อ
            edtMarriageLastName.setupThaiNameInput()    // นามสกุล
            edtMarriageMobileNo.setupMobileInput()      // เบอร์มือถือ
            edtMarriageTelno.setupTelInput()            // เบอร์บ้าน
            edtMarriageEmail.setupEmailInput()          // อีเมล
        }

        // init QUESTION_ANSWER
        val questionItemList = masterDataStore().getItems("LOS_QUESTION_ANSWER")
        // Kept in a field because the adapter reads sub-question rows from it.
        loanRuleValues = masterDataStore().getItems("LOS_LOAN_RULE_VALUES")
        // Only exact matches on both shortDesc and flag1 become qualification questions.
        val qualificationQuestionList = questionItemList.filter { it.shortDesc == "PROH" && it.flag1 == "Y" }
        this.qualificationQuestionList = qualificationQuestionList

        // Answers start null, so the qualification check fails until every question has a
        // selfAnswer.
        val questionAnswerList = qualificationQuestionList.map { questionItem ->
            QuestionAnswer(questionItem.code, null, null, null, null)
        }
        // The locals shadow the fields of the same names, which is why the assignments use an
        // explicit this.
        this.questionAnswerList = questionAnswerList

        // The answer-change callback receives both the fragment and the adapter.
        qualificationAdapter.onAnswerChanged = QuestionAnswerUpdateLambda(this, qualificationAdapter)
        qualificationAdapter.subQuestions = loanRuleValues
        // Items are set only after the adapter has its callback and sub-questions, and the adapter
        // is attached to the list after that.
        qualificationAdapter.setItems(this.qualificationQuestionList)
        binding.qualification.recyclerView.adapter = qualificationAdapter

        val occupationOptions = masterDataStore().getItems("LOS_BORROWER_OCCUPATION")
        // The borrower and spouse occupation widgets receive the same four master-data lists:
        // occupations, incomes, work sections and owner types.
        binding.occupation.cvOccupation.setOccupationOptions(occupationOptions)
        binding.spouse.cvMarriageOccupation.setOccupationOptions(occupationOptions)
        val incomeOptions = masterDataStore().getItems("LOS_OCCUPATION_INCOME")
        binding.occupation.cvOccupation.setIncomeOptions(incomeOptions)
        binding.spouse.cvMarriageOccupation.setIncomeOptions(incomeOptions)
        val workTypeOptions = masterDataStore().getItems("LOS_OCCUPATION_SECTION")
        binding.occupation.cvOccupation.setWorkTypes(workTypeOptions)
        binding.spouse.cvMarriageOccupation.setWorkTypes(workTypeOptions)
        val businessOptions = masterDataStore().getItems("LOS_OWNER_TYPE")
        binding.occupation.cvOccupation.setBusinessOptions(businessOptions)
        binding.spouse.cvMarriageOccupation.setBusinessOptions(businessOptions)

        // Register callbacks for all dropdowns
        binding.occupation.cvOccupation.apply {
            // The borrower widget's four clear callbacks each take the fragment and this widget.
            // The spouse widget below gets its own four, so each card's clears are handled
            // separately.
            onOccupationCleared = LoanSubmitOccupationAction(this@LoanSubmitPersonalFragment, this)
            onIncomeCleared = LoanSubmitIncomeAction(this@LoanSubmitPersonalFragment, this)
            onFarmerCleared = PersonalOccupationSelectedLambda(this@LoanSubmitPersonalFragment, this)
            onBusinessCleared = LoanSubmitBusinessAction(this@LoanSubmitPersonalFragment, this)
        }
        binding.spouse.cvMarriageOccupation.apply {
            onOccupationCleared = PersonalOccupationLambda(this@LoanSubmitPersonalFragment, this)
            onIncomeCleared = PersonalOccupationSelectAction(this@LoanSubmitPersonalFragment, this)
            onFarmerCleared = OccupationSelectLambda(this@LoanSubmitPersonalFragment, this)
            onBusinessCleared = OccupationSelectCallback(this@LoanSubmitPersonalFragment, this)
        }

        // Marriage Personal Info: Marital status & Spouse Title
        maritalList = masterDataStore()
            .getItems("LOS_BORROWER_MARITAL_STATUS")
        // Both lists are reloaded from master data each time setupViews runs.
        titleList = masterDataStore()
            .getItems("LOS_TITLE_PARENT_SPOUSE")
        binding.spouse.selectMarriageStatus.setOnClickListener(SpouseMaritalStatusClickListener(this))
        // Both select listeners receive the fragment. The step after this starts the application
        // fetch, once every widget already has its option lists and the adapter is attached.
        binding.spouse.selectTitleName.setOnClickListener(SpouseTitleClickListener(this))

        // Load the loan application
        loanViewModel.fetchLoanApp(loanViewModel.getAppId())
    }
}
