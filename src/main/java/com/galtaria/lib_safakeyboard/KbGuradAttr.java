/*
 * An empty settings object with one public no-argument constructor, so every instance is alike.
 */
package com.galtaria.lib_safakeyboard;

/**
 * Settings handed to initialize(KbGuradAttr) of PwdInputEditText, PopupPwdInputWindow and
 * PwdDialog. Those methods pass it straight to the hidden (JniLib) code, and no caller in plain
 * sight reads or sets anything on it, so it carries no members of its own.
 */
public class KbGuradAttr {

    public KbGuradAttr() {
    }
}
