/*
 * Holds one Room database of UserBean rows per user id, at schema version 3 with Room-generated
 * migrations from versions 1 and 2.
 */
package cn.ixtelix.uki.nim.data.room

import android.content.Context
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import cn.ixtelix.uki.framework.ukibase.app.AppContext
import cn.ixtelix.uki.nim.data.room.dao.UserDao
import cn.ixtelix.uki.nim.data.room.entity.UserBean

/**
 * Auto migrations rely on the exported schema of each version, hence exportSchema is true; a
 * version 4 needs another AutoMigration entry or a manual Migration, as no fallback is set.
 */
@Database(
    entities = [UserBean::class],
    version = 3,
    exportSchema = true,
    autoMigrations = [
        AutoMigration(
            from = 1,
            to = 2
        ),
        AutoMigration(
            from = 2,
            to = 3
        )]
)
abstract class UserDatabase: RoomDatabase() {

    abstract fun userDao(): UserDao

    companion object {

        /**
         * The uid is appended to the file name, so uid 42 opens UserCache42.db.
         */
        private fun buildDatabase(context: Context, uid: String): UserDatabase {
            return Room.databaseBuilder(context.applicationContext,
                UserDatabase::class.java, "UserCache${uid}.db")
                .build()
        }

        /**
         * Each call builds a new instance; nothing here caches it.
         */
        fun newInstance(uid: String): UserDatabase = buildDatabase(AppContext.d(), uid)
    }
}
