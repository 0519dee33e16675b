package android.app

import androidx.constraintlayout.widget.ConstraintLayout
import com.valdenia.dsl.core.platform.widget.DslRadioButton

/** The views of item_select_channel_otp: one channel as a radio button (radioButton is the same view). */
class ChannelSelectBinding(val root: ConstraintLayout, val radioButtonChannel: DslRadioButton) {
    val radioButton: DslRadioButton get() = radioButtonChannel
}
