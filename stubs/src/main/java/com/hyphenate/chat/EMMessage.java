/*
 * Stand-in for the Easemob IM message (com.hyphenate.chat.EMMessage): a text message with its
 * receiver (a user name or a group id) and chat type.
 */
package com.hyphenate.chat;

public class EMMessage {
    public enum ChatType {Chat, GroupChat}

    private final String text;
    private final String to;
    private ChatType chatType = ChatType.Chat;

    private EMMessage(String text, String to) {
        this.text = text;
        this.to = to;
    }

    public static EMMessage createTxtSendMessage(String text, String to) {
        return new EMMessage(text, to);
    }

    public String getText() {
        return text;
    }

    public String getTo() {
        return to;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }
}
