/*
 * Holds four strings, href, method, schemaUrl and encoding, bound by Gson to keys of the same
 * names. The accessors store and return them unchanged.
 */
package com.torteren.app.model.incoming_call_rules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhonedotcomReplaceAccountExtension
{

@SerializedName("href")
@Expose
private String href;
@SerializedName("method")
@Expose
private String method;
/**
 * This key is camelCase, unlike the snake_case keys of the other models, so it must match the
 * JSON's spelling exactly.
 */
@SerializedName("schemaUrl")
@Expose
private String schemaUrl;
@SerializedName("encoding")
@Expose
private String encoding;

public String getHref()
{
return href;
}

public void setHref(String href)
{
this.href = href;
}

public String getMethod()
{
return method;
}

public void setMethod(String method)
{
this.method = method;
}

public String getSchemaUrl()
{
return schemaUrl;
}

public void setSchemaUrl(String schemaUrl)
{
this.schemaUrl = schemaUrl;
}

public String getEncoding()
{
return encoding;
}

public void setEncoding(String encoding)
{
this.encoding = encoding;
}

}
