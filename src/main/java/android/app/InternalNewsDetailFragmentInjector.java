/*
 * Injection entry point that fills an InternalNewsDetailFragment's dependencies.
 */
package android.app;

import com.valdenia.dsl.presentation.internal.internalnews.InternalNewsDetailFragment;

public interface InternalNewsDetailFragmentInjector {
  void inject(InternalNewsDetailFragment fragment);
}
