package android.app

import com.valdenia.dsl.data.remote.DslRmsAPI
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * The signed-in user's profile (DslRmsAPI.getUserInfo, the part mw2 names, "ALL" for all) with the
 * contact and the e-mail settings: b() runs it off the main thread; a holds what runs.
 */
class kf3 @Inject constructor(
    private val threadDispatcher: ThreadDispatcher,
    private val api: DslRmsAPI
) {
    val a = Running()

    fun b(param: mw2, observer: ev2<m83>) {
        a.add(
            api.getUserInfo(param.a).map { toUserInfo(it) }
                .subscribeOn(threadDispatcher.executionScheduler())
                .observeOn(threadDispatcher.postExecutionScheduler())
                .subscribeWith(observer)
        )
    }

    /** The loads still running. */
    class Running {
        private val disposables = CompositeDisposable()

        fun add(disposable: Disposable) = disposables.add(disposable)

        /** Disposes of what runs. */
        fun d() = disposables.clear()
    }

    private fun toUserInfo(r: UserInfoResponse) = UserInfo(
        r.citizenID, r.dob, r.firstName, r.lastName, r.age, r.ageYear, r.title, r.citizenIdDisplay,
        r.acceptTermCondition, r.unknownDobFlag ?: 0, r.personalStatus,
        r.contact?.let { ContactInfo(it.email, it.displayEmail, it.mobileNo, it.displayMobileNo, it.telNo) },
        null, null,
        r.emailSettingInfo?.let { info -> EmailSettingInfo(info.createdDate, info.settings.map { EmailSetting(it.templateId, it.value) }) }
    )
}
