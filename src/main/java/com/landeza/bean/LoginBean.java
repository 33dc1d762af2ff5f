/*
 * Holds the user/login response: a nested user with its id and masterId, plus an int userAmount,
 * readable only through getters.
 */
package com.landeza.bean;

/**
 * data of user/login.
 */
public class LoginBean {
    private UserBean user;
    private int userAmount;

    public UserBean getUser() {
        return user;
    }

    public int getUserAmount() {
        return userAmount;
    }

    public static class UserBean {
        private int id;
        private int masterId;

        public int getId() {
            return id;
        }

        public int getMasterId() {
            return masterId;
        }
    }
}
