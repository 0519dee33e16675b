/*
 * Adapts a function that returns a ViewModelStoreOwner into one that returns that owner's store,
 * and it calls the function again on each invocation.
 */
package com.valdenia.dsl.presentation.register

import android.app.ViewModelStore
import android.app.ViewModelStoreOwner

class ViewModelStoreProvider (private val provider: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return provider().viewModelStore
    }
}
