/*
 * Shows an editable form for the user's title, first name, surname and laser code, prefilled from
 * userProfile and the TITLE master data group. bindViews fills the fields, wires the title bottom
 * sheet, and sets a debounced next button that opens a VerifyDialog. A TextValidationWatcher on
 * each of the three text fields re-checks all three after every edit and keeps the next button
 * enabled only while both names are non-blank and the laser code passes isLaserCode. binding,
 * titleItems and selectedItem are shared state that bindViews must set before any listener reads
 * them.
 */
package com.valdenia.dsl.presentation.edituserinfo

import android.app.EditInfoBaseFragment
import android.app.EditUserInfoActionListener
import android.app.EditUserInfoBinding
import android.app.EditUserInfoSelectAction
import android.app.EditUserInfoStateObserver
import android.app.MasterDataInfo
import android.app.NameFocusTrimListener
import android.app.SurnameFocusTrimListener
import android.app.VerifyDialog
import android.app.ViewClickObservable
import android.widget.EditText

import androidx.fragment.app.activityViewModels

import com.valdenia.dsl.core.extension.hideKeyboard
import com.valdenia.dsl.core.extension.isLaserCode
import com.valdenia.dsl.core.extension.showCommonBottomSheet
import com.valdenia.dsl.core.extension.toDisplayCitizenId
import com.valdenia.dsl.core.extension.toLaserCode
import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.presentation.edituserinfo.viewmodel.EditUserInfoViewModel

import java.util.concurrent.TimeUnit

import android.text.Editable
import android.text.TextWatcher

import th.or.studentloan.app.R
import io.reactivex.android.schedulers.AndroidSchedulers

class EditUserInfoFragment : EditInfoBaseFragment(
    R.layout.fragment_edit_user_info
) {
    /**
     * Assigned in bindViews; onPause and every watcher read it, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: EditUserInfoBinding
    val viewModel: EditUserInfoViewModel by activityViewModels()
    var titleItems: List<MasterDataInfo> = emptyList()
    /**
     * Holds the current title choice and is passed to the bottom sheet as the preselected entry.
     */
    lateinit var selectedItem: MasterDataInfo

    override fun onPause() {
        super.onPause()
        binding.edtLaserCode.hideKeyboard()
    }

    override fun observeViewModel() {
        viewModel.userInfoState.observe(
            viewLifecycleOwner,
            EditUserInfoStateObserver(this)
        )
    }

    override fun bindViews() {
        binding = EditUserInfoBinding.bind(requireView())
        titleItems = masterDataViewModel.getMasterByGroup("TITLE")
        // Falls back to the first title when none matches the profile; an empty TITLE group makes
        // first() throw NoSuchElementException.
        selectedItem = titleItems.firstOrNull { it.code == userProfile.title }
            ?: titleItems.first()
        binding.layoutTitle.setText(selectedItem.display)
        binding.etName.setText(userProfile.firstName)
        binding.etSurname.setText(userProfile.lastName)
        // A null citizenIdDisplay leaves the field empty.
        binding.etCitizenId.setText(userProfile.citizenIdDisplay?.toDisplayCitizenId())
        binding.etDob.setText(userProfile.getFormattedDob())

        binding.etName.onFocusChangeListener = NameFocusTrimListener(binding)
        binding.etSurname.onFocusChangeListener = SurnameFocusTrimListener(binding)

        // debounce emits a click only after 150 ms with no further click, so rapid taps open one
        // dialog. Its timer runs on RxJava's computation scheduler, so observeOn moves the dialog
        // work back to the main thread.
        val clickDisposable = ViewClickObservable(binding.buttonNext)
            .debounce(150L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                VerifyDialog(
                ).apply {
                    listener = EditUserInfoActionListener(this@EditUserInfoFragment)
                }.show(
                    parentFragmentManager,
                    "verify_dialog"
                )


            }, { it.printStackTrace() }
            )
        // Registered with the shared disposables so the click subscription is released along with
        // the others.
        compositeDisposable.add(clickDisposable)

        binding.layoutTitle.setOnClickListener {
            showCommonBottomSheet(
                id = R.string.edit_user_info_title_name,
                list = titleItems,
                selected = selectedItem,
                onSelected = EditUserInfoSelectAction(this)
            )
        }

        // Each field gets its own watcher, but every watcher re-checks all three fields, so typing
        // in one can change the button state.
        addTextWatcher(binding.etName)
        addTextWatcher(binding.etSurname)
        addTextWatcher(binding.edtLaserCode)
        binding.edtLaserCode.toLaserCode()
    }

    fun addTextWatcher(editText: EditText) {
        editText.addTextChangedListener(
            TextValidationWatcher(
                editText = editText,
                dialog = this
            )
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    class TextValidationWatcher(
        private val editText: EditText,
        private val dialog: EditUserInfoFragment,
    ) : TextWatcher {

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) = Unit

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) = Unit

        /**
         * Reacts to the edited field only and tests raw emptiness, so a value of only spaces gets
         * the normal stroke yet still fails the trimmed checks below.
         */
        override fun afterTextChanged(s: Editable?) {
            if (s.toString().isNotEmpty()) {
                editText.setBackgroundResource(R.drawable.selector_stroke)
            } else {
                editText.setBackgroundResource(R.drawable.stroke_error)
            }

            // This trim strips spaces and control characters at both ends; for example, "  "
            // becomes empty and counts as invalid.
            val isNameValid = dialog.binding.etName.toText().trim { it <= ' ' }.isNotEmpty()
            val isSurnameValid = dialog.binding.etSurname.toText().trim { it <= ' ' }.isNotEmpty()
            val isLaserFilled = dialog.binding.edtLaserCode.toText().trim { it <= ' ' }.isNotEmpty()
            var isLaserValid = false
            // An empty laser code only disables the button; a malformed one is also marked as an error
            if (isLaserFilled) {
                if (!dialog.binding.edtLaserCode.toText().isLaserCode()) {
                    // Runs after any field changes, so editing a name can also re-mark a malformed
                    // laser code as an error.
                    dialog.binding.edtLaserCode.setBackgroundResource(R.drawable.stroke_error)
                } else {
                    isLaserValid = true
                }
            }
            // Example: name "A", surname "B" and an empty laser code give false, so the button
            // stays disabled.
            dialog.binding.buttonNext.isEnabled =
                isNameValid && isSurnameValid && isLaserValid
        }
    }
}
