package android.app

import io.reactivex.Single

/** RxJava's Single under the name the adjustment repository answers with. */
typealias ReactiveSource<T> = Single<T>
