package android.app

import com.valdenia.dsl.data.remote.DslRmsAPI
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * The signed-in user's profile (DslRmsAPI.getUserInfo, the part mw2 names, "ALL" for all) with the
 * contact, the addresses and the e-mail settings, its title named from the TITLE master data: b()
 * runs it off the main thread; a holds what runs.
 */
class kf3 @Inject constructor(
    private val threadDispatcher: ThreadDispatcher,
    private val api: DslRmsAPI,
    private val masterDataDao: ItemStore
) {
    val a = Running()

    fun b(param: mw2, observer: ev2<m83>) {
        a.add(
            api.getUserInfo(param.a).map { withTitle(toUserInfo(it), masterDataDao) }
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
        r.contact?.let { toContact(it) },
        null, r.addresses?.let { toAddresses(it) },
        r.emailSettingInfo?.let { info -> EmailSettingInfo(info.createdDate, info.settings.orEmpty().map { EmailSetting(it.templateId, it.value) }) }
    )

    companion object {
        /** titleDisplay as UserInfoResponseMapper fills it: the TITLE entry of the title code, else the raw title. */
        fun withTitle(info: UserInfo, masterDataDao: ItemStore) = info.apply {
            titleDisplay = masterDataDao.findById("TITLE")?.data?.firstOrNull { it.code == title }?.display ?: title
        }

        /** The contact as the session keeps it (the log-in's profile uses it too). */
        fun toContact(it: ContactInfoResponse) = ContactInfo(it.email, it.displayEmail, it.mobileNo, it.displayMobileNo, it.telNo)

        /** The addresses and work as the session keeps them (the log-in's profile uses it too). */
        fun toAddresses(r: UserAddressesResponse) = UserAddresses(
            r.deliveryAddr?.let { toAddress(it) }, r.deliveryAs, toAddress(r.houseRegisterAddr),
            r.residenceAddr?.let { toAddress(it) }, r.residenceAsHouseRegister,
            r.workInfo?.let { w ->
                WorkInfo2(
                    w.company, w.occupation, w.other, w.position, w.monthlyIncome,
                    w.workingAddress?.let {
                        WorkingAddressInfo(
                            it.addressNo, it.alley, it.building, it.buildingFloor, it.buildingRoom, it.district,
                            it.fax, it.moo, it.postCode, it.province, it.soi, it.street, it.subDistrict,
                            it.village, it.workTel, it.workTelExt
                        )
                    }
                )
            }
        )

        private fun toAddress(r: AddressInfoResponse) = AddressInfo(
            r.addressNo, r.alley, r.building, r.buildingFloor, r.buildingRoom, r.district, r.moo,
            r.postCode, r.province, r.soi, r.street, r.subDistrict, r.village
        )
    }
}
