package android.app

/** A request's document (format, name, type, size, group) under its other name. */
typealias DocumentItem2 = DocumentDetail
