/*
 * Loads the current project's forms once, when the view model is created. It keeps only the forms
 * not tied to a shape layer and builds a form-id map for the answer list. Loading runs on the IO
 * dispatcher and reports Loading, then Success or Error, through fetchLoaded. forms and formList
 * point to the same collections that this load fills, so they stay empty until Success. openForm
 * checks the owner's response limit and the form's active flag, then starts the questionnaire with
 * its extras.
 */
package `in`.co.lanrenex.ui.survey.nomap

import android.content.Intent
import android.location.Location
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import `in`.co.lanrenex.data.db.entities.FormCacheEntity
import `in`.co.lanrenex.data.provider.PreferenceProvider
import `in`.co.lanrenex.data.repositories.AnsRepo
import `in`.co.lanrenex.data.repositories.FormRepo
import `in`.co.lanrenex.data.repositories.ProjRepo
import `in`.co.lanrenex.other.DataState
import `in`.co.lanrenex.other.Utils
import `in`.co.lanrenex.ui.survey.questionnaire.QuestionnaireActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NoMapSurveyViewModel(
    private val pref: PreferenceProvider,
    private val projRepo: ProjRepo,
    private val formRepo: FormRepo,
    private val ansRepo: AnsRepo
) : ViewModel() {
    private val _forms = arrayListOf<FormCacheEntity>()
    private val _formList = mutableMapOf<Int, List<String>>()
    private val _fetchLoaded = MutableLiveData<DataState<Boolean>>()

    /**
     * Both live queries read the current project only once, here, so a later change of current
     * project is not reflected.
     */
    internal val ansList = ansRepo.roomGetAllLive(pref.getCurrentProj())
    internal val forms: List<FormCacheEntity> = _forms
    internal val formList: Map<Int, List<String>> = _formList
    internal val proj = projRepo.roomGetLive(pref.getCurrentProj())
    internal val fetchLoaded: LiveData<DataState<Boolean>> = _fetchLoaded
    internal val loc : MutableLiveData<Location?> = MutableLiveData()

    init {
        // This is set before the coroutine starts, so observers see Loading first.
        _fetchLoaded.value = DataState.Loading(true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                withContext(Dispatchers.IO) {
                    val pwf = projRepo.roomGet(pref.getCurrentProj())
                    // forms linked to a shape layer are left out of the no-map list
                    val shpForms = arrayListOf<Int>()
                    for (shp in pwf.shp) {
                        if (shp.form == null) continue
                        shpForms.add(shp.form)
                    }
                    for (form in pwf.forms) {
                        if (shpForms.contains(form.id)) continue
                        _forms.add(form)
                        // A form with no primary question still goes into forms but gets no map
                        // entry. Its answer rows then show no form name and fall back to their
                        // first stored value.
                        if (form.primary == null) continue
                        // toString() stores the id as plain integer digits, matching the adapter's
                        // ques.toString() comparison.
                        _formList[form.id] = listOf(form.primary.toString(), form.name)
                    }
                }
                // This runs back on Main after withContext, so the value can be set directly. Any
                // exception from the repository or the loop lands in the catch instead.
                _fetchLoaded.value = DataState.Success(true)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                _fetchLoaded.value = DataState.Error(e.message.toString())
            }
        }
    }

    fun openForm(
        activity: AppCompatActivity,
        resultLauncher: ActivityResultLauncher<Intent>,
        fId: String,
        sag: String?,
        shp: String?,
        feat: String?,
        ans: String?,
        dim: String?,
        coord: String?
    ) {
        if (pref.getResponsesExpired().contains(proj.value?.proj?.owner)) {
            Utils.toast(
                "Data Collection limit exhausted. Please contact the project admin"
            )
        } else {
            var form: FormCacheEntity? = null
            // There is no break, so with duplicate ids the last match is used. An fId not in
            // forms, including a shape-linked form, does nothing and shows no toast.
            for (f in forms) {
                if (f.id.toString() == fId) {
                    form = f
                }
            }
            if (form != null) {
                if (!form.isActive) {
                    Utils.toast("Project Admin has disabled the form.")
                    return
                }
                val intent = Intent(activity, QuestionnaireActivity::class.java)
                // shpExtra is the Intent returned by putExtra, or null when no shape id was passed.
                // A non-numeric shape id makes toInt() throw.
                val shpExtra = shp?.let { shpId ->
                    proj.value?.shp?.forEach {
                        if (it.id.toString() == shpId && it.lblType == "form") {
                            intent.putExtra("lblField", it.lblField.toString())
                        }
                    }
                    intent.putExtra("shp", shpId.toInt())
                }
                // When a shape id is given, lblField is set only by a matching shape whose lblType
                // is "form". Otherwise the form's primary question id is sent, as the text "null"
                // if the form has none.
                if (shpExtra == null)
                    intent.putExtra("lblField", form.primary.toString())
                intent.putExtra("role", proj.value?.proj?.role)
                intent.putExtra("form", form.id)
                intent.putExtra("sag", sag)
                intent.putExtra("feat", feat)
                intent.putExtra("ans", ans)
                intent.putExtra("dim", dim)
                intent.putExtra("coord", coord)
                // The questionnaire's result goes to the callback the caller registered with
                // resultLauncher.
                resultLauncher.launch(intent)
            }
        }
    }

}
