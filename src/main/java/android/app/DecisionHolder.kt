package android.app

import kotlin.jvm.JvmField

object DecisionHolder {
    /**
     * Ký hiệu phân biệt khi chưa có quyết định nào được chọn
     */
    @JvmField
    val noDecision: Any = AngleBracketSymbol("NO_DECISION")
}
