/*
 * Maps onStart, onSuccess and onError to Resource.Loading, Resource.Success with the academy list,
 * and Resource.Error with the throwable, each passed to viewModel.academiesResult.k.
 */
package android.app

import com.valdenia.dsl.presentation.reportstatus.viewmodel.ReportStatusAcademyViewModel

class ReportStatusAcademyObserver(
    val viewModel: ReportStatusAcademyViewModel,
) : BaseObserver<List<AcademyEntry>>() {

    override fun onSuccess(academies: List<AcademyEntry>) {
        viewModel.academiesResult.k(Resource.Success(academies))
    }

    override fun onStart() {
        viewModel.academiesResult.k(Resource.Loading())
    }

    override fun onError(e: Throwable) {
        viewModel.academiesResult.k(Resource.Error(e))
    }
}
