/*
 * Declares one hook that supplies the dependencies of an AdjustmentHistoryFragment.
 */
package android.app;

import com.valdenia.dsl.presentation.adjustmenthistory.AdjustmentHistoryFragment;

public interface AdjustmentHistoryInjector {
    void inject(AdjustmentHistoryFragment fragment);
}
