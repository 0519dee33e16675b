package android.app

import com.valdenia.dsl.core.platform.widget.DslEditText

/** The value typed into the field, without the input mask's dashes and spaces. */
fun DslEditText.getTextValue(): String = TextNormalizer.normalize(editText.text?.toString().orEmpty())

/** Whether the field holds any text. */
fun DslEditText.isNotEmpty(): Boolean = !isEmpty()
