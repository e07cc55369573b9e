/*
 * Orders items, cast to QuesWithOpt, by ascending question pos. Any other element type throws
 * ClassCastException.
 */
package `in`.co.lanrenex.ui.survey.questionnaire

import `in`.co.lanrenex.data.db.entities.relations.QuesWithOpt

class QuesWithOptPosComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T) = compareValues((a as QuesWithOpt).ques.pos, (b as QuesWithOpt).ques.pos)
}
