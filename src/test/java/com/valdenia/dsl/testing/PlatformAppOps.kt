package com.valdenia.dsl.testing

import android.app.AppOpsManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppOpsManager

/**
 * App ops as a device answers them: the throwing check (unsafeCheckOp) gives the mode that was set,
 * as the non-throwing one does (Robolectric leaves it answering "allowed").
 */
@Implements(AppOpsManager::class)
class PlatformAppOps : ShadowAppOpsManager() {
    @Implementation
    fun unsafeCheckOp(op: String, uid: Int, packageName: String): Int = unsafeCheckOpNoThrow(op, uid, packageName)
}
