/*
 * Exposes the home screen's project list and the states of network calls as LiveData. Each api
 * method launches a coroutine on the IO dispatcher in viewModelScope, collects a DataState flow
 * from the repository and hands every emission to the main thread. Fetching by list, fetching all
 * and uploading share the fetchAll stream, so observers see their states interleaved.
 */
package `in`.co.lanrenex.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.co.lanrenex.data.db.entities.relations.ProjWithAll
import `in`.co.lanrenex.data.repositories.AnsRepo
import `in`.co.lanrenex.data.repositories.ProjRepo
import `in`.co.lanrenex.other.DataState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect

class HomeViewModel(
    private val projRepo: ProjRepo,
    private val ansRepo: AnsRepo
) : ViewModel() {

    val projects = projRepo.roomGetAllLive(false)

    private val _fetchAll = MutableLiveData<DataState<String>>()
    val fetchAll: LiveData<DataState<String>>
        get() = _fetchAll

    private val _exitProj = MutableLiveData<DataState<String>>()
    val exitProj: LiveData<DataState<String>>
        get() = _exitProj

    /**
     * The returned Job lets callers cancel or join it, and viewModelScope also cancels it when the
     * ViewModel is cleared.
     */
    fun apiFetchByList(proj: List<Int>): Job = viewModelScope.launch(Dispatchers.IO) {
        projRepo.apiFetchByList(proj).collect {
            // MutableLiveData.value may only be set on the main thread, so each emission switches
            // there first.
            withContext(Dispatchers.Main) {
                _fetchAll.value = it
            }
        }
    }

    fun apiFetchAll(ms: Long): Job = viewModelScope.launch(Dispatchers.IO) {
        projRepo.apiFetchAll(ms).collect {
            withContext(Dispatchers.Main) {
                _fetchAll.value = it
            }
        }
    }

    fun apiUploadProj(proj: ProjWithAll): Job = viewModelScope.launch(Dispatchers.IO) {
        projRepo.apiUploadData(proj).collect {
            withContext(Dispatchers.Main) {
                _fetchAll.value = it
            }
        }
    }


    fun apiExitProj(proj: Int): Job = viewModelScope.launch(Dispatchers.IO) {
        projRepo.apiExitProj(proj).collect {
            withContext(Dispatchers.Main) {
                // Reset right after delivery so the state is consumed only once
                _exitProj.value = it
                _exitProj.value = null
            }
        }
    }


    /**
     * No dispatcher switch is made here, so the count runs on whatever context the calling
     * coroutine uses.
     */
    suspend fun getCountAnsByUser(projId: Int): Int = ansRepo.count(projId)

}
