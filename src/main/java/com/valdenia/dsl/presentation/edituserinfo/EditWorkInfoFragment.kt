/*
 * Shows an editable work-information form whose data comes from an activity-scoped view model and
 * the stored user profile. loadData binds the views, loads the occupation and province master
 * lists and wires the region pickers and text watchers. It then fills the fields from the saved
 * work info through applyOccupationVisibility and bindBundleV2. updateSaveButtonState reads
 * workInfoVisible and selectedOccupation, so applyOccupationVisibility must run before it. Save
 * clicks are debounced and passed to a consumer whose subscription lives in compositeDisposable,
 * and the salary text is reformatted when its field loses focus.
 */
package com.valdenia.dsl.presentation.edituserinfo

import android.app.AndroidSchedulers
import android.app.AddressNoTextWatcher
import android.app.HiltFragment
import android.app.CompanyTextWatcher
import android.app.EditOccupationClickListener
import android.app.EditWorkInfoBinding
import android.app.EditWorkInfoCallback
import android.app.EditWorkInfoObserver
import android.app.MasterDataInfo
import android.app.OccupationConfirmConsumer
import android.app.OtherTextWatcher
import android.app.PostalCodeSelectHandler
import android.app.Province
import android.app.SalaryTextWatcher2
import android.app.WorkInfo2
import android.app.WorkInfoChangeHandler
import android.app.WorkInfoChangedHandler
import android.app.parseAmount
import android.app.formatWholeAmount
import android.app.formatWholeString
import android.view.View
import android.view.View.OnFocusChangeListener

import androidx.fragment.app.activityViewModels

import com.jakewharton.rxbinding3.view.clicks
import com.valdenia.dsl.core.extension.hideKeyboard
import com.valdenia.dsl.core.extension.toDecimalFormat
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toTelNo
import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.edituserinfo.viewmodel.EditUserInfoViewModel

import java.util.concurrent.TimeUnit

import th.or.studentloan.app.R

class EditWorkInfoFragment : HiltFragment(R.layout.fragment_edit_work_info), OnFocusChangeListener {

    /**
     * Assigned in loadData, so every method that touches a view must run after loadData.
     */
    lateinit var binding: EditWorkInfoBinding
    val viewModel: EditUserInfoViewModel by activityViewModels()
    /**
     * When false, updateSaveButtonState enables saving no matter what the fields hold.
     */
    var workInfoVisible = false
    /**
     * Null when the profile has no addresses or work info, so each fill step reads it through safe
     * calls.
     */
    var workInfo: WorkInfo2? = null
    lateinit var occupationList: List<MasterDataInfo>
    lateinit var provinceList: List<Province>
    /**
     * Falls back to masterDataViewModel.emptyMaster when the saved occupation code matches no
     * entry in occupationList.
     */
    lateinit var selectedOccupation: MasterDataInfo

    override fun setupViews() {
        // Updates reach the observer only while the view lifecycle is active, and the observer
        // gets this fragment.
        viewModel.addressState.observe(viewLifecycleOwner, EditWorkInfoObserver(this))
    }

    override fun loadData() {
        // Uses requireView, so this throws if called before the view exists.
        binding = EditWorkInfoBinding.bind(requireView())
        // This placeholder is overwritten later in loadData with the selected occupation's display
        // text.
        binding.tvOccupation.setText("\u0e01\u0e23\u0e38\u0e13\u0e32\u0e40\u0e25\u0e37\u0e2d\u0e01")
        binding.etWorkTel.toTelNo()
        binding.etFax.toTelNo()
        occupationList = masterDataViewModel.getMasterByGroup("OCCUPATION")
        provinceList = masterDataViewModel.getProvinces()
        // Each click opens the matching picker with this province view and a handler built from
        // this fragment.
        binding.layoutEditInfo.province.apply {
            setProvinces(this@EditWorkInfoFragment.provinceList)
            onProvinceClick = {
                showProvincePicker(this, WorkInfoChangeHandler(this@EditWorkInfoFragment))
            }
            onDistrictClick = {
                showDistrictPicker(this, EditWorkInfoCallback(this@EditWorkInfoFragment))
            }
            onSubDistrictClick = {
                showSubdistrictPicker(this, WorkInfoChangedHandler(this@EditWorkInfoFragment))
            }
            onPostalCodeClick = {
                showPostalCodePicker(this, PostalCodeSelectHandler(this@EditWorkInfoFragment))
            }
        }
        workInfo = userProfile.addresses?.workInfo
        val matchedOccupation = occupationList.firstOrNull { it.code == workInfo?.occupation }
        selectedOccupation = matchedOccupation ?: masterDataViewModel.emptyMaster
        binding.tvOccupation.setText(selectedOccupation.display)
        // Passing true copies the saved values into the fields for the loaded occupation.
        applyOccupationVisibility(selectedOccupation.code, true)
        binding.selectOccupation.setOnClickListener(EditOccupationClickListener(this))
        binding.etOther.addTextChangedListener(OtherTextWatcher(this))
        binding.etCompany.addTextChangedListener(CompanyTextWatcher(this))
        binding.etSalary.addTextChangedListener(SalaryTextWatcher2(this))
        // The fragment listens for focus on the salary field only, and onFocusChange reformats the
        // amount there.
        binding.etSalary.onFocusChangeListener = this
        binding.etSalary.toDecimalFormat("#,###,###", DEFAULT_VALUE)
        binding.layoutEditInfo.edtNo.addTextChangedListener(AddressNoTextWatcher(this))
        // Debounce emits only after 150 ms with no further click, so a burst of taps leads to one
        // save. Debounce delivers on a background scheduler by default, which is why observeOn
        // moves the result to the main thread before views are touched.
        val disposable = binding.btnSaveWorkInfo.clicks().debounce(150, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(OccupationConfirmConsumer<Unit>(this)) { it.printStackTrace() }
        // Held in the composite so the subscription is disposed along with it.
        compositeDisposable.add(disposable)
    }

    override fun onPause() {
        super.onPause()
        binding.etCompany.hideKeyboard()
    }

    /**
     * Example: code "10" with visible false shows etOther and both work layouts, refills nothing,
     * and sets workInfoVisible to true. Code "00" hides everything and sets it to false.
     */
    fun applyOccupationVisibility(code: String, visible: Boolean) {
        var occupationVisibles = true
        when (code) {
            "00", "" -> {
                binding.etOther.toGone()
            }

            "10" -> {
                binding.etOther.toVisible()
                if (visible) {
                    binding.etOther.setText(workInfo?.other)
                    binding.etPosition.setText(workInfo?.position)
                    binding.etSalary.setText(
                        workInfo?.monthlyIncome?.toString()?.formatWholeString() ?: ""
                    )
                    bindBundleV2()
                }
            }

            else -> {
                binding.etOther.toGone()
                if (visible) {
                    binding.etPosition.setText(workInfo?.position)
                    binding.etSalary.setText(
                        workInfo?.monthlyIncome?.toString()?.formatWholeString() ?: ""
                    )
                    bindBundleV2()
                }
            }
        }
        // Only "00" and the empty code mark the work layouts as hidden.
        when (code) {
            "00", "" -> occupationVisibles = false
        }
        if (occupationVisibles) {
            binding.layoutWorkInfo.toVisible()
            binding.layoutEditWorkAddress.toVisible()
        } else {
            binding.layoutWorkInfo.toGone()
            binding.layoutEditWorkAddress.toGone()
        }

        // With no occupation chosen yet the form still counts as required, so saving stays disabled
        workInfoVisible = occupationVisibles || code.isEmpty()
    }

    /**
     * Runs only on focus loss. A salary that parses to 0.0 is left exactly as typed, and any other
     * amount is rewritten in whole-amount form.
     */
    override fun onFocusChange(view: View?, isFocus: Boolean) {
        if (!isFocus) {
            var dataSalary = binding.etSalary.toText()
            var salaryAmount: Double = dataSalary.parseAmount()
            if (salaryAmount != 0.0) {
                binding.etSalary.setText(salaryAmount.formatWholeAmount())
                dataSalary = binding.etSalary.text.toString()
                if (dataSalary.endsWith(".")) {
                    // Drops the last character, which is the trailing dot.
                    val trimmedSalary = dataSalary.substring(0, binding.etSalary.text.toString().length - 1)
                    binding.etSalary.setText(trimmedSalary)
                }
            }
        }
    }

    /**
     * Copies company, phone, fax and address fields from workInfo. The address fields are filled
     * only when workingAddress is non-null, and the four region levels are set together through
     * one setSelection call.
     */
    fun bindBundleV2() {
        workInfo?.let { data ->
            binding.etCompany.setText(data.company)
            data.workingAddress?.let {
                binding.etWorkTel.setText(it.workTel)
                binding.etWorkTelExt.setText(it.workTelExt)
                binding.etFax.setText(it.fax)
                binding.layoutEditInfo.apply {
                    edtNo.setText(it.addressNo)
                    building.setText(it.building)
                    buildingFloor.setText(it.buildingFloor)
                    buildingRoom.setText(it.buildingRoom)
                    soi.setText(it.soi)
                    alley.setText(it.alley)
                    village.setText(it.village)
                    moo.setText(it.moo)
                    street.setText(it.street)
                    province.setSelection(
                        it.province,
                        it.district,
                        it.subDistrict,
                        it.postCode
                    )
                }
            }
        }
    }

    /**
     * Example: workInfoVisible true, code "10", other "x", company "A", salary "15,000", house no
     * "5" and a complete province give true. An empty etOther, or a salary that parses to 0.0,
     * gives false.
     */
    fun updateSaveButtonState() {
        binding.btnSaveWorkInfo.isEnabled =
            if (workInfoVisible.not()) true else selectedOccupation.code.isNotEmpty() &&
                    when (selectedOccupation.code) {
                        "10" -> binding.etOther.toText().isNotEmpty()
                        else -> true
                    } && binding.etCompany.toText().isNotEmpty()
                    && binding.etSalary.toText().parseAmount() != 0.0
                    && binding.layoutEditInfo.edtNo.toText().isNotEmpty() &&
                    binding.layoutEditInfo.province.isComplete
    }

    fun clearFindViewByIdCache() {
        viewCache.clear()
    }

    /**
     * Returns the cached view if there is one. Otherwise it looks the view up and caches it, and
     * it returns null without caching when there is no view or the id is not found.
     */
    fun findViewCacheById(id: Int): View? {
        return viewCache[id] ?: view?.findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing stops views from the destroyed hierarchy from being returned once the view is
        // recreated.
        viewCache.clear()
    }

    companion object {
        /**
         * Passed as the second argument to toDecimalFormat on the salary field.
         */
        const val DEFAULT_VALUE = 0
    }
}
