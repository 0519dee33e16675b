package android.app

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

/** The views of fragment_request_history: loading, retry, the tabs and their pages. */
class FragmentRequestHistoryBinding(
    val root: ConstraintLayout,
    val loading: LoadingLayoutBinding,
    val retry: RetryLayoutBinding,
    val tabs: TabLayout,
    val viewPager: ViewPager
) : mn {
    override fun a(): View = root
}
