package com.brivirix.english.muslim.CardsDataBase;

import android.arch.persistence.room.Dao;

/**
 * DAO handed out by NoteDatabaseCard5. Nothing in the app queries note_card5 through it yet, so it
 * declares no methods.
 */
@Dao
public interface NoteDaoCard5 {
}
