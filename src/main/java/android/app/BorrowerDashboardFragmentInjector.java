/*
 * Hilt-style injection hook that fills in the dependencies of a BorrowerDashboardFragment.
 */
package android.app;

import com.valdenia.dsl.presentation.dashboard.BorrowerDashboardFragment;

public interface BorrowerDashboardFragmentInjector {
   void inject(BorrowerDashboardFragment fragment);
}
