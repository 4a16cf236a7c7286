/*
 * Room DAO that reads the mms table as one nullable row and inserts rows, returning the new row
 * id.
 */
package com.torteren.app.mms.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.torteren.app.mms.models.MMSModel

@Dao
interface MMSDao {

    @Query("SELECT * FROM mms")
    fun getAll(): MMSModel?

    @Insert
    fun insert(mmsModel: MMSModel): Long
}
