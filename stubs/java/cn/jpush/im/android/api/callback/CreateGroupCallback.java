// Stand-in for JMessage (cn.jpush.im.android.api.callback.CreateGroupCallback): a BasicCallback that also gets a
// group id; answers given as a plain BasicCallback arrive with group id 0.
package cn.jpush.im.android.api.callback;

import cn.jpush.im.api.BasicCallback;

public abstract class CreateGroupCallback extends BasicCallback {

    public abstract void gotResult(int responseCode, String responseMessage, long groupId);

    @Override
    public void gotResult(int responseCode, String responseMessage) {
        gotResult(responseCode, responseMessage, 0L);
    }
}
