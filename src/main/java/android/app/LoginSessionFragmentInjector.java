/*
 * Injection entry point that fills a LoginSessionFragment's dependencies.
 */
package android.app;

import com.valdenia.dsl.presentation.login.LoginSessionFragment;

public interface LoginSessionFragmentInjector {
  void inject(LoginSessionFragment fragment);
}
