package android.app

import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Saves the contract's guarantor (saveLoanContractGuarantor): guarantorSameAs says who it is (F
 * father, M mother, A legal representative, O the person in the request); the observer hears when
 * it is done.
 */
class lb3 @Inject constructor(private val repository: ContractApiHolder) {
    val a = SingleCallUseCase.Disposables()

    fun execute(params: LoanContractGuarantorParam, observer: DisposableCompletableObserver) {
        val g = params.request
        try {
            a.add(
                repository.api.saveLoanContractGuarantor(
                    params.contractId,
                    params.guarantorSameAs,
                    LoanContractGuarantorRequest(g.relationshipCode, g.relationship, g.cid, g.titleCodeTh, g.firstNameTh,
                        g.lastNameTh, g.contactInfo?.let { ContactInfoRequest(it.email, it.mobileNo, it.telNo) }, g.address?.toRequest())
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer)
            )
        } catch (e: Exception) {
            observer.onError(e)
        }
    }
}
