/*
 * Runs the payment library's account parsing and storage through their public calls.
 * parseAccountList turns a JSON answer into Account objects, and AccountStore saves them into the
 * shared DatabaseHelper database. The test reads the store back by getLatestAccount and by
 * counting rows per tid directly in the account table. Saves are spaced by short sleeps so that
 * the most recent save is the one read back.
 */
package com.alsavo.yrjwash.library;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galtaria.model.Account;
import com.galtaria.parser.ResponseParser;
import com.galtaria.storage.AccountStore;
import com.galtaria.storage.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The payment library's account store (com.galtaria.storage, fed by com.galtaria.parser): nothing in the app calls
 * it, so it runs through its own public calls.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountStoreTest {

    /**
     * Builds an Account from its three string fields.
     */
    private static Account account(String tid, String keyIndex, String keyTid) {
        Account account = new Account();
        account.setTid(tid);
        account.setKey_index(keyIndex);
        account.setKey_tid(keyTid);
        return account;
    }

    /**
     * Counts account rows for one tid straight from the database. The tid is a bound argument, so
     * quotes in it are compared literally.
     */
    private static int rows(Context context, String tid) {
        SQLiteDatabase db = DatabaseHelper.getInstance(context).getReadableDatabase();
        // count(0) always yields one row, so moveToFirst and getInt(0) read the count; the cursor
        // closes on return.
        try (Cursor cursor = db.rawQuery("select count(0) from account where tid = ?", new String[]{tid})) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void storesParsedAccountsAndReadsTheLatestSavedBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AccountStore store = AccountStore.getInstance(context);
        // The second tid holds quote characters, to check that they are stored and read back
        // unchanged.
        List<Account> parsed = ResponseParser.parseAccountList("{\"success\":true,\"result\":["
                + "{\"tid\":\"T-100\",\"key_index\":\"1\",\"key_tid\":\"K-100\"},"
                + "{\"tid\":\"x' or '1'='1\",\"key_index\":\"2\",\"key_tid\":\"K-200\"}]}");
        assertEquals(2, parsed.size());

        store.saveAccount(parsed.get(0));
        // The pauses keep the saves apart in time, so the second save is the latest one.
        Thread.sleep(5);
        store.saveAccount(parsed.get(1));
        Account latest = store.getLatestAccount();
        assertEquals("x' or '1'='1", latest.getTid());
        assertEquals("K-200", latest.getKey_tid());
        // The quoted tid is stored as exactly one row.
        assertEquals(1, rows(context, "x' or '1'='1"));

        // the same tid again: its row is updated (new keys, newest), not a second row
        Thread.sleep(5);
        // Saving an existing tid with new keys must update that row and make it the latest.
        store.saveAccount(account("T-100", "3", "K-101"));
        latest = store.getLatestAccount();
        assertEquals("T-100", latest.getTid());
        assertEquals("3", latest.getKey_index());
        assertEquals("K-101", latest.getKey_tid());
        assertEquals(1, rows(context, "T-100"));
        assertEquals(1, rows(context, "x' or '1'='1"));
    }

    @Test
    public void parserRefusesAccountsWithoutKeysAndAnUnsuccessfulAnswer() {
        // An account without key_tid makes the whole parse return null.
        assertNull(ResponseParser.parseAccountList("{\"success\":true,\"result\":[{\"tid\":\"T-1\",\"key_index\":\"1\"}]}"));
        assertNull(ResponseParser.parseAccountList("not json"));
        // An unsuccessful answer gives an empty list, not null as the cases above do.
        assertTrue(ResponseParser.parseAccountList("{\"success\":false,\"result\":[]}").isEmpty());
        // buildStatusJson(desc, code) writes the code first, then the description.
        assertEquals("{\"statusCode\":\"01\",\"statusDesc\":\"cancelled\"}", ResponseParser.buildStatusJson("cancelled", "01"));
    }
}
