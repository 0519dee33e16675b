/*
 * Drives a postpone-request form in which the user picks a reason from a topic list filtered by
 * loan type. The chosen reason sets requestType. updateUiByRequestType uses it to show one section
 * (free text, disaster impact, income breakdown or family rows), and updateNextButtonState uses it
 * to gate the next button. The companion helpers take the fragment and recompute salary summaries,
 * the family footer and per-relation row limits in its fields. On a next click the state becomes a
 * draft CreatePostpone posted to the activity-scoped confirm view model. m1 must run first,
 * because it creates the binding and sets the lateinit selections every other method reads.
 */
package com.valdenia.dsl.presentation.requestpostpone

import android.app.DatePickerDialog
import android.app.DisasterTypeClickListener
import android.app.FamilyRelationPickerLambda
import android.app.FamilyTopicSelectFunction
import android.app.HideKeyboardClickListener
import android.app.MonthPickerLambda
import android.app.PostponeDatePickerListener
import android.app.PostponeFormResultHandler
import android.app.PostponeOptionsSheetAction
import android.app.PostponeReasonInputFilter
import android.app.PostponeReasonSheetAction
import android.app.PostponeRequestItemsConsumer
import android.app.PostponeSalaryTextWatcher
import android.app.PostponeScrollRunnable
import android.app.PostponeScrollRunnable2
import android.app.SalaryTextWatcher
import android.app.YearPickerHandler
import android.app.DisasterInfo
import android.app.FamilyMemberInfo
import android.app.IncomeInfo
import android.app.PostponeAdditionalInfo
import android.app.es1
import android.app.LoanDisbursementDetailViewModel
import android.app.fa5
import android.app.fs2
import android.app.ga5
import android.app.gs2
import android.app.ha5
import android.app.hw2
import android.app.ia5
import android.app.is2
import android.app.ja5
import android.app.nm2
import android.app.ob5
import android.app.pb5
import android.app.p95
import android.app.pn
import android.app.qb5
import android.app.qs1
import android.app.LoanStatus
import android.app.IncomeType
import android.app.PostponeRequestRemoveLambda
import android.app.CreatePostpone
import android.app.e1
import io.reactivex.Completable
import android.text.InputFilter
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.core.extension.isCitizenId
import com.valdenia.dsl.core.extension.toDisable
import com.valdenia.dsl.core.extension.toEnable
import com.valdenia.dsl.core.extension.toEnableOrDisable
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.platform.widget.DslEditText
import com.valdenia.dsl.core.platform.widget.DslTextView
import com.valdenia.dsl.presentation.requestpostpone.viewmodel.PostponeRequestConfirmViewModel
import java.util.Calendar
import java.util.Date
import java.util.Objects
import java.util.concurrent.TimeUnit
import th.or.studentloan.app.R
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Returns the hosting activity's ViewModelStore, so a view model looked up through it is shared by
 * all fragments of that activity. requireActivity() throws if the fragment is detached.
 */
class FormViewModelStoreProvider2(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

/**
 * Pairs with FormViewModelStoreProvider2 by handing out the activity's default factory.
 */
class FormViewModelFactoryProvider2(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}


/**
 * Same lookup as FormViewModelStoreProvider2, resolved again on every invoke.
 */
class FormViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

/**
 * Same behaviour as FormViewModelFactoryProvider2.
 */
class FormViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}


/**
 * Keeps all form state in mutable fields that callbacks and companion helpers write and the
 * next-click handler reads. It implements View.OnFocusChangeListener only to restyle binding.d.
 */
class PostponeRequestFormFragment : p95(R.layout.fragment_postpone_request_form),
    View.OnFocusChangeListener {

    /**
     * Assigned in m1. Every method and companion helper reads it, so none of them may run before
     * m1 has finished binding.
     */
    lateinit var binding: nm2

    // data
    private var requestType: IncomeType? = null

    /**
     * Gross amount that updateFooter starts from before the 2,500-per-row deduction. Its initial
     * value is 0.0.
     */
    var totalSalary: Double = 0.0
    /**
     * Written only in the LOOK_AFTER_FAMILY branch of updateNextButtonState, from hasSalaryIncome
     * and checkAdditionItems.
     */
    private var isFormValid: Boolean = false
    /**
     * Gates the next button while requestType is OTHER.
     */
    var isOtherReasonFilled: Boolean = false
    /**
     * updateSalarySummary sets this to true when the regress salary is above 0. It gates the next
     * button for REGRESS_INCOME and LOOK_AFTER_FAMILY and decides whether updateFooter shows the
     * footer.
     */
    var hasSalaryIncome: Boolean = false
    /**
     * Recomputed from scratch on every updateFooter call, from the salary limit and the row limit.
     */
    private var isTotalValid: Boolean = false
    /**
     * Adapter of the reason list on binding.i, built in m1. Its click callback is the place that
     * sets requestType.
     */
    private lateinit var disasterTypeAdapter: qb5
    /**
     * Starts as X0().emptyMaster in m1. EXP_DISASTER needs its code to be non-empty for the next
     * button, and that code is sent as disasterType.
     */
    lateinit var selectedDisasterType: hw2
    /**
     * Reset to X0().emptyMaster whenever hideDisasterLayout runs, so leaving the disaster section
     * drops the impact choice. The impact adapter receives this value as its selected item.
     */
    lateinit var selectedDisasterImpact: hw2

    /**
     * Relation master list loaded in m1. Each entry's extField1 caps how many rows may use that
     * relation in updateFamilyTopicVisibility.
     */
    lateinit var familyRelations: List<hw2>
    lateinit var familyTopics: List<hw2>
    lateinit var disasterTypes: List<hw2>
    /**
     * Sent as incomeCertificateDate for NO_INCOME and LOW_INCOME requests. It starts as an empty
     * string.
     */
    var requestOtherText: String = ""

    /**
     * Replaced by a fresh set at the start of each updateFooter call, so it holds only the errors
     * of the latest check. Because it is a set, each error appears at most once.
     */
    private var validationErrors = mutableSetOf<PostponeRequestError>()

    /**
     * Both delegates use activityViewModels. The confirm step therefore reads the same
     * postponeRequest and additionItems posted here, and summaryViewModel supplies the amount
     * prefilled into the regress form.
     */
    private val confirmViewModel: PostponeRequestConfirmViewModel by activityViewModels()
    private val summaryViewModel: LoanDisbursementDetailViewModel by activityViewModels()

    /**
     * Adapter for the family rows. updateUiByRequestType rebinds its callbacks and items each time
     * LOOK_AFTER_FAMILY is shown.
     */
    var additionAdapter = pb5()

    /**
     * Holds one entry per family row. updateFamilyTopicVisibility swaps in a new list holding the
     * same row objects, so code should read this field again rather than keep an old reference.
     * updateAddButtonState stops additions at 10 rows.
     */
    var additionItems: MutableList<ob5> = mutableListOf()

    /**
     * Reapplies the section layout for the chosen type. While no reason has been picked,
     * requestType is null and nothing changes.
     */
    override fun m0() {
        super.m0()
        requestType?.let {
            updateUiByRequestType()
        }
    }

    /**
     * Each branch shows only its own section and hides the rest, and binding.j is visible only for
     * REGRESS_INCOME. Every branch except EXP_DISASTER goes through hideDisasterLayout, which also
     * clears selectedDisasterImpact. Switching away from disaster and back therefore starts with
     * no impact chosen.
     */
    fun updateUiByRequestType() {
        when (requestType) {
            // Neither no-income type shows an extra section. Their next button depends only on
            // binding.o having text.
            IncomeType.NO_INCOME, IncomeType.LOW_INCOME -> {
                hideAdditionAndFooter()
                hideOtherReasonInput()
                hideDisasterLayout()
                binding.j.toGone()
            }
            IncomeType.EXP_DISASTER -> {
                binding.f.toVisible()
                // The master list is fetched on every call. Descriptions of codes 001 and 002 are
                // overwritten with the I(...) strings before display, and other codes keep their
                // own desc.
                val listDisasterConditions = X0().getMasterByGroup("REASON_DISASTER_IMPACT")
                listDisasterConditions.forEach { disasterCondition ->
                    if (disasterCondition.code == "001") {
                        disasterCondition.desc =
                            I(R.string.postpone_individual_disaster)
                    } else if (disasterCondition.code == "002") {
                        disasterCondition.desc =
                            I(R.string.postpone_public_disaster)
                    }
                }

                // A new adapter is built each time the section is shown and receives the current
                // selectedDisasterImpact. An impact picked earlier stays marked only while the
                // type remains EXP_DISASTER.
                val disasterImpactAdapter = qb5(
                    PostponeFormResultHandler(this)
                )
                disasterImpactAdapter.selectedItem = selectedDisasterImpact
                binding.l.adapter = disasterImpactAdapter
                disasterImpactAdapter.setItems(listDisasterConditions)

                hideOtherReasonInput()
                hideAdditionAndFooter()
                binding.j.toGone()
            }
            IncomeType.REGRESS_INCOME -> {
                hideAdditionAndFooter()
                hideOtherReasonInput()
                hideDisasterLayout()
                binding.j.toVisible()
            }
            IncomeType.LOOK_AFTER_FAMILY -> {
                binding.b.toVisible()

                // Seeds one empty row only when the list is empty, so returning to this type keeps
                // rows already entered.
                if (additionItems.size == 0) {
                    additionItems.clear()
                    additionItems.add(ob5())
                }

                // All seven callbacks are reassigned on every call, and each wraps this fragment,
                // so they act on its current fields.
                additionAdapter.apply {
                    onPositionSelected = PostponeRequestRemoveLambda(this@PostponeRequestFormFragment)

                    onRelationChanged = FamilyRelationPickerLambda(this@PostponeRequestFormFragment)
                    onEditClick = FamilyTopicSelectFunction(this@PostponeRequestFormFragment)
                    onSubTopicChanged = PostponeReasonSheetAction(this@PostponeRequestFormFragment)

                    onSubmitClick = YearPickerHandler(this@PostponeRequestFormFragment)
                    onDOBChanged = MonthPickerLambda(this@PostponeRequestFormFragment)
                    onTopicChanged = PostponeOptionsSheetAction(this@PostponeRequestFormFragment)
                    setItems(additionItems)
                }

                // The adapter is reattached and fully rebound, so the row list and callbacks set
                // above take effect at once.
                binding.b.d.adapter = additionAdapter
                additionAdapter.notifyDataSetChanged()

                hideOtherReasonInput()
                hideDisasterLayout()
                binding.j.toGone()
            }
            // OTHER shows the free-text input binding.d, whose text later becomes the request's
            // reason.
            IncomeType.OTHER -> {
                binding.d.toVisible()

                hideAdditionAndFooter()
                hideDisasterLayout()
                binding.j.toGone()
            }
            else -> {
                hideAdditionAndFooter()
                hideDisasterLayout()
                hideOtherReasonInput()
                binding.j.toGone()
            }
        }
    }

    /**
     * Returns the day labels for one row: 31 by default, 30 for months 04, 06, 09 and 11, and 28
     * or 29 for month 02 by the Gregorian leap rule. A row without a month always gets 31 days.
     */
    fun getDayOptions(rowItem: ob5): List<String> {
        var dayList = listOf<String>(
            "01", "02", "03",
            "04", "05", "06",
            "07", "08", "09",
            "10", "11", "12",
            "13", "14", "15",
            "16", "17", "18",
            "19", "20", "21",
            "22", "23", "24",
            "25", "26", "27",
            "28", "29", "30", "31"
        )
        // The month code is matched as a two-digit string, so only "02" takes the February path.
        rowItem.month?.let { month ->
            dayList = when (month.code) {
                "02" -> {
                    // Without a chosen year, 100 is used, which is not a leap year
                    val year = rowItem.year?.code?.let { Integer.parseInt(it) } ?: 100
                    // Month 02 with year 2024 gives 29 days, because 2024 divides by 4 but not by
                    // 100. Year 1900 gives 28, because it divides by 100 but not by 400. Year 2000
                    // gives 29. A year code that is not numeric makes parseInt throw
                    // NumberFormatException.
                    if (year % 400 == 0 || (year % 100 != 0 && year % 4 == 0)) {
                        dayList.subList(0, 29)
                    } else {
                        dayList.subList(0, 28)
                    }
                }
                "04", "06", "09", "11" -> dayList.subList(0, 30)
                else -> dayList
            }
        }
        return dayList
    }

    fun hideAdditionAndFooter() {
        binding.b.toGone()
        binding.e.toGone()
    }

    fun hideOtherReasonInput() {
        binding.d.toGone()
    }

    /**
     * Besides hiding binding.f, this clears the impact choice, which both the EXP_DISASTER check
     * and the request builder read.
     */
    fun hideDisasterLayout() {
        binding.f.toGone()
        selectedDisasterImpact = X0().emptyMaster
    }

    /**
     * Enables or disables binding.c for the current type. Nothing here is observed automatically,
     * so callers must run it after any change that affects validity. For a null type the button
     * keeps its current state, which m1 sets to disabled.
     */
    fun updateNextButtonState() {
        when (requestType) {
            IncomeType.NO_INCOME, IncomeType.LOW_INCOME -> {
                // The button is enabled exactly when binding.o has text, and both null and empty
                // text disable it.
                binding.o.text.isNullOrEmpty().let {
                    binding.c.toEnableOrDisable(!it)
                }
            }
            IncomeType.EXP_DISASTER -> {
                // The type selection and the impact selection both need a non-empty code.
                if (selectedDisasterType.code.isNotEmpty() && selectedDisasterImpact.code.isNotEmpty()) {
                    binding.c.toEnable()
                } else {
                    binding.c.toDisable()
                }
            }
            IncomeType.REGRESS_INCOME -> {
                if (hasSalaryIncome) {
                    binding.c.toEnable()
                } else {
                    binding.c.toDisable()
                }
            }
            IncomeType.LOOK_AFTER_FAMILY -> {
                // checkAdditionItems runs only when there is salary income. Without income, the
                // rows' dob and dobError are not recomputed either.
                isFormValid = if (hasSalaryIncome) checkAdditionItems() else false
                if (isFormValid) {
                    binding.c.toEnable()
                } else {
                    binding.c.toDisable()
                }
            }
            IncomeType.OTHER -> {
                if (isOtherReasonFilled) {
                    binding.c.toEnable()
                } else {
                    binding.c.toDisable()
                }
            }
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * For each row, first builds the date string dob from year, month and day according
     * to dobFlag, and sets dobError when a needed part is missing. dobFlag=0 needs all three, for example
     * "2023-05-17". dobFlag=1 fills the day with "01", giving "2023-05-01". dobFlag=2 fills month and day,
     * giving "2023-01-01". Other dobFlag values leave dob and dobError unchanged.
     */
    private fun checkAdditionItems(): Boolean {
        // Rows are checked in order, and the loop returns false at the first failing row. Rows
        // after it keep their previous dob and dobError until a later call.
        additionItems.forEach { rowItem ->
            when (rowItem.dobFlag) {
                0 -> {
                    if (rowItem.year != null && rowItem.month != null && rowItem.day != null) {
                        rowItem.dobError = false
                        rowItem.dob =
                            "${rowItem.year?.code}-${rowItem.month?.code}-${rowItem.day}"
                    } else {
                        rowItem.dobError = true
                        rowItem.dob = null
                    }
                }
                1 -> {
                    if (rowItem.year != null && rowItem.month != null) {
                        rowItem.dobError = false
                        rowItem.dob = "${rowItem.year?.code}-${rowItem.month?.code}-01"
                    } else {
                        rowItem.dobError = true
                        rowItem.dob = null
                    }
                }
                2 -> {
                    if (rowItem.year != null) {
                        rowItem.dobError = false
                        rowItem.dob = "${rowItem.year?.code}-01-01"
                    } else {
                        rowItem.dob = null
                        rowItem.dobError = true
                    }
                }
            }

            // relationError is set by updateFamilyTopicVisibility when a row's relation is over its allowed
            // count, and such a row fails the form.
            if (rowItem.relationError) {
                return false
            } else {
                // A row without both relation and topic never passes.
                if (rowItem.topic != null && rowItem.relation != null) {
                    // Topic code 002 also needs a sub choice, and 001 needs a built dob. Any other
                    // topic code skips both checks, and dobError by itself never fails a row.
                    when (rowItem.topic?.code) {
                        "002" -> {
                            if (rowItem.sub == null) {
                                return false
                            }
                        }
                        "001" -> {
                            if (rowItem.dob == "" || rowItem.dob == null) {
                                return false
                            }
                        }
                    }
                    // The row needs a non-empty citizenId that passes isCitizenId, plus non-empty name and lastName.
                    if (rowItem.citizenId == null || rowItem.citizenId == "" ||
                        rowItem.citizenId?.isCitizenId() == false ||
                        rowItem.name == null || rowItem.name == "" ||
                        rowItem.lastName == null || rowItem.lastName == ""
                    ) {
                        return false
                    }
                } else {
                    return false
                }
            }
        }

        // Reached only when every row has passed, and an empty list also returns true.
        return true
    }

    /**
     * Builds the nm2 binding by hand from z0(), then wires watchers, loads master lists, creates
     * the reason adapter and subscribes the click streams. The order matters: binding must exist
     * before any listener or hide call, and both disaster selections must be set before binding.n
     * reads selectedDisasterType.display.
     */
    override fun m1() {
        val root = z0()

        // Binds the layout and fails with the id of the first missing view
        fun missingView(parent: View, id: Int) = NullPointerException(
            "Missing required view with ID: " + parent.resources.getResourceName(id)
        )

        // Each sub-layout id is looked up inside its own parent, because several ids repeat across
        // addition, footer, regress and root (tvTitleAddition, dividerFooter, tvSalary and its
        // labels). A search from root could return another copy.
        val additionRoot = root.findViewById<View>(R.id.addition)
            ?: throw missingView(root, R.id.addition)
        val btnAdd = additionRoot.findViewById<AppCompatButton>(R.id.btnAdd)
            ?: throw missingView(additionRoot, R.id.btnAdd)
        val etSalaryAmount = additionRoot.findViewById<DslEditText>(R.id.etSalaryAmount)
            ?: throw missingView(additionRoot, R.id.etSalaryAmount)
        val rvFamilyForm = additionRoot.findViewById<RecyclerView>(R.id.rvFamilyForm)
            ?: throw missingView(additionRoot, R.id.rvFamilyForm)
        val tvSalaryPerMonth = additionRoot.findViewById<DslTextView>(R.id.tvSalaryPerMonth)
            ?: throw missingView(additionRoot, R.id.tvSalaryPerMonth)
        val additionTitle = additionRoot.findViewById<TextView>(R.id.tvTitleAddition)
            ?: throw missingView(additionRoot, R.id.tvTitleAddition)
        val addition = fs2(
            additionRoot as LinearLayout, btnAdd, etSalaryAmount, rvFamilyForm,
            tvSalaryPerMonth, additionTitle
        )

        val buttonNextStep = root.findViewById<AppCompatButton>(R.id.buttonNextStep)
            ?: throw missingView(root, R.id.buttonNextStep)
        val containerRequestForm = root.findViewById<LinearLayout>(R.id.containerRequestForm)
            ?: throw missingView(root, R.id.containerRequestForm)
        val etRequestOther = root.findViewById<AppCompatEditText>(R.id.etRequestOther)
            ?: throw missingView(root, R.id.etRequestOther)

        val footerView = root.findViewById<View>(R.id.footer)
            ?: throw missingView(root, R.id.footer)
        // The footer must be a ConstraintLayout or the cast throws. The same view fills both of
        // the first two gs2 arguments.
        val footerLayout = footerView as ConstraintLayout
        val footerDividerEnd = footerView.findViewById<View>(R.id.dividerEndFooter)
            ?: throw missingView(footerView, R.id.dividerEndFooter)
        val footerDivider = footerView.findViewById<View>(R.id.dividerFooter)
            ?: throw missingView(footerView, R.id.dividerFooter)
        val footerTopicInfo = footerView.findViewById<LinearLayout>(R.id.layoutTopicInfo)
            ?: throw missingView(footerView, R.id.layoutTopicInfo)
        val footerSalary = footerView.findViewById<TextView>(R.id.tvSalary)
            ?: throw missingView(footerView, R.id.tvSalary)
        val footerSalaryLabel = footerView.findViewById<TextView>(R.id.tvSalaryLabel)
            ?: throw missingView(footerView, R.id.tvSalaryLabel)
        val footerSalaryTotal = footerView.findViewById<TextView>(R.id.tvSalaryTotal)
            ?: throw missingView(footerView, R.id.tvSalaryTotal)
        val footerSalaryTotalLabel = footerView.findViewById<TextView>(R.id.tvSalaryTotalLabel)
            ?: throw missingView(footerView, R.id.tvSalaryTotalLabel)
        val footerTakeCareFamily = footerView.findViewById<TextView>(R.id.tvTakeCareFamily)
            ?: throw missingView(footerView, R.id.tvTakeCareFamily)
        val footerTakeCareFamilyValueLabel =
            footerView.findViewById<TextView>(R.id.tvTakeCareFamilyValueLabel)
                ?: throw missingView(footerView, R.id.tvTakeCareFamilyValueLabel)
        val footer = gs2(
            footerLayout, footerLayout, footerDividerEnd, footerDivider, footerTopicInfo,
            footerSalary, footerSalaryLabel, footerSalaryTotal, footerSalaryTotalLabel,
            footerTakeCareFamily, footerTakeCareFamilyValueLabel
        )

        val imageView10 = root.findViewById<AppCompatImageView>(R.id.imageView10)
            ?: throw missingView(root, R.id.imageView10)
        val imgDate = root.findViewById<AppCompatImageView>(R.id.imgDate)
            ?: throw missingView(root, R.id.imgDate)
        val layoutDisaster = root.findViewById<LinearLayout>(R.id.layoutDisaster)
            ?: throw missingView(root, R.id.layoutDisaster)
        val layoutIncomeCertificationDate =
            root.findViewById<LinearLayout>(R.id.layoutIncomeCertificationDate)
                ?: throw missingView(root, R.id.layoutIncomeCertificationDate)
        val layoutSelectDisasterType =
            root.findViewById<ConstraintLayout>(R.id.layoutSelectDisasterType)
                ?: throw missingView(root, R.id.layoutSelectDisasterType)
        val recyclerView = root.findViewById<RecyclerView>(R.id.recyclerView)
            ?: throw missingView(root, R.id.recyclerView)

        val regressView = root.findViewById<View>(R.id.regress)
            ?: throw missingView(root, R.id.regress)
        val regressDivider = regressView.findViewById<View>(R.id.dividerFooter)
            ?: throw missingView(regressView, R.id.dividerFooter)
        val etIncome = regressView.findViewById<DslEditText>(R.id.etIncome)
            ?: throw missingView(regressView, R.id.etIncome)
        val etPaymentDueAmount = regressView.findViewById<DslEditText>(R.id.etPaymentDueAmount)
            ?: throw missingView(regressView, R.id.etPaymentDueAmount)
        val etProvidentFund = regressView.findViewById<DslEditText>(R.id.etProvidentFund)
            ?: throw missingView(regressView, R.id.etProvidentFund)
        val etRetirementFund = regressView.findViewById<DslEditText>(R.id.etRetirementFund)
            ?: throw missingView(regressView, R.id.etRetirementFund)
        val etSocialSecurityFund = regressView.findViewById<DslEditText>(R.id.etSocialSecurityFund)
            ?: throw missingView(regressView, R.id.etSocialSecurityFund)
        val etWithholdingTax = regressView.findViewById<DslEditText>(R.id.etWithholdingTax)
            ?: throw missingView(regressView, R.id.etWithholdingTax)
        val layoutIncomeInfo = regressView.findViewById<LinearLayout>(R.id.layoutIncomeInfo)
            ?: throw missingView(regressView, R.id.layoutIncomeInfo)
        val layoutTotal = regressView.findViewById<ConstraintLayout>(R.id.layoutTotal)
            ?: throw missingView(regressView, R.id.layoutTotal)
        val tvPaymentDueAmount = regressView.findViewById<TextView>(R.id.tvPaymentDueAmount)
            ?: throw missingView(regressView, R.id.tvPaymentDueAmount)
        val tvPaymentDueAmountLabel = regressView.findViewById<TextView>(R.id.tvPaymentDueAmountLabel)
            ?: throw missingView(regressView, R.id.tvPaymentDueAmountLabel)
        val tvProvidentFund = regressView.findViewById<TextView>(R.id.tvProvidentFund)
            ?: throw missingView(regressView, R.id.tvProvidentFund)
        val tvProvidentFundLabel = regressView.findViewById<TextView>(R.id.tvProvidentFundLabel)
            ?: throw missingView(regressView, R.id.tvProvidentFundLabel)
        val tvRetirementFund = regressView.findViewById<TextView>(R.id.tvRetirementFund)
            ?: throw missingView(regressView, R.id.tvRetirementFund)
        val tvRetirementFundLabel = regressView.findViewById<TextView>(R.id.tvRetirementFundLabel)
            ?: throw missingView(regressView, R.id.tvRetirementFundLabel)
        val regressSalary = regressView.findViewById<TextView>(R.id.tvSalary)
            ?: throw missingView(regressView, R.id.tvSalary)
        val regressSalaryLabel = regressView.findViewById<TextView>(R.id.tvSalaryLabel)
            ?: throw missingView(regressView, R.id.tvSalaryLabel)
        val regressSalaryTotal = regressView.findViewById<TextView>(R.id.tvSalaryTotal)
            ?: throw missingView(regressView, R.id.tvSalaryTotal)
        val regressSalaryTotalLabel = regressView.findViewById<TextView>(R.id.tvSalaryTotalLabel)
            ?: throw missingView(regressView, R.id.tvSalaryTotalLabel)
        val tvSocialSecurityFund = regressView.findViewById<TextView>(R.id.tvSocialSecurityFund)
            ?: throw missingView(regressView, R.id.tvSocialSecurityFund)
        val tvSocialSecurityFundLabel =
            regressView.findViewById<TextView>(R.id.tvSocialSecurityFundLabel)
                ?: throw missingView(regressView, R.id.tvSocialSecurityFundLabel)
        val regressTitleAddition = regressView.findViewById<TextView>(R.id.tvTitleAddition)
            ?: throw missingView(regressView, R.id.tvTitleAddition)
        val tvWithholdingTax = regressView.findViewById<TextView>(R.id.tvWithholdingTax)
            ?: throw missingView(regressView, R.id.tvWithholdingTax)
        val tvWithholdingTaxLabel = regressView.findViewById<TextView>(R.id.tvWithholdingTaxLabel)
            ?: throw missingView(regressView, R.id.tvWithholdingTaxLabel)
        val regress = is2(
            regressView as ConstraintLayout, regressDivider, etIncome, etPaymentDueAmount,
            etProvidentFund, etRetirementFund, etSocialSecurityFund, etWithholdingTax,
            layoutIncomeInfo, layoutTotal, tvPaymentDueAmount, tvPaymentDueAmountLabel,
            tvProvidentFund, tvProvidentFundLabel, tvRetirementFund, tvRetirementFundLabel,
            regressSalary, regressSalaryLabel, regressSalaryTotal, regressSalaryTotalLabel,
            tvSocialSecurityFund, tvSocialSecurityFundLabel, regressTitleAddition,
            tvWithholdingTax, tvWithholdingTaxLabel
        )

        val rootLayout = root.findViewById<LinearLayout>(R.id.rootView)
            ?: throw missingView(root, R.id.rootView)
        val rvExpDisaster = root.findViewById<RecyclerView>(R.id.rvExpDisaster)
            ?: throw missingView(root, R.id.rvExpDisaster)
        // The root itself must be a NestedScrollView, and it fills both the first and the
        // sixteenth nm2 argument.
        val scrollView = root as NestedScrollView
        val tvDisasterType = root.findViewById<TextView>(R.id.tvDisasterType)
            ?: throw missingView(root, R.id.tvDisasterType)
        val tvIncomeCertificationDate = root.findViewById<TextView>(R.id.tvIncomeCertificationDate)
            ?: throw missingView(root, R.id.tvIncomeCertificationDate)
        val tvIncomeCertificationDateLabel =
            root.findViewById<DslTextView>(R.id.tvIncomeCertificationDateLabel)
                ?: throw missingView(root, R.id.tvIncomeCertificationDateLabel)
        val tvTitle = root.findViewById<TextView>(R.id.tvTitle)
            ?: throw missingView(root, R.id.tvTitle)
        val tvTitleAddition = root.findViewById<TextView>(R.id.tvTitleAddition)
            ?: throw missingView(root, R.id.tvTitleAddition)
        val tvTitlePostpone = root.findViewById<TextView>(R.id.tvTitlePostpone)
            ?: throw missingView(root, R.id.tvTitlePostpone)

        // Arguments follow nm2's constructor order. Swapping two views of the same type still
        // compiles but binds the wrong field.
        binding = nm2(
            scrollView, addition, buttonNextStep, containerRequestForm, etRequestOther, footer,
            imageView10, imgDate, layoutDisaster, layoutIncomeCertificationDate,
            layoutSelectDisasterType, recyclerView, regress, rootLayout, rvExpDisaster, scrollView,
            tvDisasterType, tvIncomeCertificationDate, tvIncomeCertificationDateLabel, tvTitle,
            tvTitleAddition, tvTitlePostpone
        )

        // binding.d gets PostponeReasonInputFilter and the ja5 watcher, and onFocusChange also
        // restyles it.
        binding.d.filters = arrayOf<InputFilter>(PostponeReasonInputFilter(this))

        binding.d.addTextChangedListener(ja5(this))

        // The family salary field and each regress amount field get their own watcher and a length
        // cap via setFiltersMaxLength. The two salary fields also get a 0.00 hint.
        binding.b.c.editText.addTextChangedListener(PostponeSalaryTextWatcher(binding.b, this))
        binding.b.c.setFiltersMaxLength()
        binding.b.c.editText.hint = "0.00"

        binding.j.b.editText.addTextChangedListener(SalaryTextWatcher(binding.j, this))
        binding.j.b.setFiltersMaxLength()
        binding.j.b.editText.hint = "0.00"
        binding.j.g.editText
            .addTextChangedListener(fa5(this))
        binding.j.g.setFiltersMaxLength()
        binding.j.e.editText
            .addTextChangedListener(ga5(this))
        binding.j.e.setFiltersMaxLength()
        binding.j.d.editText
            .addTextChangedListener(ha5(this))
        binding.j.d.setFiltersMaxLength()
        binding.j.f.editText
            .addTextChangedListener(ia5(this))
        binding.j.f.setFiltersMaxLength()
        // The payment-due field is filled from summaryViewModel.amount (0.0 when unset), formatted
        // through qs1.Q and locked. updateSalarySummary still subtracts it, and the regress
        // request sends it as paymentDueAmount.
        binding.j.c.editText
            .setText(qs1.Q(summaryViewModel.amount.d() ?: 0.0))
        binding.j.c.setEditable(false)

        binding.h.setOnClickListener(DisasterTypeClickListener(this))

        binding.k.setOnClickListener(HideKeyboardClickListener(this))

        // Add-row clicks are debounced for 150 ms before PostponeRequestItemsConsumer handles
        // them. updateAddButtonState applies the 10-row limit.
        es1(binding.b.b).debounce(150L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe(PostponeRequestItemsConsumer<Unit>(this), { error -> error.printStackTrace() }).let { R0().c(it) }

        // In the starting state only the reason list shows, and next stays disabled until a reason
        // is chosen and its checks pass.
        hideAdditionAndFooter()
        hideOtherReasonInput()
        binding.c.toDisable()

        // Focus changes on binding.d are routed to onFocusChange to update its border.
        binding.d.onFocusChangeListener = this

        // Show dropdown list topic family
        familyTopics = X0().getMasterByGroup("REQUEST_POSTPONE_FAMILY_TOPIC")

        // Show dropdown family relation
        familyRelations = X0().getMasterByGroup("REQUEST_POSTPONE_FAMILY_RELATION")

        // Both selections start as X0().emptyMaster, so the EXP_DISASTER checks and the request builder
        // never read an unset lateinit.
        selectedDisasterType = X0().emptyMaster
        selectedDisasterImpact = X0().emptyMaster

        // Show disaster types
        disasterTypes = X0().getMasterByGroup("REASON_DISASTER_TYPE")

        // Show reason type other recycler view
        val reasonOtherItems: MutableList<hw2> = mutableListOf()

        // Only topics whose flag1 equals the selected account's loan type are offered as reasons.
        X0().getMasterByGroup("REQUEST_POSTPONE_TOPIC").forEach {
            if (it.flag1 == Z0().loanType) {
                reasonOtherItems.add(it)
            }
        }

        // The callback first redraws and rechecks with the previous requestType, then each branch
        // sets the new type and repeats both calls. NO_INCOME and LOW_INCOME show binding.g, and
        // every other known code hides it.
        disasterTypeAdapter = qb5 { selectedReason: hw2 ->
            updateUiByRequestType()
            updateNextButtonState()

            // Reason codes map one to one onto IncomeType values. An unknown code is treated as OTHER.
            when (selectedReason.code) {
                "NO_INCOME" -> {
                    requestType = IncomeType.NO_INCOME
                    updateUiByRequestType()
                    updateNextButtonState()

                    binding.g.toVisible()
                }
                "LOW_INCOME" -> {
                    requestType = IncomeType.LOW_INCOME
                    updateUiByRequestType()
                    updateNextButtonState()

                    binding.g.toVisible()
                }
                "LOOK_AFTER_FAMILY" -> {
                    requestType = IncomeType.LOOK_AFTER_FAMILY
                    updateUiByRequestType()
                    updateNextButtonState()

                    // Runs PostponeScrollRunnable2 once, 300 ms later on the main thread
                    val timerObserver = Completable.timer(300L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(PostponeScrollRunnable2(this))
                    R0().c(timerObserver)

                    binding.g.toGone()
                }
                "REGRESS_INCOME" -> {
                    requestType = IncomeType.REGRESS_INCOME
                    updateUiByRequestType()
                    updateNextButtonState()

                    binding.g.toGone()
                }
                "EXP_DISASTER" -> {
                    requestType = IncomeType.EXP_DISASTER
                    updateUiByRequestType()
                    updateNextButtonState()

                    // Runs PostponeScrollRunnable once, 300 ms later on the main thread
                    val timerObserver = Completable.timer(300L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(PostponeScrollRunnable(this))
                    R0().c(timerObserver)

                    binding.g.toGone()
                }
                "OTHER" -> {
                    requestType = IncomeType.OTHER
                    updateUiByRequestType()
                    updateNextButtonState()

                    binding.g.toGone()
                }
                else -> {
                    requestType = IncomeType.OTHER
                    updateUiByRequestType()
                    updateNextButtonState()
                }
            }
        }
        binding.i.adapter = disasterTypeAdapter
        // When requestType already holds a value, the topic with the same code is marked. While
        // requestType is null, no item is marked.
        disasterTypeAdapter.selectedItem = reasonOtherItems.firstOrNull { requestType?.code == it.code }
        disasterTypeAdapter.setItems(reasonOtherItems)

        // At this point selectedDisasterType is still X0().emptyMaster, so that entry's display
        // text is shown.
        binding.n.text = selectedDisasterType.display

        // Opens a date picker set to today and limits the choice to the span from 30 days before
        // now up to the current moment.
        es1(binding.g).debounce(150L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe({
            val calendar = Calendar.getInstance()
            val datepickerdialog = DatePickerDialog(
                y0(),
                PostponeDatePickerListener(this),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            datepickerdialog.datePicker.minDate =
                calendar.timeInMillis - TimeUnit.DAYS.toMillis(30)
            datepickerdialog.datePicker.maxDate = Date().time
            datepickerdialog.show()
        }, { error -> error.printStackTrace() }).let { R0().c(it) }

        es1(binding.c).debounce(
            150L,
            TimeUnit.MILLISECONDS
        ).observeOn(AndroidSchedulers.mainThread()).subscribe({
            // Each branch fills baseRequest with a DRAF CreatePostpone that carries only the info
            // block of that type.
            lateinit var baseRequest: CreatePostpone
            when (requestType) {
                IncomeType.NO_INCOME, IncomeType.LOW_INCOME -> {
                    // Income is fixed at 0.00, and requestOtherText is sent as
                    // incomeCertificateDate. Inside this branch requestType is one of the two
                    // matched values, so the !! cannot fail.
                    baseRequest = CreatePostpone(
                        requestType!!,
                        LoanStatus.DRAF,
                        PostponeAdditionalInfo(
                            incomeInfo = IncomeInfo().apply {
                                incomeCertificateDate = requestOtherText
                                income = 0.00
                            }
                        )
                    )
                }
                IncomeType.EXP_DISASTER -> {
                    // Disaster requests carry the two selected codes and a zero income.
                    val financial = IncomeInfo().apply {
                        income = 0.00
                    }
                    val disasterRequest = DisasterInfo().apply {
                        disasterType = selectedDisasterType.code
                        disasterImpact = selectedDisasterImpact.code
                    }
                    baseRequest = CreatePostpone(
                        IncomeType.EXP_DISASTER,
                        LoanStatus.DRAF,
                        PostponeAdditionalInfo(
                            disasterInfo = disasterRequest,
                            incomeInfo = financial
                        )
                    )
                }
                IncomeType.REGRESS_INCOME -> {
                    // All six regress fields are read through pn.g, including binding.j.c, the
                    // locked field prefilled from summaryViewModel.amount.
                    baseRequest = CreatePostpone(
                        IncomeType.REGRESS_INCOME,
                        LoanStatus.DRAF,
                        PostponeAdditionalInfo(
                            incomeInfo = IncomeInfo().apply {
                                income = pn.g(binding.j.b)
                                withholdingTax = pn.g(binding.j.g)
                                retirementFund = pn.g(binding.j.e)
                                providentFund = pn.g(binding.j.d)
                                socialSecurityFund = pn.g(binding.j.f)
                                paymentDueAmount = pn.g(binding.j.c)
                            }
                        )
                    )
                }
                IncomeType.LOOK_AFTER_FAMILY -> {
                    val financial = IncomeInfo().apply {
                        // Only the family salary field is sent as income. The footer's per-row
                        // deduction is not applied to the request.
                        income = pn.g(binding.b.c)
                    }
                    val familyRequests = mutableListOf<FamilyMemberInfo>()
                    // Rows are mapped one to one in list order, including the dob and dobFlag last
                    // written by checkAdditionItems.
                    additionItems.forEach { rowItem ->
                        val familyRequest = FamilyMemberInfo().apply {
                            // A missing relation or topic is sent as "". The sub value of the row is
                            // sent as null when absent.
                            familyRelationCode = rowItem.relation?.code ?: ""
                            reason = rowItem.topic?.code ?: ""
                            subreason = rowItem.sub?.code
                            cid = rowItem.citizenId
                            firstName = rowItem.name
                            lastName = rowItem.lastName
                            dob = rowItem.dob
                            unknownDobFlag = rowItem.dobFlag
                        }
                        familyRequests.add(familyRequest)
                    }
                    baseRequest = CreatePostpone(
                        IncomeType.LOOK_AFTER_FAMILY,
                        LoanStatus.DRAF,
                        PostponeAdditionalInfo(lookAfterMember = familyRequests, incomeInfo = financial)
                    )
                    // The raw row list is also handed to confirmViewModel.additionItems, so the
                    // confirm view model receives the rows alongside the built request.
                    confirmViewModel.additionItems.k(additionItems)
                }
                IncomeType.OTHER -> {
                    // OTHER carries only the text of binding.d as reason, with no incomeInfo.
                    baseRequest = CreatePostpone(
                        IncomeType.OTHER,
                        LoanStatus.DRAF,
                        PostponeAdditionalInfo(
                            reason = binding.d.text.toString()
                        )
                    )
                }
                else -> {
                }
            }
            // The request is handed to the confirm view model before e1 is called with the confirm
            // destination.
            confirmViewModel.postponeRequest.k(baseRequest)
            e1(R.id.toPostponeRequestConfirm)
        }, { error -> error.printStackTrace() }).let { R0().c(it) }
    }

    override fun b0() {
        super.b0()
    }

    override fun j1() {
    }

    /**
     * Does nothing when the fragment has no view. For binding.d the background switches between
     * the active and inactive stroke drawables, and focus changes of any other view are ignored.
     */
    override fun onFocusChange(v: View?, isFocus: Boolean) {
        if (view != null) {
            val border = if (isFocus) R.drawable.stroke_active else R.drawable.stroke_inactive
            when (v) {
                binding.d -> {
                    binding.d.setBackgroundResource(border)
                }
            }
        }
    }

    /**
     * Each error pairs a priority with a string id: 1 for the salary limit and 2 for the row
     * count.
     */
    enum class PostponeRequestError(val priority: Int, val id: Int) {
        TOTAL_MONEY_MORE_THAN_MINIMUM_PRICE(1, R.string.postpone_request_form_validate_summary_unpass_case_salary),
        TOTAL_PERSON_MORE_THAN_MAXIMUM(2, R.string.postpone_request_form_validate_summary_unpass_case_family_person);
    }

    companion object {

        /**
         * The button is enabled while fewer than 10 rows exist. With 9 rows it works, and with 10
         * it is disabled.
         */
        @JvmStatic
        fun updateAddButtonState(fragment: PostponeRequestFormFragment): Unit = with(fragment) {
            binding.b.b.toEnableOrDisable(additionItems.size < 10)
        }

        /**
         * Deducts 2,500 per row from totalSalary, clamps the result at 0, and checks it against
         * 8,008 and the row count against 20. Example: 20,000 with 3 rows leaves 12,500, which is
         * over 8,008, so TOTAL_MONEY_MORE_THAN_MINIMUM_PRICE is added. With 5 rows it leaves 7,500
         * and passes. With 5,000 and 3 rows the result goes negative, is clamped to 0 and passes.
         */
        @JvmStatic
        fun updateFooter(fragment: PostponeRequestFormFragment): Unit = with(fragment) {
            val totalPerson = additionItems.size
            val deductSalary = totalPerson * 2500.00
            var moneyPerMonth = totalSalary - deductSalary // รายได้/เดือน

            if (moneyPerMonth < 0.0) {
                moneyPerMonth = 0.00
            }

            // The flag and the error set are reset before the checks, so a call never keeps errors
            // from an earlier one.
            isTotalValid = false

            validationErrors = mutableSetOf()

            when {
                moneyPerMonth <= 8_008.00 -> { // Minimum income range
                    isTotalValid = true
                }
                else -> {
                    isTotalValid = false
                    validationErrors.add(
                        PostponeRequestError.TOTAL_MONEY_MORE_THAN_MINIMUM_PRICE
                    )
                }
            }

            when {
                totalPerson <= 20 -> {
                    // Keeps the salary result, so the row check can only lower isTotalValid and
                    // never raise it.
                    isTotalValid = isTotalValid
                }
                else -> {
                    isTotalValid = false
                    validationErrors.add(
                        PostponeRequestError.TOTAL_PERSON_MORE_THAN_MAXIMUM
                    )
                }
            }

            // The footer shows only when hasSalaryIncome is true. Its four texts are the gross
            // salary, the row count, the deduction with a leading '-', and the clamped monthly
            // amount.
            if (hasSalaryIncome) {
                binding.e.toVisible()

                // qs1.S receives the Double's toString form, so 7500.0 arrives as "7500.0".
                binding.e.c.text = qs1.S(totalSalary.toString())
                binding.e.f.text = J(
                    R.string.postpone_request_take_care_family, totalPerson.toString()
                )
                binding.e.e.text = pn.F('-').append(qs1.S(deductSalary.toString())).toString()
                binding.e.d.text = qs1.S(moneyPerMonth.toString())
            } else {
                binding.e.toGone()
            }
        }

        /**
         * Recomputes the regress summary from the six text fields. Each deduction shows as its
         * formatted value, with a '-' prefix unless it is zero. The total is the salary minus all
         * five deductions and shows as 0 when not positive. Example: a salary of 30,000 with 1,000
         * tax, 0 retirement, 1,500 provident, 750 social security and 2,000 payment due gives
         * 24,750.
         */
        @JvmStatic
        fun updateSalarySummary(fragment: PostponeRequestFormFragment): Unit = with(fragment) {
            val regress = binding.j
            val currentSalary = qs1.b(regress.b.editText.toText())
            regress.l.text = qs1.Q(currentSalary)

            // hasSalaryIncome is updated here from the regress salary field. This method does not
            // call updateNextButtonState, so callers must do that to refresh the button.
            hasSalaryIncome = currentSalary > 0.00

            val currentWithholdingTax = qs1.b(regress.g.editText.toText())
            regress.o.text = if (currentWithholdingTax == 0.00) {
                qs1.Q(currentWithholdingTax)
            } else {
                pn.F('-').append(qs1.Q(currentWithholdingTax)).toString()
            }

            val currentRetirementFund = qs1.b(regress.e.editText.toText())
            regress.k.text = if (currentRetirementFund == 0.00) {
                qs1.Q(currentRetirementFund)
            } else {
                pn.F('-').append(qs1.Q(currentRetirementFund)).toString()
            }

            val currentProvidentFund = qs1.b(regress.d.editText.toText())
            regress.j.text = if (currentProvidentFund == 0.00) {
                qs1.Q(currentProvidentFund)
            } else {
                pn.F('-').append(qs1.Q(currentProvidentFund)).toString()
            }

            val currentSocialSecurityFund = qs1.b(regress.f.editText.toText())
            regress.n.text = if (currentSocialSecurityFund == 0.00) {
                qs1.Q(currentSocialSecurityFund)
            } else {
                pn.F('-').append(qs1.Q(currentSocialSecurityFund)).toString()
            }

            val currentPaymentDueAmount = qs1.b(regress.c.editText.toText())
            regress.i.text = if (currentPaymentDueAmount == 0.00) {
                qs1.Q(currentPaymentDueAmount)
            } else {
                pn.F('-').append(qs1.Q(currentPaymentDueAmount)).toString()
            }

            // Payment due, the locked field prefilled from summaryViewModel.amount, is subtracted
            // like the other deductions.
            val currentSalaryTotal = currentSalary - currentWithholdingTax - currentRetirementFund - currentProvidentFund - currentSocialSecurityFund - currentPaymentDueAmount
            if (currentSalaryTotal <= 0.0) {
                regress.m.text = qs1.Q(0.0)
            } else {
                regress.m.text = qs1.Q(currentSalaryTotal)
            }
        }

        /**
         * Counts rows per family relation and marks every row of that relation with relationError once the
         * count exceeds the relation's extField1 limit. When extField1 is null, the limit is 10. For example, a
         * limit of 2 with 3 matching rows marks all three rows, not only the third.
         */
        @JvmStatic
        fun updateFamilyTopicVisibility(fragment: PostponeRequestFormFragment): Unit = with(
            fragment
        ) {
            // Each relation is handled in turn. Rows with a null relation, or a code that matches
            // no entry, are never visited, so their relationError keeps its last value.
            familyRelations.forEach {
                var count = 0
                additionItems.forEach { rowItem ->
                    if (rowItem.relation?.code == it.code) {
                        count++
                    }
                }
                // The limit comes from the relation's own extField1 value, so each relation can carry a
                // different cap.
                it.extField1?.let { topicCount ->
                    val limit = topicCount.toInt()
                    val updatedItems = mutableListOf<ob5>()

                    additionItems.forEach { rowItem ->
                        if (rowItem.relation?.code == it.code) {
                            // The comparison is strict, so a count equal to the limit clears the
                            // flag. With a limit of 2, two rows pass, and three rows fail
                            // together.
                            rowItem.relationError = count > limit
                        }
                        updatedItems.add(rowItem)
                    }

                    // On each pass the field receives a new list instance that holds the same row
                    // objects.
                    additionItems = updatedItems.toMutableList()

                } ?: kotlin.run {
                    val updatedItems = mutableListOf<ob5>()

                    additionItems.forEach { rowItem ->
                        if (rowItem.relation?.code == it.code) {
                            // Without extField1 the cap is 10, so an eleventh row of this relation
                            // flags all eleven.
                            rowItem.relationError = count > 10
                        }
                        updatedItems.add(rowItem)
                    }

                    additionItems = updatedItems.toMutableList()
                }
            }

            // Notify the adapter again
            additionAdapter.setItems(additionItems)
            // The adapter receives the new list instance and a full rebind, so the error marks
            // appear. checkAdditionItems fails the form while any row has relationError.
            additionAdapter.notifyDataSetChanged()
        }
    }
}
