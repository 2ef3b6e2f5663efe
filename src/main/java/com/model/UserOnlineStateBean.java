/*
 * Wraps a list of per-user records, where OnlineStateBean holds one uid with two int status
 * values.
 */
package com.model;

import java.util.List;

public class UserOnlineStateBean {

    private List<OnlineStateBean> user_list_info;

    public List<OnlineStateBean> getUser_list_info() {
        return user_list_info;
    }

    public void setUser_list_info(List<OnlineStateBean> user_list_info) {
        this.user_list_info = user_list_info;
    }

    /**
     * An inner, non-static class: each instance needs an enclosing UserOnlineStateBean, is created
     * as outer.new OnlineStateBean(...), and keeps a reference to that outer object.
     */
    public class OnlineStateBean {
        /**
         * The parameter order is is_online, uid, user_status, which differs from the field order.
         * Swapping the two ints compiles without error.
         */
        public OnlineStateBean(int is_online, String uid, int user_status) {
            this.uid = uid;
            this.is_online = is_online;
            this.user_status = user_status;
        }

        private int is_online;
        private String uid;
        private int user_status;

        public int getIs_online() {
            return is_online;
        }

        public String getUid() {
            return uid;
        }

        public int getUser_status() {
            return user_status;
        }

        public void setIs_online(int is_online) {
            this.is_online = is_online;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUser_status(int user_status) {
            this.user_status = user_status;
        }
    }
}
