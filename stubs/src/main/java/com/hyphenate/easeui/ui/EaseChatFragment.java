/*
 * Stand-in for EaseUI's chat screen (com.hyphenate.easeui.ui.EaseChatFragment): shows the
 * conversation with the "userId" argument (a user name, or a group id when "chatType" is 2) as
 * plain text rows and sends text messages through the stand-in EMClient, which keeps them for this
 * run. A group chat offers its details through the helper.
 */
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.util.ArrayList;
import java.util.List;

public class EaseChatFragment extends Fragment {
    private static final int CHATTYPE_GROUP = 2;

    private EaseChatFragmentHelper chatFragmentHelper;
    private EMMessage.ChatType chatType;
    private String toChatUsername;
    private String nick;
    private final List<EMMessage> messages = new ArrayList<>();
    private ArrayAdapter<String> rows;
    private EditText input;

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ease_fragment_chat, container, false);
        Bundle args = getArguments();
        chatType = args.getInt("chatType", 1) == CHATTYPE_GROUP ? EMMessage.ChatType.GroupChat : EMMessage.ChatType.Chat;
        toChatUsername = args.getString("userId");
        nick = args.getString("nick");
        String toNick = args.getString("tonick");
        ((TextView) view.findViewById(R.id.chat_title)).setText(TextUtils.isEmpty(toNick) ? toChatUsername : toNick);
        View details = view.findViewById(R.id.chat_details);
        details.setVisibility(chatType == EMMessage.ChatType.GroupChat ? View.VISIBLE : View.GONE);
        details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onEnterToChatDetails();
                }
            }
        });
        ListView list = view.findViewById(R.id.chat_list);
        rows = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(rows);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                if (chatFragmentHelper != null) {
                    // The boolean result is ignored, while EaseUI falls back to its own handling
                    // of the bubble when this returns false.
                    chatFragmentHelper.onMessageBubbleClick(messages.get(position));
                }
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View row, int position, long id) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onMessageBubbleLongClick(messages.get(position));
                }
                return true;
            }
        });
        input = view.findViewById(R.id.et_sendmessage);
        view.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (!TextUtils.isEmpty(text.trim())) {
                    sendTextMessage(text);
                    input.setText("");
                }
            }
        });
        showMessages();
        return view;
    }

    private void sendTextMessage(String text) {
        EMMessage message = EMMessage.createTxtSendMessage(text, toChatUsername);
        message.setChatType(chatType);
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        showMessages();
    }

    private void showMessages() {
        messages.clear();
        messages.addAll(EMClient.getInstance().chatManager().getConversation(toChatUsername, chatType));
        rows.clear();
        for (EMMessage message : messages) {
            rows.add(nick + ": " + message.getText());
        }
        rows.notifyDataSetChanged();
    }

    /**
     * Only onSetMessageAttributes, onEnterToChatDetails and the two bubble callbacks are called
     * here; the avatar, extend-menu and chat-row-provider callbacks never are, unlike EaseUI's
     * fragment.
     */
    public interface EaseChatFragmentHelper {
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }
}
