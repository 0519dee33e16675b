package android.app

import javax.inject.Inject
import io.reactivex.Single

/** Asks the civil registry's copy of the borrower's house-register address (getBorrowerRegisterInfo); the application id is not sent. */
class GetBorrowerRegisterUseCase @Inject constructor(
    private val repository: LoanAppRepository
) : SingleCallUseCase<String, BorrowerRegisterInfo>() {
    override fun c(params: String): Single<BorrowerRegisterInfo> =
        repository.api.getBorrowerRegisterInfo().map { ResponseInfoMapper(RequestMapper()).map(it) }
}
