/*
 * String callback that ignores the text and notifies the sheet that its input changed.
 */
package android.app

import kotlin.jvm.internal.Lambda

class FragmentInputCallbackLambda(private val sheet: CancelChannelBottomSheet) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(input: String) = sheet.onInputChanged()
}
