// Stand-in for JMessage (cn.jpush.im.android.api.model.UserInfo): a chat user; with no profile service the
// nickname is the user name.
package cn.jpush.im.android.api.model;

public class UserInfo {

    private final String userName;
    private final String nickname;

    public UserInfo(String userName, String nickname) {
        this.userName = userName;
        this.nickname = nickname;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickname() {
        return nickname;
    }
}
