/*
 * Callback that gets a permission request code and a status value.
 */
package com.alsavo.yrjwash.util.xpermission.xmain.listener;

public interface XPermissionsListener {
    void onXPermissions(int requestCode, int status);
}
