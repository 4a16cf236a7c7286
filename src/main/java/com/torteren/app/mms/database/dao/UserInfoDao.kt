/*
 * Room DAO for the stored userInfo row: read it, insert it, or change its profile photo URL where
 * both extensionId and accountId match.
 */
package com.torteren.app.mms.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.torteren.app.UI.oauthlogin.models.UserInfo

@Dao
interface UserInfoDao {
    @Query("SELECT * FROM userInfo")
    fun getUserInfo(): UserInfo?

    @Query("UPDATE userInfo SET profile_photo_url=:photoUrl WHERE extensionId = :userId AND accountId = :accountId")
    fun updateProfilePhoto(photoUrl: String, userId: String, accountId: String)

    @Insert
    fun insert(userInfo: UserInfo): Long
}
