/*
 * Stand-in for EaseUI's custom chat row provider (com.hyphenate.easeui.widget.chatrow): the app
 * hands none (ChatActivity returns null), so the stand-in chat shows its plain rows.
 */
package com.hyphenate.easeui.widget.chatrow;

public interface EaseCustomChatRowProvider {
}
