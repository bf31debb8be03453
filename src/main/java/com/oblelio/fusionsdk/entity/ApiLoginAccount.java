package com.oblelio.fusionsdk.entity;

import java.util.Map;

/** The account that a channel login hands to the fusion SDK: its uid and the channel's details. */
public class ApiLoginAccount {
    private final String uid;
    private final Map<String, String> details;

    public ApiLoginAccount(String uid, Map<String, String> details) {
        this.uid = uid;
        this.details = details;
    }

    public String getUid() {
        return uid;
    }

    public Map<String, String> getDetails() {
        return details;
    }
}
