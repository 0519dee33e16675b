package android.app

import android.view.View
import com.valdenia.dsl.core.extension.toVisible

/** The "edit the current address" option: checks it and shows the address form, Next off until it is filled. */
class lq3(private val binding: dj2) : View.OnClickListener {
    override fun onClick(v: View?) {
        binding.d.setChecked(true)
        binding.e.setChecked(false)
        binding.c.a.toVisible()
        binding.b.isEnabled = binding.c.b.isComplete && binding.c.g.text.toString().isNotEmpty()
    }
}
