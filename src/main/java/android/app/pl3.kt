package android.app

import androidx.fragment.app.FragmentManager

/**
 * The postal-code sheet under its short name, with its setters: S0 the choice's callback, U0 the
 * heading, T0 the current choice, R0 the codes to offer, Q0 shows it.
 */
typealias pl3 = SelectionBottomSheetFragment

fun pl3.S0(selected: (String) -> Unit) {
    onItemSelected = selected
}

fun pl3.U0(heading: String) {
    subtitle = heading
}

fun pl3.T0(current: String) {
    title = current
}

fun pl3.R0(codes: List<String>) {
    items = codes
}

fun pl3.Q0(manager: FragmentManager, tag: String?) = show(manager, tag)
