/*
 * Turns a server project into a local project row plus its survey areas, shapes and forms. Each
 * list is mapped by its own mapper with null extras, and an absent list is treated as empty. The
 * row's user is read from preferences at mapping time, and mapping back to the server form is not
 * supported.
 */
package `in`.co.lanrenex.data.network

import `in`.co.lanrenex.data.db.entities.ProjCacheEntity
import `in`.co.lanrenex.data.db.entities.relations.ProjWithAllApi
import `in`.co.lanrenex.data.network.entities.ProjNetworkEntity
import `in`.co.lanrenex.data.provider.PreferenceProvider

/**
 * Maps a project with its survey areas, shapes and forms. The row belongs to the signed-in user
 * and starts as processing; ProjRepo clears the flag once the project's data is fetched.
 */
class NetworkProjMapper(private val prefs: PreferenceProvider) :
        Mapper<ProjNetworkEntity,
                ProjWithAllApi,
                Map<String, String>?, Map<String, String>?>
{
    override fun mapFromEntity(entity: ProjNetworkEntity, dic: Map<String, String>?): ProjWithAllApi {
        // prefs.getUser() is called once per project, so mapping a list reads the signed-in user
        // again for each element.
        val proj = ProjCacheEntity(
            id = entity.id,
            user = prefs.getUser().user_id,
            owner = entity.owner,
            name = entity.name.orEmpty(),
            isActive = entity.isActive,
            showMap = entity.showMap,
            offsite = entity.offsite,
            basemapUrl = entity.basemapUrl,
            role = entity.role.orEmpty(),
            exited = entity.exited,
            isProcessing = true
        )
        return ProjWithAllApi(
            proj = proj,
            surArea = NetworkSurAreaMapper().mapFromEntityList(entity.surArea.orEmpty(), null),
            shp = NetworkShpMapper().mapFromEntityList(entity.shp.orEmpty(), null),
            forms = NetworkFormMapper().mapFromEntityList(entity.forms.orEmpty(), null)
        )
    }

    /**
     * ProjNetworkEntity is only filled by Gson, so it cannot be built here.
     */
    override fun mapToEntity(domainModel: ProjWithAllApi, dic: Map<String, String>?): ProjNetworkEntity {
        // This always throws; projects cannot be sent back through this mapper.
        throw UnsupportedOperationException("Projects are only received from the server")
    }

     /**
      * Keeps input order.
      */
     fun mapFromEntityList(entities: List<ProjNetworkEntity>, dic: Map<String, String>?): List<ProjWithAllApi> {
        return entities.map { mapFromEntity(it, dic) }
    }
}
