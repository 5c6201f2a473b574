/*
 * Turns server event notifications into local state changes and app-facing events for login state,
 * message retraction, contacts and group membership. processEvents walks the batch in order, skips
 * ids that EventIdManager already holds, and branches on the numeric event type. Each branch posts
 * EventBus events, starts a fetch task, or calls one of the group helpers. The group helpers share
 * one pattern: read a uid set from GroupStorage, change it, write it back as JSON through
 * ContentValues, and, only if that write succeeds, mirror the change in ConversationManager's
 * cache. They then build an event message in the group conversation and dispatch it through
 * MessageCenter.
 */
package cn.jpush.im.android.helpers.notification;

import android.content.ContentValues;
import android.text.TextUtils;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.im.android.IMConfigs;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.event.ContactNotifyEvent;
import cn.jpush.im.android.api.event.GroupApprovedNotificationEvent;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.event.MessageRetractEvent;
import cn.jpush.im.android.api.event.UserDeletedEvent;
import cn.jpush.im.android.api.event.UserLogoutEvent;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.common.MessageCenter;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.android.helpers.SessionCleaner;
import cn.jpush.im.android.helpers.UserDataCleaner;
import cn.jpush.im.android.impl.InternalConversation;
import cn.jpush.im.android.impl.InternalEventNotificationContent;
import cn.jpush.im.android.impl.InternalGroupInfo;
import cn.jpush.im.android.impl.InternalMessage;
import cn.jpush.im.android.impl.InternalUserInfo;
import cn.jpush.im.android.protocol.messages.Event.EventNotification;
import cn.jpush.im.android.storage.ConversationManager;
import cn.jpush.im.android.storage.EventIdManager;
import cn.jpush.im.android.storage.GroupStorage;
import cn.jpush.im.android.storage.UserInfoManager;
import cn.jpush.im.android.tasks.GetFriendListTask;
import cn.jpush.im.android.tasks.GetGroupInfoTask;
import cn.jpush.im.android.tasks.GetUserInfoTask;
import cn.jpush.im.android.utils.CommonUtils;
import cn.jpush.im.android.utils.JsonUtil;
import cn.jpush.im.android.utils.Logger;
import cn.jpush.im.android.utils.StringUtils;
import cn.jpush.im.android.utils.UserIdHelper;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class GroupEventHandler extends EventHandler {

    /**
     * Text table shared by every method, filled once at class load and read by fixed index.
     * Entries serve as log text, storage column keys, and the second argument to dispatchMessage
     * and invokeCallback, so changing an index changes which key or text a call uses.
     */
    static final String[] strings = decode(new String[]{
            "", "", "", "", "", "",
            "", "", "", "", "", "",
            "", "", "", "", "", "",
            "", "", "", "", "", "",
            "", "", "", "", "", "",
            "", "", "", "", "", ""}, new int[]{76, 63, 19, 102, 107});

    static final String tag = GroupEventHandler.class.getSimpleName();

    /**
     * Log text for the two friend-state changes in the contact-event branch.
     */
    private static final String[] contactStrings = decode(new String[]{"", ""}, new int[]{126, 42, 46, 97, 49});

    /**
     * Log text for the group branch: three pieces joined into one debug line, and one error
     * message for a failed username lookup.
     */
    private static final String[] groupStrings = decode(new String[]{"", "", "", ""}, new int[]{14, 55, 20, 33, 37});

    // XOR-decodes each string, cycling through the five key values by character position
    private static String[] decode(String[] encoded, int[] key) {
        // The output array has the same length as the input, and each entry is decoded on its own.
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            for (int pos = 0; pos < chars.length; pos++) {
                // The key repeats every five characters, so the character at position 6 uses key[6
                // % 5], which is key[1].
                chars[pos] = (char) (chars[pos] ^ key[pos % key.length]);
            }
            // intern() returns the canonical pooled instance, so equal decoded texts share one
            // object.
            decoded[index] = new String(chars).intern();
        }
        return decoded;
    }

    /**
     * Each event is handled synchronously up to its branch, and several branches only start
     * asynchronous work. The event id is saved right after the branch returns, so it is marked
     * handled before any callback started for it has run.
     */
    @Override
    protected final void processEvents(final List<EventNotification> pEvents, BasicCallback basicCallback) {
        for (final EventNotification eventNotification : pEvents) {
            // An event skipped here is not saved in EventIdManager, so the same event id can be
            // processed again later.
            if (!CommonUtils.checkInitialized(strings[10])) {
                Logger.error(tag, strings[18]);
                continue;
            }

            // Only the group event types carry a group id for deduplication. Every other type is
            // tracked under gid 0, so its event ids share a single namespace.
            long gid = 0;
            int eventType = eventNotification.getEventType();
            if (eventType == 8 || eventType == 10 || eventType == 11 ||
                    eventType == 9 || eventType == 12 || eventType == 65 || eventType == 80 || eventType == 82) {
                gid = eventNotification.getGid();
            }
            // The duplicate check is keyed by the pair (gid, eventId). The same event id under two
            // different groups counts as two separate events.
            Logger.info(tag, strings[11] + eventNotification.getEventId());

            //检测event_id能否被处理
            if (EventIdManager.getInstance().isEventHandled(gid, eventNotification.getEventId())) {
                Logger.warn(tag, strings[17] + eventNotification.getEventId());
                continue;
            }
            // Type 1 splits on fromUid. A non-zero sender posts a logout and a state change, then
            // logs out. A zero sender means the account was disabled or deleted, and local data is
            // cleared instead of calling logout.
            if (1 == eventNotification.getEventType()) {
                final UserInfo myInfo = JMessageClient.getMyInfo();
                if (0L != eventNotification.getFromUid()) {
                    Logger.warn(tag, strings[16]);
                    UserLogoutEvent userLogoutEvent = new UserLogoutEvent(myInfo);
                    EventBus.getDefault().post(userLogoutEvent);
                    LoginStateChangeEvent event = new LoginStateChangeEvent
                            (myInfo, LoginStateChangeEvent.Reason.user_logout);
                    EventBus.getDefault().post(event);
                    JMessageClient.logout();

                } else {
                    Logger.warn(tag, strings[14]);
                    LoginStateChangeEvent event = null;
                    // With extra == 1 only a disabled state change is posted. Any other extra
                    // value also posts UserDeletedEvent before the deleted state change.
                    if (eventNotification.getExtra() == 1) {//被封禁
                        event = new LoginStateChangeEvent
                                (myInfo, LoginStateChangeEvent.Reason.user_disabled);
                    } else {
                        UserDeletedEvent userDeletedEvent = new UserDeletedEvent(myInfo);
                        EventBus.getDefault().post(userDeletedEvent);

                        event = new LoginStateChangeEvent
                                (myInfo, LoginStateChangeEvent.Reason.user_deleted);
                    }
                    EventBus.getDefault().post(event);

                    // User data is cleared first and the session second, and this runs only after
                    // listeners have received the event built from myInfo.
                    UserDataCleaner.clearUserData();
                    SessionCleaner.clearSession();
                }
            } else if (2 == eventNotification.getEventType()) {
                final UserInfo myInfo = JMessageClient.getMyInfo();
                Logger.info(tag, strings[8]);
                // On a password change the listener gets the event first, and only then does the
                // client log out.
                LoginStateChangeEvent event = new LoginStateChangeEvent
                        (myInfo, LoginStateChangeEvent.Reason.user_password_change);
                EventBus.getDefault().post(event);
                JMessageClient.logout();

            } else if (55 == eventNotification.getEventType()) {
                long fromUid = eventNotification.getFromUid();
                long targetId = fromUid;
                if (fromUid == IMConfigs.getUserId()) {
                    List<Long> toUidList = eventNotification.getToUidList();
                    if (toUidList != null && !toUidList.isEmpty()) {
                        targetId = toUidList.get(0);
                    }
                }

                // Both users are looked up in the local cache. Only a missing target triggers a
                // network fetch, and a missing fromContact is tolerated when the sender is the
                // current user.
                final InternalUserInfo fromContact = UserInfoManager.getInstance().getUserInfo(fromUid);
                final InternalUserInfo target = UserInfoManager.getInstance().getUserInfo(targetId);
                if (target == null) {
                    Logger.warn(tag, strings[6]);
                    GetUserInfoTask task = new GetUserInfoTask(targetId, new GetUserInfoCallback() {
                        @Override
                        public void gotResult(int status, String desc, UserInfo userInfo) {
                            if (status == 0) {
                                // when the sender is the other user, the target is the sender too and neither is cached
                                GroupEventHandler.retractMessage(eventNotification, fromContact != null ? fromContact : (InternalUserInfo) userInfo, (InternalUserInfo) userInfo);
                            }
                        }
                    }, false, false, true);
                    // If the fetch fails (non-zero status), the retraction is dropped, yet the
                    // event id is still saved below.
                    task.execute();
                } else {
                    // Both users are cached, so the retraction is applied synchronously within
                    // this loop iteration.
                    retractMessage(eventNotification, fromContact, target);
                }

            } else if (5 == eventNotification.getEventType() || 6 == eventNotification.getEventType()) {

                Logger.debug(tag, strings[15] + eventNotification.getFromUid()
                        + strings[12] + eventNotification.getGid()
                        + strings[7] + eventNotification.getToUidList()
                        + strings[9] + eventNotification.getExtra()
                        + strings[5] + eventNotification.getReturnCode());
                // The sender's username is resolved first. All friend-state updates and the
                // ContactNotifyEvent happen inside this callback, whatever status the lookup
                // returned.
                UserIdHelper.getUsername(eventNotification.getFromUid(), new UserIdHelper.UsernamesCallback() {

                    @Override
                    public void gotResult(int status, String desc, List<String> usernames) {
                        // Type 6 clears the friend flag and empties both note fields. This step
                        // runs before the extra check below, so a type 6 event with extra 2 and
                        // return code 0 ends with the friend flag set to true.
                        if (6 == eventNotification.getEventType()) {
                            Logger.debug(tag, contactStrings[1]);
                            UserInfoManager.getInstance().setFriendState(eventNotification.getFromUid(), false);
                            UserInfoManager.getInstance().setNoteName(eventNotification.getFromUid(), "");
                            UserInfoManager.getInstance().setNoteText(eventNotification.getFromUid(), "");
                        }

                        // Extra 2 with return code 0 marks the sender as a friend for type 5 as
                        // well as type 6.
                        if (2 == eventNotification.getExtra() && eventNotification.getReturnCode() == 0) {
                            Logger.debug(tag, contactStrings[0]);
                            UserInfoManager.getInstance().setFriendState(eventNotification.getFromUid(), true);
                        }

                        final String user_appKey = UserIdHelper.getAppKey(eventNotification.getFromUid());
                        ContactNotifyEvent.Builder builder = new ContactNotifyEvent.Builder();
                        builder.setcTime(eventNotification.getCtime())
                                .setDesc(eventNotification.getDescription().toStringUtf8())
                                .setEventId(eventNotification.getEventId())
                                .setEventType(eventNotification.getEventType())
                                .setExtra(eventNotification.getExtra())
                                .setGid(eventNotification.getGid())
                                .setReturnCode(eventNotification.getReturnCode());
                        // The username is set only when the lookup produced a non-empty first
                        // entry. Otherwise the event carries no fromUsername.
                        if (usernames != null && !usernames.isEmpty() && !TextUtils.isEmpty(usernames.get(0))) {
                            builder.setFromUsername(usernames.get(0));
                        }
                        // A sender with no app key of its own is reported under this app's key.
                        builder.setfromUserAppKey(TextUtils.isEmpty(user_appKey) ? JCoreInterface.getAppKey() : user_appKey);
                        ContactNotifyEvent event = builder.build();
                        EventBus.getDefault().post(event);
                    }
                });

            } else if (7 == eventNotification.getEventType()) {

                // Type 7 refetches the whole friend list. The event is posted in the callback
                // regardless of the fetch status, and it carries fromUid but no username.
                GetFriendListTask getFriendListTask = new GetFriendListTask(new GetUserInfoListCallback() {
                    @Override
                    public void gotResult(int status, String desc, List<UserInfo> userInfoList) {
                        //通知好友列表的更新
                        ContactNotifyEvent.Builder builder = new ContactNotifyEvent.Builder();
                        builder.setEventId(eventNotification.getEventId())
                                .setEventType(eventNotification.getEventType())
                                .setcTime(eventNotification.getCtime())
                                .setFromUid(eventNotification.getFromUid())
                                .setDesc(eventNotification.getDescription().toStringUtf8());
                        ContactNotifyEvent event = builder.build();
                        EventBus.getDefault().post(event);
                    }
                }, false);
                getFriendListTask.execute();

            } else if (8 == eventNotification.getEventType() ||
                    9 == eventNotification.getEventType() ||
                    10 == eventNotification.getEventType() ||
                    11 == eventNotification.getEventType() ||
                    12 == eventNotification.getEventType() ||
                    65 == eventNotification.getEventType() ||
                    80 == eventNotification.getEventType() ||
                    82 == eventNotification.getEventType()) {
                // Recipient uids are resolved to usernames first. That list reaches each group
                // helper under the parameter name appkeys, in the same order as toUidList.
                List<Long> ids = eventNotification.getToUidList();
                UserIdHelper.getUsernames(ids, new UserIdHelper.UsernamesCallback() {
                    @Override
                    public void gotResult(int status, String desc, List<String> appkeys) {
                        Logger.debug(tag, groupStrings[1] + eventNotification.getToUidList()
                                + groupStrings[3] + appkeys
                                + groupStrings[0] + eventNotification.getEventType());
                        // When the lookup fails, no group change is applied at all, but the event
                        // id has already been saved by the loop.
                        if (status == 0 && appkeys != null) {
                            switch (eventNotification.getEventType()) {
                                case 9:
                                    // A zero sender on type 9 means the group was dissolved. Any
                                    // other sender means members left, and the description text is
                                    // passed on as latestGroupId.
                                    if (eventNotification.getFromUid() == 0L) {
                                        dissolveGroup(eventNotification.getFromUid(), eventNotification.getGid(),
                                                eventNotification.getEventId(), eventNotification.getCtimeMs());
                                    } else {
                                        exitMembers(eventNotification.getFromUid(), eventNotification.getGid(), eventNotification.getEventId(), eventNotification.getToUidList(),
                                                appkeys, eventNotification.getCtimeMs(), eventNotification.getDescription().toStringUtf8());
                                    }
                                    break;

                                case 10:
                                    // The approval event is posted before the member list is
                                    // updated, so its listeners may still see the old member set.
                                    GroupApprovedNotificationEvent.processAndSendGroupApprovedEvent(eventNotification);
                                    inviteMembers(eventNotification.getFromUid(), eventNotification.getGid(), eventNotification.getEventId(), eventNotification.getToUidList(),
                                            appkeys, eventNotification.getCtimeMs());
                                    break;

                                case 11:
                                    // The description is parsed as latestGroupId here too;
                                    // storeGroupId writes it only when it parses to a non-zero
                                    // value.
                                    kickMembers(eventNotification.getFromUid(), eventNotification.getGid(), eventNotification.getEventId(), eventNotification.getToUidList(),
                                            appkeys, eventNotification.getCtimeMs(), eventNotification.getDescription().toStringUtf8());
                                    break;

                                case 12:
                                    // A group info update does not use the resolved usernames. It
                                    // refetches the group and posts a notice.
                                    onGroupInfoUpdated(eventNotification);
                                    break;

                                case 65:
                                    // extra selects the direction: 1 adds members to the silenced
                                    // set, 2 removes them.
                                    updateSilence(eventNotification.getFromUid(), eventNotification.getGid(), eventNotification.getEventId(), eventNotification.getToUidList(),
                                            appkeys, eventNotification.getCtimeMs(), eventNotification.getExtra());
                                    break;

                                case 80:
                                    // extra selects the direction: 1 adds keepers, 2 removes them.
                                    updateKeepers(eventNotification.getFromUid(), eventNotification.getGid(), eventNotification.getEventId(), eventNotification.getToUidList(),
                                            appkeys, eventNotification.getCtimeMs(), eventNotification.getExtra());
                                    break;

                                case 82:
                                    // The first recipient becomes the new owner.
                                    transferOwner(eventNotification.getFromUid(), eventNotification.getGid(), eventNotification.getEventId(), eventNotification.getToUidList(),
                                            appkeys, eventNotification.getCtimeMs());
                                    break;

                                default:
                                    break;
                            }
                        } else {
                            Logger.error(tag, groupStrings[2]);
                        }
                    }
                });
            } else if (37 == eventNotification.getEventType()) {
                // Types 37 to 39 refresh the server lists. A null callback means nothing is
                // notified when a refresh completes.
                JMessageClient.getNoDisturblist(null);

            } else if (38 == eventNotification.getEventType()) {
                JMessageClient.getBlacklist(null);

            } else if (39 == eventNotification.getEventType()) {
                JMessageClient.getBlockedGroupsList(null);

            } else if (40 == eventNotification.getEventType()) {
                // Type 40 refetches the current user's own info. The state change is posted only
                // if the fetch succeeded and a local user is still present.
                JMessageClient.getUserInfo(IMConfigs.getUserName(), new GetUserInfoCallback() {
                    @Override
                    public void gotResult(int status, String desc, UserInfo userInfo) {
                        if (status == 0 && null != JMessageClient.getMyInfo()) {
                            LoginStateChangeEvent event = new LoginStateChangeEvent
                                    (JMessageClient.getMyInfo(), LoginStateChangeEvent.Reason.user_info_update);
                            EventBus.getDefault().post(event);
                        }
                    }
                });

            } else {
                // An unknown type is only logged, yet its id is still saved after this branch.
                Logger.error(tag, strings[13] + eventNotification.getEventType());
            }
            //添加event_id
            EventIdManager.getInstance().saveEventId(gid, eventNotification.getEventId(), eventNotification.getCtime());
        }
        // Status 0 is reported once the loop ends. This holds even if events were skipped or their
        // asynchronous tasks are still pending.
        CommonUtils.invokeCallback(basicCallback, 0, strings[0]);
    }

    @Override
    protected final void onEventBatch(String s, List<EventNotification> list, int i) {

    }

    /**
     * Parses the text and stores it under the same column that transferOwner fills with the new
     * owner's uid. A value of 0 leaves values untouched and is still returned.
     */
    private static long storeGroupId(ContentValues values, String latestGroupId) {
        long newGid = StringUtils.parseLong(latestGroupId);
        if (0L != newGid) {
            values.put(strings[22], newGid);
        }
        return newGid;
    }

    /**
     * The conversation is created if it is missing, and the notification option is not checked
     * here, so a dissolve notice is always delivered whenever a conversation can be obtained.
     */
    private static void dissolveGroup(long pFromUserId, long groupId, long evtId, long ctimeInNs) {
        InternalConversation contact = ConversationManager.getInstance().getGroupConversation(groupId);
        if (contact == null) {
            contact = ConversationManager.getInstance().createGroupConversation(groupId);
        }
        if (contact != null) {
            Message message = contact.createEventMessage(new InternalEventNotificationContent(groupId, pFromUserId,
                            EventNotificationContent.EventNotificationType.group_dissolved, null, null, true, null),
                    "", strings[3], "", ctimeInNs, evtId, "");
            // Dispatch hands the built event message to MessageCenter. The same call shape ends
            // every group helper that produces a notice.
            MessageCenter.getInstance().dispatchMessage(0, strings[0], message);
            return;
        }
        Logger.warn(tag, strings[19]);
    }

    /**
     * A null totalMembers skips storage entirely, but the notice is still built. needTotalMembers
     * picks which set goes into the conversation cache: the full member set, or only the newly
     * added members.
     */
    private static void addMembers(long pFromUserId, long groupId, long evtId, long ctimeInNs,
                                   List<Long> members, List<String> appkeys, Collection<Long> totalMembers, boolean needTotalMembers) {

        if (null != totalMembers) {
            ContentValues values = new ContentValues();
            values.put(strings[1], JsonUtil.toJson(totalMembers));
            // The cache is touched only after the storage write reports success, so cache and
            // storage do not diverge on failure.
            if (GroupStorage.updateGroupInfo(groupId, values)) {
                if (needTotalMembers) {
                    ConversationManager.getInstance().addGroupMembers(groupId, totalMembers);
                } else {
                    ConversationManager.getInstance().addGroupMembers(groupId, members);
                }
            } else {
                Logger.error(tag, strings[2]);
            }
        }

        InternalEventNotificationContent content = InternalEventNotificationContent.create(groupId, pFromUserId,
                EventNotificationContent.EventNotificationType.group_member_added, members, appkeys, totalMembers);

        InternalConversation contact = ConversationManager.getInstance().getGroupConversation(groupId);
        // The int setting read here gates notices. Only a value of 0 lets a notice be created and
        // dispatched.
        int convNotiOpt = GroupStorage.queryIntValue(groupId, strings[4]);
        // Conversation creation is gated on the same condition as dispatch, so a muted group gets
        // no new conversation just to hold a notice.
        if (contact == null && convNotiOpt == 0 && content != null) {
            contact = ConversationManager.getInstance().createGroupConversation(groupId);
        }
        if (contact != null && convNotiOpt == 0 && content != null) {
            Message message = contact.createEventMessage(content, "", strings[3], "", ctimeInNs,
                    evtId, "");
            MessageCenter.getInstance().dispatchMessage(0, strings[0], message);
        }
    }

    /**
     * An empty recipient list skips every storage change. The notice may still be sent with an
     * empty member list.
     */
    private static void transferOwner(long pFromUserId, long groupId, long evtId, List<Long> members,
                                      List<String> appkeys, long ctimeInNs) {
        if (!members.isEmpty()) {
            ContentValues values = new ContentValues();
            // The new owner is the first recipient. Recipients are also dropped from the stored
            // keeper set, because an owner is not kept as a keeper.
            values.put(strings[22], members.get(0));
            Set<Long> keepers = GroupStorage.queryKeeperUids(groupId);
            if (keepers != null) {
                keepers.removeAll(members);
                values.put(strings[21], JsonUtil.toJson(keepers));
            }
            // The keeper cache is adjusted only when a keeper set existed and the combined write
            // succeeded.
            if (GroupStorage.updateGroupInfo(groupId, values) && keepers != null) {
                ConversationManager.getInstance().removeGroupKeepers(groupId, members);
            }
        }

        // When the current user is among the recipients, the notice bypasses the notification
        // option.
        boolean isIncludeSelf = members.contains(IMConfigs.getUserId());
        InternalConversation contact = ConversationManager.getInstance().getGroupConversation(groupId);
        int convNotiOpt = GroupStorage.queryIntValue(groupId, strings[4]);
        if (contact == null && (convNotiOpt == 0 || isIncludeSelf)) {
            contact = ConversationManager.getInstance().createGroupConversation(groupId);
        }
        if (contact != null && (convNotiOpt == 0 || isIncludeSelf)) {
            InternalEventNotificationContent content = InternalEventNotificationContent.create(groupId, pFromUserId,
                    EventNotificationContent.EventNotificationType.group_owner_changed, members, appkeys, null);
            if (content != null) {
                Message message = contact.createEventMessage(content, "", strings[3], "", ctimeInNs,
                        evtId, "");
                MessageCenter.getInstance().dispatchMessage(0, strings[0], message);
            }
            return;
        }
        Logger.warn(tag, strings[20]);
    }

    /**
     * Refreshing the group runs asynchronously with no callback. The notice below is built at once
     * from the event, without waiting for fresh data.
     */
    private static void onGroupInfoUpdated(EventNotification eventNotification) {
        long gid = eventNotification.getGid();
        GetGroupInfoTask getGroupInfoTask = new GetGroupInfoTask(gid, null, false, false);
        getGroupInfoTask.execute();
        InternalEventNotificationContent content = new InternalEventNotificationContent(gid, eventNotification.getFromUid(),
                EventNotificationContent.EventNotificationType.group_info_updated, null, null, false,
                null);
        InternalConversation contact = ConversationManager.getInstance().getGroupConversation(gid);
        // The notification option is read from local storage, before the refresh task can have
        // updated it.
        int convNotiOpt = GroupStorage.queryIntValue(gid, strings[4]);
        if (contact == null && convNotiOpt == 0) {
            contact = ConversationManager.getInstance().createGroupConversation(gid);
        }
        if (contact != null && convNotiOpt == 0) {
            Message message = contact.createEventMessage(content, "", strings[3], "", eventNotification.getCtimeMs(),
                    eventNotification.getEventId(), "");
            MessageCenter.getInstance().dispatchMessage(0, strings[0], message);
        }
    }

    /**
     * The lock covers only the storage read and the task start. When the current user is invited,
     * addMembers runs later in the task callback, outside this lock.
     */
    final synchronized void inviteMembers(final long pFromUserId, final long groupId, final long evtId, final List<Long> members,
                                          final List<String> appkeys, final long ctimeInNs) {
        long uid = IMConfigs.getUserId();
        // A uid of 0 means no logged-in user, so the local path is taken even if 0 appears in the
        // list.
        if (0L != uid && members.contains(uid)) {
            Logger.debug(tag, strings[34]);
            GetGroupInfoTask getGroupInfoTask = new GetGroupInfoTask(groupId, new GetGroupInfoCallback(false) {
                @Override
                public void gotResult(int status, String errDesc, GroupInfo groupInfo) {
                    Set<Long> totalMembers;
                    // On success the server's member set is used as is. Otherwise the stored set
                    // plus the invitees is used. If nothing is stored, an empty set is written and
                    // cached.
                    if (status == 0) {
                        totalMembers = ((InternalGroupInfo) groupInfo).getMemberUids();
                    } else {
                        totalMembers = GroupStorage.queryMemberUids(groupId);
                        if (totalMembers == null || totalMembers.isEmpty()) {
                            totalMembers = new LinkedHashSet<Long>();
                        } else {
                            totalMembers.addAll(members);
                        }
                    }
                    addMembers(pFromUserId, groupId, evtId, ctimeInNs,
                            members, appkeys, totalMembers, true);
                }
            }, true, false);
            getGroupInfoTask.execute();
        } else {

            // A missing stored set stays null, so addMembers skips storage. An empty stored set is
            // passed as is without the invitees.
            Set<Long> totalMembers = GroupStorage.queryMemberUids(groupId);
            if (totalMembers != null && !totalMembers.isEmpty()) {
                totalMembers.addAll(members);
            }
            // false makes the conversation cache receive only the invitees, not the merged set.
            addMembers(pFromUserId, groupId, evtId, ctimeInNs,
                    members, appkeys, totalMembers, false);
        }
    }

    /**
     * Without a stored silenced set, storage and cache are left alone, but the notice is still
     * evaluated below.
     */
    private synchronized void updateSilence(long pFromUserId, long groupId, long evtId, List<Long> members,
                                            List<String> appkeys, long ctimeInNs, int extra) {
        Set<Long> silenceMembers = GroupStorage.querySilenceUids(groupId);
        if (null != silenceMembers) {
            ContentValues values = new ContentValues();
            if (extra == 1) {
                silenceMembers.addAll(members);
            } else if (extra == 2) {
                silenceMembers.removeAll(members);
            }
            // The set is written back even when extra is neither 1 nor 2; in that case it is
            // unchanged and the cache is not touched.
            values.put(strings[28], JsonUtil.toJson(silenceMembers));
            if (GroupStorage.updateGroupInfo(groupId, values)) {
                if (extra == 1) {
                    ConversationManager.getInstance().addSilenceMembers(groupId, members);
                } else if (extra == 2) {
                    ConversationManager.getInstance().removeSilenceMembers(groupId, members);
                }
            }
        }

        boolean isIncludeSelf = members.contains(IMConfigs.getUserId());
        InternalConversation contact = ConversationManager.getInstance().getGroupConversation(groupId);
        int convNotiOpt = GroupStorage.queryIntValue(groupId, strings[4]);
        if (contact == null && (convNotiOpt == 0 || isIncludeSelf)) {
            contact = ConversationManager.getInstance().createGroupConversation(groupId);
        }
        if (contact != null && (convNotiOpt == 0 || isIncludeSelf)) {
            // For an extra value other than 1 or 2, a null type is passed, and dispatch is skipped
            // only if create returns null.
            InternalEventNotificationContent content = InternalEventNotificationContent.create(groupId, pFromUserId,
                    extra == 1 ? EventNotificationContent.EventNotificationType.group_member_keep_silence
                            : extra == 2 ? EventNotificationContent.EventNotificationType.group_member_keep_silence_cancel : null,
                    members, appkeys, null);
            if (content != null) {
                Message message = contact.createEventMessage(content, "", strings[3], "",
                        ctimeInNs, evtId, "");
                MessageCenter.getInstance().dispatchMessage(0, strings[0], message);
            }
            return;
        }
        Logger.warn(tag, strings[31]);
    }

    /**
     * This path handles members leaving. Members are removed from the member, silence and keeper
     * sets in one storage write, and the parsed group id is written alongside them.
     */
    private synchronized void exitMembers(long pFromUserId, long groupId, long evtId, List<Long> members,
                                          List<String> appkeys, long ctimeInNs, String latestGroupId) {
        Set<Long> totalMembers = GroupStorage.queryMemberUids(groupId);
        if (null != totalMembers) {
            totalMembers.removeAll(members);
            ContentValues values = new ContentValues();
            values.put(strings[1], JsonUtil.toJson(totalMembers));
            Set<Long> silenceMembers = GroupStorage.querySilenceUids(groupId);
            if (null != silenceMembers) {
                silenceMembers.removeAll(members);
                values.put(strings[28], JsonUtil.toJson(silenceMembers));
            }
            // The parsed id must be known before the keeper set is built, because it is also
            // removed from the keepers below.
            long newGid = storeGroupId(values, latestGroupId);
            Set<Long> keepers = GroupStorage.queryKeeperUids(groupId);
            if (keepers != null) {
                keepers.removeAll(members);
                keepers.remove(newGid);
                values.put(strings[21], JsonUtil.toJson(keepers));
            }
            if (GroupStorage.updateGroupInfo(groupId, values)) {
                ConversationManager.getInstance().removeGroupMembers(groupId, members);
                if (silenceMembers != null) {
                    ConversationManager.getInstance().removeSilenceMembers(groupId, members);
                }
                if (keepers != null) {
                    // The keeper cache drops the parsed id together with the leaving members. For
                    // example, newGid 7 and members [3, 4] give [7, 3, 4].
                    List<Long> newKeepers = new ArrayList<Long>();
                    newKeepers.add(newGid);
                    newKeepers.addAll(members);
                    ConversationManager.getInstance().removeGroupKeepers(groupId, newKeepers);
                }
            } else {
                Logger.error(tag, strings[33]);
            }
        }

        boolean isIncludeSelf = members.contains(IMConfigs.getUserId());
        // The option is read before the reset below, so the decision to notify uses the value
        // stored before this event.
        int convNotiOpt = GroupStorage.queryIntValue(groupId, strings[4]);
        // When the current user is among those who left, two group settings are reset to 0.
        if (isIncludeSelf) {
            ContentValues newValues = new ContentValues();
            newValues.put(strings[4], 0);
            newValues.put(strings[30], 0);
            GroupStorage.updateGroupSettings(groupId, newValues);
        }

        InternalConversation contact = ConversationManager.getInstance().getGroupConversation(groupId);
        // No conversation is created when the current user left. The notice goes only into a
        // conversation that already exists.
        if (contact == null && convNotiOpt == 0 && !isIncludeSelf) {
            contact = ConversationManager.getInstance().createGroupConversation(groupId);
        }
        if (contact != null && (convNotiOpt == 0 || isIncludeSelf)) {
            InternalEventNotificationContent content = InternalEventNotificationContent.create(groupId, pFromUserId,
                    EventNotificationContent.EventNotificationType.group_member_exit,
                    members, appkeys, null);
            if (content != null) {
                Message message = contact.createEventMessage(content, "", strings[3], "",
                        ctimeInNs, evtId, "");
                MessageCenter.getInstance().dispatchMessage(0, strings[0], message);
            }
            return;
        }
        Logger.warn(tag, strings[32]);
    }

    /**
     * Mirrors exitMembers, with three differences: the parsed id is not removed from the keeper
     * set, and a conversation is created even when the current user is the one removed.
     */
    private synchronized void kickMembers(long pFromUserId, long groupId, long evtId, List<Long> members,
                                          List<String> appkeys, long ctimeInNs, String latestGroupId) {
        Set<Long> totalMembers = GroupStorage.queryMemberUids(groupId);
        if (null != totalMembers) {
            totalMembers.removeAll(members);
            ContentValues values = new ContentValues();
            values.put(strings[1], JsonUtil.toJson(totalMembers));
            Set<Long> silenceMembers = GroupStorage.querySilenceUids(groupId);
            if (null != silenceMembers) {
                silenceMembers.removeAll(members);
                values.put(strings[28], JsonUtil.toJson(silenceMembers));
            }
            Set<Long> keepers = GroupStorage.queryKeeperUids(groupId);
            if (keepers != null) {
                keepers.removeAll(members);
                values.put(strings[21], JsonUtil.toJson(keepers));
            }
            // The returned id is ignored here, and the column is written only for a non-zero
            // parse.
            storeGroupId(values, latestGroupId);
            if (GroupStorage.updateGroupInfo(groupId, values)) {
                ConversationManager.getInstance().removeGroupMembers(groupId, members);
                if (silenceMembers != null) {
                    ConversationManager.getInstance().removeSilenceMembers(groupId, members);
                }
                if (keepers != null) {
                    ConversationManager.getInstance().removeGroupKeepers(groupId, members);
                }
            }
        }

        boolean isIncludeSelf = members.contains(IMConfigs.getUserId());
        int convNotiOpt = GroupStorage.queryIntValue(groupId, strings[4]);

        // Removal of the current user resets the same two settings as exitMembers does, after the
        // option was read.
        if (isIncludeSelf) {
            ContentValues newValues = new ContentValues();
            newValues.put(strings[4], 0);
            newValues.put(strings[30], 0);
            GroupStorage.updateGroupSettings(groupId, newValues);
        }

        InternalConversation contact = ConversationManager.getInstance().getGroupConversation(groupId);
        // Unlike exitMembers, the conversation is created when the current user was removed, so
        // the removal notice is always stored locally.
        if (contact == null && (convNotiOpt == 0 || isIncludeSelf)) {
            contact = ConversationManager.getInstance().createGroupConversation(groupId);
        }
        if (contact != null && (convNotiOpt == 0 || isIncludeSelf)) {
            InternalEventNotificationContent content = InternalEventNotificationContent.create(groupId, pFromUserId,
                    EventNotificationContent.EventNotificationType.group_member_removed,
                    members, appkeys, null);
            if (content != null) {
                Message message = contact.createEventMessage(content, "", strings[3], "",
                        ctimeInNs, evtId, "");
                MessageCenter.getInstance().dispatchMessage(0, strings[0], message);
            }
            return;
        }
        Logger.warn(tag, strings[29]);
    }

    /**
     * Everything here is nested under the stored keeper set. If no set is stored, no cache change
     * happens and no notice or log is produced.
     */
    private synchronized void updateKeepers(long pFromUserId, long groupId, long evtId,
                                            List<Long> members, List<String> appkeys, long ctimeInNs, int extra) {
        Set<Long> totalSet = GroupStorage.queryKeeperUids(groupId);
        if (null != totalSet) {
            ContentValues values = new ContentValues();
            if (extra == 1) {
                totalSet.addAll(members);
            } else if (extra == 2) {
                totalSet.removeAll(members);
            }
            // For an extra value other than 1 or 2, the unchanged set is rewritten and the cache
            // is not touched.
            values.put(strings[21], JsonUtil.toJson(totalSet));
            if (GroupStorage.updateGroupInfo(groupId, values)) {
                if (extra == 1) {
                    ConversationManager.getInstance().addGroupKeepers(groupId, members);
                } else if (extra == 2) {
                    ConversationManager.getInstance().removeGroupKeepers(groupId, members);
                }
            }

            // Keepers that include the current user are notified even when the group's option is
            // not 0.
            boolean isIncludeSelf = members.contains(IMConfigs.getUserId());

            InternalConversation contact = ConversationManager.getInstance().getGroupConversation(groupId);
            int convNotiOpt = GroupStorage.queryIntValue(groupId, strings[4]);
            if (contact == null && (convNotiOpt == 0 || isIncludeSelf)) {
                contact = ConversationManager.getInstance().createGroupConversation(groupId);
            }
            if (contact != null && (convNotiOpt == 0 || isIncludeSelf)) {
                InternalEventNotificationContent content = InternalEventNotificationContent.create(groupId, pFromUserId,
                        extra == 1 ? EventNotificationContent.EventNotificationType.group_keeper_added
                                : extra == 2 ? EventNotificationContent.EventNotificationType.group_keeper_removed : null,
                        members, appkeys, null);
                if (content != null) {
                    Message message = contact.createEventMessage(content, "", strings[3], "",
                            ctimeInNs, evtId, "");
                    MessageCenter.getInstance().dispatchMessage(0, strings[0], message);
                }
                return;
            }
            // This warning is reached only when a keeper set exists but no conversation qualified
            // for the notice.
            Logger.warn(tag, strings[35]);
        }
    }

    /**
     * targetUser must be non-null for single chats, and fromUser must be non-null whenever the
     * sender is not the current user. Otherwise getUserName or getDisplayName is called on null.
     */
    static void retractMessage(final EventNotification eventNotification, final InternalUserInfo fromUser, InternalUserInfo targetUser) {

        // A target group id of 0 selects a single chat. Any other value selects that group's
        // conversation.
        long gid = eventNotification.getTargetGid();

        InternalConversation contact;
        PromptContent promptContent;
        if (gid == 0) {//单聊
            contact = ConversationManager.getInstance().getSingleConversation(targetUser.getUserName(), targetUser.getAppKey());
        } else {//群聊
            contact = ConversationManager.getInstance().getGroupConversation(gid);

        }

        // A missing conversation ends the method early, so the retracted id is not recorded in
        // that case.
        if (null == contact) {
            Logger.error(tag, strings[27]);
            return;
        }

        InternalMessage pMsg = (InternalMessage) contact.getMessage(eventNotification.getServerMsgId());
        if (null != pMsg) {
            String content;
            // A retraction by another user names that user in the prompt. A retraction by the
            // current user uses a fixed text.
            if (IMConfigs.getUserId() != eventNotification.getFromUid()) {
                content = fromUser.getDisplayName(true) + strings[23];
            } else {
                content = strings[24];
            }
            promptContent = new PromptContent(content, PromptContent.PromptType.message_retract);
            Logger.debug(tag, strings[25] + promptContent.getPromptText());
            // The stored message is replaced by the prompt in place, before listeners receive the
            // retract event.
            contact.replaceWithPrompt(pMsg, promptContent);
            MessageRetractEvent event = new MessageRetractEvent(contact, pMsg);
            EventBus.getDefault().post(event);
            // When the retracted message is the newest one, the message cache and the conversation
            // list preview are refreshed too. Older messages need only the in-place replacement.
            if (eventNotification.getServerMsgId() == contact.getLatestMessage().getServerMessageId().longValue()) {
                //如果是会话中最新的消息，需要更新缓存和会话列表信息
                MessageCenter.getInstance().updateMessage(pMsg);
                ConversationManager.getInstance().updateLatestMessage(contact.getType(), contact.getTargetId(), contact.getTargetAppKey(), pMsg);
            }
        } else {
            Logger.debug(tag, strings[26]);
        }

        // The retracted id and time are recorded on the conversation whether or not the message
        // was found locally.
        contact.addRetractedMessage(eventNotification.getServerMsgId(), eventNotification.getCtime());
    }
}
