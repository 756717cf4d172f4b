package com.brivirix.english.muslim.CardsDataBase;

import android.arch.persistence.room.RoomDatabase;

/**
 * Written by hand in the style of Room's generated DAOs; NoteDaoCard7 declares no queries, so
 * only the database it belongs to is kept.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class NoteDaoCard7_Impl implements NoteDaoCard7 {
  private final RoomDatabase __db;

  // Built with the owning database, which any query added later would run through.
  public NoteDaoCard7_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
