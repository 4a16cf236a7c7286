package com.torteren.app.model;

import com.torteren.app.R;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * Available document types. New local document files should
 * be added here.
 */
public enum DocumentType {

    /**
     * The id is the key for valueOf(int) and must be unique, since a repeated id would replace the
     * earlier constant in the lookup map. JPG and JPEG share one icon.
     */
    BMP(1, "bmp", R.drawable.bmp),
    CSV(2, "csv", R.drawable.csv),
    DOC(3, "doc", R.drawable.doc),
    DOCX(4, "docx", R.drawable.docx),
    JPG(5, "jpg", R.drawable.jpg),
    PDF(6, "pdf", R.drawable.pdf),
    RTF(7, "rtf", R.drawable.rtf),
    PNG(8, "png", R.drawable.png),
    PPT(9, "ppt", R.drawable.ppt),
    PPTX(10, "pptx", R.drawable.pptx),
    TXT(11, "txt", R.drawable.txt),
    XLS(12, "xls", R.drawable.xls),
    XLSX(13, "xlsx", R.drawable.xlsx),
    JPEG(14, "jpeg", R.drawable.jpg);

    /**
     * MAP which will be used to reverse lookup and build and enum
     * given its ID
     */
    private static final Map<Integer, DocumentType> types = new HashMap<>();

    /**
     * id numeric identifier of the type
     */
    private final int id;

    private final String extension;

    /**
     * iconResId int resource id of the type's icon.
     */
    private final int iconResId;

    /**
     * Fills the lookup map.
     */
    static {
        // The map is filled in a static block because enum constants are built before other static
        // fields, so the constructor cannot reach the map.
        for(DocumentType type: DocumentType.values()) {
            types.put(type.id(), type);
        }
    }

    /**
     * The default constructor, which will only receive the
     * private final attributes as parameters.
     *
     * @param id           type identifier
     * @param extension    the extension string
     * @param iconResId    type resource icon id
     */
    DocumentType(int id, String extension, int iconResId) {
        this.id = id;
        this.extension = extension;
        this.iconResId = iconResId;
    }

    /**
     * Given an id, returns the corresponding enum, or <code>null</code> if not found.
     *
     * @param id file identifier
     * @return Document instance, or <code>null</code>
     */
    public static DocumentType valueOf(int id){
        // Overloads the built-in valueOf(String). Returns null for an unknown id rather than
        // throwing.
        return types.get(id);
    }

    public static String getDocumentMimeTypeByExtension(DocumentType documentType) {
        return null;
    }

    /**
     * Indicates whether this type is an image type or not.
     *
     * @return <code>true</code> is this is an image type, or <code>false</code> otherwise
     */
    public boolean isImage(){
        // Only BMP, JPG, JPEG and PNG count as images. A new image type must be added to this
        // switch.
        boolean isImage;
        switch (this){
            case JPG:
            case BMP:
            case JPEG:
            case PNG:
                isImage = true;
                break;
            default:
                isImage = false;
        }
        return isImage;
    }

    public int id() {
        return id;
    }

    /**
     * @return the integer resource id of the icon
     */
    public int iconResId() {
        return iconResId;
    }

    /**
     * Given an extension, it will return a DocumentType enum or <code>null</code>.
     *
     * @param ext extension name (e.g. txt, rtf, jpeg, etc)
     * @return the DocumentType enum or <code>null</code>
     */
    public static DocumentType getTypeByExtension(String ext){
        DocumentType result = null;
        // Returns the first match in declaration order. It returns null for an unknown or null
        // extension, since equalsIgnoreCase(null) is false.
        for(DocumentType type: DocumentType.values()){
            if(type.extension().equalsIgnoreCase(ext)){
                result = type;
                break;
            }
        }
        return result;
    }

    /**
     * @return the document extension
     */
    public String extension() {
        return extension;
    }
}
