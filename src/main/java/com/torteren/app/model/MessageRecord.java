/*
 * Declares an empty type, used as the element type of MessageRecordsResponse's list.
 */
package com.torteren.app.model;

public class MessageRecord {
}
