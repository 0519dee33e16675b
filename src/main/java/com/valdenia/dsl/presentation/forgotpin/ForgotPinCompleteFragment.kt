/*
 * Shows the final forgot-pin screen: m1 looks up the button, image and text views in z0(), wraps
 * them with the root in hj2, and makes the button call toLogin.
 */
package com.valdenia.dsl.presentation.forgotpin

import android.app.hj2
import android.app.ys3
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.valdenia.dsl.core.extension.toLogin
import dagger.hilt.android.AndroidEntryPoint
import th.or.studentloan.app.R

@AndroidEntryPoint
class ForgotPinCompleteFragment : ys3(R.layout.fragment_forgot_pin_complete) {

    lateinit var binding: hj2

    override fun j1() {}

    override fun m1() {
        val view: View = z0()
        // Id of the view that is checked next; reported when it is missing
        var missingId = R.id.btnConfirm
        val btnConfirm = view.findViewById<AppCompatButton>(R.id.btnConfirm)
        if (btnConfirm != null) {
            // For example, if btnConfirm is found but imgComplete is not, missingId holds
            // R.id.imgComplete when control reaches the throw.
            missingId = R.id.imgComplete
            val imgComplete = view.findViewById<ImageView>(R.id.imgComplete)
            if (imgComplete != null) {
                missingId = R.id.tvForgotPinComplete
                val tvForgotPinComplete = view.findViewById<TextView>(R.id.tvForgotPinComplete)
                if (tvForgotPinComplete != null) {
                    // Because of the root cast, a layout whose root is not a ConstraintLayout
                    // fails here with a ClassCastException, not the missing-view error.
                    binding = hj2(view as ConstraintLayout, btnConfirm, imgComplete, tvForgotPinComplete)
                    b1()

                    // The listener is attached only after binding is assigned, so the lateinit
                    // field is set before any tap.
                    binding.b.setOnClickListener {
                        toLogin()
                    }
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
