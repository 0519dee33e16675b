package android.app

/** An account number as typed (toBankAcctNo puts dashes in it) without its dashes. */
fun AmountFormatter.removeDashes(text: String): String = text.replace("-", "")
