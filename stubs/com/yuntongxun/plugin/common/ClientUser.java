// Stand-in for the Yuntongxun IM plugin's com.yuntongxun.plugin.common.ClientUser (the IM account).
package com.yuntongxun.plugin.common;

public class ClientUser {

    final String userId;

    ClientUser(String userId) {
        this.userId = userId;
    }

    public static class UserBuilder {
        private final String userId;

        /** The display name is shown by the real chat screens only. */
        public UserBuilder(String userId, String userName) {
            this.userId = userId;
        }

        /** The hosts of the IM servers; there are none to reach here. */
        public UserBuilder setLvsHost(String host) {
            return this;
        }

        public UserBuilder setRestHost(String host) {
            return this;
        }

        public ClientUser build() {
            return new ClientUser(userId);
        }
    }
}
