package android.app

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment

/** The disaster-type row: offers the disaster types; the chosen one is shown and kept. */
class ca5(private val fragment: PostponeRequestFormFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val types = fragment.disasterTypes
        AlertDialog.Builder(fragment.requireContext())
            .setItems(types.map { it.display }.toTypedArray()) { _, which ->
                fragment.selectedDisasterType = types[which]
                fragment.binding.n.text = types[which].display
                fragment.updateNextButtonState()
            }
            .show()
    }
}
