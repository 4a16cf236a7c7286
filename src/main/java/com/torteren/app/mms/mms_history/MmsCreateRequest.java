/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.torteren.app.mms.mms_history;

public class MmsCreateRequest {
}
