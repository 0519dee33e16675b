/*
 * Shows the request-history list. bindViews builds a SuspensionHistoryBinding from the root view's
 * empty-state child and RecyclerView, sets the empty-state message, and attaches a
 * SuspensionHistoryAdapter. The adapter's statuses come from the BORROWER_REQUEST_STATUS master
 * group. observeViewModel then passes historyState updates from an activity-scoped
 * RequestHistoryViewModel to SuspendHistoryListObserver. findCachedView fills viewCache on demand,
 * and the cache is emptied when the view is destroyed.
 */
package android.app

import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.valdenia.dsl.presentation.requesthistory.viewmodel.RequestHistoryViewModel

import th.or.studentloan.app.R

class SuspensionHistoryFragment : HistoryFragment(R.layout.fragment_suspension_history) {
    lateinit var binding: SuspensionHistoryBinding
    lateinit var suspendHistoryAdapter: SuspensionHistoryAdapter
    /**
     * Both the store and the factory come from the activity, so every fragment in that activity
     * that asks for this class gets the same instance.
     */
    val viewModel: RequestHistoryViewModel by ContentResolverQueries.createViewModelLazy(
            this,
            RequestHistoryViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelProviderFactory }
    )

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun bindViews() {
        val rootView = requireView()
        // Id reported when a required child view is missing
        var missingId = R.id.empty
        val emptyView = rootView.findViewById<View>(R.id.empty)
        if (emptyView != null) {
            val emptyLayout = EmptyStateBinding.bind(emptyView)
            val recyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView)
            if (recyclerView != null) {
                // The cast requires the layout's root to be a FrameLayout; any other root type
                // throws ClassCastException here.
                binding = SuspensionHistoryBinding(rootView as FrameLayout, emptyLayout, recyclerView)
                binding.emptyLayout.messageText.text = getString(R.string.request_history_empty_state)
                suspendHistoryAdapter = SuspensionHistoryAdapter(
                    RequestHistoryObserver(this)
                ).apply {
                    // The statuses are set before the adapter is attached to the RecyclerView.
                    requestStatuses = masterDataRepository.getMasterByGroup("BORROWER_REQUEST_STATUS")
                }
                binding.recyclerView.adapter = suspendHistoryAdapter
                return
            }
            // This is reached only when the empty view exists but the RecyclerView does not. If
            // the empty view itself is missing, the error still names R.id.empty.
            missingId = R.id.recyclerView
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun observeViewModel() {
        with(viewModel) {
            // Observing with viewLifecycleOwner stops updates once this fragment's view is
            // destroyed.
            historyState.observe(viewLifecycleOwner, SuspendHistoryListObserver(this@SuspensionHistoryFragment))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the cache here keeps views from a destroyed hierarchy from being returned after
        // the view is recreated.
        viewCache.clear()
    }

    fun findCachedView(viewId: Int): View? {
        // On a cache miss, the view is looked up in the current hierarchy. A null result, from no
        // view or an absent id, is not cached, so later calls try the lookup again.
        return viewCache[viewId] ?: view?.findViewById<View>(viewId)?.also {
            viewCache[viewId] = it
        }
    }

    fun clearViews() {
        viewCache.clear()
    }
}
