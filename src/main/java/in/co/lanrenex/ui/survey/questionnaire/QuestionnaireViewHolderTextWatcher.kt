package `in`.co.lanrenex.ui.survey.questionnaire

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import `in`.co.lanrenex.data.db.entities.QuesCacheEntity

class QuestionnaireViewHolderTextWatcher(
    private val adapter: QuestionnaireViewPagerAdapter,
    private val quesDet: QuesCacheEntity,
    private val ansText: EditText
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (!s.isNullOrEmpty()) {
            // Values below 1 are stored as 1, e.g. "0" or "-3" gives 1. An empty field, or text
            // that is no whole number yet such as "-", leaves the stored value unchanged.
            val i = (s.toString().toIntOrNull() ?: return).takeIf { it >= 1 } ?: 1
            adapter.prefs.setAutoQues(quesDet.id, i)
            adapter.autoIncrement(ansText, quesDet)
        }
    }
}
