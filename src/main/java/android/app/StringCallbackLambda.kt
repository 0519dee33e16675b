/*
 * String callback that ignores its argument and re-runs the owner fragment's initViews.
 */
package android.app

import kotlin.jvm.internal.Lambda

class StringCallbackLambda(val owner:ParentFragment) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(p1: String) {
        owner.initViews()
    }

}
