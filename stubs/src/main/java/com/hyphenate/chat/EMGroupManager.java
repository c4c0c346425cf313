/*
 * Stand-in for the Easemob group manager (com.hyphenate.chat.EMGroupManager): knows the groups
 * whose chat was opened in this run.
 */
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMGroupManager {
    private final Map<String, EMGroup> groups = new HashMap<>();

    /** The group with this id, or null when it is not known. */
    public synchronized EMGroup getGroup(String groupId) {
        return groups.get(groupId);
    }

    synchronized void join(String groupId) {
        if (!groups.containsKey(groupId)) {
            groups.put(groupId, new EMGroup());
        }
    }

    synchronized void clear() {
        groups.clear();
    }
}
