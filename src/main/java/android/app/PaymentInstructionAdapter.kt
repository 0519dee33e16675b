/*
 * Shows a list of instruction strings as numbered rows in a RecyclerView, with diffing done by
 * ItemDiffCallback through BaseListAdapter. onCreateViewHolder wraps the row's two text views in a
 * PaymentInstructionBinding, which onBindViewHolder fills with a step number and the string for
 * that position.
 */
package android.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import th.or.studentloan.app.R

class PaymentInstructionAdapter : BaseListAdapter<String, PaymentInstructionAdapter.InstructionViewHolder>(ItemDiffCallback())
{
    override fun onBindViewHolder(holder: InstructionViewHolder, position: Int)
    {
        val item = getItem(position)
        // Step numbers start at one: position 0 shows 1 and position 4 shows 5.
        holder.binding.tvStep.text = (position + 1).toString()
        holder.binding.tvInstruction.text = item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstructionViewHolder
    {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_payment_instruction, parent, false)

        // bind views ตาม layout; ถ้าไม่พบ view ใดให้แจ้ง ID ที่หายไป
        var missingId = R.id.tvInstruction
        val tvInstruction = view.findViewById<AppCompatTextView>(R.id.tvInstruction)
        if (tvInstruction != null)
        {
            missingId = R.id.tvStep
            val tvStep = view.findViewById<AppCompatTextView>(R.id.tvStep)
            if (tvStep != null)
            {
                // The cast requires the layout root to be a LinearLayout; otherwise it throws
                // ClassCastException.
                val binding = PaymentInstructionBinding(view as LinearLayout, tvInstruction, tvStep)
                return InstructionViewHolder(binding)
            }
        }
        // missingId names the first lookup that failed: if tvInstruction is found but tvStep is
        // absent, the message reports tvStep.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    class InstructionViewHolder(val binding: PaymentInstructionBinding) : RecyclerView.ViewHolder(binding.root)
}
