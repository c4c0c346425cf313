/*
 * Stand-in for EaseUI's user lookup (com.hyphenate.easeui.utils.EaseUserUtils): one EaseUser per
 * chat user name for this run, so a nick or avatar set on it is seen by later lookups.
 */
package com.hyphenate.easeui.utils;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.Map;

public class EaseUserUtils {
    private static final Map<String, EaseUser> users = new HashMap<>();

    public static synchronized EaseUser getUserInfo(String username) {
        EaseUser user = users.get(username);
        if (user == null) {
            user = new EaseUser(username);
            users.put(username, user);
        }
        return user;
    }
}
