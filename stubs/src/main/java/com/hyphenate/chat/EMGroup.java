/*
 * Stand-in for the Easemob group (com.hyphenate.chat.EMGroup): a group the client knows, kept by
 * EMGroupManager under its id.
 */
package com.hyphenate.chat;

public class EMGroup {
}
