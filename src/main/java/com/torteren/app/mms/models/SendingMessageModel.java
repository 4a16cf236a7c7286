/*
 * Collects what one outgoing message needs: sender, recipient list, tag, text and attached files.
 * Files are stored as absolute path strings and turned back into File objects each time getFiles
 * is called.
 */
package com.torteren.app.mms.models;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SendingMessageModel {
    private String from;

    private List<To> toMultiple;
    /**
     * Initialised empty so that getFiles works before any setFiles call, and so setFiles can
     * append to it.
     */
    private ArrayList<String> files = new ArrayList<>();

    private String tag;

    private String textMessage;

    public List<To> getToMultiple() {
        return toMultiple;
    }

    public void setToMultiple(List<To> toMultiple) {
        this.toMultiple = toMultiple;
    }

    /**
     * A new array is built on every call from the stored paths. With no files it returns a
     * zero-length array, never null.
     */
    public File[] getFiles() {
        ArrayList<File> filesArrayList = new ArrayList<File>();
        for (String f : files) {
            filesArrayList.add(new File(f));
        }
        File[] multipartFiles = filesArrayList.toArray(new File[filesArrayList.size()]);
        return multipartFiles;
    }

    /**
     * This appends rather than replaces: calling it with [a] and then [b] stores both paths, and a
     * null array is ignored.
     */
    public void setFiles(File[] files) {
        if (files != null) {
            for (File file : files) {
                this.files.add(file.getAbsolutePath());
            }
        }

    }

    public String getTextMessage() {
        return textMessage;
    }

    public void setTextMessage(String textMessage) {
        this.textMessage = textMessage;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
