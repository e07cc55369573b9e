/*
 * Opens the app's single Room database and hands each DAO out from it, so every repository works
 * on the same database instance. The database is a singleton; the DAO providers are not, and call
 * the matching getter on it each time.
 */
package `in`.co.lanrenex.di

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import `in`.co.lanrenex.data.db.AppDatabase
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RoomModule {

    /**
     * No migrations are added, so raising the schema version without one makes Room throw when it
     * opens the database.
     */
    @Singleton
    @Provides
    fun provideDatabase(@ApplicationContext app: Context): AppDatabase =
        Room.databaseBuilder(app, AppDatabase::class.java, "lanrenex_db").build()

    /**
     * Return types come from the getters, so each DAO is bound under its own class.
     */
    @Provides
    fun provideProjectDao(db: AppDatabase) = db.getProjectDao()

    @Provides
    fun provideFormDao(db: AppDatabase) = db.getFormDao()

    @Provides
    fun providePageDao(db: AppDatabase) = db.getPageDao()

    @Provides
    fun provideQuesDao(db: AppDatabase) = db.getQuesDao()

    @Provides
    fun provideOptDao(db: AppDatabase) = db.getOptDao()

    @Provides
    fun provideAnsDetailDao(db: AppDatabase) = db.getAnsDetailDao()

    @Provides
    fun provideAnsFieldDao(db: AppDatabase) = db.getAnsFieldDao()

    @Provides
    fun provideShpDao(db: AppDatabase) = db.getShpDao()

    @Provides
    fun provideSurAreaDao(db: AppDatabase) = db.getSurAreaDao()

    @Provides
    fun provideSurAreaGeomDao(db: AppDatabase) = db.getSurAreaGeomDao()

    @Provides
    fun provideSurAreaGeomAttrDao(db: AppDatabase) = db.getSurAreaGeomAttrDao()

    @Provides
    fun provideFeatDao(db: AppDatabase) = db.getFeatDao()

    @Provides
    fun provideFeatAttrDao(db: AppDatabase) = db.getFeatAttrDao()
}
