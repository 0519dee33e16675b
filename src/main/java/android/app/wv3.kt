package android.app

import io.reactivex.functions.Consumer

/** The clear button: empties the citizen id and the account number (the search button follows). */
class wv3(private val binding: nj2) : Consumer<Any> {
    override fun accept(t: Any) {
        binding.e.editText.setText("")
        binding.d.setText("")
    }
}
