/*
 * Builds a parent-information form view from an inflated layout, fills it from a ParentDetail,
 * checks it, and reads it back as a LoanParentInfo. initAttributes inflates the layout and stores
 * the xh2 binding. initViews and the form methods reach the child views only through that binding,
 * so it must be set first. The selection fields (nationality, card type, non-citizen type, title,
 * education) are the shared state: the setSelected methods write them and update their selectors,
 * prefillForm drives those methods, and validate and collectFormData read them to pick which name
 * and ID fields count. Outside code hears of changes through the on-callback properties.
 */
package com.valdenia.dsl.core.platform.widget

import android.app.BaseStateFrameLayout
import android.app.ContactInfo2
import android.app.LoanParentInfo
import android.app.ParentDetail
import android.app.hw2
import android.app.qt1
import android.app.rt1
import android.app.st1
import android.app.tt1
import android.app.ut1
import android.app.vt1
import android.app.xh2
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.button.MaterialButton
import com.valdenia.dsl.core.extension.toDisable
import com.valdenia.dsl.core.extension.toEnable
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.core.extension.toVisible

import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads

import th.or.studentloan.app.R

class DslUserInfo @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : BaseStateFrameLayout(context, attributeSet, 0, 0) {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Inflates custom_view_user_info without attaching it, looks up each child by ID, packs them
     * into the xh2 binding, then attaches the layout. A missing ID throws before binding is
     * assigned, so later calls that touch binding throw UninitializedPropertyAccessException.
     */
    override fun initAttributes(attributeSet: AttributeSet?) {
        val v = LayoutInflater.from(context)
            .inflate(R.layout.custom_view_user_info, this, false)

        // Every child of the layout is mandatory; a missing one fails with its resource name
        fun <T : View> required(id: Int): T =
            v.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))

        val btnCardExample = required<MaterialButton>(R.id.btnCardExample)
        val btnPassportExample = required<MaterialButton>(R.id.btnPassportExample)
        val clNameAndSurnameContainer = required<ConstraintLayout>(R.id.clNameAndSurnameContainer)
        val clPersonalInfoContainer = required<ConstraintLayout>(R.id.clPersonalInfoContainer)
        val divider = required<View>(R.id.divider)
        val etCitizenId = required<DslEditText>(R.id.etCitizenId)
        val etEmail = required<DslEditText>(R.id.etEmail)
        val etMobileNo = required<DslEditText>(R.id.etMobileNo)
        val etName = required<DslEditText>(R.id.etName)
        val etNameE = required<DslEditText>(R.id.etNameE)
        val etPassportId = required<DslEditText>(R.id.etPassportId)
        val etSurName = required<DslEditText>(R.id.etSurName)
        val etSurNameE = required<DslEditText>(R.id.etSurNameE)
        val etTelNo = required<DslEditText>(R.id.etTelNo)
        // The inflated root is the container itself. The cast throws ClassCastException if the
        // layout's top view is not a ConstraintLayout. It is passed to xh2 twice, as the first and
        // the sixteenth argument.
        val root = v as ConstraintLayout
        val llCardTypeContainer = required<LinearLayoutCompat>(R.id.llCardTypeContainer)
        val llCardTypeInfo = required<LinearLayoutCompat>(R.id.llCardTypeInfo)
        val llNationalityContainer = required<LinearLayoutCompat>(R.id.llNationalityContainer)
        val llNotThai3Container = required<LinearLayoutCompat>(R.id.llNotThai3Container)
        val llSelectCardTypeContainer = required<LinearLayoutCompat>(R.id.llSelectCardTypeContainer)
        val llThai1Container = required<LinearLayoutCompat>(R.id.llThai1Container)
        val llThai2Container = required<LinearLayoutCompat>(R.id.llThai2Container)
        val radioButton11 = required<AppCompatRadioButton>(R.id.radioButton1_1)
        val radioButton12 = required<AppCompatRadioButton>(R.id.radioButton1_2)
        val radioButton21 = required<AppCompatRadioButton>(R.id.radioButton2_1)
        val radioButton22 = required<AppCompatRadioButton>(R.id.radioButton2_2)
        val radioButton23 = required<AppCompatRadioButton>(R.id.radioButton2_3)
        val radioGroup11 = required<RadioGroup>(R.id.radio_group1_1)
        val radioGroup21 = required<RadioGroup>(R.id.radio_group2_1)
        val selectEducation = required<DslSelect>(R.id.selectEducation)
        val selectNationality = required<DslSelect>(R.id.selectNationality)
        val selectThai2 = required<DslSelect>(R.id.selectThai2)
        val selectTitle = required<DslSelect>(R.id.selectTitle)
        val tvCardTypeInfo = required<TextView>(R.id.tvCardTypeInfo)
        val tvCitizenIdLabel = required<DslTextView>(R.id.tvCitizenIdLabel)
        val tvEducationLabel = required<AppCompatTextView>(R.id.tvEducationLabel)
        val tvEmailLabel = required<AppCompatTextView>(R.id.tvEmailLabel)
        val tvMobileNoLabel = required<DslTextView>(R.id.tvMobileNoLabel)
        val tvNameLabel = required<DslTextView>(R.id.tvNameLabel)
        val tvNameLabelE = required<DslTextView>(R.id.tvNameLabelE)
        val tvNationalityLabel = required<DslTextView>(R.id.tvNationalityLabel)
        val tvPassportIdLabel = required<DslTextView>(R.id.tvPassportIdLabel)
        val tvReasonLabel = required<DslTextView>(R.id.tvReasonLabel)
        val tvSurNameLabel = required<DslTextView>(R.id.tvSurNameLabel)
        val tvSurNameLabelE = required<DslTextView>(R.id.tvSurNameLabelE)
        val tvTelNoLabel = required<AppCompatTextView>(R.id.tvTelNoLabel)
        val tvThai2Label = required<DslTextView>(R.id.tvThai2Label)
        val tvTitleLabel = required<DslTextView>(R.id.tvTitleLabel)

        // xh2 takes the views by position, so the argument order must match its constructor.
        // Swapping two views of the same type still compiles but binds each to the other's field.
        val binding =
            xh2(
                root, btnCardExample, btnPassportExample,
                clNameAndSurnameContainer, clPersonalInfoContainer, divider, etCitizenId, etEmail,
                etMobileNo, etName, etNameE, etPassportId, etSurName,
                etSurNameE, etTelNo, root, llCardTypeContainer, llCardTypeInfo,
                llNationalityContainer, llNotThai3Container, llSelectCardTypeContainer, llThai1Container,
                llThai2Container, radioButton11, radioButton12, radioButton21,
                radioButton22, radioButton23, radioGroup11, radioGroup21, selectEducation,
                selectNationality, selectThai2, selectTitle, tvCardTypeInfo, tvCitizenIdLabel,
                tvEducationLabel, tvEmailLabel, tvMobileNoLabel, tvNameLabel, tvNameLabelE,
                tvNationalityLabel, tvPassportIdLabel, tvReasonLabel, tvSurNameLabel, tvSurNameLabelE,
                tvTelNoLabel, tvThai2Label, tvTitleLabel
            )
        // The layout is inflated with attachToRoot false, so addView is what attaches it. It is
        // kept as the content view before it joins this view.
        contentView = binding.a
        addView(binding.a)
        this.binding = binding
    }

    /**
     * Assigned at the end of initAttributes. Because it is lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: xh2

    /**
     * The renamed JVM setter avoids a clash with setSelectedTitle below, which would otherwise
     * have the same JVM signature. The same holds for the other three renamed setters, since
     * nullability does not change a JVM signature.
     */
    @set:JvmName("assignSelectedTitle")
    var selectedTitle: hw2? = null
    @set:JvmName("assignSelectedNationality")
    var selectedNationality: hw2? = null
    /**
     * Empty means no card type is chosen: validate rejects it in its first stage, and
     * collectFormData copies it unchanged into parentCardTypeCode. No method of this class assigns
     * it, so it is set by code outside the class.
     */
    var selectedCardTypeCode: String = ""
    @set:JvmName("assignSelectedThai2")
    var selectedThai2: hw2? = null
    @set:JvmName("assignSelectedEducation")
    var selectedEducation: hw2? = null
    /**
     * Set by validate to the first failing view in check order, and null after a run that passes.
     * It stays null until validate first runs.
     */
    var firstInvalidView: View? = null

    /**
     * Callers fill these lists. prefillForm looks codes up in them and selects nothing when a code
     * is absent or a list is still empty.
     */
    var cardTypeOptions: List<hw2> = emptyList()
    var thai2Options: List<hw2> = emptyList()
    var educationOptions: List<hw2> = emptyList()
    var nationalityOptions: List<hw2> = emptyList()
    var radioGroup1Options: List<hw2> = emptyList()
    var radioGroup2Options: List<hw2> = emptyList()
    var thaiTitleOptions: List<hw2> = emptyList()
    var foreignTitleOptions: List<hw2> = emptyList()


    var titleOptions: List<hw2> = emptyList()
        set(value) {
            field = value
        }

    /**
     * Receives true from setSelectedThai2 in every branch and from prefillForm for card type "02".
     * Receives false from setSelectedNationality for codes "01" and "02".
     */
    var onSetRequired: ((Boolean) -> Unit) = { }
    var onNationalityClick: () -> Unit = { }
    var onTitleClick: () -> Unit = { }
    var onThai2Click: () -> Unit = { }
    var onEducationClick: () -> Unit = { }
    var onInputChange: () -> Unit = { }
    var onReset: () -> Unit = { }
    var onClearSelection: () -> Unit = { }
    var onToggleVisibility: () -> Unit = { }
    var onThai3Change: () -> Unit = { }
    var onChange: (String) -> Unit = { _: String -> }
    var onNationalityChange: (String?) -> Unit = { }

    /**
     * Shows one view in each of four pairs, E/F, h/i, G/H and k/l, with the second of each pair
     * shown when isEnglish is true. Only visibility changes. validate and collectFormData choose
     * h/k or i/l by selectedCardTypeCode, not by this mode, so the pair shown and the pair read
     * can differ. An exception is printed and swallowed, which can leave the pairs half switched.
     */
    fun setEnglishNameMode(isEnglish: Boolean) {
        try {
            if (isEnglish) {
                binding.E.toGone()
                binding.F.toVisible()

                binding.h.toGone()
                binding.i.toVisible()

                binding.G.toGone()
                binding.H.toVisible()

                binding.k.toGone()
                binding.l.toVisible()
            } else {
                binding.E.toVisible()
                binding.F.toGone()

                binding.h.toVisible()
                binding.i.toGone()

                binding.G.toVisible()
                binding.H.toGone()

                binding.k.toVisible()
                binding.l.toGone()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fills the form from a ParentDetail. Nationality is set first because setSelectedNationality
     * clears the title and both radio groups. Titles are chosen last in each card-type branch
     * because setSelectedThai2 clears the title and swaps titleOptions. Once initViews has run,
     * each setText fires its TextWatcher, so onInputChange runs during the fill.
     * radioGroup1Options needs at least two entries and radioGroup2Options at least three, or the
     * label lines throw IndexOutOfBoundsException.
     */
    fun prefillForm(data: ParentDetail) {
        nationalityOptions.firstOrNull { it.code == data.parentNationalityCode }?.let {
            setSelectedNationality(it)
        }
        binding.s.text = radioGroup1Options[0].display
        binding.t.text = radioGroup1Options[1].display
        binding.u.text = radioGroup2Options[0].display

        binding.v.text = radioGroup2Options[1].display
        binding.w.text = radioGroup2Options[2].display

        // Thai2 is set before the card-type switch, so for every card type the title lookup below
        // searches the titleOptions list that setSelectedThai2 picked. If no thai2 code matches,
        // titleOptions keeps what it held before.
        thai2Options.firstOrNull { it.code == data.noneCitizenPersonTypeCode }?.let {
            setSelectedThai2(it)
        }
        // === Personal info ===
        if (data.parentCardTypeCode != "03") {
            // For any card type but "03", including null or unknown codes, the names go to h and
            // k. For "03" they go to i and l in the switch below, and h and k keep their text.
            // Example: type "03" with firstNameTh "A" leaves binding.h unchanged and sets
            // binding.i to "A".
            binding.h.editText.setText(data.firstNameTh)
            binding.k.editText.setText(data.lastNameTh)
        }
        binding.m.editText.setText(data.contactInfo?.homePhoneNo)
        binding.g.editText.setText(data.contactInfo?.mobilePhoneNo)
        binding.f.editText.setText(data.contactInfo?.email)
        educationOptions.firstOrNull { it.code == data.educationLevelParentCode }?.let {
            setSelectedEducation(it)
        }
        // --- Decide which type to select + required ---
        when (data.parentCardTypeCode) {
            "01" -> {
                // Codes "01", "04" and "05" differ only in which radio button is checked; each
                // fills binding.e from cid. Any other code outside "01" to "05" checks no button
                // and fills no ID field, though the validation mode and lock below still apply.
                binding.s.isChecked = true
                binding.e.editText.setText(data.cid)

                titleOptions.firstOrNull { it.code == data.titleCodeTh }?.let {
                    setSelectedTitle(it)
                }
            }
            "02" -> {
                // Type "02" fills no ID field. It repeats the thai2 selection before choosing the
                // title, then reports required as true.
                binding.t.isChecked = true
                thai2Options.firstOrNull { it.code == data.noneCitizenPersonTypeCode }?.let {
                    setSelectedThai2(it)
                }
                titleOptions.firstOrNull { it.code == data.titleCodeTh }?.let {
                    setSelectedTitle(it)
                }
                onSetRequired(true)
            }
            "03" -> {
                // Type "03" takes its ID from noneCitizenId into binding.j instead of from cid
                // into binding.e.
                binding.u.isChecked = true
                binding.j.editText.setText(data.noneCitizenId)
                titleOptions.firstOrNull { it.code == data.titleCodeTh }?.let {
                    setSelectedTitle(it)
                }
                binding.i.editText.setText(data.firstNameTh)
                binding.l.editText.setText(data.lastNameTh)
            }
            "04" -> {
                binding.v.isChecked = true
                binding.e.editText.setText(data.cid)
                titleOptions.firstOrNull { it.code == data.titleCodeTh }?.let {
                    setSelectedTitle(it)
                }
            }

            "05" -> {
                binding.w.isChecked = true
                binding.e.editText.setText(data.cid)
                titleOptions.firstOrNull { it.code == data.titleCodeTh }?.let {
                    setSelectedTitle(it)
                }
            }
        }
        // The validation mode reaches only e, h and k. The i, l and j fields used by type "03" do
        // not get it.
        binding.e.applyValidationMode(data.fieldCorrection)
        binding.h.applyValidationMode(data.fieldCorrection)
        binding.k.applyValidationMode(data.fieldCorrection)
        // A negative data.fieldCorrection also locks the inputs through disableInputs.
        if(data.fieldCorrection < 0)  disableInputs()
    }

    /**
     * Passing null clears both the field and the item the selector shows. setSelectedThai2 and
     * setSelectedNationality call it this way.
     */
    fun setSelectedTitle(title: hw2?) {
        selectedTitle = title
        binding.C.setItem(selectedTitle)
    }

    /**
     * Locks the nationality selector, all five card-type buttons, the thai2 and title selectors,
     * binding.j's input, and the i and l fields. The e, h and k inputs are left as they are.
     */
    fun disableInputs() {
        binding.A.setEnabledState(false)

        binding.s.toDisable()
        binding.t.toDisable()
        binding.u.toDisable()
        binding.v.toDisable()
        binding.w.toDisable()

        binding.B.setEnabledState(false)

        binding.C.setEnabledState(false)

        binding.j.editText.toDisable()

        binding.i.toDisable()
        binding.l.toDisable()
    }

    /**
     * Turns on only the e, h and k edit texts, none of which disableInputs turns off. So this
     * method does not reverse disableInputs.
     */
    fun enableInputs() {
        binding.e.editText.toEnable()

        binding.h.editText.toEnable()

        binding.k.editText.toEnable()
    }

    /**
     * Builds a new LoanParentInfo from the current selections and inputs without checking them;
     * validate is a separate call. Which name fields are read depends on selectedCardTypeCode
     * alone.
     */
    fun collectFormData(): LoanParentInfo {
        val parentInfo = LoanParentInfo()

        // ข้อมูลบัตร
        parentInfo.parentNationalityCode = selectedNationality?.code
        parentInfo.parentCardTypeCode = selectedCardTypeCode
        val type = selectedCardTypeCode

        // ข้อมูลส่วนบุคคล
        parentInfo.titleCodeTh = selectedTitle?.code

        // Any type but "03", including an empty one, reads the names from h and k. cid is set only
        // when binding.e has text, so an empty field leaves cid at its LoanParentInfo default.
        if (type != "03") {
            parentInfo.firstNameTh = binding.h.editText.toText()
            parentInfo.lastNameTh = binding.k.editText.toText()
            if (!binding.e.editText.toText().isNullOrEmpty()) parentInfo.cid =
                binding.e.editText.toText()
        } else {
            // Type "03" never sets cid, and noneCitizenId is copied even when empty.
            parentInfo.firstNameTh = binding.i.editText.toText()
            parentInfo.lastNameTh = binding.l.editText.toText()
            parentInfo.noneCitizenId = binding.j.editText.toText()
        }

        // สัญชาติ
        if (type == "02") {
            // The non-citizen type code is sent only for card type "02". For other types, a thai2
            // choice left from earlier is ignored.
            parentInfo.noneCitizenPersonTypeCode = selectedThai2?.code
        }

        val email = binding.f.editText.toText()

        val telephone = binding.m.editText.toText()

        val mobileNo = binding.g.editText.toText()

        // The contact fields are always copied, empty text included, whatever the card type.
        parentInfo.contactInfo = ContactInfo2(
            email = email, homePhoneNo = telephone, mobilePhoneNo = mobileNo
        )
        // วุฒิการศึกษา
        parentInfo.educationLevelParentCode = selectedEducation?.code
        return parentInfo
    }


    /**
     * Runs in two stages. The first checks nationality, that a card type is chosen, the thai2
     * selection for "02", and binding.j for "03". Any failure there returns false at once, so
     * later fields are not checked until those pass. The second stage checks the ID (except for
     * "02" and "03"), the title, the name pair for the card type, the telephone, the mobile number
     * and the email. firstInvalidView keeps the first failure in that order.
     */
    fun validate(): Boolean {
        firstInvalidView = null
        var isValid = true

        /**
         * Check nationality
         */
        if (selectedNationality == null) {
            // validateItem is passed the null selection. The missing card type below calls no
            // validator and only records binding.p.
            binding.A.validateItem(selectedNationality)
            if (firstInvalidView == null) {
                firstInvalidView = binding.A
            }
            isValid = false
        }

        if (selectedCardTypeCode.isEmpty()) {
            if (firstInvalidView == null) {
                firstInvalidView = binding.p
            }
            isValid = false
        }

        if (selectedCardTypeCode == "02") {
            if (selectedThai2 == null) {
                // validateItem runs on B, but the view recorded as first invalid is binding.r.
                binding.B.validateItem(selectedThai2)
                if (firstInvalidView == null) {
                    firstInvalidView = binding.r
                }
                isValid = false
            }
        }

        if (selectedCardTypeCode == "03") {
            if (!binding.j.validateInfo()) {
                if (firstInvalidView == null) {
                    firstInvalidView = binding.j
                }
                isValid = false
            }
        }

        // Example: no nationality with card type "01" returns false here with firstInvalidView set
        // to binding.A, and the ID, names, phones and email go unchecked. Reaching this line with
        // isValid true means nothing was recorded, so the reset below leaves firstInvalidView
        // null.
        if (!isValid) return isValid
        firstInvalidView = null

        /**
         * Check userInfo
         */

        if (selectedCardTypeCode != "03" && selectedCardTypeCode != "02") {
            // validateCitizenId receives the card type, so codes "01", "04" and "05" reach it.
            // "02" skips the ID check, and "03" had binding.j checked in the first stage instead.
            var citizenValid = true
            if (!binding.e.validateCitizenId(selectedCardTypeCode)) {
                citizenValid = false

                if (firstInvalidView == null) {
                    firstInvalidView = binding.e
                }
            }

            isValid = isValid && citizenValid
        }

        // From here on, every check runs even after a failure, and only the first failure sets
        // firstInvalidView.
        if (selectedTitle == null) {
            binding.C.validateItem(selectedTitle)
            if (firstInvalidView == null) {
                firstInvalidView = binding.C
            }
            isValid = false
        }

        // Type "03" checks binding.i and binding.l. Any other type checks binding.h and binding.k,
        // whichever pair setEnglishNameMode shows.
        if (selectedCardTypeCode != "03") {
            if (!binding.h.validateInfo()) {
                if (firstInvalidView == null) {
                    firstInvalidView = binding.h
                }
                isValid = false
            }
        } else {
            if (!binding.i.validateInfo()) {
                if (firstInvalidView == null) {
                    firstInvalidView = binding.i
                }
                isValid = false
            }
        }

        if (selectedCardTypeCode != "03") {
            if (!binding.k.validateInfo()) {
                if (firstInvalidView == null) {
                    firstInvalidView = binding.k
                }
                isValid = false
            }
        } else {
            if (!binding.l.validateInfo()) {
                if (firstInvalidView == null) {
                    firstInvalidView = binding.l
                }
                isValid = false
            }
        }

        // Telephone, mobile and email are checked for every card type.
        if (!binding.m.validateTelNo()) {
            if (firstInvalidView == null) {
                firstInvalidView = binding.m
            }
            isValid = false
        }

        if (!binding.g.validateMobileNo()) {
            if (firstInvalidView == null) {
                firstInvalidView = binding.g
            }
            isValid = false
        }


        if (!binding.f.validateEmail()) {
            if (firstInvalidView == null) {
                firstInvalidView = binding.f
            }
            isValid = false
        }

        return isValid
    }

    /**
     * Installs listeners on the binding's views, so initAttributes must have run first. Each of
     * the six text fields gets a TextWatcher that calls onInputChange after every change,
     * including changes made by setText. Only the four name fields also get focus listeners.
     */
    override fun initViews() {
        binding.C.setOnClickListener { onTitleClick() }
        binding.z.setOnClickListener { onEducationClick() }

        binding.h.setupThaiNameInput()
        binding.h.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                val input = editable.toString()
                onInputChange()
            }
        })
        binding.h.editText.setOnFocusChangeListener(st1(this))


        binding.k.setupThaiNameInput()
        binding.k.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                val input = editable.toString()
                onInputChange()
            }
        })
        binding.k.editText.setOnFocusChangeListener(vt1(this))


        binding.i.setupEnglishNameInput()
        binding.i.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                val input = editable.toString()
                onInputChange()
            }
        })
        binding.i.editText.setOnFocusChangeListener(qt1(this))

        binding.l.setupEnglishNameInput()
        binding.l.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                val input = editable.toString()
                onInputChange()
            }
        })
        binding.l.editText.setOnFocusChangeListener(ut1(this))

        binding.m.setupTelInput()
        binding.m.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                val input = editable.toString()
                onInputChange()
            }
        })

        binding.g.setupMobileInput()
        binding.g.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                val input = editable.toString()
                onInputChange()
            }
        })

        binding.f.setupEmailInput()
        binding.f.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                val input = editable.toString()
                onInputChange()
            }
        })

        binding.A.setOnClickListener { onNationalityClick() }

        // p and d start hidden unless a nationality was chosen before this runs.
        // setSelectedNationality later shows p, and setSelectedThai2 shows d.
        if (selectedNationality == null) {
            binding.p.toGone()
            binding.d.toGone()
        }

        // The two radio groups get separate listeners. The clearCheck calls in
        // setSelectedNationality make each group's listener fire with checkedId -1.
        binding.x.setOnCheckedChangeListener(tt1(this))

        binding.y.setOnCheckedChangeListener(rt1(this))

        binding.B.setOnClickListener { onThai2Click() }
    }

    /**
     * Stores the education choice and shows it on binding.z. validate does not check it;
     * collectFormData reads its code.
     */
    fun setSelectedEducation(it: hw2) {
        selectedEducation = it
        binding.z.setItem(selectedEducation)
    }

    /**
     * Every call clears the title and swaps the title list: thaiTitleOptions for code "01",
     * foreignTitleOptions otherwise. Each branch reports required as true; then d is shown and
     * onToggleVisibility runs. Example: changing from code "01" to "03" empties the title and
     * makes the title selector use foreignTitleOptions.
     */
    fun setSelectedThai2(it: hw2) {
        selectedThai2 = it
        binding.B.setItem(selectedThai2)

        if (selectedThai2?.code == "01") {

            selectedTitle = null
            setSelectedTitle(null)
            titleOptions = thaiTitleOptions
            onSetRequired(true)
        } else {

            selectedTitle = null
            setSelectedTitle(null)
            titleOptions = foreignTitleOptions

            if (selectedThai2?.code == "04" || selectedThai2?.code == "05") {

                onSetRequired(true)
            } else {

                onSetRequired(true)
            }
        }

        binding.d.toVisible()

        onToggleVisibility()
    }


    /**
     * Codes "01" and "02" reset the card-type area. The title is cleared, p is shown, one radio
     * group is shown and the other hidden, both groups are cleared, dependent views are hidden,
     * and onClearSelection runs. "01" also hides o, which "02" leaves as it is. Any other code
     * only updates the selector and calls onNationalityChange, with no change to required.
     */
    fun setSelectedNationality(it: hw2) {
        selectedNationality = it
        binding.A.setItem(selectedNationality)


        when (it.code) {
            "01" -> {

                selectedTitle = null

                setSelectedTitle(null)

                binding.p.toVisible()

                binding.x.toVisible()

                binding.y.toGone()

                /**
                 * Clear Selection
                 */
                binding.x.clearCheck()
                binding.y.clearCheck()

                /**
                 * Hide
                 */
                binding.o.toGone()
                binding.q.toGone()
                binding.r.toGone()
                binding.d.toGone()

                onClearSelection()

                binding.n.toGone()
            }

            "02" -> {

                selectedTitle = null

                setSelectedTitle(null)

                binding.p.toVisible()

                binding.x.toGone()

                binding.y.toVisible()

                /**
                 * Clear Selection
                 */
                binding.x.clearCheck()
                binding.y.clearCheck()

                /**
                 * Hide
                 */
                binding.q.toGone()
                binding.r.toGone()
                binding.d.toGone()

                onClearSelection()

                binding.n.toGone()
            }
        }

        // onNationalityChange runs before onSetRequired(false), which is sent only for codes "01"
        // and "02".
        onNationalityChange(it.code)

        when (it.code) {
            "01" -> onSetRequired(false)
            "02" -> onSetRequired(false)
        }
    }

    /**
     * Both branches pass the state to the superclass unchanged.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state)
    }

    /**
     * Wraps the superclass state in SavedState and passes it to saveState before returning it.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val savedState = SavedState(superState!!)
        saveState(savedState)
        return savedState
    }

    /**
     * Adds no fields to FrameSavedState, and writeToParcel only delegates to the superclass.
     */
    class SavedState : BaseStateFrameLayout.FrameSavedState {

        constructor(superState: Parcelable) : super(superState)

        constructor(parcel: Parcel, classLoader: ClassLoader) : super(parcel, classLoader)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> =
                object : Parcelable.ClassLoaderCreator<SavedState> {
                    override fun createFromParcel(source: Parcel): SavedState? {
                        return null
                    }

                    override fun newArray(size: Int): Array<SavedState?> {
                        return arrayOfNulls(size)
                    }

                    // Used when a ClassLoader is supplied; builds SavedState through the parcel
                    // constructor.
                    override fun createFromParcel(source: Parcel, loader: ClassLoader): SavedState {
                        return SavedState(source, loader)
                    }
                }
        }
    }
}
