/*
 * Lets the user say whether their current address matches the house-register address or enter it
 * field by field, and restores any saved residence address into the form. m1 builds the binding
 * from looked-up views, loads the province list once, and connects the province, district,
 * sub-district and postal code pickers to v1, u1, w1 and x1. j1 observes the shared view model's
 * address state. updateNextButton decides from the radio state, the picker and the address number
 * whether Next is enabled. Next clicks go through a 150 ms debounce and are observed on the main
 * thread before reaching mq3.
 */
package com.valdenia.dsl.presentation.edituserinfo

import android.app.dj2
import android.app.kq3
import android.app.lq3
import android.app.Province
import android.app.mq3
import android.app.oq3
import android.app.pn
import android.app.pq3
import android.app.qq3
import android.app.rq3
import android.app.sq3
import android.app.up3
import android.app.yn2
import android.app.yr3
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels

import com.google.android.material.card.MaterialCardView
import com.valdenia.dsl.core.extension.hideKeyboard
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.platform.widget.DslRadioButton
import com.valdenia.dsl.presentation.edituserinfo.viewmodel.EditUserInfoViewModel

import java.util.concurrent.TimeUnit

import th.or.studentloan.app.R
import io.reactivex.android.schedulers.AndroidSchedulers

class EditCurrentAddressInfoFragment : yr3(R.layout.fragment_edit_current_address) {

    /**
     * Scoped to the hosting activity, so this fragment shares one EditUserInfoViewModel instance
     * with that activity and with any sibling fragment that also uses activityViewModels.
     */
    val viewModel: EditUserInfoViewModel by activityViewModels()

    lateinit var binding: dj2

    /**
     * Held by the fragment rather than the view, so the list loaded in m1 survives a rebuilt view
     * and is only fetched while it is still empty.
     */
    private var provinces: List<Province> = emptyList()


    override fun onPause() {
        super.onPause()
        // This reads binding, so it assumes m1 has already run; before that, the lateinit property
        // throws UninitializedPropertyAccessException.
        binding.c.g.hideKeyboard()
    }

    override fun j1() {
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // does not pile up across view rebuilds.
        viewModel.addressState.f(viewLifecycleOwner, up3(this))
    }

    override fun m1() {
        // requireView throws IllegalStateException if there is no view yet; each lookup below
        // fails fast with the resource name rather than putting a null view into the binding.
        val view = requireView()
        val buttonNext = view.findViewById<AppCompatButton>(R.id.buttonNext)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.buttonNext))
        val cvEditUserInfo = view.findViewById<MaterialCardView>(R.id.cvEditUserInfo)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cvEditUserInfo))
        val layoutEditInfoView = view.findViewById<View>(R.id.layoutEditInfo)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.layoutEditInfo))
        val layoutEditInfo = yn2.b(layoutEditInfoView)
        val radioButtonEditCurrentAddress = view.findViewById<DslRadioButton>(R.id.radioButtonEditCurrentAddress)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.radioButtonEditCurrentAddress))
        val radioButtonHouseRegister = view.findViewById<DslRadioButton>(R.id.radioButtonHouseRegister)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.radioButtonHouseRegister))
        val textView29 = view.findViewById<TextView>(R.id.textView29)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textView29))
        val textView35 = view.findViewById<TextView>(R.id.textView35)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textView35))
        binding = dj2(
            view as NestedScrollView,
            buttonNext,
            cvEditUserInfo,
            layoutEditInfo,
            radioButtonEditCurrentAddress,
            radioButtonHouseRegister,
            textView29,
            textView35,
        )

        // If getProvinces returns an empty list, the condition stays true and the list is fetched
        // again on the next call to m1.
        if (provinces.isEmpty()) provinces = X0().getProvinces()
        binding.c.apply {
            b.setProvinces(provinces)
            b.onProvinceClick = {
                v1(b, pq3(this@EditCurrentAddressInfoFragment))
            }
            b.onDistrictClick = {
                u1(b, qq3(this@EditCurrentAddressInfoFragment))
            }
            b.onSubDistrictClick = {
                w1(b, rq3(this@EditCurrentAddressInfoFragment))
            }
            b.onPostalCodeClick = {
                x1(b, sq3(this@EditCurrentAddressInfoFragment))
            }
        }
        val addr = a1().addresses
        // A null addresses object falls to the else branch, so a user with no saved data starts
        // with binding.d checked and binding.c.a shown.
        if (addr != null && addr.residenceAsHouseRegister) {
            // Both buttons are set explicitly; the code does not rely on a radio group to clear
            // the other one.
            binding.e.setChecked(true)
            binding.d.setChecked(false)
            binding.c.a.toGone()
        } else {
            binding.d.setChecked(true)
            binding.e.setChecked(false)
            binding.c.a.toVisible()
            // With no saved residenceAddr, the fields keep what the layout gives them and only the
            // radio state is set.
            a1().addresses?.residenceAddr?.let {
                binding.c.apply {
                    g.setText(it.addressNo)
                    d.setText(it.building)
                    e.setText(it.buildingFloor)
                    i.setText(it.buildingRoom)
                    j.setText(it.soi)
                    c.setText(it.alley)
                    k.setText(it.village)
                    f.setText(it.moo)
                    h.setText(it.street)
                    b.setSelection(it.province, it.district, it.subDistrict, it.postCode)
                }
            }
        }

        // The listener is added after the saved address number is written in the else branch, so
        // restoring that text does not fire it.
        binding.c.g.addTextChangedListener(oq3(this))

        binding.e.setOnClickListener(kq3(binding, this))

        binding.d.setOnClickListener(lq3(binding))

        // Debounced clicks on the Next button
        R0().c(
            pn.c(binding.b, "buttonNext", binding.b)
                .debounce(150, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mq3(this)) { it.printStackTrace() }
        )
    }

    companion object {
        const val DEFAULT_INT = 0

        // Next is enabled for the house-register option, or once an address number and a complete province selection are given
        @JvmStatic
        fun updateNextButton(fragment: EditCurrentAddressInfoFragment) {
            // Example: with binding.e unchecked, a complete picker and address number "12",
            // addressReady is true and Next is enabled. If the number is cleared, it turns false.
            // If binding.e is checked, Next is enabled whatever the form holds.
            val isRegister = fragment.binding.e.checked
            val addressReady = !isRegister && fragment.binding.c.b.isComplete &&
                fragment.binding.c.g.toText().isNotEmpty()
            fragment.binding.b.isEnabled = isRegister || addressReady
        }
    }

}
