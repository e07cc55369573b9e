/*
 * Loads a form, a feature and cached answer values for the questionnaire screen, saves answers and
 * starts uploads. save turns a map of question id to answer text into one detail record and one
 * value record per entry, writes them through the answer repository, and then links a new answer
 * to its feature. uploadAns sends the answer ids together with the form's media question ids.
 */
package `in`.co.lanrenex.ui.survey.questionnaire

import androidx.lifecycle.ViewModel

import `in`.co.lanrenex.data.db.entities.AnsDetailsCacheEntity
import `in`.co.lanrenex.data.db.entities.AnsValuesCacheEntity
import `in`.co.lanrenex.data.db.entities.relations.FeatWithAttr
import `in`.co.lanrenex.data.db.entities.relations.FormWithPages
import `in`.co.lanrenex.data.provider.PreferenceProvider
import `in`.co.lanrenex.data.repositories.AnsRepo
import `in`.co.lanrenex.data.repositories.FeatRepo
import `in`.co.lanrenex.data.repositories.FormRepo
import `in`.co.lanrenex.data.repositories.PageRepo
import `in`.co.lanrenex.data.repositories.ProjRepo
import `in`.co.lanrenex.other.Constants
import `in`.co.lanrenex.other.Utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QuestionnaireViewModel(
    val prefs: PreferenceProvider,
    private val formRepo: FormRepo,
    private val pageRepo: PageRepo,
    val ansRepo: AnsRepo,
    val featRepo: FeatRepo,
    private val projRepo: ProjRepo
) : ViewModel() {

    suspend fun getForm(formId: Int): FormWithPages = formRepo.roomGet(formId)

    /**
     * The !! throws NullPointerException when no feature matches featId.
     */
    suspend fun getFeat(featId: String): FeatWithAttr = featRepo.roomGetFwa(featId)!!

    suspend fun getAnsValues(id: String): List<AnsValuesCacheEntity> = ansRepo.roomGetAnsVal(id)

    /**
     * This is read once when the view model is built, so a later project change in prefs is not
     * picked up.
     */
    val pid = prefs.getCurrentProj()

    suspend fun save(
        ans: Map<Int, String?>,
        isNew: Boolean,
        id: String,
        projId: Int,
        featId: String?,
        formId: Int?,
        coord: String?,
        role: String?,
        isApproved: Boolean
    ) = withContext(Dispatchers.IO) {
        // A "sur" role records the current user as surveyor with no verifier. Any other role keeps
        // the stored surveyor, or the current user if none is stored, and sets the current user as
        // verifier along with isApproved.
        val ansDet =
            if (role == "sur") {
                AnsDetailsCacheEntity(
                    id = id,
                    proj = projId,
                    surveyor = prefs.getUser().user_id,
                    form = formId,
                    coord = coord,
                    verifiedBy = null
                )
            } else {
                AnsDetailsCacheEntity(
                    id = id,
                    proj = projId,
                    surveyor = ansRepo.roomGet(id)?.surveyor ?: prefs.getUser().user_id,
                    form = formId,
                    coord = coord,
                    verifiedBy = prefs.getUser().user_id,
                    approved = isApproved
                )
            }

        val ansValList: MutableList<AnsValuesCacheEntity> = mutableListOf()
        // With an empty id no value rows are built and only the detail row is saved. Row ids join
        // the question id and the answer id, e.g. 5 and "ab" give "5::ab".
        if (ansDet.id.isNotEmpty())
            ans.forEach {
                val key = it.key
                val value = it.value
                ansValList.add(
                    AnsValuesCacheEntity(
                        "$key::${ansDet.id}",
                        ansDet.id,
                        key,
                        key,
                        value
                    )
                )
            }

        ansRepo.save(ansDet, ansValList).also {
            // Only a new answer tied to a feature updates that feature's answer link, and only
            // after the save.
            if (isNew && featId != null) featRepo.roomUpdateAns(featId, id)
        }
    }

    fun uploadAns(id: List<String>, form: FormWithPages, surveyor: Int?) {
        try {
            // When offline, nothing is sent. Any exception is printed and swallowed, so the caller
            // sees no failure.
            if (Utils.isInternetAvailable()) {
                val quesIdList = mutableListOf<Int>()
                // Gathers the ids of image, video and file questions from every page.
                form.pages.forEach {
                    it.ques.forEach { ques ->
                        if (ques.ques.type == Constants.QuesType.ELE_IMG.type
                            || ques.ques.type == Constants.QuesType.ELE_VID.type
                            || ques.ques.type == Constants.QuesType.ELE_FILE.type
                        )
                            quesIdList.add(ques.ques.id)
                    }
                }
                ansRepo.apiUploadAns(
                    id,
                    quesIdList,
                    surveyor
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
