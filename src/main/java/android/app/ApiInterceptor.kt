package android.app

/** The request interceptor provideRetrofit() puts on the client: the app's request-signing one. */
typealias ApiInterceptor = AuthEncryptionInterceptor
