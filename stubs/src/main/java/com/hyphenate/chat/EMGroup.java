/*
 * Stand-in for the Easemob group (com.hyphenate.chat.EMGroup): a group known by its id.
 */
package com.hyphenate.chat;

public class EMGroup {
    private final String groupId;

    EMGroup(String groupId) {
        this.groupId = groupId;
    }
}
