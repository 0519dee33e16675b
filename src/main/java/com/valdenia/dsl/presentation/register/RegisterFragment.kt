/*
 * Shows the registration channel choices and starts a channel's flow when its card is tapped.
 * initViews builds the binding from the required views, hides the activity's progress indicator,
 * shows or hides two cards by feature flag, and wires each card's click stream. Two handlers run
 * use cases on RegisterViewModel and pass that view model to their observers, and the third opens
 * a web page. Registration results arrive through resultLiveData, observed for the lifetime of the
 * view.
 */
package com.valdenia.dsl.presentation.register

import android.app.BaseActivity
import android.app.BaseScreenFragment
import android.app.DGAParam
import android.app.DgaLinkObserver
import android.app.EmptyParam
import android.app.FragmentRegisterBinding
import android.app.RegisterLinkObserver
import android.app.RegisterStateObserver
import android.app.es1
import androidx.fragment.app.createViewModelLazy
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valdenia.dsl.core.extension.toVisibleOrGone
import com.valdenia.dsl.presentation.register.viewmodel.RegisterViewModel
import java.util.concurrent.TimeUnit
import th.or.studentloan.app.R
import io.reactivex.android.schedulers.AndroidSchedulers

class RegisterFragment : BaseScreenFragment(R.layout.fragment_register) {

    lateinit var binding: FragmentRegisterBinding
    /**
     * The view model is scoped to this fragment's own ViewModelStore through FragmentProvider and
     * ViewModelStoreProvider. Because factoryProducer is null, the fragment's default factory is
     * used, and the view model is created on the first read of viewModelLazy.value.
     */
    private val viewModelLazy = createViewModelLazy(
        RegisterViewModel::class,
        ViewModelStoreProvider(FragmentProvider(this)),
        factoryProducer = null
    )

    /**
     * Observing with viewLifecycleOwner stops delivery once the view is destroyed, so each new
     * view needs this call again.
     */
    override fun observeRegisterState() {
        viewModelLazy.value.resultLiveData.observe(
            viewLifecycleOwner,
            RegisterStateObserver(this)
        )
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
    override fun initViews() {

        val view = requireView()
        // Each lookup throws a NullPointerException that names the resource, so a layout missing
        // any of these eleven views fails here and not later.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val btnChannelCitizenId = view.findViewById<CardView>(R.id.btnChannelCitizenId)
            ?: throw missingView(R.id.btnChannelCitizenId)
        val btnChannelPaotang = view.findViewById<CardView>(R.id.btnChannelPaotang)
            ?: throw missingView(R.id.btnChannelPaotang)
        val btnDGA = view.findViewById<CardView>(R.id.btnDGA)
            ?: throw missingView(R.id.btnDGA)
        val imgChannelCitizenId = view.findViewById<AppCompatImageView>(R.id.imgChannelCitizenId)
            ?: throw missingView(R.id.imgChannelCitizenId)
        val imgChannelPaotang = view.findViewById<ImageView>(R.id.imgChannelPaotang)
            ?: throw missingView(R.id.imgChannelPaotang)
        val imgDGA = view.findViewById<ImageView>(R.id.imgDGA)
            ?: throw missingView(R.id.imgDGA)
        val tvChannelCitizenId = view.findViewById<TextView>(R.id.tvChannelCitizenId)
            ?: throw missingView(R.id.tvChannelCitizenId)
        val tvChannelPaotang = view.findViewById<TextView>(R.id.tvChannelPaotang)
            ?: throw missingView(R.id.tvChannelPaotang)
        val tvDGA = view.findViewById<TextView>(R.id.tvDGA)
            ?: throw missingView(R.id.tvDGA)
        val tvSubTitle = view.findViewById<TextView>(R.id.tvSubTitle)
            ?: throw missingView(R.id.tvSubTitle)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
            ?: throw missingView(R.id.tvTitle)
        binding = FragmentRegisterBinding(
            view as ConstraintLayout, btnChannelCitizenId, btnChannelPaotang, btnDGA,
            imgChannelCitizenId, imgChannelPaotang, imgDGA, tvChannelCitizenId, tvChannelPaotang,
            tvDGA, tvSubTitle, tvTitle
        )
        (activity as BaseActivity).hideProgress()

        // The visibility of these two cards follows the feature flags, and the citizen-ID card is
        // not changed here.
        binding.btnChannelPaotang.toVisibleOrGone(isFeatureEnabled("PAOTANG_OPENID"))
        binding.btnDGA.toVisibleOrGone(isFeatureEnabled("DGA_REGISTRATION"))

        // Debounce drops any emission followed by another within 150 ms and emits the last one
        // after 150 ms of quiet, so a burst of taps gives one call. Debounce emits off the main
        // thread, so results are moved back to it first. Errors are only printed.
        loadingDialog.add(es1(binding.btnDGA)
            .debounce(150, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val viewModel = viewModelLazy.value
                // The DGA use case runs with a fixed platform string and a fixed code, and its
                // observer receives the view model.
                viewModel.dgaUseCase.execute(DGAParam("android", "RMS0001"), DgaLinkObserver(viewModel))
            }, { it.printStackTrace() }))

        loadingDialog.add(es1(binding.btnChannelPaotang)
            .debounce(150, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val viewModel = viewModelLazy.value
                viewModel.openIdUseCase.execute(EmptyParam(), RegisterLinkObserver(viewModel))
            }, { it.printStackTrace() }))

        loadingDialog.add(es1(binding.btnChannelCitizenId)
            .debounce(150, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // This channel opens a fixed web page and uses no view model.
                openWebsite("https://portal.example/#/rms/rms-main-cid?mode=mobile")
            }, { it.printStackTrace() }))

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
