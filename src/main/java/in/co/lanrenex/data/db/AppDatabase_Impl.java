/*
 * Implements the abstract AppDatabase on top of the Room runtime by describing a fixed SQLite
 * schema of thirteen tables, creating it in a new database file, checking an existing file against
 * it, and handing out one DAO object per accessor. Room calls createOpenHelper to get the SQLite
 * helper. The anonymous RoomOpenHelper.Delegate inside it creates or drops the tables, validates
 * the schema after a migration and, on each open, turns on foreign keys and starts change
 * tracking. The table list in createAllTables, onValidateSchema and createInvalidationTracker has
 * to stay in step. A stored table that differs from its expected TableInfo fails validation, and a
 * table left out of the tracker sends observers no change notices. The DAO getters cache their
 * objects in volatile fields guarded by this object's monitor, so repeated calls return the same
 * instance.
 */
package in.co.lanrenex.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import in.co.lanrenex.data.db.dao.AnsDetailDAO;
import in.co.lanrenex.data.db.dao.AnsDetailDAO_Impl;
import in.co.lanrenex.data.db.dao.AnsValueDAO;
import in.co.lanrenex.data.db.dao.AnsValueDAO_Impl;
import in.co.lanrenex.data.db.dao.FeatAttrDAO;
import in.co.lanrenex.data.db.dao.FeatAttrDAO_Impl;
import in.co.lanrenex.data.db.dao.FeatDAO;
import in.co.lanrenex.data.db.dao.FeatDAO_Impl;
import in.co.lanrenex.data.db.dao.FormDAO;
import in.co.lanrenex.data.db.dao.FormDAO_Impl;
import in.co.lanrenex.data.db.dao.OptDAO;
import in.co.lanrenex.data.db.dao.OptDAO_Impl;
import in.co.lanrenex.data.db.dao.PageDAO;
import in.co.lanrenex.data.db.dao.PageDAO_Impl;
import in.co.lanrenex.data.db.dao.ProjDAO;
import in.co.lanrenex.data.db.dao.ProjDAO_Impl;
import in.co.lanrenex.data.db.dao.QuesDAO;
import in.co.lanrenex.data.db.dao.QuesDAO_Impl;
import in.co.lanrenex.data.db.dao.ShpDAO;
import in.co.lanrenex.data.db.dao.ShpDAO_Impl;
import in.co.lanrenex.data.db.dao.SurAreaDAO;
import in.co.lanrenex.data.db.dao.SurAreaDAO_Impl;
import in.co.lanrenex.data.db.dao.SurAreaGeomAttrDAO;
import in.co.lanrenex.data.db.dao.SurAreaGeomAttrDAO_Impl;
import in.co.lanrenex.data.db.dao.SurAreaGeomDAO;
import in.co.lanrenex.data.db.dao.SurAreaGeomDAO_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO instances, one per getter, each null until its getter first runs. They are volatile
  // so that a thread reading a non-null value without taking the lock also sees the fully
  // constructed DAO that another thread assigned.
  private volatile ProjDAO _projDAO;

  private volatile FormDAO _formDAO;

  private volatile PageDAO _pageDAO;

  private volatile QuesDAO _quesDAO;

  private volatile OptDAO _optDAO;

  private volatile AnsDetailDAO _ansDetailDAO;

  // Backs getAnsFieldDao, which returns an AnsValueDAO despite the different word in the getter's
  // name.
  private volatile AnsValueDAO _ansValueDAO;

  private volatile ShpDAO _shpDAO;

  private volatile SurAreaDAO _surAreaDAO;

  private volatile SurAreaGeomDAO _surAreaGeomDAO;

  private volatile SurAreaGeomAttrDAO _surAreaGeomAttrDAO;

  private volatile FeatDAO _featDAO;

  private volatile FeatAttrDAO _featAttrDAO;

  // Builds the SQLite open helper Room uses for every connection. It wraps the schema delegate in
  // a RoomOpenHelper together with the two hash strings, puts that callback into a Configuration
  // with the database name and context from the DatabaseConfiguration, and lets the configured
  // factory create the helper. Room's RoomOpenHelper decides which delegate method runs:
  // createAllTables and onCreate for a new file, the migration path and onValidateSchema for an
  // older version, and onOpen each time.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version this code expects. A file stored under
    // another version goes through Room's migration handling before onOpen runs.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Creates every table and index of schema version 1, then records the schema hash. Each
      // parent table comes before the tables that refer to it. All statements use IF NOT EXISTS,
      // so running them on a file that already has some of these objects does not fail.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Root table with no foreign keys of its own. Its integer id is the primary key and the
        // target of the proj columns in forms, answers, survey_area and shapefile.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `projects` (`id` INTEGER NOT NULL, `user` INTEGER NOT NULL, `owner` INTEGER NOT NULL, `name` TEXT NOT NULL, `is_active` INTEGER NOT NULL, `show_map` INTEGER NOT NULL, `offsite` INTEGER NOT NULL, `basemap_url` TEXT, `role` TEXT NOT NULL, `exited` INTEGER NOT NULL, `is_processing` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_projects_id` ON `projects` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_projects_user` ON `projects` (`user`)");
        // Every foreign key in this schema is DEFERRABLE INITIALLY DEFERRED. SQLite therefore
        // checks it at commit rather than per statement, so a transaction may insert a form before
        // its project row as long as both exist when it commits. ON DELETE CASCADE removes the
        // project's forms when the project is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `forms` (`id` INTEGER NOT NULL, `proj` INTEGER NOT NULL, `name` TEXT NOT NULL, `is_active` INTEGER NOT NULL, `f_type` TEXT, `color` TEXT NOT NULL, `lbl_color` TEXT NOT NULL, `primary` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`proj`) REFERENCES `projects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_forms_proj` ON `forms` (`proj`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_forms_id` ON `forms` (`id`)");
        // Pages hang off forms with cascade delete. Removing a form removes its pages, which in
        // turn removes their questions and those questions' options.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pages` (`id` INTEGER NOT NULL, `form` INTEGER NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`form`) REFERENCES `forms`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_pages_form` ON `pages` (`form`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_pages_id` ON `pages` (`id`)");
        // Questions belong to a page and cascade with it. The nullable columns (title, question,
        // minimum, maximum, default_val, default_type, prefix) may hold NULL, while type and mand
        // must be set.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `questions` (`id` INTEGER NOT NULL, `page` INTEGER NOT NULL, `title` TEXT, `position` INTEGER NOT NULL, `type` TEXT NOT NULL, `question` TEXT, `mand` INTEGER NOT NULL, `minimum` INTEGER, `maximum` INTEGER, `default_val` TEXT, `default_type` TEXT, `prefix` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`page`) REFERENCES `pages`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_questions_page` ON `questions` (`page`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_questions_id` ON `questions` (`id`)");
        // Options belong to a question through ques. Deleting the question deletes its options.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `options` (`id` INTEGER NOT NULL, `ques` INTEGER NOT NULL, `position` INTEGER NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`ques`) REFERENCES `questions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_options_ques` ON `options` (`ques`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_options_id` ON `options` (`id`)");
        // Answers use a TEXT primary key, unlike the integer keys of the form tables above. A
        // project delete cascades here. A form delete uses SET NULL, so the answer row stays with
        // form = NULL, which is why form is declared without NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `answers` (`id` TEXT NOT NULL, `proj` INTEGER NOT NULL, `surveyor` INTEGER, `form` INTEGER, `coord` TEXT, `verified_by` INTEGER, `approved` INTEGER NOT NULL, `is_uploaded` INTEGER NOT NULL, `created_on` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`proj`) REFERENCES `projects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`form`) REFERENCES `forms`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_answers_proj` ON `answers` (`proj`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_answers_id` ON `answers` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_answers_form` ON `answers` (`form`)");
        // Each ans_value row belongs to one answer (cascade) and optionally to a question (SET
        // NULL). For example, deleting question 7 leaves its ans_value rows in place with ques =
        // NULL, while ques_key, which is NOT NULL and has no foreign key, keeps its stored value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ans_value` (`id` TEXT NOT NULL, `ans` TEXT NOT NULL, `ques` INTEGER, `ques_key` INTEGER NOT NULL, `value` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`ans`) REFERENCES `answers`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`ques`) REFERENCES `questions`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ans_value_ans` ON `ans_value` (`ans`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ans_value_ques` ON `ans_value` (`ques`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ans_value_id` ON `ans_value` (`id`)");
        // Survey areas belong to a project and are removed with it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `survey_area` (`id` INTEGER NOT NULL, `proj` INTEGER NOT NULL, `color` TEXT NOT NULL, `attr_head` TEXT NOT NULL, `lbl_field` TEXT, `lbl_color` TEXT NOT NULL, `transparency` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`proj`) REFERENCES `projects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_survey_area_proj` ON `survey_area` (`proj`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_survey_area_id` ON `survey_area` (`id`)");
        // Only survey_area is a foreign key here. The proj column has no constraint, so these rows
        // disappear on a project delete only through the survey_area cascade, not through proj
        // itself.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `survey_area_geom` (`id` TEXT NOT NULL, `proj` INTEGER NOT NULL, `survey_area` INTEGER NOT NULL, `supervisor` INTEGER, `surveyors` TEXT, `geom` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`survey_area`) REFERENCES `survey_area`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_survey_area_geom_id` ON `survey_area_geom` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_survey_area_geom_survey_area` ON `survey_area_geom` (`survey_area`)");
        // Key/value rows attached to a survey_area_geom row through the TEXT column feat, deleted
        // with that row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `survey_area_geom_attr` (`id` INTEGER NOT NULL, `feat` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`feat`) REFERENCES `survey_area_geom`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_survey_area_geom_attr_id` ON `survey_area_geom_attr` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_survey_area_geom_attr_feat` ON `survey_area_geom_attr` (`feat`)");
        // Shapefile rows cascade with their project and have form set to NULL when the referenced
        // form is deleted. Of its eighteen columns only form, lbl_field and lbl_type accept NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shapefile` (`id` INTEGER NOT NULL, `proj` INTEGER NOT NULL, `form` INTEGER, `name` TEXT NOT NULL, `srs` INTEGER NOT NULL, `g_type` TEXT NOT NULL, `attr_head` TEXT NOT NULL, `lbl_field` TEXT, `lbl_type` TEXT, `color` TEXT NOT NULL, `lbl_color` TEXT NOT NULL, `created_color` TEXT NOT NULL, `edited_color` TEXT NOT NULL, `deleted_color` TEXT NOT NULL, `transparency` INTEGER NOT NULL, `data_transparency` INTEGER NOT NULL, `tolerance` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`proj`) REFERENCES `projects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`form`) REFERENCES `forms`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_shapefile_proj` ON `shapefile` (`proj`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_shapefile_id` ON `shapefile` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_shapefile_form` ON `shapefile` (`form`)");
        // Features cascade with their shapefile. The sag and ans columns carry no foreign key, so
        // deleting an answer or a survey_area_geom row leaves features pointing at ids that no
        // longer exist. ans is indexed for lookups by answer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `features` (`id` TEXT NOT NULL, `shp` INTEGER NOT NULL, `sag` TEXT, `ans` TEXT, `geom` TEXT NOT NULL, `created` INTEGER NOT NULL, `edited` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `is_uploaded` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`shp`) REFERENCES `shapefile`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_features_shp` ON `features` (`shp`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_features_ans` ON `features` (`ans`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_features_id` ON `features` (`id`)");
        // Key/value rows for a feature, removed when the feature is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `features_attr` (`id` INTEGER NOT NULL, `feat` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`feat`) REFERENCES `features`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_features_attr_feat` ON `features_attr` (`feat`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_features_attr_id` ON `features_attr` (`id`)");
        // Room's bookkeeping table holds a single row with the schema hash. It is not an entity
        // table, so it appears neither in dropAllTables nor in the validation below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash equals the first hash string passed to RoomOpenHelper. On later opens
        // Room compares the two, and a mismatch means the file was built from a different schema.
        // INSERT OR REPLACE on the fixed id keeps it to one row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '003a0d1e05aea8ef5f3da244fbf6ee39')");
      }

      // Used by Room when it rebuilds the database destructively instead of migrating. Every
      // entity table is dropped, and registered callbacks are told through onDestructiveMigration
      // so they can react to the lost data. The table set here must match createAllTables, or a
      // stale table would survive and later fail validation.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `projects`");
        _db.execSQL("DROP TABLE IF EXISTS `forms`");
        _db.execSQL("DROP TABLE IF EXISTS `pages`");
        _db.execSQL("DROP TABLE IF EXISTS `questions`");
        _db.execSQL("DROP TABLE IF EXISTS `options`");
        _db.execSQL("DROP TABLE IF EXISTS `answers`");
        _db.execSQL("DROP TABLE IF EXISTS `ans_value`");
        _db.execSQL("DROP TABLE IF EXISTS `survey_area`");
        _db.execSQL("DROP TABLE IF EXISTS `survey_area_geom`");
        _db.execSQL("DROP TABLE IF EXISTS `survey_area_geom_attr`");
        _db.execSQL("DROP TABLE IF EXISTS `shapefile`");
        _db.execSQL("DROP TABLE IF EXISTS `features`");
        _db.execSQL("DROP TABLE IF EXISTS `features_attr`");
        // mCallbacks is the callback list inherited from RoomDatabase. It is null when no callback
        // was registered, so each loop is guarded. Callbacks run in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // RoomOpenHelper calls this after createAllTables on a new file, so registered onCreate
      // callbacks see empty but complete tables and can seed data.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation or migration.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the live connection in the inherited mDatabase field used by the rest of
        // RoomDatabase.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up Room's change tracking on this connection so that writes to the tables listed in
        // createInvalidationTracker reach observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before any migration step, removes the triggers Room uses to keep FTS tables in sync. None
      // of the tables in this schema are FTS tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to restore after a migration, since no FTS sync triggers belong to this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // After a migration, Room calls this to prove that the stored schema matches the one this
      // code expects. For each table in the same order as createAllTables, it builds the expected
      // TableInfo (columns, foreign keys, indices) and compares it with TableInfo.read from the
      // file. It stops at the first table that differs and returns false with a message showing
      // both versions, which Room turns into an exception.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, declared type, notNull, primary key position (1 for the
        // single-column key id, 0 otherwise), default value (none here) and origin. The map's
        // initial capacity equals the column count, 11 for projects.
        final HashMap<String, TableInfo.Column> _columnsProjects = new HashMap<String, TableInfo.Column>(11);
        _columnsProjects.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("user", new TableInfo.Column("user", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("owner", new TableInfo.Column("owner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("show_map", new TableInfo.Column("show_map", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("offsite", new TableInfo.Column("offsite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull false here mirrors the missing NOT NULL on basemap_url in the CREATE statement.
        // If the two disagree, validation fails.
        _columnsProjects.put("basemap_url", new TableInfo.Column("basemap_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("exited", new TableInfo.Column("exited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("is_processing", new TableInfo.Column("is_processing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // projects declares no foreign keys, so the expected set is empty. A foreign key added in
        // SQL but not here would make equals fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysProjects = new HashSet<TableInfo.ForeignKey>(0);
        // Index arguments are the index name, unique = false and the indexed columns, matching the
        // plain CREATE INDEX statements above.
        final HashSet<TableInfo.Index> _indicesProjects = new HashSet<TableInfo.Index>(2);
        _indicesProjects.add(new TableInfo.Index("index_projects_id", false, Arrays.asList("id")));
        _indicesProjects.add(new TableInfo.Index("index_projects_user", false, Arrays.asList("user")));
        final TableInfo _infoProjects = new TableInfo("projects", _columnsProjects, _foreignKeysProjects, _indicesProjects);
        // Reads the actual layout of projects from the open database. A table that is missing or
        // changed yields a TableInfo that does not equal the expected one.
        final TableInfo _existingProjects = TableInfo.read(_db, "projects");
        if (! _infoProjects.equals(_existingProjects)) {
          // The message names the table and its entity class, then prints Expected and Found so
          // the differing column, key or index is visible.
          return new RoomOpenHelper.ValidationResult(false, "projects(in.co.lanrenex.data.db.entities.ProjCacheEntity).\n"
                  + " Expected:\n" + _infoProjects + "\n"
                  + " Found:\n" + _existingProjects);
        }
        final HashMap<String, TableInfo.Column> _columnsForms = new HashMap<String, TableInfo.Column>(8);
        _columnsForms.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForms.put("proj", new TableInfo.Column("proj", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForms.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForms.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForms.put("f_type", new TableInfo.Column("f_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForms.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForms.put("lbl_color", new TableInfo.Column("lbl_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The column is named primary, which is why the CREATE statement quotes it in backticks.
        // It is nullable INTEGER in both places.
        _columnsForms.put("primary", new TableInfo.Column("primary", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysForms = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the referenced table, the ON DELETE action, the ON UPDATE
        // action, the local columns and the referenced columns. Here that is forms.proj to
        // projects.id with CASCADE on delete, matching the CREATE statement. TableInfo.ForeignKey
        // carries no deferrable flag, so the DEFERRABLE INITIALLY DEFERRED clause is not part of
        // this comparison.
        _foreignKeysForms.add(new TableInfo.ForeignKey("projects", "CASCADE", "NO ACTION",Arrays.asList("proj"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesForms = new HashSet<TableInfo.Index>(2);
        _indicesForms.add(new TableInfo.Index("index_forms_proj", false, Arrays.asList("proj")));
        _indicesForms.add(new TableInfo.Index("index_forms_id", false, Arrays.asList("id")));
        final TableInfo _infoForms = new TableInfo("forms", _columnsForms, _foreignKeysForms, _indicesForms);
        final TableInfo _existingForms = TableInfo.read(_db, "forms");
        if (! _infoForms.equals(_existingForms)) {
          return new RoomOpenHelper.ValidationResult(false, "forms(in.co.lanrenex.data.db.entities.FormCacheEntity).\n"
                  + " Expected:\n" + _infoForms + "\n"
                  + " Found:\n" + _existingForms);
        }
        // pages has four columns and one cascade key to forms, mirroring its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsPages = new HashMap<String, TableInfo.Column>(4);
        _columnsPages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPages.put("form", new TableInfo.Column("form", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPages.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPages.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPages = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPages.add(new TableInfo.ForeignKey("forms", "CASCADE", "NO ACTION",Arrays.asList("form"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPages = new HashSet<TableInfo.Index>(2);
        _indicesPages.add(new TableInfo.Index("index_pages_form", false, Arrays.asList("form")));
        _indicesPages.add(new TableInfo.Index("index_pages_id", false, Arrays.asList("id")));
        final TableInfo _infoPages = new TableInfo("pages", _columnsPages, _foreignKeysPages, _indicesPages);
        final TableInfo _existingPages = TableInfo.read(_db, "pages");
        if (! _infoPages.equals(_existingPages)) {
          return new RoomOpenHelper.ValidationResult(false, "pages(in.co.lanrenex.data.db.entities.PageCacheEntity).\n"
                  + " Expected:\n" + _infoPages + "\n"
                  + " Found:\n" + _existingPages);
        }
        // questions has twelve columns, seven of them nullable, with a cascade key to pages.
        final HashMap<String, TableInfo.Column> _columnsQuestions = new HashMap<String, TableInfo.Column>(12);
        _columnsQuestions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestions.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestions.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestions.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestions.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestions.put("question", new TableInfo.Column("question", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestions.put("mand", new TableInfo.Column("mand", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestions.put("minimum", new TableInfo.Column("minimum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestions.put("maximum", new TableInfo.Column("maximum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestions.put("default_val", new TableInfo.Column("default_val", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestions.put("default_type", new TableInfo.Column("default_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestions.put("prefix", new TableInfo.Column("prefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestions = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysQuestions.add(new TableInfo.ForeignKey("pages", "CASCADE", "NO ACTION",Arrays.asList("page"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesQuestions = new HashSet<TableInfo.Index>(2);
        _indicesQuestions.add(new TableInfo.Index("index_questions_page", false, Arrays.asList("page")));
        _indicesQuestions.add(new TableInfo.Index("index_questions_id", false, Arrays.asList("id")));
        final TableInfo _infoQuestions = new TableInfo("questions", _columnsQuestions, _foreignKeysQuestions, _indicesQuestions);
        final TableInfo _existingQuestions = TableInfo.read(_db, "questions");
        if (! _infoQuestions.equals(_existingQuestions)) {
          return new RoomOpenHelper.ValidationResult(false, "questions(in.co.lanrenex.data.db.entities.QuesCacheEntity).\n"
                  + " Expected:\n" + _infoQuestions + "\n"
                  + " Found:\n" + _existingQuestions);
        }
        // options has four non-null columns and a cascade key to questions.
        final HashMap<String, TableInfo.Column> _columnsOptions = new HashMap<String, TableInfo.Column>(4);
        _columnsOptions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptions.put("ques", new TableInfo.Column("ques", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptions.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptions.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOptions = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysOptions.add(new TableInfo.ForeignKey("questions", "CASCADE", "NO ACTION",Arrays.asList("ques"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesOptions = new HashSet<TableInfo.Index>(2);
        _indicesOptions.add(new TableInfo.Index("index_options_ques", false, Arrays.asList("ques")));
        _indicesOptions.add(new TableInfo.Index("index_options_id", false, Arrays.asList("id")));
        final TableInfo _infoOptions = new TableInfo("options", _columnsOptions, _foreignKeysOptions, _indicesOptions);
        final TableInfo _existingOptions = TableInfo.read(_db, "options");
        if (! _infoOptions.equals(_existingOptions)) {
          return new RoomOpenHelper.ValidationResult(false, "options(in.co.lanrenex.data.db.entities.OptCacheEntity).\n"
                  + " Expected:\n" + _infoOptions + "\n"
                  + " Found:\n" + _existingOptions);
        }
        final HashMap<String, TableInfo.Column> _columnsAnswers = new HashMap<String, TableInfo.Column>(9);
        // The primary key here is TEXT, so the expected type must be TEXT as well. An INTEGER id
        // in either the SQL or this map would fail the check.
        _columnsAnswers.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswers.put("proj", new TableInfo.Column("proj", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswers.put("surveyor", new TableInfo.Column("surveyor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswers.put("form", new TableInfo.Column("form", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswers.put("coord", new TableInfo.Column("coord", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswers.put("verified_by", new TableInfo.Column("verified_by", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswers.put("approved", new TableInfo.Column("approved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswers.put("is_uploaded", new TableInfo.Column("is_uploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswers.put("created_on", new TableInfo.Column("created_on", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // answers has two foreign keys, so both must appear with the same delete actions: CASCADE
        // to projects and SET NULL to forms.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnswers = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysAnswers.add(new TableInfo.ForeignKey("projects", "CASCADE", "NO ACTION",Arrays.asList("proj"), Arrays.asList("id")));
        _foreignKeysAnswers.add(new TableInfo.ForeignKey("forms", "SET NULL", "NO ACTION",Arrays.asList("form"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAnswers = new HashSet<TableInfo.Index>(3);
        _indicesAnswers.add(new TableInfo.Index("index_answers_proj", false, Arrays.asList("proj")));
        _indicesAnswers.add(new TableInfo.Index("index_answers_id", false, Arrays.asList("id")));
        _indicesAnswers.add(new TableInfo.Index("index_answers_form", false, Arrays.asList("form")));
        final TableInfo _infoAnswers = new TableInfo("answers", _columnsAnswers, _foreignKeysAnswers, _indicesAnswers);
        final TableInfo _existingAnswers = TableInfo.read(_db, "answers");
        if (! _infoAnswers.equals(_existingAnswers)) {
          return new RoomOpenHelper.ValidationResult(false, "answers(in.co.lanrenex.data.db.entities.AnsDetailsCacheEntity).\n"
                  + " Expected:\n" + _infoAnswers + "\n"
                  + " Found:\n" + _existingAnswers);
        }
        final HashMap<String, TableInfo.Column> _columnsAnsValue = new HashMap<String, TableInfo.Column>(5);
        _columnsAnsValue.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnsValue.put("ans", new TableInfo.Column("ans", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // ques must stay nullable: with its SET NULL foreign key, deleting a question writes NULL
        // here, and a NOT NULL column would make that delete fail.
        _columnsAnsValue.put("ques", new TableInfo.Column("ques", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnsValue.put("ques_key", new TableInfo.Column("ques_key", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnsValue.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Cascade to answers through ans and SET NULL to questions through ques, the same pairing
        // as in the CREATE statement.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnsValue = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysAnsValue.add(new TableInfo.ForeignKey("answers", "CASCADE", "NO ACTION",Arrays.asList("ans"), Arrays.asList("id")));
        _foreignKeysAnsValue.add(new TableInfo.ForeignKey("questions", "SET NULL", "NO ACTION",Arrays.asList("ques"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAnsValue = new HashSet<TableInfo.Index>(3);
        _indicesAnsValue.add(new TableInfo.Index("index_ans_value_ans", false, Arrays.asList("ans")));
        _indicesAnsValue.add(new TableInfo.Index("index_ans_value_ques", false, Arrays.asList("ques")));
        _indicesAnsValue.add(new TableInfo.Index("index_ans_value_id", false, Arrays.asList("id")));
        final TableInfo _infoAnsValue = new TableInfo("ans_value", _columnsAnsValue, _foreignKeysAnsValue, _indicesAnsValue);
        final TableInfo _existingAnsValue = TableInfo.read(_db, "ans_value");
        if (! _infoAnsValue.equals(_existingAnsValue)) {
          return new RoomOpenHelper.ValidationResult(false, "ans_value(in.co.lanrenex.data.db.entities.AnsValuesCacheEntity).\n"
                  + " Expected:\n" + _infoAnsValue + "\n"
                  + " Found:\n" + _existingAnsValue);
        }
        // survey_area has eight columns, all non-null except lbl_field, and a cascade key to
        // projects.
        final HashMap<String, TableInfo.Column> _columnsSurveyArea = new HashMap<String, TableInfo.Column>(8);
        _columnsSurveyArea.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyArea.put("proj", new TableInfo.Column("proj", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyArea.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyArea.put("attr_head", new TableInfo.Column("attr_head", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyArea.put("lbl_field", new TableInfo.Column("lbl_field", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyArea.put("lbl_color", new TableInfo.Column("lbl_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyArea.put("transparency", new TableInfo.Column("transparency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyArea.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSurveyArea = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSurveyArea.add(new TableInfo.ForeignKey("projects", "CASCADE", "NO ACTION",Arrays.asList("proj"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSurveyArea = new HashSet<TableInfo.Index>(2);
        _indicesSurveyArea.add(new TableInfo.Index("index_survey_area_proj", false, Arrays.asList("proj")));
        _indicesSurveyArea.add(new TableInfo.Index("index_survey_area_id", false, Arrays.asList("id")));
        final TableInfo _infoSurveyArea = new TableInfo("survey_area", _columnsSurveyArea, _foreignKeysSurveyArea, _indicesSurveyArea);
        final TableInfo _existingSurveyArea = TableInfo.read(_db, "survey_area");
        if (! _infoSurveyArea.equals(_existingSurveyArea)) {
          return new RoomOpenHelper.ValidationResult(false, "survey_area(in.co.lanrenex.data.db.entities.SurAreaCacheEntity).\n"
                  + " Expected:\n" + _infoSurveyArea + "\n"
                  + " Found:\n" + _existingSurveyArea);
        }
        final HashMap<String, TableInfo.Column> _columnsSurveyAreaGeom = new HashMap<String, TableInfo.Column>(6);
        _columnsSurveyAreaGeom.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // proj is expected as a plain column. The only foreign key listed for this table is on
        // survey_area, matching the SQL.
        _columnsSurveyAreaGeom.put("proj", new TableInfo.Column("proj", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyAreaGeom.put("survey_area", new TableInfo.Column("survey_area", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyAreaGeom.put("supervisor", new TableInfo.Column("supervisor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyAreaGeom.put("surveyors", new TableInfo.Column("surveyors", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyAreaGeom.put("geom", new TableInfo.Column("geom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSurveyAreaGeom = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSurveyAreaGeom.add(new TableInfo.ForeignKey("survey_area", "CASCADE", "NO ACTION",Arrays.asList("survey_area"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSurveyAreaGeom = new HashSet<TableInfo.Index>(2);
        _indicesSurveyAreaGeom.add(new TableInfo.Index("index_survey_area_geom_id", false, Arrays.asList("id")));
        _indicesSurveyAreaGeom.add(new TableInfo.Index("index_survey_area_geom_survey_area", false, Arrays.asList("survey_area")));
        final TableInfo _infoSurveyAreaGeom = new TableInfo("survey_area_geom", _columnsSurveyAreaGeom, _foreignKeysSurveyAreaGeom, _indicesSurveyAreaGeom);
        final TableInfo _existingSurveyAreaGeom = TableInfo.read(_db, "survey_area_geom");
        if (! _infoSurveyAreaGeom.equals(_existingSurveyAreaGeom)) {
          return new RoomOpenHelper.ValidationResult(false, "survey_area_geom(in.co.lanrenex.data.db.entities.SurAreaGeomCacheEntity).\n"
                  + " Expected:\n" + _infoSurveyAreaGeom + "\n"
                  + " Found:\n" + _existingSurveyAreaGeom);
        }
        // The attribute table refers to survey_area_geom through the TEXT column feat. That type
        // must equal the TEXT primary key of survey_area_geom.
        final HashMap<String, TableInfo.Column> _columnsSurveyAreaGeomAttr = new HashMap<String, TableInfo.Column>(4);
        _columnsSurveyAreaGeomAttr.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyAreaGeomAttr.put("feat", new TableInfo.Column("feat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyAreaGeomAttr.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyAreaGeomAttr.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSurveyAreaGeomAttr = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSurveyAreaGeomAttr.add(new TableInfo.ForeignKey("survey_area_geom", "CASCADE", "NO ACTION",Arrays.asList("feat"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSurveyAreaGeomAttr = new HashSet<TableInfo.Index>(2);
        _indicesSurveyAreaGeomAttr.add(new TableInfo.Index("index_survey_area_geom_attr_id", false, Arrays.asList("id")));
        _indicesSurveyAreaGeomAttr.add(new TableInfo.Index("index_survey_area_geom_attr_feat", false, Arrays.asList("feat")));
        final TableInfo _infoSurveyAreaGeomAttr = new TableInfo("survey_area_geom_attr", _columnsSurveyAreaGeomAttr, _foreignKeysSurveyAreaGeomAttr, _indicesSurveyAreaGeomAttr);
        final TableInfo _existingSurveyAreaGeomAttr = TableInfo.read(_db, "survey_area_geom_attr");
        if (! _infoSurveyAreaGeomAttr.equals(_existingSurveyAreaGeomAttr)) {
          return new RoomOpenHelper.ValidationResult(false, "survey_area_geom_attr(in.co.lanrenex.data.db.entities.SurAreaGeomAttrCacheEntity).\n"
                  + " Expected:\n" + _infoSurveyAreaGeomAttr + "\n"
                  + " Found:\n" + _existingSurveyAreaGeomAttr);
        }
        // shapefile has eighteen columns. form, lbl_field and lbl_type are the nullable ones, and
        // form has to be nullable because of its SET NULL key.
        final HashMap<String, TableInfo.Column> _columnsShapefile = new HashMap<String, TableInfo.Column>(18);
        _columnsShapefile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShapefile.put("proj", new TableInfo.Column("proj", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShapefile.put("form", new TableInfo.Column("form", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShapefile.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShapefile.put("srs", new TableInfo.Column("srs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShapefile.put("g_type", new TableInfo.Column("g_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShapefile.put("attr_head", new TableInfo.Column("attr_head", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShapefile.put("lbl_field", new TableInfo.Column("lbl_field", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShapefile.put("lbl_type", new TableInfo.Column("lbl_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShapefile.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShapefile.put("lbl_color", new TableInfo.Column("lbl_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShapefile.put("created_color", new TableInfo.Column("created_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShapefile.put("edited_color", new TableInfo.Column("edited_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShapefile.put("deleted_color", new TableInfo.Column("deleted_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShapefile.put("transparency", new TableInfo.Column("transparency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShapefile.put("data_transparency", new TableInfo.Column("data_transparency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShapefile.put("tolerance", new TableInfo.Column("tolerance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShapefile.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Two keys, CASCADE to projects and SET NULL to forms, the same pattern as answers.
        final HashSet<TableInfo.ForeignKey> _foreignKeysShapefile = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysShapefile.add(new TableInfo.ForeignKey("projects", "CASCADE", "NO ACTION",Arrays.asList("proj"), Arrays.asList("id")));
        _foreignKeysShapefile.add(new TableInfo.ForeignKey("forms", "SET NULL", "NO ACTION",Arrays.asList("form"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesShapefile = new HashSet<TableInfo.Index>(3);
        _indicesShapefile.add(new TableInfo.Index("index_shapefile_proj", false, Arrays.asList("proj")));
        _indicesShapefile.add(new TableInfo.Index("index_shapefile_id", false, Arrays.asList("id")));
        _indicesShapefile.add(new TableInfo.Index("index_shapefile_form", false, Arrays.asList("form")));
        final TableInfo _infoShapefile = new TableInfo("shapefile", _columnsShapefile, _foreignKeysShapefile, _indicesShapefile);
        final TableInfo _existingShapefile = TableInfo.read(_db, "shapefile");
        if (! _infoShapefile.equals(_existingShapefile)) {
          return new RoomOpenHelper.ValidationResult(false, "shapefile(in.co.lanrenex.data.db.entities.ShpCacheEntity).\n"
                  + " Expected:\n" + _infoShapefile + "\n"
                  + " Found:\n" + _existingShapefile);
        }
        final HashMap<String, TableInfo.Column> _columnsFeatures = new HashMap<String, TableInfo.Column>(9);
        _columnsFeatures.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatures.put("shp", new TableInfo.Column("shp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // sag and ans are nullable TEXT with no foreign key entries below, consistent with the
        // CREATE statement.
        _columnsFeatures.put("sag", new TableInfo.Column("sag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatures.put("ans", new TableInfo.Column("ans", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatures.put("geom", new TableInfo.Column("geom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatures.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatures.put("edited", new TableInfo.Column("edited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatures.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatures.put("is_uploaded", new TableInfo.Column("is_uploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // shp is the only foreign key of features, and it cascades from shapefile.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeatures = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysFeatures.add(new TableInfo.ForeignKey("shapefile", "CASCADE", "NO ACTION",Arrays.asList("shp"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesFeatures = new HashSet<TableInfo.Index>(3);
        _indicesFeatures.add(new TableInfo.Index("index_features_shp", false, Arrays.asList("shp")));
        _indicesFeatures.add(new TableInfo.Index("index_features_ans", false, Arrays.asList("ans")));
        _indicesFeatures.add(new TableInfo.Index("index_features_id", false, Arrays.asList("id")));
        final TableInfo _infoFeatures = new TableInfo("features", _columnsFeatures, _foreignKeysFeatures, _indicesFeatures);
        final TableInfo _existingFeatures = TableInfo.read(_db, "features");
        if (! _infoFeatures.equals(_existingFeatures)) {
          return new RoomOpenHelper.ValidationResult(false, "features(in.co.lanrenex.data.db.entities.FeatCacheEntity).\n"
                  + " Expected:\n" + _infoFeatures + "\n"
                  + " Found:\n" + _existingFeatures);
        }
        // features_attr mirrors survey_area_geom_attr: integer id, TEXT feat cascading from
        // features, and non-null key and value.
        final HashMap<String, TableInfo.Column> _columnsFeaturesAttr = new HashMap<String, TableInfo.Column>(4);
        _columnsFeaturesAttr.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeaturesAttr.put("feat", new TableInfo.Column("feat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeaturesAttr.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeaturesAttr.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeaturesAttr = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysFeaturesAttr.add(new TableInfo.ForeignKey("features", "CASCADE", "NO ACTION",Arrays.asList("feat"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesFeaturesAttr = new HashSet<TableInfo.Index>(2);
        _indicesFeaturesAttr.add(new TableInfo.Index("index_features_attr_feat", false, Arrays.asList("feat")));
        _indicesFeaturesAttr.add(new TableInfo.Index("index_features_attr_id", false, Arrays.asList("id")));
        final TableInfo _infoFeaturesAttr = new TableInfo("features_attr", _columnsFeaturesAttr, _foreignKeysFeaturesAttr, _indicesFeaturesAttr);
        final TableInfo _existingFeaturesAttr = TableInfo.read(_db, "features_attr");
        if (! _infoFeaturesAttr.equals(_existingFeaturesAttr)) {
          return new RoomOpenHelper.ValidationResult(false, "features_attr(in.co.lanrenex.data.db.entities.FeatAttrCacheEntity).\n"
                  + " Expected:\n" + _infoFeaturesAttr + "\n"
                  + " Found:\n" + _existingFeaturesAttr);
        }
        // Reached only when all thirteen tables matched, so the migrated file is accepted.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "003a0d1e05aea8ef5f3da244fbf6ee39", "93c6265fda5ffac56fd4c1ca78cb2c73");
    // A Configuration carrying the context, database name and the RoomOpenHelper callback above.
    // The name comes straight from Room's configuration, so whatever name the database builder set
    // is the file opened here.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied through the DatabaseConfiguration creates the concrete helper. Room
    // uses the returned helper for all later connections.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Creates the tracker that records writes to the listed tables and notifies observers. Both maps
  // are empty because this schema has no FTS shadow tables and no views. Each entity table is
  // listed, and a new table must be added here, or queries observing it would not refresh on
  // change.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "projects","forms","pages","questions","options","answers","ans_value","survey_area","survey_area_geom","survey_area_geom_attr","shapefile","features","features_attr");
  }

  // Maps each DAO interface to the type converter classes its implementation declares as required.
  // Room checks this against the converters supplied to the builder, so a DAO whose converters
  // were not provided is reported when the database is built rather than at first query.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ProjDAO.class, ProjDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(FormDAO.class, FormDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(PageDAO.class, PageDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuesDAO.class, QuesDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(OptDAO.class, OptDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(AnsDetailDAO.class, AnsDetailDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(AnsValueDAO.class, AnsValueDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShpDAO.class, ShpDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(SurAreaDAO.class, SurAreaDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(SurAreaGeomDAO.class, SurAreaGeomDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(SurAreaGeomAttrDAO.class, SurAreaGeomAttrDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(FeatDAO.class, FeatDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(FeatAttrDAO.class, FeatAttrDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked lazy creation. The first check reads the volatile field without locking, so
  // once the DAO exists every later call returns at once. Only the first calls enter the
  // synchronized block.
  @Override
  public ProjDAO getProjectDao() {
    if (_projDAO != null) {
      return _projDAO;
    } else {
      // Locks on the database object itself. All thirteen getters share this monitor, so the first
      // creation of one DAO briefly delays the first creation of any other.
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO while this
        // one waited. Without the re-check, two threads could each build their own ProjDAO_Impl
        // and hand out different instances.
        if(_projDAO == null) {
          _projDAO = new ProjDAO_Impl(this);
        }
        // Returns inside the lock so the value read is the one this or the earlier thread assigned
        // under the same monitor.
        return _projDAO;
      }
    }
  }

  // Builds FormDAO_Impl at most once against this database, using the same unlocked check, lock
  // and re-check as getProjectDao.
  @Override
  public FormDAO getFormDao() {
    if (_formDAO != null) {
      return _formDAO;
    } else {
      synchronized(this) {
        if(_formDAO == null) {
          _formDAO = new FormDAO_Impl(this);
        }
        return _formDAO;
      }
    }
  }

  // Same once-only creation for PageDAO_Impl, cached in _pageDAO.
  @Override
  public PageDAO getPageDao() {
    if (_pageDAO != null) {
      return _pageDAO;
    } else {
      synchronized(this) {
        if(_pageDAO == null) {
          _pageDAO = new PageDAO_Impl(this);
        }
        return _pageDAO;
      }
    }
  }

  // Same once-only creation for QuesDAO_Impl, cached in _quesDAO.
  @Override
  public QuesDAO getQuesDao() {
    if (_quesDAO != null) {
      return _quesDAO;
    } else {
      synchronized(this) {
        if(_quesDAO == null) {
          _quesDAO = new QuesDAO_Impl(this);
        }
        return _quesDAO;
      }
    }
  }

  // Same once-only creation for OptDAO_Impl, cached in _optDAO.
  @Override
  public OptDAO getOptDao() {
    if (_optDAO != null) {
      return _optDAO;
    } else {
      synchronized(this) {
        if(_optDAO == null) {
          _optDAO = new OptDAO_Impl(this);
        }
        return _optDAO;
      }
    }
  }

  // Same once-only creation for AnsDetailDAO_Impl, cached in _ansDetailDAO.
  @Override
  public AnsDetailDAO getAnsDetailDao() {
    if (_ansDetailDAO != null) {
      return _ansDetailDAO;
    } else {
      synchronized(this) {
        if(_ansDetailDAO == null) {
          _ansDetailDAO = new AnsDetailDAO_Impl(this);
        }
        return _ansDetailDAO;
      }
    }
  }

  // Returns the AnsValueDAO cached in _ansValueDAO. The getter name differs from the DAO type, but
  // the creation pattern is the same as the others.
  @Override
  public AnsValueDAO getAnsFieldDao() {
    if (_ansValueDAO != null) {
      return _ansValueDAO;
    } else {
      synchronized(this) {
        if(_ansValueDAO == null) {
          _ansValueDAO = new AnsValueDAO_Impl(this);
        }
        return _ansValueDAO;
      }
    }
  }

  // Same once-only creation for ShpDAO_Impl, cached in _shpDAO.
  @Override
  public ShpDAO getShpDao() {
    if (_shpDAO != null) {
      return _shpDAO;
    } else {
      synchronized(this) {
        if(_shpDAO == null) {
          _shpDAO = new ShpDAO_Impl(this);
        }
        return _shpDAO;
      }
    }
  }

  // Same once-only creation for SurAreaDAO_Impl, cached in _surAreaDAO.
  @Override
  public SurAreaDAO getSurAreaDao() {
    if (_surAreaDAO != null) {
      return _surAreaDAO;
    } else {
      synchronized(this) {
        if(_surAreaDAO == null) {
          _surAreaDAO = new SurAreaDAO_Impl(this);
        }
        return _surAreaDAO;
      }
    }
  }

  // Same once-only creation for SurAreaGeomDAO_Impl, cached in _surAreaGeomDAO.
  @Override
  public SurAreaGeomDAO getSurAreaGeomDao() {
    if (_surAreaGeomDAO != null) {
      return _surAreaGeomDAO;
    } else {
      synchronized(this) {
        if(_surAreaGeomDAO == null) {
          _surAreaGeomDAO = new SurAreaGeomDAO_Impl(this);
        }
        return _surAreaGeomDAO;
      }
    }
  }

  // Same once-only creation for SurAreaGeomAttrDAO_Impl, cached in _surAreaGeomAttrDAO.
  @Override
  public SurAreaGeomAttrDAO getSurAreaGeomAttrDao() {
    if (_surAreaGeomAttrDAO != null) {
      return _surAreaGeomAttrDAO;
    } else {
      synchronized(this) {
        if(_surAreaGeomAttrDAO == null) {
          _surAreaGeomAttrDAO = new SurAreaGeomAttrDAO_Impl(this);
        }
        return _surAreaGeomAttrDAO;
      }
    }
  }

  // Same once-only creation for FeatDAO_Impl, cached in _featDAO.
  @Override
  public FeatDAO getFeatDao() {
    if (_featDAO != null) {
      return _featDAO;
    } else {
      synchronized(this) {
        if(_featDAO == null) {
          _featDAO = new FeatDAO_Impl(this);
        }
        return _featDAO;
      }
    }
  }

  // Last of the DAO getters. It creates FeatAttrDAO_Impl at most once under the shared monitor and
  // returns the cached instance afterwards.
  @Override
  public FeatAttrDAO getFeatAttrDao() {
    if (_featAttrDAO != null) {
      return _featAttrDAO;
    } else {
      synchronized(this) {
        if(_featAttrDAO == null) {
          _featAttrDAO = new FeatAttrDAO_Impl(this);
        }
        return _featAttrDAO;
      }
    }
  }
}
