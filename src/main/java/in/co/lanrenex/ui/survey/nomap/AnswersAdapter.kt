/*
 * Shows each saved answer as a list row with its id, creation date, a key value and its form's
 * name, and passes row clicks to the listener with that answer. A data-bound row layout is
 * inflated once per view holder and filled again on every bind. The form map decides which stored
 * value is the row's key value. The map is fixed when the adapter is built, while updateList can
 * replace the answers.
 */
package `in`.co.lanrenex.ui.survey.nomap

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.co.lanrenex.R
import `in`.co.lanrenex.data.db.entities.relations.AnsWithValues
import `in`.co.lanrenex.databinding.LayoutAnswersBinding
import `in`.co.lanrenex.other.AnsClickListener
import `in`.co.lanrenex.other.Utils

class AnswersAdapter(
    private var answers: List<AnsWithValues>,
    private var formList: Map<Int, List<String>>,
    private val listener: AnsClickListener
) :
    RecyclerView.Adapter<AnswersAdapter.AnswersViewHolder>() {

    inner class AnswersViewHolder(val recyclerViewAnswersBinding: LayoutAnswersBinding) :
        RecyclerView.ViewHolder(recyclerViewAnswersBinding.root)

    override fun getItemCount(): Int {
        return answers.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswersViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: LayoutAnswersBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.layout_answers, parent, false)
        return AnswersViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: AnswersViewHolder, position: Int) {
        val recyclerViewAnswersBinding = holder.recyclerViewAnswersBinding
        val answer = answers[position].answer
        // fVal holds [primary question id, form name] for the answer's form
        val fVal = formList[answer.form]
        val values = answers[position].ansVal

        recyclerViewAnswersBinding.tvId.text = answer.id
        recyclerViewAnswersBinding.tvSurDate.text = Utils.longToDate(answer.createdOn)
        try {
            // Shows the first stored value as a fallback; with an empty value list the field is
            // cleared.
            recyclerViewAnswersBinding.tvAnsUniqueId.text = values.firstOrNull()?.value
        } catch (_: Exception) {

        }
        // A recycled row keeps no form name from the answer it showed before.
        recyclerViewAnswersBinding.tvForm.text = ""
        if (fVal != null) {
            try {
                recyclerViewAnswersBinding.tvForm.text = fVal[1]
            } catch (_: Exception) {

            }
            // There is no break here, so if several values belong to the primary question, the
            // last one in list order wins. If none match, the first value set above stays.
            for (ansVal in values) {
                if (ansVal.ques.toString() == fVal[0]) {
                    recyclerViewAnswersBinding.tvAnsUniqueId.text = ansVal.value
                }
            }
        }
        // Each bind sets a new listener for this position's answer, so a recycled row never
        // reports the answer it showed before.
        recyclerViewAnswersBinding.root.setOnClickListener {
            listener.onItemClick(it, answer)
        }
    }

    /**
     * notifyDataSetChanged redraws every row. The form map is not refreshed here, so form names
     * and key questions still come from the map given at construction.
     */
    fun updateList(newList: List<AnsWithValues>) {
        answers = newList
        notifyDataSetChanged()
    }
}
