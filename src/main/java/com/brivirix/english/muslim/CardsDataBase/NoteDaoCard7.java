package com.brivirix.english.muslim.CardsDataBase;

import android.arch.persistence.room.Dao;

/**
 * DAO handed out by NoteDatabaseCard7. Nothing in the app queries note_card7 through it yet, so it
 * declares no methods.
 */
@Dao
public interface NoteDaoCard7 {
}
