/*
 * Declares the survey cache database for Room. It has thirteen entity tables and one DAO getter
 * per table. Converters handle the list columns, and clearAllTables wipes every table at once.
 */
package `in`.co.lanrenex.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import `in`.co.lanrenex.data.db.dao.AnsDetailDAO
import `in`.co.lanrenex.data.db.dao.AnsValueDAO
import `in`.co.lanrenex.data.db.dao.FeatAttrDAO
import `in`.co.lanrenex.data.db.dao.FeatDAO
import `in`.co.lanrenex.data.db.dao.FormDAO
import `in`.co.lanrenex.data.db.dao.OptDAO
import `in`.co.lanrenex.data.db.dao.PageDAO
import `in`.co.lanrenex.data.db.dao.ProjDAO
import `in`.co.lanrenex.data.db.dao.QuesDAO
import `in`.co.lanrenex.data.db.dao.ShpDAO
import `in`.co.lanrenex.data.db.dao.SurAreaDAO
import `in`.co.lanrenex.data.db.dao.SurAreaGeomAttrDAO
import `in`.co.lanrenex.data.db.dao.SurAreaGeomDAO
import `in`.co.lanrenex.data.db.entities.AnsDetailsCacheEntity
import `in`.co.lanrenex.data.db.entities.AnsValuesCacheEntity
import `in`.co.lanrenex.data.db.entities.FeatAttrCacheEntity
import `in`.co.lanrenex.data.db.entities.FeatCacheEntity
import `in`.co.lanrenex.data.db.entities.FormCacheEntity
import `in`.co.lanrenex.data.db.entities.OptCacheEntity
import `in`.co.lanrenex.data.db.entities.PageCacheEntity
import `in`.co.lanrenex.data.db.entities.ProjCacheEntity
import `in`.co.lanrenex.data.db.entities.QuesCacheEntity
import `in`.co.lanrenex.data.db.entities.ShpCacheEntity
import `in`.co.lanrenex.data.db.entities.SurAreaCacheEntity
import `in`.co.lanrenex.data.db.entities.SurAreaGeomAttrCacheEntity
import `in`.co.lanrenex.data.db.entities.SurAreaGeomCacheEntity

/**
 * Room compares the stored schema with version 1 when it opens the file, so changing any listed
 * entity's columns without raising the version makes opening fail. With exportSchema set to false,
 * no schema JSON is written at build time.
 */
@Database(
    entities = [
        ProjCacheEntity::class,
        FormCacheEntity::class,
        PageCacheEntity::class,
        QuesCacheEntity::class,
        OptCacheEntity::class,
        AnsDetailsCacheEntity::class,
        AnsValuesCacheEntity::class,
        SurAreaCacheEntity::class,
        SurAreaGeomCacheEntity::class,
        SurAreaGeomAttrCacheEntity::class,
        ShpCacheEntity::class,
        FeatCacheEntity::class,
        FeatAttrCacheEntity::class
    ],
    version = 1,
    exportSchema = false
)
/**
 * Applies to every entity and DAO in this database, so list fields need no per-field annotation.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room generates each getter's body, which returns the DAO built over this database.
     */
    abstract fun getProjectDao(): ProjDAO
    abstract fun getFormDao(): FormDAO
    abstract fun getPageDao(): PageDAO
    abstract fun getQuesDao(): QuesDAO
    abstract fun getOptDao(): OptDAO
    abstract fun getAnsDetailDao(): AnsDetailDAO
    abstract fun getAnsFieldDao(): AnsValueDAO
    abstract fun getShpDao(): ShpDAO
    abstract fun getSurAreaDao(): SurAreaDAO
    abstract fun getSurAreaGeomDao(): SurAreaGeomDAO
    abstract fun getSurAreaGeomAttrDao(): SurAreaGeomAttrDAO
    abstract fun getFeatDao(): FeatDAO
    abstract fun getFeatAttrDao(): FeatAttrDAO

    /**
     * Empties every table in one transaction. Foreign keys are checked only at commit, so the
     * order of the deletes does not matter.
     */
    override fun clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries,
        // because the deletes block.
        assertNotMainThread()
        // If any delete throws, the whole block rolls back and no table is emptied.
        runInTransaction {
            val db = openHelper.writableDatabase
            db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            // These names must match the entities' table names. A table left out keeps its rows,
            // and a name that does not exist throws and rolls everything back.
            for (table in listOf(
                "projects", "forms", "pages", "questions", "options", "answers", "ans_value",
                "survey_area", "survey_area_geom", "survey_area_geom_attr", "shapefile", "features",
                "features_attr"
            )) db.execSQL("DELETE FROM `$table`")
        }
    }
}
