/*
 * Holds the chat setup reply in two parts: user is the member's own JMessage login, and
 * online_service is the account the member talks to. A caller needs the first to log in and the
 * second to know whom to open a conversation with. Either may be null if its key is missing, so
 * each must be checked before use.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;

/**
 * Reply of Api/MesJMessage/jMessageUser: the chat login and the service account.
 */
public class JMessageUser extends BaseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private UserBean user;
        private OnlineServiceBean online_service;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public OnlineServiceBean getOnline_service() {
            return online_service;
        }

        public void setOnline_service(OnlineServiceBean online_service) {
            this.online_service = online_service;
        }

        /**
         * The member's JMessage login.
         */
        public static class UserBean {

            /**
             * username and password are the member's own chat credentials. Both are text and null
             * when absent.
             */
            private String username;
            private String password;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getPassword() {
                return password;
            }

            public void setPassword(String password) {
                this.password = password;
            }
        }

        /**
         * The service account to chat with.
         */
        public static class OnlineServiceBean {

            /**
             * This username is the service account's login name. It is a different value from
             * UserBean.username although the key is the same; nickname is its display name.
             */
            private String username;
            private String nickname;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }
    }
}
