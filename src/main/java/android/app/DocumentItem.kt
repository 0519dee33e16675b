package android.app

/** A request's document as the postponement mapper builds it, under its other name. */
typealias DocumentItem = DocumentDetail
