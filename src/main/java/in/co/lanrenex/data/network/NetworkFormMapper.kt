/*
 * Builds the local form tree from a server form in one pass: the form row, then each page, each
 * page's questions and each question's options, through private helpers that call one another.
 * Nested lists that the server omits become empty lists, so a form with no pages yields a
 * FormWithPages holding an empty page list. Only the server-to-local direction works, and
 * mapToEntity always throws.
 */
package `in`.co.lanrenex.data.network

import `in`.co.lanrenex.data.db.entities.FormCacheEntity
import `in`.co.lanrenex.data.db.entities.OptCacheEntity
import `in`.co.lanrenex.data.db.entities.PageCacheEntity
import `in`.co.lanrenex.data.db.entities.QuesCacheEntity
import `in`.co.lanrenex.data.db.entities.relations.FormWithPages
import `in`.co.lanrenex.data.db.entities.relations.PageWithQues
import `in`.co.lanrenex.data.db.entities.relations.QuesWithOpt
import `in`.co.lanrenex.data.network.entities.FormNetworkEntity
import `in`.co.lanrenex.data.network.entities.OptNetworkEntity
import `in`.co.lanrenex.data.network.entities.PageNetworkEntity
import `in`.co.lanrenex.data.network.entities.QuesNetworkEntity

/**
 * Maps a form with its whole tree: pages, their questions and the questions' options. Absent
 * texts and lists map to empty ones.
 */
class NetworkFormMapper :
        Mapper<FormNetworkEntity,
                FormWithPages,
                Map<String, String>?, Map<String, String>?>
{
    override fun mapFromEntity(entity: FormNetworkEntity, dic: Map<String, String>?): FormWithPages {
        val form = FormCacheEntity(
            id = entity.id,
            proj = entity.proj,
            name = entity.name.orEmpty(),
            isActive = entity.isActive,
            fType = entity.fType,
            color = entity.color.orEmpty(),
            lblColor = entity.lblColor.orEmpty(),
            primary = entity.primary
        )
        // Pages keep the server's order; the pos values are copied, not used to sort.
        return FormWithPages(form, entity.pages.orEmpty().map { mapPage(it) })
    }

    private fun mapPage(entity: PageNetworkEntity): PageWithQues {
        val page = PageCacheEntity(
            id = entity.id,
            form = entity.form,
            name = entity.name.orEmpty(),
            pos = entity.pos
        )
        return PageWithQues(page, entity.ques.orEmpty().map { mapQues(it) })
    }

    /**
     * Only type gets a default here; title, ques, the limits and the default value fields are
     * copied exactly as they arrive.
     */
    private fun mapQues(entity: QuesNetworkEntity): QuesWithOpt {
        val ques = QuesCacheEntity(
            id = entity.id,
            page = entity.page,
            title = entity.title,
            pos = entity.pos,
            type = entity.type.orEmpty(),
            ques = entity.ques,
            mand = entity.mand,
            minimum = entity.minimum,
            maximum = entity.maximum,
            defaultVal = entity.defaultVal,
            defaultType = entity.defaultType,
            prefix = entity.prefix
        )
        return QuesWithOpt(ques, entity.opt.orEmpty().map { mapOpt(it) })
    }

    /**
     * Only value defaults to empty; id, ques and pos are copied unchanged.
     */
    private fun mapOpt(entity: OptNetworkEntity): OptCacheEntity {
        return OptCacheEntity(
            id = entity.id,
            ques = entity.ques,
            pos = entity.pos,
            value = entity.value.orEmpty()
        )
    }

    /**
     * FormNetworkEntity is only filled by Gson, so it cannot be built here.
     */
    override fun mapToEntity(domainModel: FormWithPages, dic: Map<String, String>?): FormNetworkEntity {
        // Any caller trying to send a form back gets this exception, so the mapper can only be
        // used on received data.
        throw UnsupportedOperationException("Forms are only received from the server")
    }

     /**
      * dic is passed along but mapFromEntity does not read it, so null is fine.
      */
     fun mapFromEntityList(entities: List<FormNetworkEntity>, dic: Map<String, String>?): List<FormWithPages> {
        return entities.map { mapFromEntity(it, dic) }
    }
}
