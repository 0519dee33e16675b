/*
 * Reacts to the card-type radio group by reconfiguring the shared DslUserInfo and its bound views
 * for the chosen card. Each branch first sets cardTypeCode, then clears the selected title, swaps
 * the title options and calls onReset. It then shows or hides the input containers, chooses
 * English-name mode, rebinds an example button, enables inputs and reports through
 * onRequiredChanged whether extra fields are required. The white-card and pink-card branches also
 * swap the text watcher on the ID card input. A cleared selection empties the code and the card
 * number field instead.
 */
package android.app

import android.text.TextWatcher
import android.widget.RadioGroup
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.platform.widget.DslUserInfo
import th.or.studentloan.app.R

class CardTypeChangeListener(val userInfo: DslUserInfo) : RadioGroup.OnCheckedChangeListener {
    /**
     * The watcher currently attached to idCardInput's edit text, kept so the next white-card or
     * pink-card selection can detach it before adding its own; otherwise both watchers would run
     * on every edit.
     */
    private var activeIdCardWatcher: TextWatcher? = null
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {

        with(userInfo.binding) {
            // checkedId is compared with ids from the bound layout; an id matching no branch
            // changes nothing.
            when (checkedId) {
                this.rbNotThaiPassport.id -> {

                    // Not Thai - Passport
                    userInfo.cardTypeCode = "03"

                    // The title is cleared in both places before the option list is replaced, so
                    // no title from the previous list survives the switch.
                    userInfo.selectedTitle = null
                    userInfo.updateSelectedTitle(null)

                    // Passport holders choose from nationalityOptions, while the white-card and
                    // pink-card branches use foreignTitleOptions.
                    userInfo.titleOptions = userInfo.nationalityOptions
                    userInfo.onReset.invoke()

                    this.llCardTypeInfo.toVisible()
                    this.tvCardTypeInfo.text = userInfo.resources.getString(R.string.person_card_type_info_not_thai_passport)
                    this.clPersonalInfoContainer.toVisible()

                    this.llNotThai3Container.toVisible()

                    this.llThai1Container.toGone()
                    this.llThai2Container.toGone()

                    // Only the passport branch turns English-name mode on and passes true to
                    // onRequiredChanged; the other two branches pass false.
                    userInfo.setEnglishNameMode(true)

                    this.btnPassportExample.setOnClickListener(PassportExampleClickListener(userInfo))

                    userInfo.enableInputs()

                    userInfo.onRequiredChanged.invoke(true)
                }
                this.rbNotThaiWhiteCard.id -> {

                    // Not Thai - White Card
                    userInfo.cardTypeCode = "04"

                    // cardTypeCode is assigned first because setIdType reads it here, receiving
                    // "04".
                    this.idCardInput.setIdType(userInfo.cardTypeCode)
                    activeIdCardWatcher?.let { this.idCardInput.editText().removeTextChangedListener(it) }
                    // The white-card branch attaches a PassportTextWatcher and records it as the
                    // active watcher.
                    activeIdCardWatcher = PassportTextWatcher(userInfo).also { this.idCardInput.editText().addTextChangedListener(it) }
                    // Hint text for this card type.
                    this.idCardInput.editText().hint = "กรุณาระบุเลขบัตรประจำตัวบุคคลที่ไม่มีสถานะทางทะเบียน (บัตรสีขาว)"

                    userInfo.selectedTitle = null
                    userInfo.updateSelectedTitle(null)

                    userInfo.titleOptions = userInfo.foreignTitleOptions
                    userInfo.onReset.invoke()

                    this.llCardTypeInfo.toVisible()
                    this.tvCardTypeInfo.text = userInfo.resources.getString(R.string.person_card_type_info_not_thai_white_card)
                    this.clPersonalInfoContainer.toVisible()

                    this.llThai1Container.toVisible()
                    this.llThai2Container.toGone()

                    this.llNotThai3Container.toGone()

                    userInfo.setEnglishNameMode(false)

                    this.btnCardExample.setOnClickListener(CardExampleClickListener(userInfo))

                    userInfo.enableInputs()

                    userInfo.onRequiredChanged.invoke(false)
                }
                this.rbNotThaiPinkCard.id -> {

                    // Not Thai - Pink Card
                    userInfo.cardTypeCode = "05"

                    this.idCardInput.setIdType(userInfo.cardTypeCode)
                    activeIdCardWatcher?.let { this.idCardInput.editText().removeTextChangedListener(it) }
                    // The pink-card branch swaps in a PinkCardTextWatcher the same way.
                    activeIdCardWatcher = PinkCardTextWatcher(userInfo).also { this.idCardInput.editText().addTextChangedListener(it) }
                    this.idCardInput.editText().hint = "กรุณาระบุเลขบัตรประจำตัวคนซึ่งไม่มีสัญชาติไทย (บัตรสีชมพู)"


                    userInfo.selectedTitle = null
                    userInfo.updateSelectedTitle(null)

                    userInfo.titleOptions = userInfo.foreignTitleOptions
                    userInfo.onReset.invoke()

                    this.llCardTypeInfo.toVisible()
                    this.tvCardTypeInfo.text = userInfo.resources.getString(R.string.person_card_type_info_not_thai_pink_card)
                    this.clPersonalInfoContainer.toVisible()
                    this.llThai1Container.toVisible()
                    this.llThai2Container.toGone()
                    this.llNotThai3Container.toGone()

                    userInfo.setEnglishNameMode(false)

                    // This replaces any listener the white-card branch set on btnCardExample with
                    // the pink-card example listener.
                    this.btnCardExample.setOnClickListener(PinkCardExampleClickListener(userInfo))

                    userInfo.enableInputs()

                    userInfo.onRequiredChanged.invoke(false)
                }
                -1 -> {
                    // Selection cleared: reset the card number input
                    userInfo.cardTypeCode = ""

                    // activeIdCardWatcher stays attached, so this setText("") reaches it like any
                    // other edit; containers and title options keep their last state.
                    this.idCardInput.editText().setText("")
                    this.idCardInput.editText().error = null
                    this.cardTypeErrorView.setErrorMessage(null)

                    userInfo.enableInputs()
                }
            }
        }
    }

}
