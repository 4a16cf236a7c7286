package com.torteren.app.model;

import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;

import java.net.URL;

/**
 *
 * Holds the information about a document: its URL, names,
 * mime type, type and size.
 */
public class DocumentInfo {

    /**
     * upload_id and s3BucketName are not copied from the Builder. They are set only through their
     * setters.
     */
    private String upload_id;
    private String s3BucketName;

    public float getFileSize() {
        return fileSize;
    }

    public void setFileSize(float fileSize) {
        this.fileSize = fileSize;
    }

    private float fileSize;

    public String getUpload_id() {
        return upload_id;
    }

    public void setUpload_id(String upload_id) {
        this.upload_id = upload_id;
    }

    /**
     *
     * URL of the document.
     */
    private URL url;

    /**
     *
     * Optional: Document name without extension
     * Will be chosen automatically if not provided.
     */
    private String documentName;

    /**
     *
     * Optional: Document name complete, including the extension.
     * Will be chosen automatically if not provided.
     */
    private String documentFullName;

    /**
     *
     * Optional: Document's mime type
     * Will be chosen automatically if not provided.
     */
    private String documentMimeType;

    /**
     *
     * Document type.
     */
    private DocumentType documentType;

    /**
     *
     * Protected constructor.
     * @param builder builder instance.
     */
    protected DocumentInfo(Builder builder) {
        // Unset optional values stay null so the getters can derive them from the URL later.
        this.documentName = builder.documentName;
        this.url = builder.url;
        this.documentFullName = builder.documentFullName;
        this.documentMimeType = builder.documentMimeType;
        this.documentType = builder.documentType;
        this.fileSize         = builder.fileSize;
    }

    /**
     *
     * Given a URL, it will return the mime type
     *
     * @param url URL to be checked
     *
     * @return the mime type or <code>null</code> is none is found.
     */
    public static String getMimeType(String url) {
        // Returns null when MimeTypeMap knows no type for the URL's extension.
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        }

        return type;
    }

    public String getDocumentName() {
        // A derived value is cached in the field on the first call, so a later setUrl does not
        // change a name already computed.
        if (this.documentName != null)
            return this.documentName;

        // With neither an explicit name nor a URL, the result is null.
        if (this.url == null)
            return null;

        this.documentName = getFileNameFromURL(this.url.toString());
        return this.documentName;
    }

    public URL getUrl() {
        return url;
    }

    public void setUrl(URL url) {
        this.url = url;
    }

    public String getDocumentFullName() {
        if (this.documentFullName != null)
            return this.documentFullName;

        if (this.url == null)
            return null;

        this.documentFullName = getFileFullNameFromURL(this.url.toString());
        return this.documentFullName;
    }

    public String getDocumentMimeType() {
        if (this.documentMimeType != null)
            return this.documentMimeType;

        if (this.url == null)
            return null;

        this.documentMimeType = getMimeType(this.url.toString());
        return this.documentMimeType;
    }

    public String getDocumentMimeTypeForUpload() {
        // Reads the field directly, so documentMimeType must already be set by the Builder or by
        // an earlier getDocumentMimeType() call. JPEG and PNG, matched ignoring case, are sent as
        // application/octet-stream.
        if (this.documentMimeType.equalsIgnoreCase("image/jpeg") || this.documentMimeType.equalsIgnoreCase("image/png") ) {
            return "application/octet-stream";
        }
        return this.documentMimeType;
    }

    public DocumentType getDocumentType() {
        return documentType;
    }

    /**
     * Returns a file name from a url
     * @param url url to parse
     * @return the file name (no extension)
     */
    public String getFileNameFromURL(String url) {
        String name = null;
        // Returns null for an invalid URL or a guessed file name without a dot. Only the text
        // before the first dot is kept: "report.v2.pdf" gives "report".
        if (URLUtil.isValidUrl(url)) {
            String fileName = URLUtil.guessFileName(url, null, null);
            if (fileName != null && !fileName.isEmpty()) {
                String[] parts = fileName.split("\\.");
                boolean hasPart = parts != null && parts.length > 1;
                if (hasPart) {
                    name = parts[0];
                }
            }
        }
        return name;
    }

    public String getFileFullNameFromURL(String url) {
        String name = null;
        if (URLUtil.isValidUrl(url)) {
            // Returns null when the URL is invalid. Otherwise it returns the name
            // URLUtil.guessFileName picks, extension included.
            name = URLUtil.guessFileName(url, null, null);
        }
        return name;
    }

    /**
     * Returns a file extension from a url
     * @param url url to parse
     * @return the file extension (no dot)
     */
    public String getFileExtensionFromURL(String url) {
        String extension = null;
        // Takes the text after the last dot: "report.v2.pdf" gives "pdf". Returns null for an
        // invalid URL or a name without a dot.
        if (URLUtil.isValidUrl(url)) {
            String fileName = URLUtil.guessFileName(url, null, null);
            if (fileName != null && !fileName.isEmpty()) {
                String[] parts = fileName.split("\\.");
                boolean hasPart = (parts != null)
                        & parts.length > 1;
                if (hasPart) {
                    extension = parts[parts.length - 1];
                }
            }
        }
        return extension;
    }

    public String getS3BucketName() {
        return s3BucketName;
    }

    public void setS3BucketName(String s3BucketName) {
        this.s3BucketName = s3BucketName;
    }

    public static class Builder {

        /**
         *
         * URL of the document.
         */
        private URL url;

        /**
         *
         * Optional: Document name without extension
         * Will be chosen automatically if not provided.
         */
        private String documentName;

        /**
         *
         * Optional: Document name complete, including the extension.
         * Will be chosen automatically if not provided.
         */
        private String documentFullName;

        /**
         *
         * Optional: Document's mime type
         * Will be chosen automatically if not provided.
         */
        private String documentMimeType;

        /**
         *
         * Document type.
         */
        private DocumentType documentType;

        private float fileSize;

        /**
         *
         * Builds and returns an instance of DocumentInfo
         * @return instance of DocumentInfo
         */
        public DocumentInfo build() {
            // No field is required. build() succeeds even without a URL, and the name and mime
            // getters then return null.
            return new DocumentInfo(this);
        }

        public Builder documentName(String documentName) {
            this.documentName = documentName;
            return this;
        }

        // Sets the file size
        public Builder documentName(float filesize) {
            this.fileSize = filesize;
            return this;
        }

        /**
         *
         * Sets the `URL` property
         * @param url URL instance
         * @return this
         */
        public Builder url(URL url) {
            this.url = url;
            return this;
        }

        public Builder documentFullName(String documentFullName) {
            this.documentFullName = documentFullName;
            return this;
        }

        public Builder documentMimeType(String documentType) {
            this.documentMimeType = documentType;
            return this;
        }

        public Builder documentType(DocumentType documentType) {
            this.documentType = documentType;
            return this;
        }
    }
}
