package com.tendcloud.tenddata;

/** Stand-in for TalkingData's player account. */
public class TDGAAccount {
    public static TDGAAccount setAccount(String accountId) {
        return new TDGAAccount();
    }
}
