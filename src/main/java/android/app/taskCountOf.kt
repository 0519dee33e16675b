package android.app

import com.valdenia.dsl.presentation.internal.internaltrackdebt.InternalTrackDebtFragment

/** The task count of a menu entry among the counts last received ("0" when it has none). */
fun taskCountOf(menuCode: String?): String =
    InternalTrackDebtFragment.defaultItems.lastOrNull { it.menuId == menuCode }?.countTask?.toString() ?: "0"
