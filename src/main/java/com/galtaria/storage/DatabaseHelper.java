/*
 * Keeps one SQLiteOpenHelper for the whole process. On the first open of a database file that does
 * not exist yet, SQLiteOpenHelper calls onCreate, which makes the account table.
 */
package com.galtaria.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the payment library's database for DatabaseManager: one table, account, with the columns
 * AccountStore reads and writes (tid, key_index, key_tid, dt as milliseconds).
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
  private static final String DATABASE_NAME = "galtaria_account.db";
  private static final int DATABASE_VERSION = 1;
  private static DatabaseHelper instance = null;

  private DatabaseHelper(Context context) {
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
  }

  public static DatabaseHelper getInstance(Context context) {
    // The application context is held, so the cached helper keeps no screen alive.
    if (instance == null)
      instance = new DatabaseHelper(context.getApplicationContext());
    return instance;
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    // There is no key or unique constraint, so rows with the same tid can repeat.
    db.execSQL("create table if not exists account (tid text, key_index text, key_tid text, dt integer)");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }
}
