/*
 * Injects dependencies into a representative dashboard fragment when called.
 */
package android.app;

import com.valdenia.dsl.presentation.dashboard.RepresentativeDashboardFragment;

public interface RepresentativeDashboardInjector {
    void inject(RepresentativeDashboardFragment fragment);
}
