/*
 * Shows a borrower's request history as a list, using a view model shared across the activity.
 * initViews binds the empty-state layout and the RecyclerView by hand and sets the empty message.
 * It then wires an adapter with the request status master list and a click handler. observeData
 * hands historyState updates to PostponeListObserver. binding and postponeAdapter are lateinit and
 * are only assigned in initViews, so reading either one earlier throws.
 */
package android.app

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.presentation.requesthistory.viewmodel.RequestHistoryViewModel
import th.or.studentloan.app.R

class RequestHistoryFragment2 : BaseBindingFragment(R.layout.fragment_postpone_history) {
    lateinit var binding: PostponeHistoryBinding
    lateinit var postponeAdapter: PostponeHistoryAdapter
    /**
     * activityViewModels returns the same instance that other fragments of this activity receive.
     */
    val viewModel by activityViewModels<RequestHistoryViewModel>()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initViews() {
        val rootView = this.requireView()
        // Each required child view must exist, otherwise binding fails with its resource name.
        val emptyView = rootView.findViewById<View>(R.id.empty)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.empty))
        val emptyBinding = EmptyLayoutBinding.bind(emptyView)
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.recyclerView))
        // The cast assumes the layout root is a FrameLayout; any other root type throws
        // ClassCastException.
        binding = PostponeHistoryBinding(rootView as FrameLayout, emptyBinding, recyclerView)
        binding.empty.emptyMessage.text = getString(R.string.request_history_empty_state)
        postponeAdapter = PostponeHistoryAdapter().also { adapter ->
            adapter.requestStatusList = getMasterDataViewModel().getMasterByGroup("BORROWER_REQUEST_STATUS")
            adapter.onItemClick = RequestHistoryItemHandler(this@RequestHistoryFragment2)
        }
        binding.recyclerView.adapter = postponeAdapter
    }

    override fun observeData() {
        this.viewModel.historyState.observe(viewLifecycleOwner, PostponeListObserver(this))
    }
}
