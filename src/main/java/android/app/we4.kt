package android.app

import com.valdenia.dsl.core.extension.toEnable

/** The consent step's "agree" choice: Continue becomes possible. */
class we4(private val binding: bl2) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        binding.b.toEnable()
    }
}
