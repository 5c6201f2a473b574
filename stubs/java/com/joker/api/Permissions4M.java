// Stand-in for Permissions4M (com.joker.api.Permissions4M), on the support library's ActivityCompat: requests
// one permission per request code. A permission already held is reported as granted at once; when the system
// says a rationale should be shown the listener's permissionRationale is called; else the system is asked and
// onRequestPermissionsResult reports granted or denied.
package com.joker.api;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import com.joker.api.wrapper.ListenerWrapper;

public class Permissions4M {

    private static final SparseArray<ListenerWrapper.PermissionRequestListener> LISTENERS = new SparseArray<>();

    private Permissions4M() {
    }

    public static Request get(Activity activity) {
        return new Request(activity);
    }

    /** Passes the system's answer to the listener of requestCode. */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, int[] grantResults) {
        ListenerWrapper.PermissionRequestListener listener = LISTENERS.get(requestCode);
        if (listener == null) {
            return;
        }
        LISTENERS.remove(requestCode);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.permissionGranted(requestCode);
        } else {
            listener.permissionDenied(requestCode);
        }
    }

    public static class Request {

        private final Activity activity;
        private int[] requestCodes = new int[0];
        private String[] permissions = new String[0];
        private ListenerWrapper.PermissionRequestListener listener;

        Request(Activity activity) {
            this.activity = activity;
        }

        /** The request code of each permission, in the same order. */
        public Request requestCodes(int... codes) {
            requestCodes = codes;
            return this;
        }

        public Request requestPermissions(String... perms) {
            permissions = perms;
            return this;
        }

        public Request requestListener(ListenerWrapper.PermissionRequestListener listener) {
            this.listener = listener;
            return this;
        }

        public void request() {
            int count = Math.min(requestCodes.length, permissions.length);
            for (int i = 0; i < count; i++) {
                String permission = permissions[i];
                int code = requestCodes[i];
                if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    if (listener != null) {
                        listener.permissionGranted(code);
                    }
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    if (listener != null) {
                        listener.permissionRationale(code);
                    }
                } else {
                    if (listener != null) {
                        LISTENERS.put(code, listener);
                    }
                    ActivityCompat.requestPermissions(activity, new String[]{permission}, code);
                }
            }
        }
    }
}
