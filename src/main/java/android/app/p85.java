/*
 * Interface with one method, Z1, taking a RequestHistoryFragment.
 */
package android.app;

import com.valdenia.dsl.presentation.requesthistory.RequestHistoryFragment;

public interface p85 {
    void Z1(RequestHistoryFragment fragment);
}
