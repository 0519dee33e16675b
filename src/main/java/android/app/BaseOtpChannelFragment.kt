package android.app

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.valdenia.dsl.core.extension.toDisable
import com.valdenia.dsl.presentation.otp.viewmodel.OtpChannelViewModel
import com.valdenia.dsl.presentation.otp.viewmodel.OtpViewModel
import th.or.studentloan.app.R

/**
 * Base fragment where the user picks the channel that should receive the OTP.
 *
 * Subclasses supply the [requestTarget] sent in the verify-user request and
 * decide where to go once a channel has been chosen.
 */
abstract class BaseOtpChannelFragment : BaseFragment(R.layout.fragment_otp_channel) {

    lateinit var binding: OtpChannelBinding
    lateinit var adapter: ChannelSelectAdapter
    val channelViewModel: OtpChannelViewModel by viewModels()
    val otpViewModel: OtpViewModel by activityViewModels()

    /**
     * Target sent in the verify-user request that loads the channels.
     */
    abstract val requestTarget: String

    abstract fun onVerifySuccess()

    /**
     * Called after the selected channel has been handed to [OtpViewModel].
     */
    abstract fun navigateNext()

    override fun setupViews() {
        channelViewModel.verifyUserResult.observe(viewLifecycleOwner, LoanStateObserver(this))
    }

    private fun setupCallback() = with(channelViewModel) {
        verifyUserUseCase.execute(
            param = VerifyUserRequestParam(requestTarget),
            callback = VerifyUserObserver(this)
        )
    }

    override fun loadData() {
        binding = OtpChannelBinding.bind(requireView())
        // Next starts disabled; nothing in this method enables it.
        binding.btnNext.toDisable()
        // The listener reads adapter only when clicked, so assigning adapter below works if no
        // click comes first.
        binding.btnNext.setOnClickListener {
            // Only the selected channel is passed on; the ref id comes from a successful verify
            // result, otherwise it is empty.
            otpViewModel.requestOtpResult.value = VerifyUser(
                verifyChannels = listOf(adapter.getItem(adapter.selectedPosition)),
                verifyUserRefID = (channelViewModel.verifyUserResult.value as? Resource.Success<VerifyUser>)
                    ?.data?.verifyUserRefID.orEmpty()
            )
            navigateNext()
        }
        // The callback refers to adapter itself, which is safe because it runs only after this
        // assignment.
        adapter = ChannelSelectAdapter {
            adapter.notifyDataSetChanged()
        }
        binding.recyclerView.adapter = adapter
        // The verify request starts last, once binding and adapter exist.
        setupCallback()
    }

}
