/*
 * Holds the user/door response: a nested user with its account balance as text, and an int
 * userAmount.
 */
package com.landeza.bean;

/**
 * data of user/door.
 */
public class HomeBean {
    private UserBean user;
    private int userAmount;

    public UserBean getUser() {
        return user;
    }

    public int getUserAmount() {
        return userAmount;
    }

    public static class UserBean {
        /**
         * Kept as text, not a number.
         */
        private String accountBalance;

        public String getAccountBalance() {
            return accountBalance;
        }
    }
}
