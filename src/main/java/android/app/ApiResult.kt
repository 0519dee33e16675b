package android.app

import io.reactivex.Single

/** A repository's answer: the Rx Single of the call, under the name the education repository gives it. */
typealias ApiResult<T> = Single<T>
