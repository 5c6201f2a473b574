/*
 * Stores strings, booleans and ints in a SharedPreferences file so that neither names nor values
 * are readable there: every getter and the editor run the caller's key through hashKey, values
 * pass through encrypt on the way in and decrypt on the way out, and all three use the keys the
 * constructor gets from loadOrCreateKeys. Booleans and ints are stored as their text, so all types
 * share one entry per key. Any entry that cannot be decoded, authenticated or parsed reads as the
 * caller's default.
 */
package com.alsavo.yrjwash.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * SharedPreferences whose entries are unreadable in the stored file: every key name is replaced
 * by its HMAC-SHA256 and every value is encrypted with AES-GCM (javax.crypto). The keys are 64
 * random bytes made on the device on first use and kept in the app's private no-backup folder
 * ("&lt;name&gt;.key"), one key file per preferences file. If that key file is lost, the stored
 * entries can no longer be read and every getter returns its default.
 */
public class SecuritySharedPreference {
    private static final String TAG = "SecuritySharedPref";
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final String CIPHER = "AES/GCM/NoPadding";
    private static final String MAC = "HmacSHA256";
    private static final int AES_KEY_BYTES = 32;
    private static final int MAC_KEY_BYTES = 32;
    /**
     * 12 bytes is the nonce length GCM takes directly; every stored value starts with these bytes.
     */
    private static final int IV_BYTES = 12;
    /**
     * The full 16-byte GCM tag follows the ciphertext, so a stored value is 28 bytes longer than
     * its UTF-8 text before Base64.
     */
    private static final int TAG_BITS = 128;

    /**
     * One shared generator serves both the key bytes and every IV.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    private final SharedPreferences mSharedPreferences;
    private final SecretKeySpec mAesKey;
    private final SecretKeySpec mMacKey;

    /**
     * Reads or creates the key file on the calling thread, so the first construction does file
     * I/O; the 64 key bytes split into bytes 0-31 for AES-256 and bytes 32-63 for the HMAC.
     */
    public SecuritySharedPreference(Context context, String name, int mode) {
        mSharedPreferences = context.getSharedPreferences(name, mode);
        byte[] keys = loadOrCreateKeys(context, name);
        mAesKey = new SecretKeySpec(keys, 0, AES_KEY_BYTES, "AES");
        mMacKey = new SecretKeySpec(keys, AES_KEY_BYTES, MAC_KEY_BYTES, MAC);
        Arrays.fill(keys, (byte) 0);
    }

    public String getString(String key, String defValue) {
        String value = decrypt(key);
        return value == null ? defValue : value;
    }

    /**
     * Only the exact texts putBoolean writes count; any other stored text, such as "1", gives the
     * default.
     */
    public boolean getBoolean(String key, boolean defValue) {
        String value = decrypt(key);
        if ("true".equals(value)) {
            return true;
        }
        if ("false".equals(value)) {
            return false;
        }
        return defValue;
    }

    /**
     * A value written with putString reads back here too when it parses: "42" gives 42, "4.2"
     * gives the default.
     */
    public int getInt(String key, int defValue) {
        String value = decrypt(key);
        if (value == null) {
            return defValue;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /**
     * Each call wraps a fresh plain editor; its changes take effect only after apply().
     */
    public SecurityEditor edit() {
        return new SecurityEditor(mSharedPreferences.edit());
    }

    /**
     * Editor that encrypts what it stores; like the plain editor it may be used again after
     * apply().
     */
    public class SecurityEditor {
        private final SharedPreferences.Editor mEditor;

        private SecurityEditor(SharedPreferences.Editor editor) {
            mEditor = editor;
        }

        public SecurityEditor putString(String key, String value) {
            if (value == null) {
                // As with the plain editor, storing null removes the entry.
                return remove(key);
            }
            putEncrypted(key, value);
            return this;
        }

        public SecurityEditor putBoolean(String key, boolean value) {
            putEncrypted(key, String.valueOf(value));
            return this;
        }

        public SecurityEditor putInt(String key, int value) {
            putEncrypted(key, String.valueOf(value));
            return this;
        }

        /**
         * Uses the same hashed name as the put methods, so the entry written under this key is the
         * one removed.
         */
        public SecurityEditor remove(String key) {
            mEditor.remove(hashKey(key));
            return this;
        }

        /**
         * apply() writes asynchronously and reports no failure; a value that failed to encrypt was
         * never queued.
         */
        public void apply() {
            mEditor.apply();
        }

        /**
         * The hashed name is both the stored key and the associated data of the encryption, tying
         * the value to it; on an encryption error nothing is queued and any old value stays.
         */
        private void putEncrypted(String key, String value) {
            String name = hashKey(key);
            String encrypted = encrypt(name, value);
            if (encrypted != null) {
                mEditor.putString(name, encrypted);
            }
        }
    }

    /*----------------------------------------------------------------------------------------*/

    private String decrypt(String key) {
        // Returns null for a missing entry and for any entry that fails: bad Base64 raises
        // IllegalArgumentException, a wrong key or altered bytes raise AEADBadTagException, and
        // both are caught below.
        String name = hashKey(key);
        String stored = mSharedPreferences.getString(name, null);
        if (stored == null) {
            return null;
        }
        try {
            byte[] data = Base64.decode(stored, Base64.NO_WRAP);
            // An entry no longer than the IV holds no ciphertext; data shorter than the tag still
            // fails below in doFinal.
            if (data.length <= IV_BYTES) {
                return null;
            }
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.DECRYPT_MODE, mAesKey, new GCMParameterSpec(TAG_BITS, data, 0, IV_BYTES));
            // The hashed name is authenticated too, so a value copied under another key fails.
            cipher.updateAAD(name.getBytes(UTF_8));
            // The ciphertext and its tag start right after the IV; doFinal checks the tag before
            // returning any plaintext.
            byte[] plain = cipher.doFinal(data, IV_BYTES, data.length - IV_BYTES);
            return new String(plain, UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            Log.e(TAG, "decrypt: entry cannot be read, default used");
            return null;
        }
    }

    /**
     * The result is Base64 without line breaks of the IV followed by ciphertext and tag. Example:
     * "true" is 4 bytes, giving 12 + 4 + 16 = 32 bytes and 44 Base64 characters. A fresh random IV
     * each time means writing the same value twice stores different text.
     */
    private String encrypt(String name, String value) {
        try {
            byte[] iv = new byte[IV_BYTES];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.ENCRYPT_MODE, mAesKey, new GCMParameterSpec(TAG_BITS, iv));
            // Must match the associated data decrypt supplies, or reading the entry fails.
            cipher.updateAAD(name.getBytes(UTF_8));
            byte[] encrypted = cipher.doFinal(value.getBytes(UTF_8));
            byte[] data = new byte[IV_BYTES + encrypted.length];
            System.arraycopy(iv, 0, data, 0, IV_BYTES);
            System.arraycopy(encrypted, 0, data, IV_BYTES, encrypted.length);
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            Log.e(TAG, "encrypt: " + e.getMessage());
            return null;
        }
    }

    /**
     * Hex of the HMAC-SHA256 of the key's UTF-8 bytes: always 64 lower-case characters, and the
     * same key always maps to the same name while the key file is unchanged. A null key throws
     * NullPointerException.
     */
    private String hashKey(String key) {
        try {
            Mac mac = Mac.getInstance(MAC);
            mac.init(mMacKey);
            byte[] digest = mac.doFinal(key.getBytes(UTF_8));
            StringBuilder builder = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking after the shift undoes sign extension: byte -1 shifts to -1, masks to 15
                // and prints "f".
                builder.append(Character.forDigit((b >> 4) & 0xF, 16));
                builder.append(Character.forDigit(b & 0xF, 16));
            }
            return builder.toString();
        } catch (GeneralSecurityException e) {
            // HmacSHA256 is part of every Java and Android platform.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reads the key file of this preferences file, or makes a new random one the first time.
     */
    private static synchronized byte[] loadOrCreateKeys(Context context, String name) {
        // Synchronized on the class so two instances for one name do not both make and write a
        // key. A file whose length is not exactly 64 bytes is not read and gets replaced.
        int size = AES_KEY_BYTES + MAC_KEY_BYTES;
        // Falls back to the ordinary files folder when no no-backup folder is returned.
        File dir = ContextCompat.getNoBackupFilesDir(context);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        File keyFile = new File(dir, name + ".key");
        if (keyFile.length() == size) {
            byte[] keys = new byte[size];
            FileInputStream in = null;
            try {
                in = new FileInputStream(keyFile);
                int read = 0;
                // read() may return fewer bytes than asked, so it loops until 64 bytes are in or
                // the stream ends.
                while (read < size) {
                    int n = in.read(keys, read, size - read);
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
                // A short read falls through to making a new key, as an IOException does.
                if (read == size) {
                    return keys;
                }
            } catch (IOException e) {
                Log.e(TAG, "loadOrCreateKeys: key file unreadable, a new key is made");
            } finally {
                closeQuietly(in);
            }
        }
        byte[] keys = new byte[size];
        RANDOM.nextBytes(keys);
        // Written next to the key file and renamed, so a crash never leaves half a key.
        File tmp = new File(dir, name + ".key.tmp");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(tmp);
            out.write(keys);
            // Forces the bytes to storage before the rename, so the renamed file holds the whole
            // key.
            out.getFD().sync();
            out.close();
            out = null;
            // If the rename fails, the returned key works for this run, but a later start makes
            // another, and entries written meanwhile then read as defaults.
            if (!tmp.renameTo(keyFile)) {
                Log.e(TAG, "loadOrCreateKeys: key file not saved, entries last for this run only");
            }
        } catch (IOException e) {
            Log.e(TAG, "loadOrCreateKeys: key file not saved, entries last for this run only");
        } finally {
            closeQuietly(out);
        }
        return keys;
    }

    /**
     * Closing errors are ignored; out is set to null after a successful close so it is not closed
     * twice.
     */
    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
