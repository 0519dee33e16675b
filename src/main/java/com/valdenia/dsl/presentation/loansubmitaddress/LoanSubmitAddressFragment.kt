/*
 * Binds the address-entry layout by hand, wires its toggles, province pickers and postal-code
 * sheet, and submits the entered addresses once every required choice is made. m1 looks up each
 * view by id and builds binding, which every other method reads, so m1 must run before
 * updateNextButton, sendAddresses or onFocusChange touch a view. Clicks and focus changes all lead
 * into updateNextButton, which both enables the next button and decides whether a debounced click
 * may call sendAddresses. sendAddresses turns the checked options and form fields into request
 * objects and passes them to addressViewModel's save use case, along with the app id from the
 * activity-scoped loanAppViewModel. postalCode, provinces and postalCodeList are shared between
 * these paths.
 */
package com.valdenia.dsl.presentation.loansubmitaddress

import android.app.am4
import android.app.bm4
import android.app.bo2
import android.app.cm4
import android.app.dm4
import android.app.es1
import android.app.fm4
import android.app.gl2
import android.app.i03
import android.app.im4
import android.app.lk4
import android.app.Province
import android.app.mk4
import android.app.ml4
import android.app.mp2
import android.app.nk4
import android.app.ok4
import android.app.ol4
import android.app.op2
import android.app.pk4
import android.app.pl3
import android.app.Q0
import android.app.R0
import android.app.S0
import android.app.T0
import android.app.U0
import android.app.qk4
import android.app.ql4
import android.app.qp2
import android.app.rk4
import android.app.s13
import android.app.sk4
import android.app.sl4
import android.app.sp2
import android.app.tk4
import android.app.u13
import android.app.uk4
import android.app.ul4
import android.app.v13
import android.app.vk4
import android.app.wl4
import android.app.xn2
import android.app.yl4
import android.app.yn2
import android.app.zk4
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.valdenia.dsl.core.extension.makeLinks2
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.core.extension.toValue
import com.valdenia.dsl.core.platform.widget.DslProvince
import com.valdenia.dsl.core.platform.widget.DslRadioButton
import com.valdenia.dsl.core.platform.widget.DslTextView
import com.valdenia.dsl.presentation.loansubmit.viewmodel.LoanAppConfirmViewModel
import com.valdenia.dsl.presentation.loansubmit.viewmodel.LoanAppViewModel
import com.valdenia.dsl.presentation.loansubmitaddress.viewmodel.LoanSubmitAddressViewModel

import java.util.concurrent.TimeUnit

import dagger.hilt.android.AndroidEntryPoint
import th.or.studentloan.app.R
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Implements View.OnFocusChangeListener itself so m1 can register this fragment on two text fields
 * and onFocusChange can tell them apart by identity.
 */
@AndroidEntryPoint
class LoanSubmitAddressFragment : zk4(R.layout.fragment_loan_submit_address),
    View.OnFocusChangeListener {

    companion object {
        const val requestCode: Int = 0
    }

    /**
     * Obtained with activityViewModels, so the instance is shared with the host activity and any
     * other fragment that uses it there; sendAddresses reads the app id from it at submit time.
     */
    val loanAppViewModel: LoanAppViewModel by activityViewModels()
    /**
     * viewModels scopes this and addressViewModel to this fragment, so a new fragment instance
     * gets fresh ones, unlike loanAppViewModel.
     */
    val confirmViewModel: LoanAppConfirmViewModel by viewModels()
    val addressViewModel: LoanSubmitAddressViewModel by viewModels()

    /**
     * Assigned in m1; reading it earlier throws UninitializedPropertyAccessException, so every
     * listener and observer relies on m1 having run.
     */
    lateinit var binding: gl2
    /**
     * While null, updateNextButton always returns false, which is what keeps the postalCode!! in
     * sendAddresses from failing on the click path.
     */
    var postalCode: String? = null
    /**
     * Filled in m1 and handed to both province pickers, so they share the same list.
     */
    var provinces = emptyList<Province>()
    /**
     * Starts empty and is read inside the postal-code click lambda at click time, so whatever
     * value it holds when the user taps is what that sheet receives.
     */
    var postalCodeList = emptyList<String>()

    /**
     * Each observer is bound to viewLifecycleOwner, so it stops receiving updates when the
     * fragment's view is destroyed; calling j1 again adds a second set of observers, because each
     * call creates new observer instances.
     */
    override fun j1() {
        loanAppViewModel.appIdLiveData.observe(viewLifecycleOwner, rk4(this))
        confirmViewModel.responseLiveData.observe(viewLifecycleOwner, qk4(this))
        addressViewModel.addressResult.observe(viewLifecycleOwner, pk4(this))
        loanAppViewModel.loanAppLiveData.observe(viewLifecycleOwner, ok4(this))
        addressViewModel.loadingState.observe(viewLifecycleOwner, nk4(this))
    }

    /**
     * Starts from postalCode != null and only ever lowers complete to false, so every rule must
     * pass for a true result. Under f, either d is checked with non-empty f.b.g text and f.b.b
     * reporting isComplete, or e is checked. Under g, either n is checked with non-empty g.h and a
     * complete g.c, or p or o is checked. Under c, at least one of c, b or d is checked. Example:
     * any non-null postalCode, f.e checked, g.b GONE and c.c checked gives true and enables
     * binding.b.
     */
    fun updateNextButton(): Boolean {
        var complete = postalCode != null
        if (binding.f.d.checked) {
            if (binding.f.b.g.toText().isEmpty()) {
                complete = false
            }
            if (!binding.f.b.b.isComplete) {
                complete = false
            }
        } else {
            if (!binding.f.e.checked) {
                complete = false
            }
        }
        // When g.b is INVISIBLE or GONE, the whole g group is skipped, so hiding it removes those
        // requirements.
        if (binding.g.b.visibility == View.VISIBLE) {
            if (binding.g.n.checked) {
                if (binding.g.h.toText().isEmpty()) {
                    complete = false
                }
                if (!binding.g.c.isComplete) {
                    complete = false
                }
            } else {
                if (!binding.g.p.checked) {
                    if (!binding.g.o.checked) {
                        complete = false
                    }
                }
            }
        }
        // Because the ifs are nested, complete drops only when none of the three c toggles is
        // checked; sendAddresses relies on this for a non-empty residenceAddressType.
        if (!binding.c.c.checked) {
            if (!binding.c.b.checked) {
                if (!binding.c.d.checked) {
                    complete = false
                }
            }
        }
        // The button's enabled state always follows the latest result, whether the caller is a
        // focus change, a click listener or the click stream.
        val result = complete
        binding.b.isEnabled = result
        return result
    }

    /**
     * The Nothing return type lets this call sit on the right of ?:, so each lookup in m1 either
     * yields a non-null view or throws a NullPointerException that names the missing id's
     * resource.
     */
    private fun missingView(parent: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

    /**
     * Nested lookups are scoped to the card view that holds them, so an id only has to be found
     * inside that card. A missing id throws through missingView, and a card root that is not a
     * MaterialCardView throws ClassCastException at its cast.
     */
    override fun m1() {
        val root = requireView()
        val buttonNext = root.findViewById<AppCompatButton>(R.id.buttonNext)
            ?: missingView(root, R.id.buttonNext)

        val deliveryView = root.findViewById<View>(R.id.delivery) ?: missingView(root, R.id.delivery)
        val deliveryCard = deliveryView as MaterialCardView
        val divider123 = deliveryView.findViewById<View>(R.id.divider123)
            ?: missingView(deliveryView, R.id.divider123)
        val linearLayout777 = deliveryView.findViewById<LinearLayout>(R.id.linearLayout777)
            ?: missingView(deliveryView, R.id.linearLayout777)
        val radioButtonDeliveryCurrentAddress =
            deliveryView.findViewById<DslRadioButton>(R.id.radioButtonDeliveryCurrentAddress)
                ?: missingView(deliveryView, R.id.radioButtonDeliveryCurrentAddress)
        val radioButtonDeliveryHouseRegister =
            deliveryView.findViewById<DslRadioButton>(R.id.radioButtonDeliveryHouseRegister)
                ?: missingView(deliveryView, R.id.radioButtonDeliveryHouseRegister)
        val radioButtonDeliveryWorkAddress =
            deliveryView.findViewById<DslRadioButton>(R.id.radioButtonDeliveryWorkAddress)
                ?: missingView(deliveryView, R.id.radioButtonDeliveryWorkAddress)
        val textView933 = deliveryView.findViewById<TextView>(R.id.textView933)
            ?: missingView(deliveryView, R.id.textView933)
        // deliveryCard fills both of the first two arguments; workCard is passed the same way to
        // sp2 further down.
        val deliveryBinding = mp2(
            deliveryCard, deliveryCard, divider123, linearLayout777,
            radioButtonDeliveryCurrentAddress, radioButtonDeliveryHouseRegister,
            radioButtonDeliveryWorkAddress, textView933
        )

        val loadingView = root.findViewById<View>(R.id.loading) ?: missingView(root, R.id.loading)
        // The loading, register-address and residence-form sub-layouts are bound through their own
        // b(...) factories instead of view by view here.
        val loadingBinding = bo2.b(loadingView)

        val registerView = root.findViewById<View>(R.id.register) ?: missingView(root, R.id.register)
        val addressView = registerView.findViewById<View>(R.id.address)
            ?: missingView(registerView, R.id.address)
        val registerAddressBinding = xn2.b(addressView)
        val imageView11 = registerView.findViewById<ImageView>(R.id.imageView11)
            ?: missingView(registerView, R.id.imageView11)
        val linearLayout55 = registerView.findViewById<View>(R.id.linearLayout55)
            ?: missingView(registerView, R.id.linearLayout55)
        val linearLayout555 = registerView.findViewById<View>(R.id.linearLayout555)
            ?: missingView(registerView, R.id.linearLayout555)
        val textView48 = registerView.findViewById<TextView>(R.id.textView48)
            ?: missingView(registerView, R.id.textView48)
        val registerBinding = op2(
            registerView as MaterialCardView, registerAddressBinding,
            imageView11, linearLayout55, linearLayout555, textView48
        )

        val residenceView = root.findViewById<View>(R.id.residence) ?: missingView(root, R.id.residence)
        val divider11 = residenceView.findViewById<View>(R.id.divider11)
            ?: missingView(residenceView, R.id.divider11)
        val formView = residenceView.findViewById<View>(R.id.form)
            ?: missingView(residenceView, R.id.form)
        val formBinding = yn2.b(formView)
        val guideline7 = residenceView.findViewById<Guideline>(R.id.guideline7)
            ?: missingView(residenceView, R.id.guideline7)
        val layoutEditCurrentAddressInfo =
            residenceView.findViewById<ConstraintLayout>(R.id.layoutEditCurrentAddressInfo)
                ?: missingView(residenceView, R.id.layoutEditCurrentAddressInfo)
        val linearLayout7 = residenceView.findViewById<LinearLayout>(R.id.linearLayout7)
            ?: missingView(residenceView, R.id.linearLayout7)
        val radioButtonAddNewAddress =
            residenceView.findViewById<DslRadioButton>(R.id.radioButtonAddNewAddress)
                ?: missingView(residenceView, R.id.radioButtonAddNewAddress)
        val radioButtonHouseRegister =
            residenceView.findViewById<DslRadioButton>(R.id.radioButtonHouseRegister)
                ?: missingView(residenceView, R.id.radioButtonHouseRegister)
        val textView112 = residenceView.findViewById<TextView>(R.id.textView112)
            ?: missingView(residenceView, R.id.textView112)
        val residenceBinding = qp2(
            residenceView as MaterialCardView, divider11, formBinding, guideline7,
            layoutEditCurrentAddressInfo, linearLayout7, radioButtonAddNewAddress,
            radioButtonHouseRegister, textView112
        )

        val scrollView = root.findViewById<NestedScrollView>(R.id.scrollView)
            ?: missingView(root, R.id.scrollView)
        val textView31 = root.findViewById<TextView>(R.id.textView31) ?: missingView(root, R.id.textView31)
        val textView33 = root.findViewById<TextView>(R.id.textView33) ?: missingView(root, R.id.textView33)

        val workView = root.findViewById<View>(R.id.work) ?: missingView(root, R.id.work)
        val workCard = workView as MaterialCardView
        val divider12 = workView.findViewById<View>(R.id.divider12)
            ?: missingView(workView, R.id.divider12)
        val dslWorkProvince = workView.findViewById<DslProvince>(R.id.dslWorkProvince)
            ?: missingView(workView, R.id.dslWorkProvince)
        val edtWorkAlley = workView.findViewById<TextInputEditText>(R.id.edtWorkAlley)
            ?: missingView(workView, R.id.edtWorkAlley)
        val edtWorkBuilding = workView.findViewById<TextInputEditText>(R.id.edtWorkBuilding)
            ?: missingView(workView, R.id.edtWorkBuilding)
        val edtWorkFloor = workView.findViewById<TextInputEditText>(R.id.edtWorkFloor)
            ?: missingView(workView, R.id.edtWorkFloor)
        val edtWorkMoo = workView.findViewById<TextInputEditText>(R.id.edtWorkMoo)
            ?: missingView(workView, R.id.edtWorkMoo)
        val edtWorkNo = workView.findViewById<TextInputEditText>(R.id.edtWorkNo)
            ?: missingView(workView, R.id.edtWorkNo)
        val edtWorkRoad = workView.findViewById<TextInputEditText>(R.id.edtWorkRoad)
            ?: missingView(workView, R.id.edtWorkRoad)
        val edtWorkRoomNo = workView.findViewById<TextInputEditText>(R.id.edtWorkRoomNo)
            ?: missingView(workView, R.id.edtWorkRoomNo)
        val edtWorkSoi = workView.findViewById<TextInputEditText>(R.id.edtWorkSoi)
            ?: missingView(workView, R.id.edtWorkSoi)
        val edtWorkVillage = workView.findViewById<TextInputEditText>(R.id.edtWorkVillage)
            ?: missingView(workView, R.id.edtWorkVillage)
        val guideline40 = workView.findViewById<Guideline>(R.id.guideline40)
            ?: missingView(workView, R.id.guideline40)
        val layoutAddWorkAddressInfo =
            workView.findViewById<ConstraintLayout>(R.id.layoutAddWorkAddressInfo)
                ?: missingView(workView, R.id.layoutAddWorkAddressInfo)
        val linearLayout77 = workView.findViewById<LinearLayout>(R.id.linearLayout77)
            ?: missingView(workView, R.id.linearLayout77)
        val radioButtonWorkAddNewAddress =
            workView.findViewById<DslRadioButton>(R.id.radioButtonWorkAddNewAddress)
                ?: missingView(workView, R.id.radioButtonWorkAddNewAddress)
        val radioButtonWorkCurrentAddress =
            workView.findViewById<DslRadioButton>(R.id.radioButtonWorkCurrentAddress)
                ?: missingView(workView, R.id.radioButtonWorkCurrentAddress)
        val radioButtonWorkHouseRegister =
            workView.findViewById<DslRadioButton>(R.id.radioButtonWorkHouseRegister)
                ?: missingView(workView, R.id.radioButtonWorkHouseRegister)
        val textView580 = workView.findViewById<DslTextView>(R.id.textView580)
            ?: missingView(workView, R.id.textView580)
        val textView600 = workView.findViewById<TextView>(R.id.textView600)
            ?: missingView(workView, R.id.textView600)
        val textView93 = workView.findViewById<TextView>(R.id.textView93)
            ?: missingView(workView, R.id.textView93)
        val tvWorkAlleyLabel = workView.findViewById<TextView>(R.id.tvWorkAlleyLabel)
            ?: missingView(workView, R.id.tvWorkAlleyLabel)
        val tvWorkFloor = workView.findViewById<TextView>(R.id.tvWorkFloor)
            ?: missingView(workView, R.id.tvWorkFloor)
        val tvWorkMoo1 = workView.findViewById<TextView>(R.id.tvWorkMoo1)
            ?: missingView(workView, R.id.tvWorkMoo1)
        val tvWorkRoadLabel = workView.findViewById<TextView>(R.id.tvWorkRoadLabel)
            ?: missingView(workView, R.id.tvWorkRoadLabel)
        val tvWorkRoomNo = workView.findViewById<TextView>(R.id.tvWorkRoomNo)
            ?: missingView(workView, R.id.tvWorkRoomNo)
        val tvWorkSoi1 = workView.findViewById<TextView>(R.id.tvWorkSoi1)
            ?: missingView(workView, R.id.tvWorkSoi1)
        val tvWorkVillage = workView.findViewById<TextView>(R.id.tvWorkVillage)
            ?: missingView(workView, R.id.tvWorkVillage)
        val workBinding = sp2(
            workCard, workCard, divider12, dslWorkProvince, edtWorkAlley, edtWorkBuilding,
            edtWorkFloor, edtWorkMoo, edtWorkNo, edtWorkRoad, edtWorkRoomNo, edtWorkSoi,
            edtWorkVillage, guideline40, layoutAddWorkAddressInfo, linearLayout77,
            radioButtonWorkAddNewAddress, radioButtonWorkCurrentAddress,
            radioButtonWorkHouseRegister, textView580, textView600, textView93,
            tvWorkAlleyLabel, tvWorkFloor, tvWorkMoo1, tvWorkRoadLabel, tvWorkRoomNo,
            tvWorkSoi1, tvWorkVillage
        )

        // After this point, views are reached only through binding; the locals above go out of
        // scope when m1 returns.
        binding = gl2(
            root as ConstraintLayout, buttonNext, deliveryBinding, loadingBinding,
            registerBinding, residenceBinding, scrollView, textView31, textView33, workBinding
        )
        // onFocusChange reacts only to this field and to f.b.g, which is registered below; any
        // other view given this listener would be ignored.
        binding.g.h.setOnFocusChangeListener(this)
        binding.g.p.setOnClickListener(uk4(this))
        binding.g.o.setOnClickListener(tk4(this))
        binding.g.n.setOnClickListener(sk4(this))

        val delivery = binding.c

        delivery.c.setOnClickListener(bm4(delivery, this))

        delivery.d.setOnClickListener(cm4(delivery, this))

        delivery.b.setOnClickListener(dm4(delivery, this))

        // Hidden here, while updateNextButton and sendAddresses still read its checked state.
        val currentAddressButton = binding.c.b
        currentAddressButton.toGone()
        binding.f.d.setOnClickListener(lk4(this))
        binding.f.e.setOnClickListener(vk4(this))
        // Both pickers below receive this same list through setProvinces.
        provinces = X0().getProvinces()
        val residenceForm = binding.f.b
        residenceForm.g.setOnFocusChangeListener(this)
        val residenceProvince = residenceForm.b
        residenceProvince.setProvinces(provinces)
        // The residence callbacks receive residenceForm, while the work callbacks below receive
        // the work picker itself.
        residenceProvince.onProvinceClick = ml4(this, residenceForm)
        residenceProvince.onDistrictClick = ol4(this, residenceForm)
        residenceProvince.onSubDistrictClick = ql4(this, residenceForm)
        residenceProvince.onPostalCodeClick = sl4(this, residenceForm)
        val workProvince = binding.g.c
        workProvince.setProvinces(provinces)
        workProvince.onProvinceClick = ul4(this, workProvince)
        workProvince.onDistrictClick = wl4(this, workProvince)
        workProvince.onSubDistrictClick = yl4(this, workProvince)
        workProvince.onPostalCodeClick = am4(this, workProvince)
        // The string resource text and mk4(this) are passed to makeLinks2 as a single Pair.
        val registerText = binding.e.c
        registerText.makeLinks2(
            Pair(
                getString(R.string.loan_submit_address_step1_check_dopa_wording_button),
                mk4(this)
            )
        )
        val layoutSelectPostalCode = binding.e.b.b
        layoutSelectPostalCode.setOnClickListener {
            // A new sheet is built on every click, so the only state it gets is what is passed in:
            // postalCode (or "" while it is null) and postalCodeList as they are at that moment.
            val postalCodeSheet = pl3()
            postalCodeSheet.S0(fm4(this))
            postalCodeSheet.U0("\u0e01\u0e23\u0e38\u0e13\u0e32\u0e40\u0e25\u0e37\u0e2d\u0e01\u0e23\u0e2b\u0e31\u0e2a\u0e44\u0e1b\u0e23\u0e29\u0e13\u0e35\u0e22\u0e4c")
            postalCodeSheet.T0(postalCode ?: "")
            postalCodeSheet.R0(postalCodeList)
            postalCodeSheet.Q0(q(), null)
        }
        val nextButton = binding.b

        // Clicks are debounced by 150 ms, so a quick double tap sends only once. The value is
        // observed on the scheduler returned by AndroidSchedulers.mainThread().
        val clickDisposable = es1(nextButton)
            .debounce(150L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onNext: Unit? ->
                    if (updateNextButton()) {
                        // Reached only when updateNextButton, run again when the debounced click
                        // arrives, returns true. That means postalCode is non-null here and every
                        // choice sendAddresses reads has passed its rules; a tap made too early
                        // only refreshes the button state.
                        sendAddresses()
                    }
                },
                { error: Throwable -> error.printStackTrace() }
            )
        // In RxJava, once the error handler has run the stream has ended, so later taps no longer
        // reach this subscriber.
        R0().c(clickDisposable)
    }

    /**
     * Builds a residence address only when f.d is checked and a work address only when g.n is
     * checked; otherwise each stays null, and only the booleans f.e, g.p and g.o are sent with it.
     * The result is wrapped with the app id and passed to addressViewModel's
     * saveLoanAppAddressesUseCase.
     */
    private fun sendAddresses() {
        var workAddress: i03? = null
        val residenceAddress: i03?
        var residenceAddressType = ""
        // postalCode!! throws if postalCode is null; the only caller here is the click path, and
        // it runs only after updateNextButton has returned true, which requires postalCode !=
        // null.
        val residenceAddressForm = s13(postalCode!!)
        if (binding.f.d.checked) {
            val form = binding.f.b
            val houseNo: String = form.g.toText()
            val addressProvince = form.b
            // A picker with no selection contributes "" instead of null, so i03 always receives
            // strings for the four location parts.
            val subDistrict = addressProvince.subDistrict?.code ?: ""
            val district = addressProvince.district?.code ?: ""
            val province = addressProvince.province?.code ?: ""
            val postalCodeValue = addressProvince.postalCode ?: ""
            // Argument order must match i03's parameters; the work branch below passes its own g
            // fields in the same positions.
            residenceAddress = i03(
                houseNo,
                form.d.toValue(),
                form.e.toValue(),
                form.i.toValue(),
                form.k.toValue(),
                form.f.toValue(),
                form.c.toValue(),
                form.j.toValue(),
                form.h.toValue(),
                subDistrict,
                district,
                province,
                postalCodeValue
            )
        } else {
            // Set in both branches, so the val is definitely assigned before u13 reads it.
            residenceAddress = null
        }
        if (binding.g.n.checked) {
            val work = binding.g
            val workHouseNo: String = work.h.toText()
            val addressProvince = work.c
            val subDistrict = addressProvince.subDistrict?.code ?: ""
            val district = addressProvince.district?.code ?: ""
            val province = addressProvince.province?.code ?: ""
            val postalCodeValue = addressProvince.postalCode ?: ""
            workAddress = i03(
                workHouseNo,
                work.e.toValue(),
                work.f.toValue(),
                work.j.toValue(),
                work.l.toValue(),
                work.g.toValue(),
                work.d.toValue(),
                work.k.toValue(),
                work.i.toValue(),
                subDistrict,
                district,
                province,
                postalCodeValue
            )
        }
        // Delivery address: R = house register, C = current address, O = work address
        if (binding.c.c.checked) {
            // The checks run in the order c, b, d and each one overwrites the previous value, so
            // if several are checked the last one wins. If none is checked the type stays "",
            // which updateNextButton prevents.
            residenceAddressType = "R"
        }
        if (binding.c.b.checked) {
            residenceAddressType = "C"
        }
        if (binding.c.d.checked) {
            residenceAddressType = "O"
        }
        // Combines the postal-code form, both optional addresses, the three checked flags and the
        // delivery type code into one request.
        val response = u13(
            residenceAddressForm,
            residenceAddress,
            workAddress,
            binding.f.e.checked,
            binding.g.p.checked,
            binding.g.o.checked,
            residenceAddressType
        )
        val model = addressViewModel
        // The app id is read from loanAppViewModel at submit time, and the completion callback
        // wraps addressViewModel, not this fragment.
        model.saveLoanAppAddressesUseCase.execute(
            v13(loanAppViewModel.getAppId(), response),
            im4(model)
        )
    }


    /**
     * Acts only when a field loses focus: an empty field gets the stroke_error background and a
     * non-empty one gets selector_stroke, and then the next button is recomputed. Gaining focus,
     * or a focus change on any other view, changes nothing.
     */
    override fun onFocusChange(view: View?, isFocus: Boolean) {
        if (view == binding.f.b.g) {
            if (!isFocus) {
                if (binding.f.b.g.toText().isEmpty()) {
                    binding.f.b.g.setBackgroundResource(R.drawable.stroke_error)
                } else {
                    binding.f.b.g.setBackgroundResource(R.drawable.selector_stroke)
                }
                // Recomputing here keeps the next button in step with edits made before the user
                // left the field.
                updateNextButton()
            }
        } else if (view == binding.g.h) {
            if (!isFocus) {
                if (binding.g.h.toText().isEmpty()) {
                    binding.g.h.setBackgroundResource(R.drawable.stroke_error)
                } else {
                    binding.g.h.setBackgroundResource(R.drawable.selector_stroke)
                }
                updateNextButton()
            }
        }
    }
}
