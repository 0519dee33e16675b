/*
 * Shows the allow-location screen of the login flow, sharing LoginShareViewModel with its host
 * activity so the loading flag and navigation events are common to that activity's users of it.
 * bindViews looks up each required view, builds the binding, sets the loading text and wires a
 * debounced click on the allow button that clears the loading flag. observeViewModel forwards
 * navigation events to a LocationAllowObserver built from this fragment. onActivityResult clears
 * the same flag when the result carries defaultRequestCode.
 */
package com.valdenia.dsl.presentation.loginlocation

import android.app.AllowLocationBinding
import android.app.BaseAllowLocationFragment
import android.app.LocationAllowObserver
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.jakewharton.rxbinding3.view.clicks
import com.valdenia.dsl.core.extension.setTextLoading
import com.valdenia.dsl.presentation.login.viewmodel.LoginShareViewModel
import th.or.studentloan.app.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class AllowLocationFragment : BaseAllowLocationFragment(R.layout.fragment_allow_location) {

    lateinit var binding: AllowLocationBinding
    /**
     * activityViewModels scopes the instance to the host activity, so a change to loadingState
     * here is seen by anything else in that activity holding the same ViewModel.
     */
    val loginShareViewModel: LoginShareViewModel by activityViewModels()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for any other request code are ignored; only a match with defaultRequestCode
        // turns the loading flag off.
        if(requestCode == defaultRequestCode) {
            loginShareViewModel.loadingState.setValue(false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun observeViewModel() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so events
        // never reach a torn-down layout.
        loginShareViewModel.navigationEvents.observe(viewLifecycleOwner, LocationAllowObserver(this))
    }

    override fun bindViews() {
        val view = requireView()
        // Bind the layout's views, failing with the id of the first one that is missing
        var missingId = R.id.btnAllowLocation
        val btnAllowLocation = view.findViewById<AppCompatButton>(R.id.btnAllowLocation)
        if (btnAllowLocation != null) {
            missingId = R.id.imageView9
            val imageView9 = view.findViewById<ImageView>(R.id.imageView9)
            if (imageView9 != null) {
                missingId = R.id.imgContinueToDoc
                val imgContinueToDoc = view.findViewById<ImageView>(R.id.imgContinueToDoc)
                if (imgContinueToDoc != null) {
                    missingId = R.id.textView72
                    val textView72 = view.findViewById<TextView>(R.id.textView72)
                    if (textView72 != null) {
                        missingId = R.id.tvDescription
                        val tvDescription = view.findViewById<TextView>(R.id.tvDescription)
                        if (tvDescription != null) {
                            missingId = R.id.tvTitle
                            val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
                            if (tvTitle != null) {
                                // The cast throws ClassCastException if the layout root is not a
                                // ConstraintLayout, even when every child view was found.
                                binding = AllowLocationBinding(
                                    view as ConstraintLayout,
                                    btnAllowLocation,
                                    imageView9,
                                    imgContinueToDoc,
                                    textView72,
                                    tvDescription,
                                    tvTitle
                                )
                                // The Thai loading message is handed to the setTextLoading
                                // extension before any click can occur.
                                setTextLoading("กำลังค้นหาตำแหน่ง")

                                // debounce only passes a tap after 150 ms with no further tap, so
                                // three taps 50 ms apart give one event about 150 ms after the
                                // last. The subscription is kept in compositeDisposable, and each
                                // bindViews call adds another one.
                                compositeDisposable.add(
                                    binding.btnAllowLocation.clicks()
                                        .debounce(150, TimeUnit.MILLISECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                            {
                                                // LiveData.setValue must run on the main thread; the
                                                // observeOn above moves the event back there after
                                                // debounce emitted it on its timer scheduler.
                                                loginShareViewModel.loadingState.setValue(false)
                                            },
                                            {
                                                // The error is only printed, and onError ends the
                                                // subscription, so later taps on the button are no
                                                // longer handled.
                                                it.printStackTrace()
                                            }
                                        )
                                )
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId still holds that view's id, so the
        // message names the first missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        /**
         * Compared with requestCode in onActivityResult; its decimal value is 249.
         */
        const val defaultRequestCode = 0x000000F9
    }
}
