/*
 * Pulls projects from the API and caches them in Room. Each project's nested forms, pages,
 * questions and options, plus its first survey area and its shapes, are flattened and stored.
 * Then, per project, survey area groups, features and answers are fetched. The public fetch,
 * upload and exit methods return flows that emit Loading, then Success or Error. Most of them set
 * the preference fetching flag to true before the work and back to false afterwards. The remaining
 * methods pass straight through to ProjDAO, and the owner and list queries are limited to the
 * current user id from preferences.
 */
package `in`.co.lanrenex.data.repositories

import androidx.lifecycle.LiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import `in`.co.lanrenex.data.db.CacheFormMapper
import `in`.co.lanrenex.data.db.CachePageMapper
import `in`.co.lanrenex.data.db.CacheProjMapper
import `in`.co.lanrenex.data.db.CacheQuesMapper
import `in`.co.lanrenex.data.db.dao.ProjDAO
import `in`.co.lanrenex.data.db.entities.OptCacheEntity
import `in`.co.lanrenex.data.db.entities.ShpCacheEntity
import `in`.co.lanrenex.data.db.entities.SurAreaCacheEntity
import `in`.co.lanrenex.data.db.entities.relations.FormWithPages
import `in`.co.lanrenex.data.db.entities.relations.PageWithQues
import `in`.co.lanrenex.data.db.entities.relations.ProjWithAll
import `in`.co.lanrenex.data.db.entities.relations.QuesWithOpt
import `in`.co.lanrenex.data.network.ApiException
import `in`.co.lanrenex.data.network.ApiService
import `in`.co.lanrenex.data.network.NetworkProjMapper
import `in`.co.lanrenex.data.network.NoInternetException
import `in`.co.lanrenex.data.network.SafeApiRequest
import `in`.co.lanrenex.data.network.entities.ProjNetworkEntity
import `in`.co.lanrenex.data.provider.PreferenceProvider
import `in`.co.lanrenex.other.DataState
import `in`.co.lanrenex.other.Utils
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Extends SafeApiRequest so that every network call goes through apiRequest. This repository
 * instance is passed into RechargeStatusRequest and ExitProjRequest.
 */
class ProjRepo(
   internal val apiService: ApiService,
   private val prefs: PreferenceProvider,
   private val projDAO: ProjDAO,
   private val formRepo: FormRepo,
   private val pageRepo: PageRepo,
   private val quesRepo: QuesRepo,
   private val optRepo: OptRepo,
   private val surAreaRepo: SurAreaRepo,
   private val shpRepo: ShpRepo,
   private val featRepo: FeatRepo,
   private val ansRepo: AnsRepo
) : SafeApiRequest() {

   /**
    * Maps each network entity to a domain model with NetworkProjMapper, then to a cache entity
    * with CacheProjMapper. Projects are upserted before any child rows. The input list is returned
    * unchanged so callers can hand it straight to apiFetchData.
    */
   private suspend fun apiProjToRoom(list: List<ProjNetworkEntity>): List<ProjNetworkEntity> {
      val projIds: MutableList<Int> = arrayListOf()

      val projs = NetworkProjMapper(prefs).mapFromEntityList(list, null)
      val projCache = CacheProjMapper().mapToEntityList(projs, null)
      projDAO.upsert(projCache)

      val forms: MutableList<FormWithPages> = arrayListOf()
      val pages: MutableList<PageWithQues> = arrayListOf()
      val ques: MutableList<QuesWithOpt> = arrayListOf()
      val opts: MutableList<OptCacheEntity> = arrayListOf()

      val surAreas: MutableList<SurAreaCacheEntity> = arrayListOf()
      val shps: MutableList<ShpCacheEntity> = arrayListOf()

      // Flattens the tree level by level. For example, one project with 2 forms, each with 3 pages
      // of 4 questions, adds 2 forms, 6 pages and 24 questions to the lists.
      for (api in projs) {
         projIds.add(api.proj.id)

         forms.addAll(api.forms)
         for (form in api.forms) {
            pages.addAll(form.pages)
            for (page in form.pages) {
               ques.addAll(page.ques)
               for (q in page.ques) opts.addAll(q.opt)
            }
         }

         // Only the first survey area of each project is stored here; a project with none adds
         // nothing.
         api.surArea.firstOrNull()?.let { surAreas.add(it.surveyArea) }
         shps.addAll(api.shp)
      }

      // Only on the first sync, and only if at least one project came back, the first mapped
      // project becomes the current one. The first-sync flag is not cleared here.
      prefs.run {
         /* First sync flag check */
         if (isFirstSync() && projs.isNotEmpty()) {
            /* Set current project on first sync */
            setCurrProj(projs.first().proj.id)
         }
      }

      // Children are upserted top-down: forms, pages, questions, options. Options are already
      // cache entities, so they need no mapper.
      formRepo.roomUpsert(CacheFormMapper().mapToEntityList(forms, null))
      pageRepo.roomUpsert(CachePageMapper().mapToEntityList(pages, null))
      quesRepo.roomUpsert(CacheQuesMapper().mapToEntityList(ques, null))
      optRepo.roomUpsert(opts)

      surAreaRepo.roomUpsert(surAreas)
      shpRepo.roomUpsert(shps)

      return list
   }

   suspend fun apiProjByList(p: List<Int>): List<ProjNetworkEntity> {
      val response = apiRequest {
         // The list is placed in the URL through Kotlin's List.toString. For example, ids 3 and 7
         // give "p=[3, 7]".
         apiService.getProjByList("https://survey.example/api/v1/proj-list?p=$p")
      }
      return apiProjToRoom(response.data)
   }

   private suspend fun apiAllProj(): List<ProjNetworkEntity> {
      val response = apiRequest {
         apiService.getAllProjects()
      }

      return apiProjToRoom(response.data)
   }

   /**
    * Runs the second stage for each project in order. Any exception stops the loop, so later
    * projects are skipped and the current project keeps its processing flag. The default
    * lastUpdated is used when the caller passes none.
    */
   suspend fun apiFetchData(
      list: List<ProjNetworkEntity>,
      lastUpdated: Long = 1626912000000L
   ) {
      list.forEach { proj ->
         if (proj.showMap) {
            /* refresh survey area groups & fetch feat for each shp */
            surAreaRepo.roomDeleteSAGByProj(proj.id)
            // Groups are deleted before they are refetched, so groups no longer on the server do
            // not remain cached. Features are then fetched for every shape and group pair, so 2
            // shapes and 3 groups make 6 calls.
            val sags = surAreaRepo.apiFetchSAGAll(null, proj.id)
            for (shp in proj.shp.orEmpty()) {
               for (sag in sags) {
                  featRepo.apiFetchFeat(
                     null,
                     proj.id,
                     proj.role,
                     sag,
                     shp.id,
                     shp.gType,
                     lastUpdated,
                  )
               }
            }
         }
         /* id of the last survey area, -1 if none */
         var surId = -1
         // Each element overwrites surId, so areas with ids 4 and 9 give 9. A null or empty list
         // leaves -1.
         proj.surArea?.forEach { surId = it.id }

         ansRepo.apiFetchAns(null, proj.id, surId, lastUpdated)
         // The processing flag is cleared only after this project's answers have been fetched.
         projDAO.updateProcessing(proj.id, false)
      }
   }

   /**
    * Only ApiException and NoInternetException are caught. Any other exception leaves the flow
    * with the fetching flag still set. The last fetch time is recorded only on success.
    */
   suspend fun apiFetchByList(proj: List<Int>): Flow<DataState<String>> = flow {
      try {
         prefs.setIsFetching(true)
         emit(DataState.Loading("proj"))
         val data = apiProjByList(proj)
         apiFetchData(data)
         emit(DataState.Success("proj"))
         prefs.setIsFetching(false)
         prefs.setLastDataFetch(Calendar.getInstance().timeInMillis)

      } catch (exception: ApiException) {
         prefs.setIsFetching(false)
         emit(DataState.Error(exception.message.toString()))
      } catch (exception: NoInternetException) {
         prefs.setIsFetching(false)
         emit(DataState.Error("No internet connection"))
      }
   }

   /**
    * Swallows every exception so the project fetch in apiFetchAll continues even if this call
    * fails. Only unexpected exceptions are sent to Crashlytics. The owners sent are those stored
    * for the current user.
    */
   private suspend fun getRechargeStatus() {
      try {
         val list = roomGetAllOwners()
         val response = apiRequest { RechargeStatusRequest(this, list)() }
         prefs.setRechargeExpired(response.data.owners_rec)
         prefs.setResponsesExpired(response.data.owners_forms)
      } catch (e: NoInternetException) {
         // No internet
      } catch (exception: ApiException) {
         // API error, ignored
      } catch (exception: Exception) {
         FirebaseCrashlytics.getInstance().recordException(exception)
         exception.printStackTrace()
      }
   }

   /**
    * ms is passed on as lastUpdated for the feature and answer fetches. Recharge status is checked
    * before any project data is requested.
    */
   suspend fun apiFetchAll(ms: Long): Flow<DataState<String>> = flow {
      try {
         prefs.setIsFetching(true)
         emit(DataState.Loading("proj"))

         getRechargeStatus()

         val data = apiAllProj()
         apiFetchData(data, ms)

         emit(DataState.Success("proj"))
         prefs.setIsFetching(false)
         prefs.setLastDataFetch(Calendar.getInstance().timeInMillis)

      } catch (exception: ApiException) {
         prefs.setIsFetching(false)
         emit(DataState.Error(exception.message.toString()))
      } catch (exception: NoInternetException) {
         prefs.setIsFetching(false)
         emit(DataState.Error("No internet connection"))
      }
   }

   /**
    * Success is emitted once the projects are cached, before apiFetchData runs. Collectors may
    * therefore go on while groups, features and answers are still loading. An error in that later
    * step emits Error after Success, and the fetching flag stays set until the step ends.
    */
   suspend fun apiFetchProjInit(): Flow<DataState<String>> = flow {
      try {
         prefs.setIsFetching(true)
         emit(DataState.Loading("loading"))

         val list = apiAllProj()

         emit(DataState.Success("success"))

         //Second API call
         apiFetchData(list)

         prefs.setLastDataFetch(Calendar.getInstance().timeInMillis)
         prefs.setIsFetching(false)

      } catch (exception: ApiException) {
         prefs.setIsFetching(false)
         emit(DataState.Error(exception.message.toString()))

      } catch (exception: NoInternetException) {
         emit(DataState.Error("No internet connection"))
         prefs.setIsFetching(false)
      }
   }

   /**
    * Answers are uploaded per form, then features per shape, one after another, and the first
    * failure stops the rest. Unlike the fetch flows, every exception is caught here, and the
    * fetching flag is always reset.
    */
   suspend fun apiUploadData(proj: ProjWithAll): Flow<DataState<String>> = flow {
      try {
         emit(DataState.Loading("loading"))
         prefs.setIsFetching(true)

         proj.forms.forEach { form ->
            ansRepo.uploadAllAns(form.id)
         }

         proj.shp.forEach { shp ->
            featRepo.uploadAllFeat(shp.id)
         }

         prefs.setIsFetching(false)
         Utils.suspendToast("Data uploading completed")
         emit(DataState.Success("success"))

      } catch (exception: NoInternetException) {
         prefs.setIsFetching(false)
         emit(DataState.Error("No internet connection"))
      } catch (exception: ApiException) {
         prefs.setIsFetching(false)
         emit(DataState.Error(exception.message.toString()))
      } catch (exception: Exception) {
         prefs.setIsFetching(false)
         emit(DataState.Error(exception.message.toString()))
         FirebaseCrashlytics.getInstance().recordException(exception)
         exception.printStackTrace()
      }
   }

   /**
    * The project is marked with roomUpdate(proj, true) both on success and on ApiException. When
    * there is no internet it is left unmarked. The server's message is emitted if present,
    * otherwise "success".
    */
   suspend fun apiExitProj(proj: Int): Flow<DataState<String>> = flow {
      try {
         emit(DataState.Loading("loading"))
         val response = apiRequest { ExitProjRequest(this@ProjRepo, proj)() }
         roomUpdate(proj, true)
         when {
            response.message != null -> emit(DataState.Success(response.message))
            else -> emit(DataState.Success("success"))
         }
      } catch (exception: ApiException) {
         roomUpdate(proj, true)
         emit(DataState.Error(exception.message.toString()))
      } catch (exception: NoInternetException) {
         emit(DataState.Error("No internet connection"))
      }
   }

   suspend fun roomGet(id: Int) = projDAO.get(id, false)

   fun roomGetLive(id: Int): LiveData<ProjWithAll> = projDAO.getLive(id, false)

   suspend fun roomUpdate(id: Int, value: Boolean) {
      projDAO.update(id, value)
   }

   suspend fun roomUpdateShowMap(id: Int, value: Boolean) {
      projDAO.updateShowMap(id, value)
   }

   suspend fun roomDel(id: Int) {
      projDAO.delete(id)
   }

   suspend fun roomChangeActiveStatus(id: Int, value: Boolean) {
      projDAO.updateStatus(id, value)
   }

   suspend fun roomChangeOffsiteSurStatus(id: Int, value: Boolean) {
      projDAO.updateOffsite(id, value)
   }

   /**
    * Limited to the current user id from preferences. The result is what getRechargeStatus sends.
    */
   suspend fun roomGetAllOwners() = projDAO.getAllOwners(prefs.getUser().user_id)

   /**
    * Limited to the current user id; value is forwarded to the DAO as given.
    */
   fun roomGetAllLive(value: Boolean): LiveData<List<ProjWithAll>> =
      projDAO.getAllLive(prefs.getUser().user_id, value)
}
