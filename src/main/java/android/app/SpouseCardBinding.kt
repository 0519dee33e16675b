/*
 * Holds the views of the personal step's marital-status and spouse card. Every view comes
 * ready-made through the constructor, and the class does no lookup of its own. The outer card is
 * kept private and is reached only through getRoot(), while cardSpouse is a separate card held
 * among the fields. The many numbered text views and dividers are kept under the names they are
 * given.
 */
package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.valdenia.dsl.core.platform.widget.DslEditText
import com.valdenia.dsl.core.platform.widget.DslOccupation
import com.valdenia.dsl.core.platform.widget.DslSelect
import com.valdenia.dsl.core.platform.widget.DslTextView

/** The personal step's card of the marital status and, unless single, the spouse. */
class SpouseCardBinding(
    private val rootView: MaterialCardView,
    val cardSpouse: MaterialCardView,
    val cvMarriageOccupation: DslOccupation,
    val divider10: View,
    val divider12: View,
    val edtMarriageCitizenId: DslEditText,
    val edtMarriageEmail: DslEditText,
    val edtMarriageLastName: DslEditText,
    val edtMarriageMobileNo: DslEditText,
    val edtMarriageName: DslEditText,
    val edtMarriageTelno: DslEditText,
    val layoutMarriageStatusGroup: LinearLayout,
    val selectMarriageStatus: DslSelect,
    val selectTitleName: DslSelect,
    val textView102: DslTextView,
    val textView104: DslTextView,
    val textView106: DslTextView,
    val textView109: TextView,
    val textView110: DslTextView,
    val textView114: TextView,
    val textView80: DslTextView,
    val textView83: DslTextView,
    val textView93: TextView
) : ViewBinding {
    /**
     * Returns the outer MaterialCardView passed to the constructor, not cardSpouse, so it is the
     * view that stands for the whole card.
     */
    override fun getRoot(): View = rootView
}
