/*
 * Opens one Room database file per account, named UserCache plus the uid, at schema version 4. It
 * upgrades to version 3 through Room's auto-migrations and to version 4 through a hand-written
 * step. newInstance and release manage one cached instance per uid. openForSession returns an
 * extra instance outside that cache.
 */
package com.solvimex.im.nim.data.room

import android.content.Context
import android.database.Cursor
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.solvimex.im.framework.imbase.app.AppContext
import com.solvimex.im.nim.data.room.dao.UserDao
import com.solvimex.im.nim.data.room.entity.UserBean

@Database(
    entities = [UserBean::class],
    version = 4,
    autoMigrations = [AutoMigration(from = 1, to = 2), AutoMigration(from = 2, to = 3)],
    exportSchema = true
)
abstract class UserDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao

    companion object {
        private val instances = mutableMapOf<String, UserDatabase>()

        /**
         * Adds the isDynamicAvatar column when upgrading from v3, unless the
         * column already exists.
         */
        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Checking first lets the migration run on a v3 file that already has the column,
                // where ADD COLUMN would fail with a duplicate column error.
                if (!hasColumn(database, "users", "isDynamicAvatar")) {
                    // SQLite refuses to add a NOT NULL column without a default, so every existing
                    // row gets 0.
                    database.execSQL(
                        "ALTER TABLE `users` ADD COLUMN `isDynamicAvatar` INTEGER NOT NULL DEFAULT 0"
                    )
                }
            }
        }

        private fun buildDatabase(context: Context, uid: String): UserDatabase {
            return Room.databaseBuilder(
                context.applicationContext,
                UserDatabase::class.java,
                "UserCache$uid.db"
            )
                .addMigrations(MIGRATION_3_4)
                .build()
        }

        private fun hasColumn(
            database: SupportSQLiteDatabase,
            tableName: String,
            columnName: String
        ): Boolean {
            // table_info yields one row per column of the table, and use closes the cursor even
            // when the loop returns early.
            database.query("PRAGMA table_info(`$tableName`)").use { cursor ->
                val nameColumn = cursor.getColumnIndex("name")
                while (cursor.moveToNext()) {
                    if (columnName == cursor.getString(nameColumn)) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Returns the cached per-account instance, building it on first use.
         */
        @Synchronized
        fun newInstance(uid: String): UserDatabase {
            // The lock makes getOrPut atomic, so two threads asking for the same uid get one
            // shared instance.
            return instances.getOrPut(uid) {
                buildDatabase(AppContext.getContext(), uid)
            }
        }

        /**
         * Opens a fresh database instance that is not kept in the shared instance map.
         */
        internal fun openForSession(uid: String): UserDatabase {
            // The caller owns this instance and must close it, because release only looks in the
            // cache and never sees it.
            return buildDatabase(AppContext.getContext(), uid)
        }

        @Synchronized
        fun release(uid: String) {
            // Close errors are swallowed, and the entry leaves the map first, so a later
            // newInstance call builds a new database.
            instances.remove(uid)?.let { database ->
                try {
                    database.close()
                } catch (e: Exception) {
                }
            }
        }
    }
}
