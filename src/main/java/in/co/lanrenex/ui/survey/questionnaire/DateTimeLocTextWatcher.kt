/*
 * Copies a text field's content into the adapter's answer maps after every edit, and removes the
 * question's entry instead when the text is blank or still equals one of three placeholder labels.
 */
package `in`.co.lanrenex.ui.survey.questionnaire

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import `in`.co.lanrenex.R
import `in`.co.lanrenex.data.db.entities.QuesCacheEntity

class DateTimeLocTextWatcher(private val tv: TextView, private val adapter: QuestionnaireViewPagerAdapter, private val quesCacheDet: QuesCacheEntity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s.toString()
        // Placeholder labels count as no answer
        if (text == tv.context.resources.getString(R.string.date) || text == tv.context.resources.getString(R.string.time) || text == tv.context.resources.getString(R.string.loc) || s.isNullOrEmpty() || s.isBlank()) {
            adapter.ansMap.remove(quesCacheDet.id)
            // The temp key is feat joined directly to the id, e.g. feat "A" and id 12 give "A12".
            // The temp map is skipped when feat is null or empty.
            if (adapter.feat.isNullOrEmpty().not())
                adapter.ansMapTemp.remove("${adapter.feat}${quesCacheDet.id}")
        } else {
            adapter.ansMap[quesCacheDet.id] = text
            if (adapter.feat.isNullOrEmpty().not())
                adapter.ansMapTemp["${adapter.feat}${quesCacheDet.id}"] = text
        }
    }
}
