/*
 * Declares no members, so implementing it requires nothing at all.
 */
package com.torteren.app.network_new.interfaces

interface ConversationListApi {

}
