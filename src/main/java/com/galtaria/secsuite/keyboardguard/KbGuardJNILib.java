/*
 * Wraps a native library that holds a per-instance session, which collects input characters and
 * returns them encrypted. The constructor opens the session and stores its handle, and every
 * instance method passes that handle to a matching native method, so construction must come first
 * and dispose releases the session. Characters are pushed, popped or cleared one call at a time,
 * and the encrypted result is read back afterwards. The algorithm mode is kept in Java to choose
 * between two encrypted-result calls. A static root check runs apart from any session.
 */
package com.galtaria.secsuite.keyboardguard;

import android.content.Context;

import java.io.DataOutputStream;
import java.io.UnsupportedEncodingException;

public class KbGuardJNILib {

    static {
        // Runs once at class initialization; every native method below depends on it, and a
        // missing library makes loading the class fail with UnsatisfiedLinkError.
        System.loadLibrary("keyboardGuard");
    }

    /**算法类型，2 为国密算法*/
    private int algorithmMode;


    /**
     * The returned handle replaces the -1 default and is passed to every later native call.
     */
    public KbGuardJNILib(Context context, String sz_forAnNumKeyBulletName) {
        hSession_ = initNativeSession(context, sz_forAnNumKeyBulletName);
        szDymachPWDName = sz_forAnNumKeyBulletName;
    }

    public String getName() {
        return szDymachPWDName;
    }

    public void dispose() {
        disposeNativeSession(hSession_);
    }

    public long getVersion() {
        return getNativeVersion(hSession_);
    }

    public int verify() {
        return getNativeVerify(hSession_);
    }

    /**
     * Needs no session; the synchronized helper runs concurrent checks one at a time.
     */
    public static boolean isRoot() {
        return checkRootAccess();
    }

    public String getLastErrorCode() {
        return getNativeLastErrorCode(hSession_);
    }

    public String getEncResult() throws UnsupportedEncodingException {
        // algorithmMode changes only through setAlgorithmMode; with 2 the SM call runs with both
        // modes 0, while any other value, including the default 0, uses the standard native
        // result.
        if(algorithmMode == 2)
            return getEncResultSM(0,0);
        else
            return getNativeEncResult(hSession_);
    }

    private String getEncResultSM(int mode_sm3, int mode_sm4) throws UnsupportedEncodingException {
        return getNativeEncResultSM(hSession_, mode_sm3, mode_sm4);
    }

    /**
     * mode reaches the native side as its format argument.
     */
    public String getChecksum(int mode) {
        return getNativeChecksum(hSession_, mode);
    }

    public void setDictFilter(String dictFilter_) {
        setNativeDictFilter(hSession_, dictFilter_);
    }

    public void setNonce(String salt) {
        setNativeNonce(hSession_, salt);
    }

    public void setMaxLength(int maxLen) {
        setNativeMaxLength(hSession_, maxLen);
    }

    public void setMinLength(int minLen) {
        setNativeMinLength(hSession_, minLen);
    }

    public void setRegex(String regex) {
        setNativeRegex(hSession_, regex);
    }

    public boolean setpublicKeyDER(String publicKeyDER_) {
        return setNativePublicKeyDER(hSession_, publicKeyDER_);
    }

    public int getComplexLevel() {
        return getNativeComplexLevel(hSession_);
    }

    public boolean setLicense(String license) {
        return setNativeLicense(hSession_, license);
    }

    public void setAlgorithmMode(int alg_Mode)
    {
        // Cached before the native call so getEncResult can pick its branch without asking the
        // native side.
        algorithmMode = alg_Mode;
        setNativeAlgorithmMode(hSession_, alg_Mode);
    }

    public String getKbProtocol() {
        return getNativeKBProtocol(hSession_);
    }

    public boolean syncKBProtocol(String szKbProtocol) {
        return syncNativeKBProtocol(hSession_, szKbProtocol);
    }

    public int getLength() {
        return getNativeLength(hSession_);
    }

    /**
     * The int returned by putNativeChar is discarded; getLength reads the resulting count.
     */
    public void pushPwdChar(String szValue) {
        putNativeChar(hSession_, szValue);
    }

    /**
     * Removes the most recent character; the native int result is discarded.
     */
    public void popPwdChar() {
        delNativeLastChar(hSession_);
    }

    public void setPwdEidtextClear() {
        clearNativeAllChar(hSession_);
    }

    public String getDeviceInfo() {
        return getNativeDeviceInfo(hSession_);
    }


    // Root check: runs "su" and treats a zero exit value as rooted
    private static synchronized boolean checkRootAccess() {
        DataOutputStream os = null;
        Process process = null;
        boolean isRooted = false;
        try {
            // If no su can be started, exec throws, the catch swallows it, and isRooted stays
            // false.
            process = Runtime.getRuntime().exec("su");
            os = new DataOutputStream(process.getOutputStream());
            // Sending exit ends the shell, so waitFor returns instead of waiting for more input.
            os.writeBytes("exit\n");
            os.flush();
            int exitValue = process.waitFor();

            // Only a zero exit status counts as rooted; a refused or failed su exits nonzero and
            // yields false.
            isRooted = (exitValue == 0);
        } catch (Exception e) {
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
                process.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isRooted;
    }


    //private data
    private long hSession_ = -1L;
    /**
     * Field initializers run before the constructor body, so this null is replaced by the name the
     * constructor assigns.
     */
    private String szDymachPWDName = null;

    /**
     * Every native method below except this one takes the session handle as its first argument.
     */
    private native long initNativeSession(Context context, String sz_forAnNumKeyBulletName);

    private native void disposeNativeSession(long hSession_);

    private native long getNativeVersion(long hSession_);

    private native int getNativeVerify(long hSession_);

    private native String getNativeLastErrorCode(long hSession_);

    private native String getNativeEncResult(long hSession_);

    private native String getNativeEncResultSM(long hSession_, int mode_sm3, int mode_sm4);

    private native String getNativeChecksum(long hSession_, int format);

    private native void setNativeDictFilter(long hSession_, String dictFilter_);

    private native void setNativeNonce(long hSession_, String salt);

    private native void setNativeMaxLength(long hSession_, int length);

    private native void setNativeMinLength(long hSession_, int length);

    private native void setNativeRegex(long hSession_, String regex);

    private native boolean setNativePublicKeyDER(long hSession_, String publicKeyDER_);

    private native int getNativeComplexLevel(long hSession_);

    private native boolean setNativeLicense(long hSession_, String license);

    private native void setNativeAlgorithmMode(long hSession_, int alg_Mode);

    private native String getNativeKBProtocol(long hSession_);

    private native boolean syncNativeKBProtocol(long hSession_, String szKbProtocol);

    private native int getNativeLength(long hSession_);

    private native int putNativeChar(long hSession_, String szValue);

    private native int delNativeLastChar(long hSession_);

    private native void clearNativeAllChar(long hSession_);

    private native String getNativeDeviceInfo(long hSession_);
}
