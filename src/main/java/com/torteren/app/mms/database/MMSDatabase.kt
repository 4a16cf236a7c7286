/*
 * Defines the Room database file "mms.db" at schema version 4 with eight entity tables and five
 * DAOs. Seven Gson converter classes let list and object fields be stored as JSON text.
 * getInstance builds one shared instance on first call and caches it. Upgrades from 2 to 3 and
 * from 3 to 4 run the hand-written migrations below; any other upgrade path drops and recreates
 * the tables. The 2-to-3 step also starts a background job that deletes local contacts and posts a
 * sync event.
 */
package com.torteren.app.mms.database

import android.app.Application
import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.torteren.app.Providers.ContactsProvider
import com.torteren.app.UI.activities.PhoneApplication
import com.torteren.app.mms.database.converters.Converters
import com.torteren.app.mms.database.converters.ItemsConverters
import com.torteren.app.mms.database.converters.ItemsModelConverters
import com.torteren.app.mms.database.converters.LastMessageConverters
import com.torteren.app.mms.database.converters.MediaModelConverters
import com.torteren.app.mms.database.converters.ToConverters
import com.torteren.app.mms.database.converters.ToModelConverters
import com.torteren.app.mms.database.dao.ItemDao
import com.torteren.app.mms.database.dao.MMSDao
import com.torteren.app.mms.database.dao.MMSSendingMessageDao
import com.torteren.app.mms.database.dao.UserInfoDao
import com.torteren.app.mms.mms_history.models.ItemsModel
import com.torteren.app.mms.mms_history.models.MediaModel
import com.torteren.app.mms.mms_history.models.ToModel
import com.torteren.app.mms.models.MMSModel as Conversations
import com.torteren.app.mms.models.Items
import com.torteren.app.mms.models.LastMessage
import com.torteren.app.mms.models.MMSSendingMessageModel as MMSSendingMessage
import com.torteren.app.UI.oauthlogin.models.UserInfo as UserInfoModel
import com.torteren.app.mms.mvvm.dao.MMSHistoryDao
import com.torteren.app.model.ContactsSyncStatus
import de.greenrobot.event.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Raising version needs a matching Migration added to addMigrations, or devices on the old version
 * lose all stored data through the destructive fallback.
 */
@Database(
        entities = [ItemsModel::class, Conversations::class, ToModel::class, LastMessage::class, MediaModel::class, MMSSendingMessage::class, Items::class, UserInfoModel::class],
        version = 4
)

/**
 * Room matches each non-primitive entity field type against the TypeConverter methods in these
 * classes; a field type with no matching pair fails the Room build.
 */
@TypeConverters(Converters::class,
        ToModelConverters::class,
        LastMessageConverters::class,
        MediaModelConverters::class,
        ItemsModelConverters::class,
        ItemsConverters::class,
        ToConverters::class)
abstract class MMSDatabase : RoomDatabase() {

    abstract fun getMMSHistoryDao(): MMSHistoryDao
    abstract fun itemDao(): ItemDao
    abstract fun mmsDao(): MMSDao
    abstract fun getMMSSendingMessageModelDao(): MMSSendingMessageDao
    abstract fun userInfoDao(): UserInfoDao

    companion object {

        /**
         * The added column is nullable, so rows that already exist get NULL for contactProfilePic.
         */
        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE conversations ADD COLUMN contactProfilePic TEXT")

                // Trigger Local Contact Sync on success
                GlobalScope.launch(Dispatchers.IO) {
                    // The job runs on GlobalScope, so migrate returns without waiting for it, and
                    // the deletion happens outside the migration transaction. The Application
                    // comes from PhoneApplication because migrate receives no Context.
                    ContactsProvider.getInstance().deleteLocalContacts(PhoneApplication.getInstance().applicationContext as Application)
                    // Subscribers on the default EventBus get ContactsSyncStatus(true) only after
                    // deleteLocalContacts returns.
                    EventBus.getDefault().post(ContactsSyncStatus(true))
                }
            }
        }
        val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE conversations ADD COLUMN extensionId TEXT")
                // Room checks the schema after migrating, so this CREATE TABLE must match the
                // table Room generates for UserInfoModel column for column; any difference makes
                // opening the database throw.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `userInfo` (`cpSessionToken` TEXT, `userId` TEXT, `avatarUrl` TEXT, `firstName` TEXT, `lastName` TEXT, `email` TEXT, `directNumber` TEXT, `accountId` TEXT NOT NULL, `extensionId` INTEGER NOT NULL, `phoneNumbers` TEXT, `features` TEXT, `extensions` TEXT, `role` TEXT, `extension_id` INTEGER, `extension` INTEGER, `extensionName` TEXT, `company_name` TEXT, `virtual` INTEGER, `callerId` TEXT, `isTeam` INTEGER, `isSelected` INTEGER, `listPhoneNumbers` TEXT, `nameOfAccount` TEXT, `company` TEXT, PRIMARY KEY(`accountId`))",
                )
            }
        }


        /**
         * Shared by every caller; it is only read or written inside the synchronized getInstance.
         */
        private var sInstance: MMSDatabase? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): MMSDatabase {
            if (sInstance == null) {
                // The application context keeps the database from holding on to an Activity. A
                // version 2 database runs MIGRATION_2_3 and then MIGRATION_3_4. A version 1
                // database has no migration path, so fallbackToDestructiveMigration wipes it.
                sInstance = Room.databaseBuilder(
                        context.applicationContext,
                        MMSDatabase::class.java, "mms.db"
                )
                        .addMigrations(MIGRATION_2_3, MIGRATION_3_4)
                        .fallbackToDestructiveMigration()
                        .build()
            }
            // This non-null assertion cannot fail, because sInstance was set above while the lock
            // was held.
            return sInstance!!
        }
    }
}
