package android.app

import com.valdenia.dsl.data.remote.InternalDslAPI

import javax.inject.Inject

//Inject constructor
class DslRepository2 @Inject constructor(val api: InternalDslAPI) {
}
