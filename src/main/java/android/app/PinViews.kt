package android.app

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

/**
 * fragment_pin's views under the short names the PIN screens read them by (bv4.D1()): b the close
 * or back icon, f the PIN field, o the title, m the description.
 */
class PinViews(binding: FragmentPinBinding) {
    val b: ImageView = binding.ivClose
    val f: EditText = binding.pinView
    val o: TextView = binding.tvTitle
    val m: TextView = binding.tvDescription
}
