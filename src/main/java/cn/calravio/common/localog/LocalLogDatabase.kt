/*
 * Keeps one process-wide Room database for the local log table, built on first request from the
 * application context so it never holds the caller's Activity.
 */
package cn.calravio.common.localog

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [LocalLogEntity::class],
    version = 1,
    exportSchema = false
)
abstract class LocalLogDatabase : RoomDatabase() {

    abstract fun dao(): LocalLogDao

    companion object {
        @Volatile
        private var INSTANCE: LocalLogDatabase? = null

        fun get(context: Context): LocalLogDatabase {
            val appCtx = context.applicationContext
            // The volatile field is checked again inside the lock, so concurrent first callers
            // build only one instance; a schema version change drops stored logs instead of
            // migrating them.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    appCtx,
                    LocalLogDatabase::class.java,
                    "chat_local_logger_room.db"
                )
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { INSTANCE = it }
            }
        }
    }
}
