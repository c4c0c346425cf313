/*
 * Stand-in for the Easemob chat manager (com.hyphenate.chat.EMChatManager): keeps one
 * conversation per user name or group id, holding the messages sent to it in this run.
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {
    private final EMClient client;
    private final Map<String, List<EMMessage>> conversations = new HashMap<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /** The messages of a conversation, oldest first; opening a group's chat joins the group. */
    public synchronized List<EMMessage> getConversation(String id, EMMessage.ChatType type) {
        List<EMMessage> messages = conversations.get(id);
        if (messages == null) {
            messages = new ArrayList<>();
            conversations.put(id, messages);
        }
        if (type == EMMessage.ChatType.GroupChat) {
            client.groupManager().join(id);
        }
        return new ArrayList<>(messages);
    }

    public synchronized void sendMessage(EMMessage message) {
        getConversation(message.getTo(), message.getChatType());
        conversations.get(message.getTo()).add(message);
    }

    synchronized void clear() {
        conversations.clear();
    }
}
