package android.app

import com.valdenia.dsl.presentation.installment.InstallmentScheduleFragment

/**
 * Filters the installment schedule by the selected Buddhist-era year
 * (or shows every year) and rebinds the installment list.
 */
class InstallmentYearListener(
    private val fragment: InstallmentScheduleFragment
) : Function1<String, Unit> {
    override fun invoke(year: String) {
        // Does nothing unless the view model currently holds a successful result with an
        // installment plan.
        val currentInstallment =
            (fragment.viewModel.installmentState.value as? Resource.Success<*>)?.data as InstallmentPlan? ?: return

        fragment.amountText = year

        // "แสดงทุกปี" keeps the whole schedule; e.g. selecting "2567" keeps only entries whose
        // year is 2024.
        val selectedYear = when (year) {
            "แสดงทุกปี" -> {
                currentInstallment.schedule
            }

            else -> {
                // Entries hold Gregorian years; the selected text is in Buddhist era (+543)
                currentInstallment.schedule.filter { installmentEntry ->
                    (installmentEntry.year + 543).toString() == year
                }
            }
        }

        // A fresh adapter is built and attached on each selection, then given the filtered list.
        fragment.installmentAdapter = InstallmentAdapter(InstallmentAdapterCallback(fragment)).also {
            it.selectYearText = year
            it.lastUpdatedDate = currentInstallment.lastUpdate
            // Uses the full schedule's size, so filtering by year never changes this flag.
            it.collapsed = currentInstallment.schedule.size == 15
        }

        fragment.binding.installmentRecyclerView.adapter = fragment.installmentAdapter

        fragment.installmentAdapter.setItems(selectedYear)
    }
}
