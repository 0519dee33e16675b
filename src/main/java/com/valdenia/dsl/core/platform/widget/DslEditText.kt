/*
 * Wraps one input row in a frame: boolean attributes pick which of four layouts is inflated, and
 * the editText and errorView getters then resolve to that layout's field and error label. Setup
 * methods give the field a format, length limit or input type and attach a text watcher that
 * re-runs the matching validator on each change. Validators report through showError, which swaps
 * the field's background drawable and shows or hides the label. applyValidationMode snapshots the
 * text into previousText and raises the info error, and isTextChanged and the name watchers read
 * that state back. The mode flags must be fixed before setupDefaults inflates a layout.
 */
package com.valdenia.dsl.core.platform.widget

import android.app.BaseStateFrameLayout
import android.app.CustomViewEditTextBinding
import android.app.CustomViewEditTextEnglishBinding
import android.app.CustomViewEditTextEnglishNumberBinding
import android.app.CustomViewEditTextThaiBinding
import android.app.MaskTextWatcher
import android.app.TextNormalizer
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.valdenia.dsl.core.extension.isCitizenId
import com.valdenia.dsl.core.extension.isEmail
import com.valdenia.dsl.core.extension.isMobileNo
import com.valdenia.dsl.core.extension.isTelNo
import com.valdenia.dsl.core.extension.toCitizenId
import com.valdenia.dsl.core.extension.toCitizenId2
import com.valdenia.dsl.core.extension.toDecimalFormat
import com.valdenia.dsl.core.extension.toDisable
import com.valdenia.dsl.core.extension.toEnable
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toMobileNo
import com.valdenia.dsl.core.extension.toPinkCardId
import com.valdenia.dsl.core.extension.toTelNo
import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.core.extension.toVisible
import th.or.studentloan.app.R

/**
 * The four mode flags are checked in the same order everywhere: thaiMode first, then
 * englishNumberMode, then englishMode, else the default layout. When more than one is true, the
 * earliest wins.
 */
@Suppress("MemberVisibilityCanBePrivate", "unused")
class DslEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseStateFrameLayout(context, attrs, 0, 0) {

    /**
     * Only the binding that matches the active mode is assigned in setupDefaults. Reading any
     * other one throws UninitializedPropertyAccessException, so go through editText and errorView
     * rather than a binding directly.
     */
    lateinit var binding: CustomViewEditTextBinding
    lateinit var bindingThai: CustomViewEditTextThaiBinding
    lateinit var bindingEnglishNumber: CustomViewEditTextEnglishNumberBinding
    lateinit var bindingEnglish: CustomViewEditTextEnglishBinding

    /**
     * Unit label of the default layout. It is set in initViews only when layoutUnit exists, so it
     * stays null for the three language layouts.
     */
    private var unitView: TextView? = null
    private var thaiMode: Boolean = false
    private var englishNumberMode: Boolean = false
    private var englishMode: Boolean = false
    /**
     * Masking helper kept between setupCardTypeInput calls: the current one is handed to the
     * extension and its result is stored back here.
     */
    private var cardIdHelper: MaskTextWatcher? = null

    // Bit flag of this input, matched against the mode passed to applyValidationMode
    private var inputMode: Int = 0
    /**
     * Unit suffix read from attribute index 3. getString returns null when the attribute is
     * absent, and initViews treats null like empty and hides the unit row.
     */
    private var unitText: String? = ""

    /**
     * Text captured by applyValidationMode when it raised the info error. Empty means no snapshot,
     * and isTextChanged then reports any text as changed.
     */
    private var previousText: String = ""

    /**
     * Resolves on every read, so it always follows the mode flags. If a flag were changed after
     * inflation, the getter would reach a binding that was never assigned.
     */
    val editText: AppCompatEditText
        get() = when {
            thaiMode -> bindingThai.etInput
            englishNumberMode -> bindingEnglishNumber.etInput
            englishMode -> bindingEnglish.etInput
            else -> binding.etInput
        }

    val errorView: AppCompatTextView
        get() = when {
            thaiMode -> bindingThai.tvError
            englishNumberMode -> bindingEnglishNumber.tvError
            englishMode -> bindingEnglish.tvError
            else -> binding.tvError
        }

    /**
     * Checks the email format without touching the error label or background, unlike
     * validateEmail.
     */
    val isEmailValid: Boolean
        get() = editText.toText().isEmail()

    /**
     * Each branch inflates with attachToRoot false, adds the root itself and stores it as
     * contentView, which initViews later searches for the unit row. A layout missing any looked-up
     * id fails at once with a NullPointerException naming that id, instead of failing later on
     * first use.
     */
    override fun setupDefaults() {
        when {
            thaiMode -> {
                val root =
                    LayoutInflater.from(context).inflate(R.layout.custom_view_edit_text_thai, this, false)
                val etInput: AppCompatEditText = root.findViewById<AppCompatEditText>(R.id.etInput)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + root.resources.getResourceName(R.id.etInput)
                    )
                val tvError: AppCompatTextView = root.findViewById<AppCompatTextView>(R.id.tvError)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + root.resources.getResourceName(R.id.tvError)
                    )
                val view = CustomViewEditTextThaiBinding(root as LinearLayout, etInput, tvError)
                contentView = view.root
                addView(view.root)
                bindingThai = view
            }
            englishNumberMode -> {
                val root =
                    LayoutInflater.from(context).inflate(R.layout.custom_view_edit_text_english_number, this, false)
                val etInput: AppCompatEditText = root.findViewById<AppCompatEditText>(R.id.etInput)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + root.resources.getResourceName(R.id.etInput)
                    )
                val tvError: AppCompatTextView = root.findViewById<AppCompatTextView>(R.id.tvError)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + root.resources.getResourceName(R.id.tvError)
                    )
                val view = CustomViewEditTextEnglishNumberBinding(root as LinearLayout, etInput, tvError)
                contentView = view.root
                addView(view.root)
                bindingEnglishNumber = view
            }
            englishMode -> {
                val root =
                    LayoutInflater.from(context).inflate(R.layout.custom_view_edit_text_english, this, false)
                val etInput: AppCompatEditText = root.findViewById<AppCompatEditText>(R.id.etInput)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + root.resources.getResourceName(R.id.etInput)
                    )
                val tvError: AppCompatTextView = root.findViewById<AppCompatTextView>(R.id.tvError)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + root.resources.getResourceName(R.id.tvError)
                    )
                val view = CustomViewEditTextEnglishBinding(root as LinearLayout, etInput, tvError)
                contentView = view.root
                addView(view.root)
                bindingEnglish = view
            }
            else -> {
                // Only this layout is required to have the divider and the unit row, and its
                // binding takes all six views.
                val root = LayoutInflater.from(context).inflate(R.layout.custom_view_edit_text, this, false)
                val divider: View = root.findViewById<View>(R.id.divider)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + root.resources.getResourceName(R.id.divider)
                    )
                val etInput: AppCompatEditText = root.findViewById<AppCompatEditText>(R.id.etInput)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + root.resources.getResourceName(R.id.etInput)
                    )
                val layoutUnit: LinearLayout = root.findViewById<LinearLayout>(R.id.layoutUnit)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + root.resources.getResourceName(R.id.layoutUnit)
                    )
                val tvError: AppCompatTextView = root.findViewById<AppCompatTextView>(R.id.tvError)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + root.resources.getResourceName(R.id.tvError)
                    )
                val tvUnit: AppCompatTextView = root.findViewById<AppCompatTextView>(R.id.tvUnit)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + root.resources.getResourceName(R.id.tvUnit)
                    )
                val view =
                    CustomViewEditTextBinding(root as LinearLayout, divider, etInput, layoutUnit, tvError, tvUnit)
                contentView = view.root
                addView(view.root)
                binding = view
            }
        }
    }

    override fun initAttributes(attrs: AttributeSet?) {
        // DEFAULT_FLAGS is 0 for both the default style attribute and the default style resource,
        // so only values from the XML tag and the theme are read.
        val styledAttrs =
            context.theme.obtainStyledAttributes(attrs, R.styleable.DslEditText, DEFAULT_FLAGS, DEFAULT_FLAGS)

        // Indexes are positions within R.styleable.DslEditText: 2 sets thaiMode, 1 sets
        // englishNumberMode, 0 sets englishMode and 3 sets the unit text. Reordering the styleable
        // attributes changes which flag each index reads.
        thaiMode = styledAttrs.getBoolean(2, false)
        englishNumberMode = styledAttrs.getBoolean(1, false)
        englishMode = styledAttrs.getBoolean(0, false)
        unitText = styledAttrs.getString(3)
        // A TypedArray must be recycled after use, so every value is copied into a field before
        // this call.
        styledAttrs.recycle()
    }

    override fun initViews() {
        // findViewById returns null when the inflated layout has no layoutUnit, and then the unit
        // handling is skipped entirely.
        val layoutUnit: LinearLayout? = contentView.findViewById(R.id.layoutUnit)
        if (layoutUnit != null) {
            unitView = contentView.findViewById(R.id.tvUnit)

            if (unitText.isNullOrEmpty()) {
                layoutUnit.toGone()
            } else {
                layoutUnit.toVisible()
                // With a unit shown, the field takes the bordered stroke drawable. resetBackground
                // restores that same drawable by checking unitView's text.
                editText.setBackgroundResource(R.drawable.selector_stroke_border)
                unitView?.text = unitText
            }
        }
    }

    /**
     * Hides the error label and restores the normal background. It uses selector_stroke_border
     * when the unit label has text, and selector_stroke otherwise, including when unitView is null
     * in the language layouts.
     */
    fun resetBackground() {
        errorView.toGone()
        if (unitView?.text.isNullOrEmpty()) {
            editText.setBackgroundResource(R.drawable.selector_stroke)
        } else {
            editText.setBackgroundResource(R.drawable.selector_stroke_border)
        }
    }

    /**
     * Marks this field with flag 1, applies the toCitizenId formatting and revalidates on every
     * edit. Each call adds another watcher, and none is removed here.
     */
    fun setupCitizenIdInput() {
        inputMode = 1
        editText.toCitizenId()
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text: String = s.toString()

                validateCitizenIdInfo()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Only the values "04", "01" and "05" configure the field. Any other value leaves inputMode,
     * filters and watchers as they were. All three set flag 1; "05" masks with toPinkCardId and
     * the other two with toCitizenId2.
     */
    fun setupCardTypeInput(cardType: String) {
        when (cardType) {
            "04" -> {
                inputMode = 1
                cardIdHelper = editText.toCitizenId2(cardIdHelper)
                editText.inputType = InputType.TYPE_CLASS_NUMBER
                editText.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        val text: String = s.toString()

                        // The watcher captures cardType, so a later setup call with another type
                        // does not change what this watcher checks.
                        validateCitizenId(cardType)
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                })
            }
            "01" -> {
                inputMode = 1
                cardIdHelper = editText.toCitizenId2(cardIdHelper)
                editText.inputType = InputType.TYPE_CLASS_NUMBER
                editText.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        val text: String = s.toString()

                        validateCitizenId(cardType)
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                })
            }
            "05" -> {
                inputMode = 1
                cardIdHelper = editText.toPinkCardId(cardIdHelper)
                editText.inputType = InputType.TYPE_CLASS_NUMBER
                editText.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        val text: String = s.toString()

                        validateCitizenId(cardType)
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                })
            }
        }
    }

    /**
     * Passes only when isCitizenId holds and the first digit fits the card type. For example, with
     * "01" a valid id starting with 1 clears the error and returns true, while one starting with 0
     * shows the citizen-id error.
     */
    fun validateCitizenId(cardType: String): Boolean {
        val text = editText.toText()
        if (text.isCitizenId()) {
            when (cardType) {
                "01" -> {
                    return if (text.startsWith("0")) {
                        showError(context?.getString(R.string.loan_submit_error_citizen_id))
                        false
                    } else {
                        showError("")
                        true
                    }
                }
                "04", "05" -> {
                    // For "04" and "05" the id must begin with 0, 6 or 8. A valid id starting with
                    // 3, for instance, is rejected.
                    return if (!text.startsWith("0") && !text.startsWith("6") && !text.startsWith("8")) {
                        showError(context?.getString(R.string.loan_submit_error_citizen_id))
                        false
                    } else {
                        showError("")
                        true
                    }
                }
            }
            // Reached when the id is valid but cardType is none of the listed values, so such
            // types always fail.
            showError(context?.getString(R.string.loan_submit_error_citizen_id))
            return false
        }
        // Empty text gets its own message. Any other invalid text falls through to the citizen-id
        // error.
        if (text.isEmpty()) {
            showError(context?.getString(R.string.loan_submit_error_empty))
            return false
        }
        showError(context?.getString(R.string.loan_submit_error_citizen_id))
        return false
    }

    /**
     * Returns true for any valid id, even when the id still equals the snapshot. In that case the
     * info error stays on screen while the method reports success, so true does not mean that no
     * message is shown.
     */
    fun validateCitizenIdInfo(): Boolean {
        val text = editText.toText()
        if (text.isCitizenId()) {
            if (isTextChanged(text)) {
                showError("")
            } else {
                showError(context?.getString(R.string.loan_submit_error_info))
            }
            return true
        }
        if (text.isEmpty()) {
            showError(context?.getString(R.string.loan_submit_error_empty))
            return false
        }
        showError(context?.getString(R.string.loan_submit_error_citizen_id))
        return false
    }

    /**
     * && binds tighter than ||, so this is true when no snapshot exists or when the text differs
     * from it. For example, previousText "1234" with text "1234" gives false, text "1235" gives
     * true, and an empty previousText gives true for any text.
     */
    fun isTextChanged(text: String): Boolean {
        return previousText.isEmpty() || previousText.length > 0 && text != previousText
    }

    /**
     * Gives the same result as isEmailValid, but also updates the label and background.
     */
    fun validateEmail(): Boolean {
        val isValid = editText.toText().isEmail()
        if (isValid) {
            showError("")
        } else {
            showError(context?.getString(R.string.loan_submit_error_email))
        }
        return isValid
    }

    /**
     * Non-empty text always returns true. An info error already on the label is left in place, and
     * any other error is cleared.
     */
    fun validateInfo(): Boolean {
        if (editText.toText().isEmpty()) {
            showError(context?.getString(R.string.loan_submit_error_empty))
            return false
        }
        // The match is by text, so the info error is recognised only while the label holds exactly
        // that string.
        if (errorView.text.toString() != context?.getString(R.string.loan_submit_error_info)) {
            showError("")
        }
        return true
    }

    fun validateGpa(text: String): Boolean {
        if (text.isEmpty()) {
            showError(context?.getString(R.string.loan_submit_error_empty))
            return false
        }
        val gpa = if (text.length == 1 && text.startsWith(".")) {
            text.replace(".", "").toDoubleOrNull() ?: 0.0
        } else {
            text.toDouble()
        }
        if (gpa > 4.0) {
            showError(context?.getString(R.string.loan_submit_education_gpa_error))
            return false
        }
        showError("")
        return true
    }

    fun validateMobileNo(): Boolean {
        val text = editText.toText()
        if (text.isMobileNo()) {
            showError("")
            return true
        }
        when {
            text.isEmpty() -> showError(context?.getString(R.string.loan_submit_error_empty))
            // With a normalized length of 10 the number has the expected length but fails
            // isMobileNo, so the format message is chosen over the length message.
            TextNormalizer.normalize(text).length == 10 ->
                showError(context?.getString(R.string.loan_submit_error_mobile_no))
            else -> showError(context?.getString(R.string.loan_submit_error_mobile_no_length))
        }
        return false
    }

    /**
     * Unlike validateMobileNo, empty text clears the error yet still returns false. An empty field
     * therefore shows no message but is not counted as valid.
     */
    fun validateCovidMobileNo(): Boolean {
        val text = editText.toText()
        if (text.isMobileNo()) {
            showError("")
            return true
        }
        if (text.isEmpty()) {
            showError("")
        } else {
            if (TextNormalizer.normalize(text).length == 10) {
                showError(context?.getString(R.string.regis_covid_mobile_number_error))
            } else {
                showError(context?.getString(R.string.regis_covid_mobile_number_error))
            }
        }
        return false
    }

    /**
     * Follows the same pattern as validateEmail, using isTelNo and the tel-number message.
     */
    fun validateTelNo(): Boolean {
        val isValid = editText.toText().isTelNo()
        if (isValid) {
            showError("")
        } else {
            showError(context?.getString(R.string.loan_submit_error_tel_no))
        }
        return isValid
    }

    fun setupEmailInput() {
        // Assigning filters replaces the whole array, so any earlier filter on this field is
        // dropped in favour of the 150-character limit.
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(150))
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text: String = s.toString()

                validateEmail()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Flag 2 lets applyValidationMode target this field. The watcher keeps an info error on screen
     * while the user types and clears only other errors. Emptying the field shows the empty error.
     */
    fun setupThaiNameInput() {
        inputMode = 2
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(30))
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text: String = s.toString()

                if (text.length > 0) {
                    if (errorView.text.toString() != context?.getString(R.string.loan_submit_error_info)) {
                        showError("")
                    }
                } else {
                    showError(context?.getString(R.string.loan_submit_error_empty))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Works like setupThaiNameInput but uses flag 4, so a mode can target the two name fields
     * separately.
     */
    fun setupEnglishNameInput() {
        inputMode = 4
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(30))
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text: String = s.toString()

                if (text.length > 0) {
                    if (errorView.text.toString() != context?.getString(R.string.loan_submit_error_info)) {
                        showError("")
                    }
                } else {
                    showError(context?.getString(R.string.loan_submit_error_empty))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * inputMode is left unchanged here, so with no other setup call it stays 0 and no positive
     * mode matches this field.
     */
    fun setupMobileInput() {
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.toMobileNo()
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text: String = s.toString()

                validateMobileNo()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Uses the same formatting as setupMobileInput, but the watcher runs validateCovidMobileNo,
     * which leaves an empty field without a message.
     */
    fun setupCovidMobileInput() {
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.toMobileNo()
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text: String = s.toString()

                validateCovidMobileNo()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Revalidates with validateTelNo after every edit. inputMode is left unchanged.
     */
    fun setupTelInput() {
        editText.toTelNo()
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text: String = s.toString()

                validateTelNo()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Both branches pass the state straight to the parent class, so SavedState adds no restore
     * step of its own here.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // The !! throws NullPointerException if the parent returns no state. The parent's state is
        // wrapped in a SavedState and passed to saveState before it is returned.
        val parcelable = super.onSaveInstanceState()!!
        return SavedState(parcelable).apply {
            saveState(this)
        }
    }

    /**
     * Parcelable wrapper built on FrameSavedState. CREATOR rebuilds it from a parcel through the
     * constructor that takes a class loader.
     */
    class SavedState : FrameSavedState {
        constructor(superState: Parcelable) : super(superState)
        constructor(parcel: Parcel, classLoader: ClassLoader) : super(parcel, classLoader)

        companion object {
            // @JvmField exposes CREATOR as a static field, which Android's Parcelable lookup
            // requires.
            @JvmField
            val CREATOR = object : Parcelable.ClassLoaderCreator<SavedState> {

                override fun createFromParcel(source: Parcel, loader: ClassLoader): SavedState {
                    return SavedState(source, loader)
                }

                override fun createFromParcel(source: Parcel): SavedState? {
                    return null
                }

                // Array factory for the framework; every slot starts as null.
                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Reads the current text without changing the error label.
     */
    fun isEmpty(): Boolean {
        return editText.toText().isEmpty()
    }

    /**
     * Any negative mode disables the field, whatever inputMode holds. Otherwise the mode acts as a
     * bit mask. With inputMode 2, mode 6 gives 6 and 2 = 2, so the text is snapshotted and the
     * info error is shown; mode 1 gives 0, so nothing happens. The snapshot is taken first so
     * later edits can be compared against it.
     */
    fun applyValidationMode(mode: Int) {
        when {
            mode < 0 -> editText.toDisable()
            (mode and inputMode) > 0 -> {
                previousText = editText.toText()
                showError(context?.getString(R.string.loan_submit_error_info))
            }
        }
    }

    /**
     * Clearing focus on disable moves focus off a field that can no longer be typed in.
     */
    fun setInputEnabled(enabled: Boolean) {
        if (enabled) {
            editText.toEnable()
        } else {
            editText.toDisable()
            editText.clearFocus()
        }
    }

    /**
     * Null and "" both mean success: resetBackground hides the label. Any other text sets the
     * error stroke, writes the message and shows the label. The validators call showError("") to
     * clear an error.
     */
    fun showError(message: String?) {
        if (message.isNullOrEmpty()) {
            resetBackground()
        } else {
            editText.setBackgroundResource(R.drawable.stroke_error)
            errorView.text = message
            errorView.toVisible()
        }
    }

    /**
     * Replaces every filter on the field with a single length limit.
     */
    fun setMaxLength(maxLength: Int) {
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    /** An amount field's length: up to 12 characters, as 9,999,999.99 is written. */
    fun setFiltersMaxLength() = setMaxLength(12)

    /** Lets the field be typed in, or (false) shows its text read-only. */
    fun setEditable(editable: Boolean) {
        // All three properties change together, so when false the field takes focus neither by
        // touch nor by keyboard and accepts no input.
        editText.isFocusable = editable
        editText.isFocusableInTouchMode = editable
        editText.isEnabled = editable
    }

    /**
     * The pattern groups digits in threes with no fraction part, as in 1,234,567, and the keyboard
     * offers digits only.
     */
    fun setNumberFormat() {
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.toDecimalFormat("#,###,##0", 0)
    }

    fun setDecimalInput() {
        // The decimal flag lets the keyboard offer a point. IME_ACTION_DONE makes the action key
        // finish input.
        editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        editText.imeOptions = EditorInfo.IME_ACTION_DONE
        editText.toDecimalFormat()
    }

    /**
     * Plain required-field check: any text clears the error, including an info error, and empty
     * text shows the empty message.
     */
    fun setupValidationWatcher() {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text: String = s.toString()
                if (text.length > 0) {
                    showError("")
                } else {
                    showError(context?.getString(R.string.loan_submit_error_empty))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    companion object {
        /**
         * Passed as both defStyleAttr and defStyleRes in initAttributes, where 0 means no default
         * style is looked up.
         */
        const val DEFAULT_FLAGS = 0
    }
}
