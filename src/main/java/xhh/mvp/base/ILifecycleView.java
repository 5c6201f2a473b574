/*
 * Registration contract that lets lifecycle callbacks subscribe to a host and lets callers count
 * how many are currently subscribed.
 */
package xhh.mvp.base;

public interface ILifecycleView {
    /**
     * 此时注意泄漏的问题，应该注意将其移除
     */
    int getLifecycleSize();

    void addLificycle(LifecycleCallBack lifecycleCallBacks);

    void removeLificycle(LifecycleCallBack lifecycleCallBacks);
}
