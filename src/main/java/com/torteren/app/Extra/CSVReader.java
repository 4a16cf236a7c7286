/*
 * Turns a character stream into rows of string fields, one readNext call at a time. Each call
 * reads one physical line and pulls in more lines while a quoted field is still open. Each field
 * is built in a StringBuilder and added to the row at each unquoted comma and at the end of the
 * row.
 */
package com.torteren.app.Extra;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads comma-separated rows. A field in double quotes may hold commas, line breaks and quotes
 * written twice ("").
 */
public class CSVReader {

    private final BufferedReader reader;

    public CSVReader(Reader reader) {
        this.reader = new BufferedReader(reader);
    }

    /** The fields of the next row, or null at the end of the input. */
    public String[] readNext() throws IOException {
        String line = reader.readLine();
        if (line == null) {
            return null;
        }
        List<String> fields = new ArrayList<>();
        StringBuilder field = new StringBuilder();
        // Stays true from an opening quote to its closing quote, across line boundaries.
        boolean quoted = false;
        while (true) {
            for (int i = 0; i < line.length(); i++) {
                char c = line.charAt(i);
                if (quoted) {
                    // Inside quotes a doubled quote is one literal quote and the index skips the
                    // second one: "a""b" gives a"b.
                    if (c == '"' && i + 1 < line.length() && line.charAt(i + 1) == '"') {
                        field.append('"');
                        i++;
                    } else if (c == '"') {
                        quoted = false;
                    } else {
                        field.append(c);
                    }
                } else if (c == '"') {
                    quoted = true;
                } else if (c == ',') {
                    fields.add(field.toString());
                    field.setLength(0);
                } else {
                    field.append(c);
                }
            }
            // The row ends with the line unless a quote is still open; then the next line is
            // joined on with the newline readLine stripped, and at end of input the open field
            // becomes the last one.
            if (!quoted) {
                break;
            }
            line = reader.readLine();
            if (line == null) {
                break;
            }
            field.append('\n');
        }
        // The last field has no comma after it, so it is added here; an empty line gives one empty
        // field, and "a," gives "a" and "".
        fields.add(field.toString());
        return fields.toArray(new String[0]);
    }
}
