package android.app

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import android.widget.TextView
import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent

/**
 * The amount screen's binding (fi2) under the names the first commit's amount helpers read
 * (AdjustmentTextWatcher, AdjustmentAmountConsumer, AdjustmentTouchListener).
 */
typealias AdjustmentAmountBinding = fi2

/** The editor action on the amount field that AdjustmentAmountConsumer takes (rxbinding's event). */
typealias AmountFormatterEvent = TextViewEditorActionEvent

/** Next (b). */
val fi2.buttonNext: AppCompatButton get() = b

/** The amount field (d). */
val fi2.etAmount: EditText get() = d

/** The amount field (d), as AdjustmentTouchListener names it. */
val fi2.amountEditText: EditText get() = d

/** The amount field's box (e), outlined red while the amount is refused. */
val fi2.amountBox: View get() = e

/** The error under the field (j): the minimum deduction not reached. */
val fi2.tvErrorMinimum: TextView get() = j
