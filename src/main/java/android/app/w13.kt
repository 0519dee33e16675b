package android.app

/** A page's order, under its short name. */
typealias w13 = Sort
