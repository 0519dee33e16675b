package android.app

import com.valdenia.dsl.core.extension.toDisable

/** The consent step's "disagree" choice: Continue is turned off. */
class xe4(private val binding: bl2) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        binding.b.toDisable()
    }
}
