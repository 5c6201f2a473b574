// Stand-in for Permissions4M (com.joker.api.wrapper.ListenerWrapper): holds the listener a request reports to.
package com.joker.api.wrapper;

public interface ListenerWrapper {

    interface PermissionRequestListener {
        void permissionGranted(int requestCode);

        void permissionDenied(int requestCode);

        void permissionRationale(int requestCode);
    }
}
