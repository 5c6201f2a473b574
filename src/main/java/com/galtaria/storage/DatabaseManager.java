/*
 * Holds one SQLiteDatabase, obtained from DatabaseHelper, behind thin insert, query and update
 * calls. openDatabase must run before the other methods, because until then database is null.
 * Failures in each operation are rethrown to the caller unchanged.
 */
package com.galtaria.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class DatabaseManager {
  private static DatabaseManager instance = null;
  private Context context;
  private SQLiteDatabase database;

  private DatabaseManager(Context context) {
    this.context = context;
  }

  public static DatabaseManager getInstance(Context context) {
    if (instance == null)
      instance = new DatabaseManager(context);
    return instance;
  }

  public final void openDatabase() {
    // The handle is fetched on first use, and fetched again if an earlier one was closed.
    if (database == null) {
      database = DatabaseHelper.getInstance(context).getWritableDatabase();
    }
    else if (!database.isOpen()) {
      database.close();
      database = DatabaseHelper.getInstance(context).getWritableDatabase();
    }
  }

  public final long insertRow(String table, ContentValues values) {
    try {
      // SQLiteDatabase.insert returns the new row id, or -1 when the row could not be inserted.
      return database.insert(table, null, values);
    }
    catch (Exception e) {
      throw e;
    }
  }

  public final Cursor queryRows(String table, String[] columns, String selection, String orderBy) {
    try {
      // The selection is passed without arguments, so any value inside it must already be escaped
      // by the caller.
      return database.query(table, columns, selection, null, null, null, orderBy);
    }
    catch (Exception e) {
      throw e;
    }
  }

  public final boolean updateRows(String table, String[] whereColumns, String[] whereArgs, ContentValues values) {
    try {
      // Only the first column is used for the where clause
      StringBuffer whereClause = new StringBuffer();
      // Example: whereColumns {"tid"} with whereArgs {"abc"} builds "tid = ?" bound to abc. The
      // result is true when at least one row changed.
      for (int i = 0; i <= 0; i++) {
        whereClause.append(whereColumns[i]);
        whereClause.append(" = ?");
      }
      int updated = database.update(table, values, whereClause.toString(), whereArgs);
      return updated > 0;
    }
    catch (Exception e) {
      throw e;
    }
  }
}
