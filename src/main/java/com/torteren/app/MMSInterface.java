/*
 * Two void callbacks, each taking one boolean: tab collapse and group status.
 */
package com.torteren.app;

public interface MMSInterface {
    void collapseTabs(boolean isCollapse);
    void isGroup(boolean status);
}
