/*
 * Drives a four-level address picker with province, district, sub-district and postal code, each
 * shown in a DslSelect beside a label. Clicks on each picker go to caller-supplied callbacks. The
 * caller answers by calling the matching setter, which shows the choice, stores it, and clears and
 * locks the levels below it. setSelection replays that chain from stored codes, looking provinces
 * up in the list given to setProvinces, and isComplete reports whether all four values are held.
 * The binding is filled in initAttributes, so that must run before initViews or any setter touches
 * the pickers.
 */
package com.valdenia.dsl.core.platform.widget

import android.app.ActionEvent
import android.app.AddressInput
import android.app.BaseStateFrameLayout
import android.app.CustomViewProvinceBinding
import android.app.Province
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import th.or.studentloan.app.R

class DslProvince @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : BaseStateFrameLayout(context, attrs, 0, 0) {

    /**
     * Because this is lateinit, reading it before initAttributes assigns it throws, so every
     * setter depends on inflation having happened.
     */
    private lateinit var binding: CustomViewProvinceBinding

    /**
     * The current selections are read-only from outside and change only through the setters below,
     * which keep the lower levels consistent with the higher ones.
     */
    var province: Province? = null
        private set
    var district: AddressInput? = null
        private set
    var subDistrict: ActionEvent? = null
        private set
    var postalCode: String? = null
        private set

    /**
     * This is the lookup table for setSelection; it stays empty until setProvinces is called, and
     * while empty every code lookup yields null.
     */
    private var provinces: List<Province> = listOf()

    override fun initAttributes(attrs: AttributeSet?) {
        // Inflates the layout and binds its child views, failing on the first missing one
        val view = LayoutInflater.from(context).inflate(R.layout.custom_view_province, this, false)
        // The layout root must be a ConstraintLayout; any other root fails here with a
        // ClassCastException before any child is checked.
        val layout = view as ConstraintLayout
        // missingId always holds the ID about to be looked up, so when a lookup fails it names the
        // first absent view in the exception thrown below.
        var missingId = R.id.layoutSelectDistrict
        var inflated: CustomViewProvinceBinding? = null
        val selectDistrict = view.findViewById<DslSelect>(R.id.layoutSelectDistrict)
        if (selectDistrict != null) {
            missingId = R.id.layoutSelectPostalCode
            val selectPostalCode = view.findViewById<DslSelect>(R.id.layoutSelectPostalCode)
            if (selectPostalCode != null) {
                missingId = R.id.layoutSelectProvince
                val selectProvince = view.findViewById<DslSelect>(R.id.layoutSelectProvince)
                if (selectProvince != null) {
                    missingId = R.id.layoutSelectSubDistrict
                    val selectSubDistrict = view.findViewById<DslSelect>(R.id.layoutSelectSubDistrict)
                    if (selectSubDistrict != null) {
                        missingId = R.id.tvDistrictLabel
                        val tvDistrictLabel = view.findViewById<DslTextView>(R.id.tvDistrictLabel)
                        if (tvDistrictLabel != null) {
                            missingId = R.id.tvPostalCodeLabel
                            val tvPostalCodeLabel = view.findViewById<DslTextView>(R.id.tvPostalCodeLabel)
                            if (tvPostalCodeLabel != null) {
                                missingId = R.id.tvProvinceLabel
                                val tvProvinceLabel = view.findViewById<DslTextView>(R.id.tvProvinceLabel)
                                if (tvProvinceLabel != null) {
                                    missingId = R.id.tvSubDistrictLabel
                                    val tvSubDistrictLabel = view.findViewById<DslTextView>(R.id.tvSubDistrictLabel)
                                    if (tvSubDistrictLabel != null) {
                                        inflated = CustomViewProvinceBinding(
                                            layout,
                                            layout,
                                            selectDistrict,
                                            selectPostalCode,
                                            selectProvince,
                                            selectSubDistrict,
                                            tvDistrictLabel,
                                            tvPostalCodeLabel,
                                            tvProvinceLabel,
                                            tvSubDistrictLabel
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // inflated stays null unless all eight children were found.
        if (inflated == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        inflated.also {
            // The root is inflated detached (attachToRoot false) and attached here, and it is also
            // handed to the base class as contentView.
            contentView = it.root
            addView(it.root)
            binding = it
        }
    }

    override fun initViews() {
        // Each listener calls the callback property's current value at click time, so assigning
        // onProvinceClick and the others after initViews still takes effect.
        binding.layoutSelectProvince.setOnClickListener { onProvinceClick() }
        binding.layoutSelectDistrict.setOnClickListener { onDistrictClick() }
        binding.layoutSelectSubDistrict.setOnClickListener { onSubDistrictClick() }
        binding.layoutSelectPostalCode.setOnClickListener { onPostalCodeClick() }

        // Only the province picker starts enabled; each of the others unlocks once the level above
        // it is chosen.
        binding.layoutSelectSubDistrict.setEnabledState(false)
        binding.layoutSelectDistrict.setEnabledState(false)
        binding.layoutSelectPostalCode.setEnabledState(false)
    }

    var onProvinceClick: () -> Unit = {}

    fun setProvinces(provinces: List<Province>) {
        this.provinces = provinces
    }

    fun getProvinces(): List<Province> = provinces

    var onDistrictClick: () -> Unit = {}

    var onSubDistrictClick: () -> Unit = {}

    var onPostalCodeClick: () -> Unit = {}

    /**
     * Choosing a province, even null, unlocks the district picker and wipes district, sub-district
     * and postal code, both on screen and in the fields, since they belonged to the previous
     * province.
     */
    fun setProvince(province: Province?) {
        binding.layoutSelectProvince.setText(province?.display)

        binding.layoutSelectDistrict.setEnabledState(true)
        binding.layoutSelectDistrict.setText(null)

        binding.layoutSelectSubDistrict.setEnabledState(false)
        binding.layoutSelectSubDistrict.setText(null)

        binding.layoutSelectPostalCode.setText(null)
        binding.layoutSelectPostalCode.setEnabledState(false)

        this.province = province
        this.district = null
        this.subDistrict = null
        this.postalCode = null
    }

    fun setDistrict(district: AddressInput?) {
        binding.layoutSelectDistrict.setText(district?.display)

        // This is the same cascade one level down: the sub-district picker opens, and the postal
        // code is cleared and locked.
        binding.layoutSelectSubDistrict.setEnabledState(true)
        binding.layoutSelectSubDistrict.setText(null)

        binding.layoutSelectPostalCode.setText(null)
        binding.layoutSelectPostalCode.setEnabledState(false)

        this.district = district
        this.subDistrict = null
        this.postalCode = null
    }

    fun setSubDistrict(subDistrict: ActionEvent?) {

        binding.layoutSelectSubDistrict.setText(subDistrict?.display)

        this.subDistrict = subDistrict

        // Counts the entries in the current district's subdistricts whose code equals the chosen
        // one's; with no district the list is empty and the count is 0.
        val sameZipCode =
            (district?.subdistricts ?: listOf())
                .filter { it.code == this.subDistrict?.code }


        // For example, if two entries share the code, size is 2, so the postal code cannot be
        // derived and the user must pick it in the now-enabled picker. With 0 or 1 match the
        // picker is locked and the sub-district's own zipCode is copied, or null when the
        // sub-district is null.
        if (sameZipCode.size > 1) {
            this.postalCode = null
            binding.layoutSelectPostalCode.setText(null)
            binding.layoutSelectPostalCode.setEnabledState(true)
        } else {
            binding.layoutSelectPostalCode.setEnabledState(false)
            setPostalCode(subDistrict?.zipCode)
        }

    }

    /**
     * Sets the value without touching the picker's enabled state.
     */
    fun setPostalCode(postalCode: String?) {
        this.postalCode = postalCode
        binding.layoutSelectPostalCode.setText(postalCode)
    }

    fun setSelection(
        data: String?,
        data2: String?,
        data3: String?,
        zipCode: String?,
    ) {
        // Matches the province by code against the list from setProvinces; a null or unknown code
        // gives null, which then also makes districtItem and subDistrictItem null.
        val provinceItem = provinces.firstOrNull {
            it.code == data
        }
        val districtItem = if (data2 != null && provinceItem != null)
            provinceItem.findDistrict(data2) else null

        val subDistrictItem = if (data3 != null && districtItem != null)
            districtItem.findSubdistrict(data3) else null

        // Calling the setters top-down lets each one reset the levels below it before the next
        // setter fills them in.
        setProvince(provinceItem)
        setDistrict(districtItem)
        setSubDistrict(subDistrictItem)
        // Applied last, so the passed zipCode replaces whatever setSubDistrict derived, even when
        // zipCode is null.
        setPostalCode(zipCode)
    }

    /**
     * True only when all four levels hold a non-null value.
     */
    val isComplete: Boolean
        get() {
            if (province == null) return false
            if (district == null) return false
            if (subDistrict == null) return false
            return postalCode != null
        }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        // The saved state carries only the base class's state; no selection is written into it.
        val savedState = SaveState(superState!!)
        saveState(savedState)
        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // A SaveState adds no fields of its own, so both branches pass the whole state to the base
        // class.
        if (state !is SaveState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state)
    }

    class SaveState : BaseStateFrameLayout.FrameSavedState {

        constructor(superState: Parcelable) : super(superState)

        constructor(parcel: Parcel, classLoader: ClassLoader) : super(parcel, classLoader)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SaveState> =
                object : Parcelable.ClassLoaderCreator<SaveState> {
                    override fun createFromParcel(source: Parcel, loader: ClassLoader): SaveState =
                        SaveState(source, loader)

                    // Only the class-loader variant restores a state
                    override fun createFromParcel(`in`: Parcel): SaveState? = null

                    // The array starts with every slot null.
                    override fun newArray(size: Int): Array<SaveState?> = arrayOfNulls(size)
                }
        }
    }
}
