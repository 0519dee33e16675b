package android.app

/** One e-mail setting of the list: its template, title and whether it is on (the switch). */
data class ManageEmailItem(val templateId: String, val title: String, var enabled: Boolean)
