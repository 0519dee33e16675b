/*
 * Renders a RecyclerView list of family-member forms, one inflated row per FamilyForm.
 * onCreateViewHolder inflates the row layout by hand into a PostponeFamilyFormBinding and records
 * the parent's Context. onBindViewHolder copies each form's values, error flags and topic code
 * into that binding. It then attaches fresh listener objects built from the adapter, the row
 * position and the item, and the public callback fields below are reachable through that adapter
 * reference. Binding writes back into the item itself, replacing null text fields with empty
 * strings.
 */
package android.app

import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.core.extension.toCitizenId
import com.valdenia.dsl.core.extension.toDisplayCitizenId
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.platform.widget.DslEditText
import com.valdenia.dsl.core.platform.widget.DslSelect
import com.valdenia.dsl.core.platform.widget.DslTextView
import th.or.studentloan.app.R
import android.widget.TextView

/**
 * Adapter for family member forms in the Postpone Family page.
 */
class PostponeFamilyAdapter : BaseListAdapter<FamilyForm, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    /**
     * Assigned in onCreateViewHolder and read during binding for error strings, so it holds the
     * Context of the most recently created holder; reading it before any holder exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * Keeps the hand-built binding so onBindViewHolder can reach every child view without further
     * findViewById lookups.
     */
    class FormViewHolder(val binding: PostponeFamilyFormBinding) : RecyclerView.ViewHolder(binding.root)

    // Default no-op callbacks
    var onDeleteClick: (@ParameterName(name = "position") Int, @ParameterName(name = "form") FamilyForm) -> Unit = { _, _ -> }

    var onEditClick: (@ParameterName(name = "position") Int, @ParameterName(name = "form") FamilyForm) -> Unit = { _, _ -> }

    var onSubmitClick: (position: Int, form: FamilyForm) -> Unit = { _, _ -> }

    /**
     * Unlike the other callbacks it receives only a position and no form.
     */
    var onPositionSelected: (Int) -> Unit = { }

    var onRelationChanged: (position: Int, form: FamilyForm) -> Unit = { _, _ -> }

    var onDOBChanged: (position: Int, form: FamilyForm) -> Unit = { _, _ -> }

    var onTopicChanged: (position: Int, form: FamilyForm) -> Unit = { _, _ -> }

    var onSubTopicChanged: (position: Int, form: FamilyForm) -> Unit = { _, _ -> }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Overwritten on every holder creation; all rows share this one adapter-wide field.
        context = parent.context
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the row correct layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_postpone_family_form, parent, false)

        // Looks up a required child view, failing with its resource name when it is absent
        fun <T : View> requireView(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // Each lookup throws at creation time with the resource name if the layout lacks that id,
        // so a layout change fails here rather than during binding.
        val etCitizenId = requireView<DslEditText>(R.id.etCitizenId)
        val etLastName = requireView<DslEditText>(R.id.etLastName)
        val etName = requireView<DslEditText>(R.id.etName)
        val ivClose = requireView<ImageView>(R.id.ivClose)
        val layoutDateOfBirth = requireView<LinearLayout>(R.id.layoutDateOfBirth)
        val layoutDay = requireView<LinearLayout>(R.id.layoutDay)
        val layoutMonth = requireView<LinearLayout>(R.id.layoutMonth)
        val layoutTopicInfo = requireView<LinearLayout>(R.id.layoutTopicInfo)
        val radioButtonDMY = requireView<AppCompatRadioButton>(R.id.radioButtonDMY)
        val radioButtonMY = requireView<AppCompatRadioButton>(R.id.radioButtonMY)
        val radioButtonY = requireView<AppCompatRadioButton>(R.id.radioButtonY)
        val radioGroup = requireView<RadioGroup>(R.id.radio_group)
        val slDay = requireView<DslSelect>(R.id.slDay)
        val slMonth = requireView<DslSelect>(R.id.slMonth)
        val slRelation = requireView<DslSelect>(R.id.slRelation)
        val slSub = requireView<DslSelect>(R.id.slSub)
        val slTopic = requireView<DslSelect>(R.id.slTopic)
        val slYear = requireView<DslSelect>(R.id.slYear)
        val tvCitizenIdLabel = requireView<DslTextView>(R.id.tvCitizenIdLabel)
        val tvDateofBirthCidLabel = requireView<DslTextView>(R.id.tvDateofBirthCidLabel)
        val tvDayOfBirthLabel = requireView<DslTextView>(R.id.tvDayOfBirthLabel)
        val tvDobError = requireView<TextView>(R.id.tvDobError)
        val tvLabel = requireView<TextView>(R.id.tvLabel)
        val tvLastNameLabel = requireView<DslTextView>(R.id.tvLastNameLabel)
        val tvMonthOfBirthLabel = requireView<DslTextView>(R.id.tvMonthOfBirthLabel)
        val tvNameLabel = requireView<DslTextView>(R.id.tvNameLabel)
        val tvRelationLabel = requireView<DslTextView>(R.id.tvRelationLabel)
        val tvTopicLabel = requireView<DslTextView>(R.id.tvTopicLabel)
        val tvYearOfBirthLabel = requireView<DslTextView>(R.id.tvYearOfBirthLabel)
        // Assumes the layout's root element is a ConstraintLayout; any other root type throws
        // ClassCastException.
        val root = view as ConstraintLayout

        // Arguments are positional, so their order must match the binding constructor's parameter
        // order exactly.
        val binding = PostponeFamilyFormBinding(
            root, etCitizenId, etLastName, etName,
            ivClose, layoutDateOfBirth, layoutDay, layoutMonth,
            layoutTopicInfo, radioButtonDMY, radioButtonMY, radioButtonY,
            radioGroup, slDay, slMonth, slRelation,
            slSub, slTopic, slYear, tvCitizenIdLabel, tvDateofBirthCidLabel,
            tvDayOfBirthLabel, tvDobError, tvLabel, tvLastNameLabel, tvMonthOfBirthLabel,
            tvNameLabel, tvRelationLabel, tvTopicLabel, tvYearOfBirthLabel
        )
        return FormViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FormViewHolder).run {

            val item = getItem(position)
            // The label numbers rows from one: position 0 shows the prefix followed by 1, and
            // position 2 shows it followed by 3.
            binding.tvLabel.text = StringBuilder().append("บุคคลที่ ").append(position + 1).toString()
            // Hidden at the start of every bind because rows are recycled; the topic and dob
            // branches further down may show it again.
            binding.layoutDateOfBirth.toGone()

            // Runs only while citizenId is still null, which in practice means the first bind of a
            // form, because the branch at the next citizenId check replaces null with an empty
            // string.
            if (item.citizenId == null) {
                binding.etCitizenId.editText.toCitizenId()
                binding.etCitizenId.editText.inputType = InputType.TYPE_CLASS_NUMBER
            }

            // Both branches call showFieldError; the empty-message path hides the error and
            // restores the normal stroke, clearing state a recycled row may carry from another
            // form.
            if (item.citizenIdError) {
                showFieldError(context.getString(R.string.loan_submit_error_citizen_id), binding.etCitizenId.errorView, binding.etCitizenId.editText)
            } else {
                showFieldError("", binding.etCitizenId.errorView, binding.etCitizenId.editText)
            }

            if (item.nameError) {
                showFieldError(context.getString(R.string.loan_submit_error_info), binding.etName.errorView, binding.etName.editText)
            } else {
                showFieldError("", binding.etName.errorView, binding.etName.editText)
            }

            if (item.lastNameError) {
                showFieldError(context.getString(R.string.loan_submit_error_info), binding.etLastName.errorView, binding.etLastName.editText)
            } else {
                showFieldError("", binding.etLastName.errorView, binding.etLastName.editText)
            }

            if (item.citizenId != null) {
                // toDisplayCitizenId formats the stored value for display, so the text field does
                // not necessarily match the raw stored string.
                binding.etCitizenId.editText.setText(item.citizenId!!.toDisplayCitizenId())
            } else {
                // The model is mutated during binding, so after one bind these fields are never
                // null again.
                item.citizenId = ""
                binding.etCitizenId.editText.setText("")
            }

            if (item.name != null) {
                binding.etName.editText.setText(item.name)
            } else {
                item.name = ""
                binding.etName.editText.setText("")
            }

            if (item.lastName != null) {
                binding.etLastName.editText.setText(item.lastName)
            } else {
                item.lastName = ""
                binding.etLastName.editText.setText("")
            }

            // Clearing first and then assigning new listeners ensures a recycled row reports focus
            // changes for this holder's current item, not a previously bound one.
            binding.etCitizenId.editText.onFocusChangeListener = null
            binding.etName.editText.onFocusChangeListener = null
            binding.etLastName.editText.onFocusChangeListener = null

            binding.etCitizenId.editText.onFocusChangeListener = CitizenIdFocusListener(
                this,
                item,
                this@PostponeFamilyAdapter
            )
            binding.etName.editText.onFocusChangeListener = LastNameFocusListener(
                this,
                item,
                this@PostponeFamilyAdapter
            )
            binding.etLastName.editText.onFocusChangeListener = LoanFieldFocusListener(
                this,
                item,
                this@PostponeFamilyAdapter
            )

            // With a single form the close icon is hidden, so the last remaining form cannot be
            // removed through it.
            if (itemCount == 1) {
                binding.ivClose.toGone()
            } else {
                binding.ivClose.toVisible()
            }

            // The duplicate-relation error is shown only when a relation is set; with no relation
            // the sub select is hidden and the relation select is reset.
            if (item.relation != null) {
                binding.slRelation.setItem(item.relation!!)
                if (item.relationError) {
                    binding.slRelation.showError("ไม่สามารถเลือกความสัมพันธ์นี้ซ้ำได้")
                }
            } else {
                binding.slSub.toGone()
                binding.slRelation.resetState()
            }

            if (item.topic != null) {
                binding.slTopic.setItem(item.topic!!)
                if (item.topicError) {
                    binding.slTopic.showError("กรุณาระบุสถานภาพบุคคลให้ถูกต้อง")
                }
                // Topic code decides visibility. "001" shows the topic info and date-of-birth
                // sections and hides sub. "002", "003" and "004" show sub and hide both sections.
                // Any other code hides all three; for example, code "003" leaves only slSub
                // visible.
                if (item.topic?.code == "001") {
                    binding.layoutTopicInfo.toVisible()
                    binding.layoutDateOfBirth.toVisible()
                    binding.slSub.toGone()
                } else if (item.topic?.code == "002") {
                    binding.slSub.toVisible()
                    binding.layoutDateOfBirth.toGone()
                    binding.layoutTopicInfo.toGone()
                } else if (item.topic?.code == "003") {
                    binding.slSub.toVisible()
                    binding.layoutDateOfBirth.toGone()
                    binding.layoutTopicInfo.toGone()
                } else if (item.topic?.code == "004") {
                    binding.layoutDateOfBirth.toGone()
                    binding.slSub.toVisible()
                    binding.layoutTopicInfo.toGone()
                } else {
                    binding.layoutDateOfBirth.toGone()
                    binding.slSub.toGone()
                    binding.layoutTopicInfo.toGone()
                }
            } else {
                // With no topic, slSub is hidden here regardless of any visibility the relation
                // branch left it in.
                binding.slSub.toGone()
                binding.slTopic.resetState()
                binding.layoutTopicInfo.toGone()
            }

            // Only the sub select's value and error are set here; its visibility stays whatever
            // the topic and relation branches decided.
            if (item.sub != null) {
                binding.slSub.setItem(item.sub!!)
                if (item.subError) {
                    binding.slSub.showError("กรุณาระบุโรคให้ถูกต้อง")
                }
            } else {
                binding.slSub.resetState()
            }

            // A non-null dob forces the date-of-birth section visible even when the topic branch
            // hid it, so for a topic other than "001" with a stored dob the section still appears.
            if (item.dob != null) {
                binding.layoutDateOfBirth.toVisible()
                binding.tvDobError.toGone()
                // Comparing with true treats a null dobError the same as false.
                if (item.dobError == true) {
                    binding.tvDobError.text = "กรุณาระบุ วัน เดือน ปีเกิด"
                    binding.tvDobError.toVisible()
                } else {
                    binding.tvDobError.toGone()
                }
            } else {
                // With no dob the section keeps whatever visibility earlier steps set; only the
                // error text is toggled here.
                if (item.dobError == true) {
                    binding.tvDobError.text = "กรุณาระบุ วัน เดือน ปีเกิด"
                    binding.tvDobError.toVisible()
                } else {
                    binding.tvDobError.toGone()
                }
            }

            // Year and month are restored with setItem, whereas day below is restored with
            // setText.
            if (item.year != null) {
                binding.slYear.setItem(item.year!!)
            } else {
                binding.slYear.resetState()
            }

            if (item.month != null) {
                binding.slMonth.setItem(item.month!!)
            } else {
                binding.slMonth.resetState()
            }

            if (item.day != null) {
                // Each date select falls back to resetState when its value is null, so a recycled
                // row never shows another form's date.
                binding.slDay.setText(item.day!!)
            } else {
                binding.slDay.resetState()
            }

            // Listeners are rebuilt on every bind and each captures the adapter, the position from
            // this bind and the current item.
            binding.slRelation.setOnClickListener(ItemClickListener5(this@PostponeFamilyAdapter, position, item))
            binding.slTopic.setOnClickListener(PostponeItemClickListener(this@PostponeFamilyAdapter, position, item))
            binding.slSub.setOnClickListener(ItemClickListener10(this@PostponeFamilyAdapter, position, item))
            // The close listener receives only the position, not the form.
            binding.ivClose.setOnClickListener(CloseClickListener(this@PostponeFamilyAdapter, position))
            binding.slYear.setOnClickListener(ItemClickListener3(this@PostponeFamilyAdapter, position, item))
            binding.slMonth.setOnClickListener(MonthClickListener(this@PostponeFamilyAdapter, position, item))
            binding.slDay.setOnClickListener(ItemClickListener11(this@PostponeFamilyAdapter, position, item))
            // The radio listener receives the holder, the item and the adapter, matching the
            // constructor shape of the focus listeners above.
            binding.radioGroup.setOnCheckedChangeListener(DateFilterRadioListener(this, item, this@PostponeFamilyAdapter))
        }
    }

    /**
     * A null or empty message hides errorView and sets the selector_stroke background. Any other
     * text applies stroke_error, sets the text and then shows the view.
     */
    fun showFieldError(error: String?, errorView: android.widget.TextView, editText: androidx.appcompat.widget.AppCompatEditText) {
        if (error.isNullOrEmpty()) {
            errorView.toGone()
            editText.setBackgroundResource(R.drawable.selector_stroke)
        } else {
            editText.setBackgroundResource(R.drawable.stroke_error)
            errorView.text = error
            errorView.toVisible()
        }
    }
}
