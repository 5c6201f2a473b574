/*
 * Activity base that keeps a set of lifecycle callbacks and forwards each of its own lifecycle
 * events to them after the platform's handling. Presenters subscribe through addLificycle. On
 * destroy every callback receives onDestroy, then onDetach, and is removed, which leaves the set
 * empty. Callbacks must not add or remove entries while an event is being forwarded, since the
 * set's iterator would then throw ConcurrentModificationException.
 */
package xhh.mvp.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class LifecycleActivity extends AppCompatActivity implements ILifecycleView {
    /**
     * As a HashSet, this holds a callback added twice only once, and the order in which callbacks
     * are notified is unspecified.
     */
    private Set<LifecycleCallBack> mActivityLifecycles = new HashSet<>();

    @Override
    public int getLifecycleSize() {
        return mActivityLifecycles.size();
    }

    @Override
    public void addLificycle(LifecycleCallBack lifecycleCallBacks) {
        // Null is ignored, and onAttach runs on every add, even when the callback was already in
        // the set.
        if (lifecycleCallBacks != null) {
            mActivityLifecycles.add(lifecycleCallBacks);
            lifecycleCallBacks.onAttach();
        }
    }

    @Override
    public void removeLificycle(LifecycleCallBack lifecycleCallBacks) {
        mActivityLifecycles.remove(lifecycleCallBacks);
    }

    /**
     * The one-argument onCreate forwards; the platform's two-argument overload also reaches it,
     * so registered callbacks see onCreate once whichever variant the platform calls.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only callbacks already registered when this runs receive onCreate; one created later in
        // a subclass's onCreate, after its super call, misses it.
        Iterator<LifecycleCallBack> iterator = mActivityLifecycles.iterator();
        while (iterator.hasNext()) {
            LifecycleCallBack next = iterator.next();
            if(next != null){
                next.onCreate(savedInstanceState);
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Iterator<LifecycleCallBack> iterator = mActivityLifecycles.iterator();
        while (iterator.hasNext()) {
            LifecycleCallBack next = iterator.next();
            if(next != null){
                next.onRestart();
            }
        }
    }

    @Override
    protected void onStart() {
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
    protected void onResume() {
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
    protected void onPause() {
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
    protected void onStop() {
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
    protected void onDestroy() {
        super.onDestroy();
        Iterator<LifecycleCallBack> iterator = mActivityLifecycles.iterator();
        while (iterator.hasNext()) {
            LifecycleCallBack next = iterator.next();
            if(next != null){
                next.onDestroy();
                next.onDetach();
                // Removing through the iterator avoids ConcurrentModificationException and leaves
                // the destroyed activity holding no callbacks.
                iterator.remove();
            }
        }
    }
}
