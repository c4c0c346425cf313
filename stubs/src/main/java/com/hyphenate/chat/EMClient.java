/*
 * Stand-in for the Easemob IM client (com.hyphenate.chat.EMClient). The IM service can't be had
 * here: this client keeps the messages sent in this run in memory and knows the groups whose chat
 * was opened in this run. Nothing signs in to it, so it has no current user.
 */
package com.hyphenate.chat;

public class EMClient {
    private static final EMClient instance = new EMClient();

    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();

    public static EMClient getInstance() {
        return instance;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    /** The signed-in IM user name: none, as nothing signs in to this client. */
    public String getCurrentUser() {
        return null;
    }

    /** Signs out: forgets the conversations and the groups of this run. */
    public void logout(boolean unbindToken) {
        chatManager.clear();
        groupManager.clear();
    }
}
