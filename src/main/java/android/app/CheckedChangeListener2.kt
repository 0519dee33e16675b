/*
 * Writes a toggle's checked state into its email item before invoking the adapter's click
 * callback, so the callback sees the updated value.
 */
package android.app

import android.widget.CompoundButton

class CheckedChangeListener2(
        val item: EmailItemState,
        val adapter: EmailSettingsAdapter) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        item.enabled = isChecked
        adapter.clickCallback.invoke()
    }

}
