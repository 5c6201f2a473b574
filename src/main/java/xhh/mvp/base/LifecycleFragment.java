/*
 * Fragment base with the same callback set as LifecycleActivity, forwarding fragment lifecycle
 * events to registered callbacks after the platform's handling. The activity-created event is
 * delivered as the callbacks' onCreate, and onRestart is never forwarded because this class has no
 * such event to relay. On onDestroy each callback gets onDestroy, then onDetach, and is removed.
 */
package xhh.mvp.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class LifecycleFragment extends Fragment implements ILifecycleView {
    /**
     * As a HashSet, this holds duplicates once and notifies in unspecified order; callbacks must
     * not add or remove entries during a forwarding loop.
     */
    private Set<LifecycleCallBack> mActivityLifecycles = new HashSet<>();

    @Override
    public int getLifecycleSize() {
        return mActivityLifecycles.size();
    }

    @Override
    public void addLificycle(LifecycleCallBack lifecycleCallBacks) {
        if (lifecycleCallBacks != null) {
            mActivityLifecycles.add(lifecycleCallBacks);
            // Here onAttach marks registration, not the fragment attaching to its activity.
            lifecycleCallBacks.onAttach();
        }
    }

    @Override
    public void removeLificycle(LifecycleCallBack lifecycleCallBacks) {
        mActivityLifecycles.remove(lifecycleCallBacks);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Callbacks therefore see onCreate only once the host activity's creation has finished,
        // later than the fragment's own onCreate.
        Iterator<LifecycleCallBack> iterator = mActivityLifecycles.iterator();
        while (iterator.hasNext()) {
            LifecycleCallBack next = iterator.next();
            if(next != null){
                next.onCreate(savedInstanceState);
            }
        }
    }

    /**
     * A fragment start is forwarded as onStart, as the activity does.
     */
    @Override
    public void onStart() {
        super.onStart();

        Iterator<LifecycleCallBack> iterator = mActivityLifecycles.iterator();
        while (iterator.hasNext()) {
            LifecycleCallBack next = iterator.next();
            if(next != null){
                next.onStart();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Iterator<LifecycleCallBack> iterator = mActivityLifecycles.iterator();
        while (iterator.hasNext()) {
            LifecycleCallBack next = iterator.next();
            if(next != null){
                next.onResume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        Iterator<LifecycleCallBack> iterator = mActivityLifecycles.iterator();
        while (iterator.hasNext()) {
            LifecycleCallBack next = iterator.next();
            if(next != null){
                next.onPause();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        Iterator<LifecycleCallBack> iterator = mActivityLifecycles.iterator();
        while (iterator.hasNext()) {
            LifecycleCallBack next = iterator.next();
            if(next != null){
                next.onStop();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Iterator<LifecycleCallBack> iterator = mActivityLifecycles.iterator();
        while (iterator.hasNext()) {
            LifecycleCallBack next = iterator.next();
            if(next != null){
                next.onDestroy();
                next.onDetach();
                // After this loop the set is empty, and each MvpPresenter's onDetach has already
                // cleared its view reference.
                iterator.remove();
            }
        }
    }
}
