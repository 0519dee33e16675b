package android.app

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView

/**
 * The views of the signed-contract history, under one name for its two layouts: the activity's
 * (activity_loan_sign_contract_history: the nav host and the toolbar) and the list's
 * (fragment_loan_sign_contract_history: the empty and loading placeholders and the list).
 */
class LoanSignContractHistoryBinding private constructor(
    private val rootView: View,
    private val navHost: FragmentContainerView?,
    private val bar: Toolbar?,
    private val emptyBinding: EmptyLayoutBinding?,
    private val loadingBinding: LoadingLayoutBinding?,
    private val list: RecyclerView?
) : ViewBinding, mn {

    constructor(root: LinearLayout, navHostFragment: FragmentContainerView, toolbar: Toolbar) :
        this(root, navHostFragment, toolbar, null, null, null)

    constructor(root: ConstraintLayout, empty: EmptyLayoutBinding, loading: LoadingLayoutBinding, recyclerView: RecyclerView) :
        this(root, null, null, empty, loading, recyclerView)

    val navHostFragment: FragmentContainerView get() = checkNotNull(navHost)
    val toolbar: Toolbar get() = checkNotNull(bar)
    val empty: EmptyLayoutBinding get() = checkNotNull(emptyBinding)
    val loading: LoadingLayoutBinding get() = checkNotNull(loadingBinding)
    val recyclerView: RecyclerView get() = checkNotNull(list)

    override fun getRoot(): View = rootView

    override fun a(): View = rootView
}
