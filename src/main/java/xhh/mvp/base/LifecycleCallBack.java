/*
 * Lifecycle hooks a host forwards to subscribers: onAttach fires at registration, and onDetach
 * follows onDestroy when the host is destroyed.
 */
package xhh.mvp.base;

import android.os.Bundle;

public interface LifecycleCallBack {
    void onAttach();

    void onCreate(Bundle savedInstanceState);

    void onRestart();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onDetach();
}
