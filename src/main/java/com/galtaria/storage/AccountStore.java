/*
 * Persists Account rows through the shared DatabaseManager. Each save stamps dt with the current
 * time, and getLatestAccount reads back the row with the highest dt. Both methods call
 * openDatabase first, because DatabaseManager's query methods expect an open database.
 */
package com.galtaria.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.galtaria.model.Account;

import java.util.Date;

public final class AccountStore {
  private static AccountStore instance;
  private DatabaseManager dbManager;

  /**
   * The first call's context is kept for the life of the process, and later contexts are ignored.
   */
  public static AccountStore getInstance(Context context) {
    if (instance == null)
      instance = new AccountStore(context);
    return instance;
  }

  private AccountStore(Context context) {
    dbManager = DatabaseManager.getInstance(context);
  }

  public final void saveAccount(Account account) {
    dbManager.openDatabase();
    try {
      ContentValues values = new ContentValues();
      // The id is quoted so it cannot change the query
      Cursor cursor = dbManager.queryRows("account", new String[] { "count(0)" },
          "tid=" + (account.getTid() == null ? "null" : DatabaseUtils.sqlEscapeString(account.getTid())), null);
      if (cursor.moveToFirst()) {
        values.put("key_index", account.getKey_index());
        values.put("key_tid", account.getKey_tid());
        values.put("dt", Long.valueOf(System.currentTimeMillis()));
        // A count above zero means a row with this tid exists and is updated in place; otherwise a
        // new row is inserted with the tid. A null tid builds tid=null, which SQL never treats as
        // true, so such a save always inserts.
        if (cursor.getInt(0) > 0) {
          dbManager.updateRows("account", new String[] { "tid" }, new String[] { account.getTid() }, values);
        } else {
          values.put("tid", account.getTid());
          dbManager.insertRow("account", values);
        }
      }
      cursor.close();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final Account getLatestAccount() {
    dbManager.openDatabase();
    Account account = null;
    Cursor cursor = null;
    try {
      // The limit clause rides along in the order-by string, so at most the newest row by dt comes
      // back. The method returns null when the table is empty or the query fails.
      cursor = dbManager.queryRows("account", new String[] { "tid", "key_index", "key_tid", "dt" }, null, "dt desc limit 0,1");
      if (cursor.moveToFirst()) {
        account = new Account();
        account.setTid(cursor.getString(0));
        account.setKey_index(cursor.getString(1));
        account.setKey_tid(cursor.getString(2));
        // dt was stored as epoch milliseconds, so it converts straight to a Date.
        account.setDt(new Date(cursor.getLong(3)));
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    } finally {
      if (cursor != null)
        cursor.close();
    }
    return account;
  }
}
