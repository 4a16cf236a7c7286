/*
 * Lists message kinds, each with a numeric id and a text description, and maps ids back to their
 * constants.
 */
package com.torteren.app.model;

import java.util.HashMap;
import java.util.Map;

public enum MessageType {
    MESSAGE(1, "message"),
    FAX(2, "fax-incoming"),
    VOICE_MAIL(3, "voice_mail"),
    FAX_OUTGOING(4, "fax-outgoing");


    private final int id;
    private final String description;
    /**
     * The static block fills this map once from every constant, keyed by id. valueOf(int) looks
     * ids up here and returns null for an id that has no constant, such as 5.
     */
    private static final Map<Integer, MessageType> types = new HashMap<Integer, MessageType>();
    static {
        for (MessageType type : values()) {
            types.put(type.id, type);
        }
    }

    private MessageType(int id, String description) {
        this.id = id;
        this.description = description;
    }

    public static MessageType valueOf(int type) {
        return types.get(type);
    }

    public int id() {
        return id;
    }

    public String description() {
        return description;
    }
}
