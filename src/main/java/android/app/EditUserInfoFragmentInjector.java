/*
 * Injection hook that supplies dependencies to an EditUserInfoFragment instance.
 */
package android.app;

import com.valdenia.dsl.presentation.edituserinfo.EditUserInfoFragment;

public interface EditUserInfoFragmentInjector {
    void injectFragment(EditUserInfoFragment fragment);
}
