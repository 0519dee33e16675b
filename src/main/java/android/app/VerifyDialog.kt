/*
 * Runs a bottom-sheet PIN check. When the field reaches six characters, the PIN is sent with the
 * purpose "VERIFY_PIN" on an IO thread and the answer is handled on the main thread. Success
 * closes the sheet before the token reaches the listener. An error either closes the sheet and
 * redirects, or keeps it open with a message. Calls are held in a CompositeDisposable that is
 * cleared when the view goes away.
 */
package android.app

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.data.remote.DslAuthAPI
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import th.or.studentloan.app.R
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The PIN check before a sensitive action (tag "verify_dialog"): six digits go to the server
 * (DslAuthAPI.verifyPin); its action token goes to [listener] and the sheet closes. A wrong PIN
 * clears the field and says so with the server's code; a locked PIN (401-RMS-AU10502) closes the
 * sheet and asks [listener] to open the lockout screen.
 */
@AndroidEntryPoint
class VerifyDialog : BottomSheetDialogFragment() {

    /**
     * Filled by Hilt field injection, so it is set only once the fragment is attached.
     */
    @Inject
    lateinit var api: DslAuthAPI

    /**
     * Set by the caller before a PIN is entered. When it is null, an outcome still closes or marks
     * the sheet but reaches no one.
     */
    var listener: ActionHandler? = null

    private val disposables = CompositeDisposable()

    lateinit var pinView: EditText
    lateinit var tvError: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_verify_pin, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pinView = view.findViewById(R.id.pinView)
        tvError = view.findViewById(R.id.tvError)
        view.findViewById<View>(R.id.ivClose).setOnClickListener { L0() }
        pinView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val pin = s.toString()
                // Only a length of exactly six sends. Clearing the field after a failure drops the
                // length to zero, so setText("") does not trigger another call.
                if (pin.length == 6) verify(pin)
            }
        })
        pinView.requestFocus()
    }

    private fun verify(pin: String) {
        disposables.add(
            api.verifyPin(VerifyPinRequest(pin, "VERIFY_PIN"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    L0()
                    // The sheet is dismissed first, so the listener can open the next screen while
                    // the sheet is already closing.
                    listener?.onConfirm(response.verifyActionToken)
                }, { throwable ->
                    val error = throwable.toError()
                    if (error.resultCode == "401-RMS-AU10502") {
                        L0()
                        listener?.onNavigateToPinMaxAttempt()
                    } else {
                        pinView.setText("")
                        // Code 401-RMS-AU20501 shows the app's pin_invalid text, and any other
                        // code shows the server's desc. For example, code X with desc Y gives "Y
                        // [Code : X]".
                        val message = if (error.resultCode == "401-RMS-AU20501") getString(R.string.pin_invalid) else error.desc
                        tvError.text = "$message [Code : ${error.resultCode}]"
                        tvError.visibility = View.VISIBLE
                    }
                })
        )
    }

    /** Closes the sheet (dismiss). */
    fun L0() = dismissAllowingStateLoss()

    override fun onDestroyView() {
        // clear() cancels a pending call so its callbacks never touch views that are gone, and it
        // leaves the composite usable if the view is created again.
        disposables.clear()
        super.onDestroyView()
    }
}
