/*
 * Base class for the app's screen fragments. On view creation it sets up analytics, hands the
 * arguments to onPreCreate, clears any loading indicator, runs setupViews and then loadData;
 * initViews runs on every resume. Subclasses supply these hooks. Activity-scoped main and
 * master-data view models back the helpers for the user account, feature flags and lookups. The
 * address pickers write each choice into the given DslProvince before calling the caller's
 * callback, and the navigation helpers build argument bundles and route through navigateTo.
 */
package android.app

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.findNavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.valdenia.dsl.core.exception.DslException
import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.navigateSafe
import com.valdenia.dsl.core.extension.openWebsiteUrl
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showCommonBottomSheet
import com.valdenia.dsl.core.extension.toLogin
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.platform.widget.DslOccupation
import com.valdenia.dsl.core.platform.widget.DslProvince
import com.valdenia.dsl.presentation.common.viewmodel.MainViewModel
import com.valdenia.dsl.presentation.common.viewmodel.MasterDataViewModel
import com.valdenia.dsl.presentation.home.HomeActivity
import com.valdenia.dsl.presentation.internal.internalhome.InternalHomeActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import th.or.studentloan.app.R

@AndroidEntryPoint
abstract class BaseFragment(@LayoutRes id: Int) : Fragment(id) {

    @Inject
    lateinit var injectedViewModelFactory: SessionTimer
    /**
     * Assigned at the start of onViewCreated, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics
    var viewCache = mutableMapOf<Int, View>()
    /**
     * Created on first access, which onDestroyView always triggers even if the dialog was never
     * shown.
     */
    val loadingDialog: LoadingDialog by lazy {
        LoadingDialog()
    }

    /**
     * Scoped to the host activity, so every fragment of that activity shares the same instances.
     */
    val mainViewModel by activityViewModels<MainViewModel>()
    val masterDataViewModel by activityViewModels<MasterDataViewModel>()

    abstract fun setupViews()
    abstract fun initViews()
    abstract fun loadData()
    abstract fun findCachedViewById(id: Int): View?

    open fun onPreCreate(bundle: Bundle?) {}

    /**
     * The order matters: subclasses see their arguments in onPreCreate before setupViews, and
     * loadData runs only after the views exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        onPreCreate(arguments)
        dismissLoading()
        setupViews()

        // Only DslException is caught here. The alert shows its resultCode and desc and sends the
        // user to login from its action, and any other exception propagates.
        try {
            loadData()
        } catch (ex: DslException) {
            showAlert(ex.resultCode, ex.desc) {
                toLogin()
            }
        }
    }

    /**
     * Runs on the first display, since onResume follows onViewCreated, and again on every return
     * to this screen, so initViews must tolerate repeated calls.
     */
    override fun onResume() {
        super.onResume()
        initViews()
    }

    /**
     * A null destinationId does nothing, so callers can pass an optional id without checking it.
     */
    fun navigateTo(
        @IdRes destinationId: Int?,
        args: Bundle? = null,
        navOptions: NavOptions? = null,
        extras: Navigator.Extras? = null
    ) {
        destinationId?.let {
            findNavController().navigateSafe(it, args, navOptions, extras)
        }
    }

    /**
     * The callback runs only from the dialog's OK action, not when the dialog is built.
     */
    open fun showLocationError(callback: () -> Unit) {
        AlertDialogComponent.Builder(requireContext()).apply {
            setTitle(getString(R.string.error_other_title))
            setDescription(getString(R.string.error_allow_location))
            reset()
            setOkAction {
                callback.invoke()
            }
        }.build().show()
    }

    open fun showErrorDialog(des: String, callback: () -> Unit) {
        AlertDialogComponent.Builder(requireContext()).apply {
            setTitle("ไม่สามารถดำเนินการได้")
            setDescription(des)
            reset()
            setOkAction {
                callback.invoke()
            }
        }.build().show()
    }

    /**
     * Any exception opening the URL is printed and replaced by an alert with an empty title and
     * the shared error_register text.
     */
    fun openWebsite(url: String) {
        try {
            requireContext().openWebsiteUrl(url)
        } catch (e: Exception) {
            e.printStackTrace()
            showAlert("", getString(R.string.error_register)) {}
        }
    }

    /**
     * Fires a generic ACTION_VIEW intent. If no app can handle it, the resulting exception leads
     * to the same alert as openWebsite.
     */
    fun openBrowser(url: String) {
        try {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)
        } catch (e: Exception) {
            e.printStackTrace()
            showAlert("", getString(R.string.error_register)) {}
        }
    }

    /**
     * Returns null when the fragment is detached or the host is another activity, because the
     * failed cast is caught.
     */
    open fun getHomeActivity(): HomeActivity? = try {
        activity as HomeActivity
    } catch (ex: Exception) {
        null
    }

    /**
     * Unlike getHomeActivity, this throws when the host is missing or is not a BaseActivity.
     */
    open fun getBaseActivity(): BaseActivity = activity as BaseActivity

    fun finishActivity() {
        activity?.finish()
    }

    /**
     * The view must be a descendant of scroll. Otherwise the loop climbs past the root, and the
     * cast of a non-View parent throws.
     */
    fun scrollToView(scroll: NestedScrollView, view: View) {
        var v = view

        // Get deepChild Offset
        var childOffset = v.top
        // Adds each ancestor's top until the direct child of the scroll view. For example, a view
        // at top 40 inside a layout at top 300 gives an offset of 340.
        while (v.parent !is NestedScrollView) {
            childOffset += (v.parent as View).top
            v = v.parent as View
        }

        // Scroll to child.
        scroll.post(Runnable {
            // Posted so the scroll runs after pending layout passes, when the tops are current.
            scroll.smoothScrollTo(
                0,
                childOffset
            )
        })
    }

    fun signOut() {
        getBaseActivity().hideToolbar()
    }

    /**
     * Only options whose extField1 is "BUSINESS" are offered, with the current business selection
     * preselected.
     */
    fun showBusinessOccupations(view: DslOccupation) {
        val items = view.getBusinessOptions()
            .filter { it.extField1 == "BUSINESS" }

        showCommonBottomSheet(
            R.string.please_select,
            items,
            view.getSelectedBusiness(),
            onSelected = {
                view.selectBusiness(it)
            }
        )
    }

    /**
     * Same source list as the business picker, filtered to "LAND" and bound to the farmer
     * selection.
     */
    fun showLandOccupations(view: DslOccupation) {
        val items = view.getBusinessOptions()
            .filter { it.extField1 == "LAND" }

        showCommonBottomSheet(
            R.string.please_select,
            items,
            view.getSelectedFarmer(),
            onSelected = {
                view.selectFarmer(it)
            }
        )
    }

    fun showOccupationSelector(view: DslOccupation) {
        showCommonBottomSheet(
            R.string.loan_submit_selection_occupation,
            view.getOccupationOptions(),
            view.getSelectedOccupation(),
            onSelected = {
                view.selectOccupation(it)
            }
        )
    }

    fun showIncomeTypeSelector(view: DslOccupation) {
        showCommonBottomSheet(
            R.string.loan_submit_selection_income_type,
            view.getIncomeOptions(),
            view.getSelectedIncome(),
            onSelected = {
                view.selectIncome(it)
            }
        )
    }

    /**
     * Offers the districts of the chosen province, or an empty list when no province is set.
     */
    fun showDistrictPicker(dslProvince: DslProvince, selected: (DistrictInfo) -> Unit) {
        val picker = BottomSheetSearchDialogFragment<DistrictInfo>()
        picker.setOnItemSelected {
            // The selection is stored in dslProvince before the caller's callback runs, so the
            // callback sees the updated state.
            dslProvince.setDistrict(it)
            selected.invoke(it)
        }
        picker.setSearchText("กรุณาเลือกอำเภอ/เขต")
        picker.selectedItem = dslProvince.district
        picker.setItems(dslProvince.province?.districts.orEmpty())
        picker.show(childFragmentManager, null)
    }
    fun showProvincePicker(dslProvince: DslProvince, selected: (ProvinceGroup) -> Unit) {
        val picker = BottomSheetSearchDialogFragment<ProvinceGroup>()
        picker.setOnItemSelected {
            dslProvince.setProvince(it)
            selected.invoke(it)
        }
        picker.setSearchText("กรุณาเลือกจังหวัด")
        picker.selectedItem = dslProvince.province
        picker.setItems(dslProvince.getProvinces())
        picker.show(childFragmentManager, null)
    }


    fun showSubdistrictPicker(dslProvince: DslProvince, selected: (RegionItem) -> Unit) {
        val picker = BottomSheetSearchDialogFragment<RegionItem>()
        picker.setOnItemSelected {
            dslProvince.setSubDistrict(it)
            selected.invoke(it)
        }
        picker.setSearchText("กรุณาเลือกตำบล/แขวง")
        picker.selectedItem = dslProvince.subDistrict

        // Entries can repeat a code with different zip codes, as the postal picker shows.
        // distinctBy keeps the first entry per code so each subdistrict appears once.
        val subList = dslProvince.district
            ?.subdistricts
            ?.distinctBy { it.code }
            .orEmpty()

        picker.setItems(subList)

        picker.show(childFragmentManager, null)
    }

    /**
     * Uses a plain selection sheet, with the current postal code, or an empty string, as its
     * title.
     */
    fun showPostalCodePicker(dslProvince: DslProvince, selected: (String) -> Unit) {
        val picker = SelectionBottomSheetFragment()
        picker.onItemSelected = {
            dslProvince.setPostalCode(it)
            selected.invoke(it)
        }
        picker.subtitle = "กรุณาเลือกรหัสไปรษณีย์"
        picker.title = dslProvince.postalCode.orEmpty()

        // Collects the zip code of every entry sharing the chosen subdistrict's code. For example,
        // two entries with code X and zips A and B give [A, B]; with no subdistrict chosen the
        // list is empty.
        val postalList = dslProvince.district?.subdistricts
            .orEmpty()
            .filter { it.code == dslProvince.subDistrict?.code }
            .mapTo(mutableListOf()) { it.zipCode }

        picker.items = postalList
        picker.show(childFragmentManager, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loadingDialog.dismiss()
    }

    fun goBack() {
        requireActivity().onBackPressed()
    }

    /**
     * CLEAR_TOP reuses an existing InternalHomeActivity in the task, and the current activity is
     * then finished.
     */
    open fun goToInternalHome() {
        val intent = Intent(requireContext(), InternalHomeActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(intent)
        finishActivity()
    }

    /**
     * CLEAR_TASK makes HomeActivity the new root of the task, with a fade transition before the
     * current activity finishes.
     */
    open fun goToHome() {
        val intent = Intent(requireContext(), HomeActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        startActivity(intent)
        activity?.overridePendingTransition(R.anim.fadein_fast, R.anim.fadeout_fast)
        finishActivity()
    }

    fun showBottomNavigation() {
        // Does nothing unless the host is HomeActivity with its binding available.
        getHomeActivity()?.binding?.bottomNavigation?.toVisible()
    }

    fun showToolbar() {
        getBaseActivity().getToolbarView().toVisible()
    }

    /** Shows the screen's content: ends any loading still shown over it. */
    fun showContent() = dismissLoading()

    fun setDisplayHomeAsUpEnabled(show: Boolean) {
        getBaseActivity().supportActionBar?.setDisplayHomeAsUpEnabled(show)
    }

    /**
     * On API 24 and above, FROM_HTML_MODE_LEGACY is passed explicitly. Older versions use the
     * deprecated single-argument form.
     */
    fun Resources.getHtmlText(@StringRes id: Int, vararg formatArgs: Any): Spanned {
        val text = getString(id, *formatArgs)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(text)
        }
    }

    /**
     * A null masterCode is passed through unchanged to the view model's lookup.
     */
    fun getMasterDataItem(group: String, masterCode: String?): MasterDataInfo? {
        return masterDataViewModel.findMasterItem(group, masterCode)
    }

    fun getLoanState(): SessionStore = mainViewModel.preference

    fun getUserAccount(): UserAccount = mainViewModel.currentUserAccountUseCase.getOrNull(Unit)

    fun getUserProfile(): UserInfo = mainViewModel.currentUserInfoUseCase.getOrNull(Unit)

    /**
     * Null arguments are stored as null values under their keys; the receiving screen reads these
     * exact key names.
     */
    fun navigateToDocumentDownload(refID: String?, statusCode: String?, personType: String?) =
        navigateTo(
            R.id.actionToDocumentDownload,
            bundleOf(
                "refID" to refID,
                "statusCode" to statusCode,
                "personType" to personType
            )
        )

    /**
     * nextTo carries the destination id that the sign-contract flow should continue to.
     */
    fun navigateToSignContract(contractId: String?, statusCode: String?, personType: String?) =
        navigateTo(
            R.id.actionToSignContract,
            bundleOf(
                "nextTo" to R.id.nextToLoanSignContract,
                "contractId" to contractId,
                "contractStatusCode" to statusCode,
                "personTypeCode" to personType
            )
        )

    fun navigateToSignDisbursement(disbursementId: String?, statusCode: String?, personType: String?) =
        navigateTo(
            R.id.actionToSignDisbursement,
            bundleOf(
                "nextTo" to R.id.nextToLoanSignDisbursement,
                "disbursementId" to disbursementId,
                "disbursementStatusCode" to statusCode,
                "personTypeCode" to personType
            )
        )

    /**
     * The comparison ignores case, so "y" and "Y" both enable the feature. A missing entry or null
     * display gives false.
     */
    fun isFeatureEnabled(featureCode: String): Boolean {
        return getFeatureDisplay(featureCode)?.uppercase(Locale.getDefault()) == "Y"
    }

    /**
     * Searches the FEATURES_CONFIG master group for the first matching code and logs the result of
     * each lookup.
     */
    fun getFeatureDisplay(featureCode: String): String? {
        val item = masterDataViewModel.getMasterByGroup("FEATURES_CONFIG")
            .firstOrNull { it.code == featureCode }
        Logger2.log("getFeatureConfig -> code: $featureCode, display: ${item?.display}")
        return item?.display
    }

    /**
     * Runs only when hosted by HomeActivity and uses that activity's own masterDataViewModel. The
     * master shortDesc wins; otherwise three known codes map to fixed labels and any other code
     * gives an empty label before the account number.
     */
    fun showLoanType(userAccount: UserAccount) {
        getHomeActivity()?.run {
            val master = this.masterDataViewModel.findMasterItem("LOAN_TYPE", userAccount.loanType)
            val loanTypeText = master?.shortDesc ?: when(userAccount.loanType){
                "F101" -> "กยศ."
                "F201" -> "กรอ."
                "F501" -> "กรอ. ปี 2555"
                else -> ""
            }
            binding.loanTypeText.text = "$loanTypeText ${userAccount.acctNo}"
        }
    }
}
