package com.torteren.app.mms.models

/**
 * Posted on EventBus once delete-conversation answered; position is the row in the conversation list.
 */
class ConversationDeleteEvent(val position: Int, val success: Boolean)
