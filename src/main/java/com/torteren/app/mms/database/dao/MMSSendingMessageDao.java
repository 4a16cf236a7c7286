/*
 * Access contract for pending send records keyed by a message id string: store or replace a
 * record, remove it by model or by id, test whether an id is present, and fetch one record.
 */
package com.torteren.app.mms.database.dao;

import com.torteren.app.mms.models.MMSSendingMessageModel;

public interface MMSSendingMessageDao {

    void insert(MMSSendingMessageModel mmsSendingMessageModel);

    void delete(MMSSendingMessageModel mmsSendingMessageModel);

    void deleteByMessageId(String messageId);

    boolean isMessageIdExist(String messageId);

    MMSSendingMessageModel getMMSSendingMessageModel(String messageId);
}
