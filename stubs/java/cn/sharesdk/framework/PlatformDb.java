// Stand-in for ShareSDK 2.x (cn.sharesdk.framework.PlatformDb): the stored account of a platform; with no
// service there is never one, so every value is null.
package cn.sharesdk.framework;

public class PlatformDb {

    private String userId;
    private String userName;
    private String userIcon;

    PlatformDb() {
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    void clear() {
        userId = null;
        userName = null;
        userIcon = null;
    }
}
