package android.app

import com.valdenia.dsl.presentation.login.LoginActivity
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/** The stored settings, as the log-in activity reaches them (sessionStore()). */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface LoginStoreEntryPoint {
    fun sessionStore(): SessionStore
}

/** What is kept about the user logging in. */
fun LoginActivity.sessionStore(): LoanState =
    LoanState(EntryPointAccessors.fromApplication(applicationContext, LoginStoreEntryPoint::class.java).sessionStore())
