package android.app

import android.widget.TextView

/** Shows the master-data entry chosen in a selector field (its display text; nothing for none). */
fun TextView.bind(item: MasterDataInfo?) {
    text = item?.display ?: ""
}
