/*
 * Numeric stepper widget: it inflates a layout with an amount field between minus and plus buttons
 * and acts as their click listener. Each click reads the field, adjusts the number by one, writes
 * it back and records it in currentValue. A nonzero maxValue caps the plus button, while the minus
 * button never takes a positive number below zero. After each click the minus icon is tinted blue
 * when the value is positive and grey otherwise. Text typed directly into the field is only picked
 * up on the next click, because currentValue changes only in onClick.
 */
package com.valdenia.dsl.core.platform.widget

import android.app.PlusMinusBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.JvmOverloads
import th.or.studentloan.app.R
import androidx.core.content.ContextCompat

class DslEditTextPlusMinus @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet, 0), View.OnClickListener {

    var currentValue: Int = 0

    lateinit var binding: PlusMinusBinding

    init {

        // The layout is inflated without attaching, and addView below inserts its root as this
        // view's child.
        val view: View = LayoutInflater.from(context).inflate(R.layout.custom_view_edit_text_plus_minus, this, false)

        // Each required child is looked up by id, and a missing one throws an exception that names
        // the resource.
        val buttonMinus = view.findViewById<LinearLayout>(R.id.btnMinus)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.btnMinus)}")
        val buttonPlus = view.findViewById<LinearLayout>(R.id.btnPlus)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.btnPlus)}")
        val constraintLayout = view as ConstraintLayout

        val divider2 = view.findViewById<View>(R.id.dividerAmountEnd)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.dividerAmountEnd)}")
        val divider1 = view.findViewById<View>(R.id.dividerAmountStart)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.dividerAmountStart)}")

        val etAmount = view.findViewById<AppCompatEditText>(R.id.etAmount)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.etAmount)}")

        val imgMinus = view.findViewById<AppCompatImageView>(R.id.imgBtnMinus)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.imgBtnMinus)}")

        val imgPlus = view.findViewById<AppCompatImageView>(R.id.imgBtnPlus)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.imgBtnPlus)}")

        // The inflated root is passed twice, both as the binding root and as its layout slot.
        this.binding = PlusMinusBinding(
                constraintLayout,
                buttonMinus,
                buttonPlus,
                constraintLayout,
                divider2,
                divider1,
                etAmount,
                imgMinus,
                imgPlus)
        addView(this.binding.root)
        // Both buttons share this listener, and onClick tells them apart by comparing the clicked
        // view with the binding's views.
        this.binding.btnPlus.setOnClickListener(this)
        this.binding.btnMinus.setOnClickListener(this)

        this.binding.etAmount.setText(this.currentValue.toString())
        this.currentValue = 0
    }

    /**
     * Zero means the plus button has no upper limit.
     */
    var maxValue = 0

    /**
     * Positive values tint the icon blue, and zero or negative values tint it grey. Callers only
     * pass the minus icon.
     */
    fun updateTint(view: ImageView, currentValue: Int) {
        if (currentValue > 0) {
            view.imageTintList = ContextCompat.getColorStateList(context, R.color.colorBlue)
        } else {
            view.imageTintList = ContextCompat.getColorStateList(context, R.color.colorGrey)
        }
    }

    /**
     * Text that does not parse becomes 0, so "" and "abc" read as 0 while "-3" reads as -3.
     */
    private fun readAmount(): Int =
            this.binding.etAmount.text.toString().toIntOrNull() ?: 0

    override fun onClick(v: View?) {

        when (v) {
            this.binding.btnPlus -> {
                if (maxValue != 0) {
                    // Empty or non-numeric field text counts as 0.
                    var value = readAmount() + 1
                    // At the cap the field keeps its current number. With maxValue 5, a field
                    // showing 5 stays at 5, while a field showing 3 becomes 4.
                    if (value > maxValue) {
                        value = readAmount()
                        updateTint(this.binding.imgBtnMinus, value)
                        this.binding.etAmount.setText(value.toString())
                    }
                    else {
                        updateTint(this.binding.imgBtnMinus, value)
                        this.binding.etAmount.setText(value.toString())
                    }
                    this.currentValue = value
                }
                else {
                    // Without a cap, every click adds one.
                    val value = readAmount() + 1
                    updateTint(this.binding.imgBtnMinus, value)
                    this.binding.etAmount.setText(value.toString())
                    this.currentValue = value
                }
            }
            this.binding.btnMinus -> {
                var value = readAmount()
                // Only positive values are decremented, so 0 stays 0 and "-3" stays -3.
                if (value > 0)
                    value -= 1
                updateTint(this.binding.imgBtnMinus, value)
                this.binding.etAmount.setText(value.toString())
                this.currentValue = value
            }
        }

    }
}
