/*
 * Holds one conversation's state in memory: identity, type, state bits, timestamps, preview, read
 * pointer, unread count, draft, extras and flags. The preview, read id, draft and receiver strings
 * start empty, and their setters store an empty string for null, so readers need no null check on
 * them; extrasMap is created only when the first extra is put. Preview text is either derived from
 * a message through the core kit's effect helper or supplied by the caller. updateConversation
 * writes back to storage: it copies the builder fields that are set, hands the object to the data
 * manager and, when asked, notifies the event dispatcher from the store callback.
 */
package com.solvimex.im.nim.message;

import androidx.collection.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.solvimex.im.nim.core.IMCoreKitManager;
import com.solvimex.im.nim.core.IMEventDispatcher;
import com.solvimex.im.nim.data.IMDataManager;
import com.solvimex.im.nim.listener.IMCallable;
import com.solvimex.im.nim.message.utils.ConversationType;

/**
 * A conversation of the local IM store: a private chat (P2P), a room or a team, with its last and
 * preview messages, unread count, read pointer and draft. Stored as ConversationEntity.
 */
public class IMConversation {

    /** State bit of a conversation that can no longer send. */
    public static final int STATE_DISABLE = 0x01;

    /**
     * Fixed at construction; it is the only field that no setter or builder can change.
     */
    private final String conversationId;
    private IMSessionID sessionId;
    private ConversationType type;
    /**
     * A bit set; only STATE_DISABLE is tested here, through hasDisableStatus.
     */
    private int states;
    private long createTime;
    private long updateTime;
    private String previewContent = "";
    private String readMsgId = "";
    private int unReadCount;
    /**
     * Stays -1 until a setter call or updateConversation gives it a value.
     */
    private int sceneFrom = -1;
    private String draftUnsent = "";
    /**
     * Raw map, null until putExtras or setExtrasMap runs; getExtrasText serialises it.
     */
    private ArrayMap extrasMap;
    private IMKitMessage lastMessage;
    private IMKitMessage previewMessage;
    private boolean isTransient;
    private boolean pinned;
    private String receiverId = "";
    private boolean scrap;

    public IMConversation(String conversationId, IMSessionID sessionId, ConversationType type) {
        this.conversationId = conversationId;
        this.sessionId = sessionId;
        this.type = type;
    }

    public String getConversationId() {
        return conversationId;
    }

    public IMSessionID getSessionId() {
        return sessionId;
    }

    public void setSessionId(IMSessionID sessionId) {
        this.sessionId = sessionId;
    }

    public ConversationType getType() {
        return type;
    }

    public void setType(ConversationType type) {
        this.type = type;
    }

    public int getStates() {
        return states;
    }

    public void setStates(int states) {
        this.states = states;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getPreviewContent() {
        return previewContent;
    }

    public void setPreviewContent(String previewContent) {
        this.previewContent = previewContent == null ? "" : previewContent;
    }

    public String getReadMsgId() {
        return readMsgId;
    }

    public void setReadMsgId(String readMsgId) {
        this.readMsgId = readMsgId == null ? "" : readMsgId;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public int getSceneFrom() {
        return sceneFrom;
    }

    public void setSceneFrom(int sceneFrom) {
        this.sceneFrom = sceneFrom;
    }

    public String getDraftUnsent() {
        return draftUnsent;
    }

    public void setDraftUnsent(String draftUnsent) {
        this.draftUnsent = draftUnsent == null ? "" : draftUnsent;
    }

    /** A blank draft is kept as empty. */
    public void checkDraftContent() {
        // A draft of only whitespace, such as two spaces and a newline, is reset to empty. A draft
        // with any visible character is kept untouched, surrounding spaces included.
        if (draftUnsent == null || draftUnsent.trim().isEmpty()) {
            draftUnsent = "";
        }
    }

    public ArrayMap getExtrasMap() {
        return extrasMap;
    }

    public void setExtrasMap(ArrayMap extrasMap) {
        this.extrasMap = extrasMap;
    }

    /** The extras as JSON, as stored in the conversation table. */
    public String getExtrasText() {
        // Returns an empty string rather than {} while no extras exist; after putExtras("newFrom",
        // "x") it returns {"newFrom":"x"}.
        return extrasMap == null ? "" : JSON.toJSONString(extrasMap);
    }

    public IMKitMessage getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(IMKitMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    public IMKitMessage getPreviewMessage() {
        return previewMessage;
    }

    /** Sets the preview message; the stored preview is the message's summary ("[图片]", or a text's own text). */
    public void setPreviewMessage(IMKitMessage previewMessage) {
        this.previewMessage = previewMessage;
        // Null clears both the message and the text. Otherwise the text is computed now, so a
        // later change to the message does not update it.
        this.previewContent = previewMessage == null ? "" : IMCoreKitManager.INSTANCE.getInstance().getMsgEffectHelper().previewContentFromMessage(previewMessage);
    }

    /** Sets the preview message and the stored preview as computed elsewhere. */
    public void setComputedPreview(IMKitMessage previewMessage, String previewContent) {
        this.previewMessage = previewMessage;
        // Goes through setPreviewContent so that a null text is stored as empty.
        setPreviewContent(previewContent);
    }

    public boolean isTransient() {
        return isTransient;
    }

    public void setTransient(boolean isTransient) {
        this.isTransient = isTransient;
    }

    public boolean getPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId == null ? "" : receiverId;
    }

    /** A disabled conversation (state bit 1) refuses new messages. */
    public boolean hasDisableStatus() {
        // For example, states 3 (bits 1 and 2) gives 3 & 1 = 1, disabled, while states 2 gives 0,
        // not disabled.
        return (states & STATE_DISABLE) != 0;
    }

    /** Pinned conversations stay at the top of the list. */
    public boolean hasTopStatus() {
        return pinned;
    }

    /** The time the list sorts by. */
    public long getUpdateTimeWithDraft() {
        return updateTime;
    }

    /** The text of the preview message; empty when there is none. */
    public String parsePreviewContent() {
        // Unlike getPreviewContent, this returns the message's raw content, not the stored
        // summary.
        if (previewMessage == null) {
            return "";
        }
        String content = previewMessage.getContent();
        return content == null ? "" : content;
    }

    /**
     * Applies the fields the builder sets, stores the conversation and, with dispatch on, tells
     * the listeners.
     */
    public void updateConversation(IMCallable<Builder> updater, boolean dispatch) {
        // The updater runs once, synchronously, on the caller's thread. Only the fields it left
        // non-null are copied, so null means keep the current value.
        Builder init = updater.call();
        if (init.getSessionId() != null) {
            sessionId = init.getSessionId();
        }
        if (init.getType() != null) {
            type = init.getType();
        }
        if (init.getSceneFrom() != null) {
            sceneFrom = init.getSceneFrom();
        }
        // newFrom goes into the extras under the key "newFrom", creating the map if needed.
        if (init.getNewFrom() != null) {
            putExtras("newFrom", init.getNewFrom());
        }
        IMDataManager dataManager = IMCoreKitManager.INSTANCE.getInstance().getIMDataManager();
        // Without a data manager the changes stay in memory only: nothing is stored and no
        // listener is told.
        if (dataManager == null) {
            return;
        }
        // The callback receives the stored conversation, and dispatch happens only there, after
        // the store call; returning Unit satisfies the Kotlin function type.
        dataManager.putConversation(this, new com.solvimex.im.nim.listener.SchedulerCallback<>(null, conversation -> {
            IMEventDispatcher dispatcher = IMCoreKitManager.INSTANCE.getInstance().getIMEventDispatcher();
            if (dispatch && dispatcher != null) {
                dispatcher.dispatchConversationChange(conversation);
            }
            return kotlin.Unit.INSTANCE;
        }));
    }

    /** True once the conversation was deleted, for code still holding it. */
    public boolean isScrap() {
        return scrap;
    }

    public void setScrap(boolean scrap) {
        this.scrap = scrap;
    }

    @SuppressWarnings("unchecked")
    public void putExtras(String key, Object value) {
        // Created lazily, so a conversation without extras keeps a null map and an empty extras
        // text.
        if (extrasMap == null) {
            extrasMap = new ArrayMap<String, Object>();
        }
        extrasMap.put(key, value);
    }

    /**
     * What a caller sets up to create or update a conversation; unset fields stay null.
     */
    public static class Builder {
        private String conversationId;
        private IMSessionID sessionId;
        private ConversationType type;
        /**
         * An Integer rather than an int, so that null can mean "leave sceneFrom unchanged".
         */
        private Integer sceneFrom;
        private String newFrom;
        private String source;

        public String getConversationId() {
            return conversationId;
        }

        public void setConversationId(String conversationId) {
            this.conversationId = conversationId;
        }

        public IMSessionID getSessionId() {
            return sessionId;
        }

        public void setSessionId(IMSessionID sessionId) {
            this.sessionId = sessionId;
        }

        public ConversationType getType() {
            return type;
        }

        public void setType(ConversationType type) {
            this.type = type;
        }

        public Integer getSceneFrom() {
            return sceneFrom;
        }

        public void setSceneFrom(Integer sceneFrom) {
            this.sceneFrom = sceneFrom;
        }

        public String getNewFrom() {
            return newFrom;
        }

        public void setNewFrom(String newFrom) {
            this.newFrom = newFrom;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }
    }

    @Override
    public String toString() {
        // Prints lastMessage through its own toString and leaves out the preview, draft and
        // extras.
        return "IMConversation{conversationId='" + conversationId + "', sessionId=" + sessionId + ", type=" + type
                + ", unReadCount=" + unReadCount + ", updateTime=" + updateTime + ", lastMessage=" + lastMessage + '}';
    }
}
