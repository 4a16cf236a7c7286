// Stand-in for FilePickerActivity of the material file picker library (com.nbsp.materialfilepicker),
// which no registry serves: a plain list of one directory's entries, starting at external storage;
// a directory opens, a file is the result ("result_file_path").
package com.nbsp.materialfilepicker.ui;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class FilePickerActivity extends ListActivity {

    public static final String ARG_FILTER = "arg_filter";
    public static final String ARG_FILTER_DIRECTORIES = "arg_filter_directories";
    public static final String ARG_HIDDEN_FILES = "arg_show_hidden";
    public static final String RESULT_FILE_PATH = "result_file_path";

    private final List<File> entries = new ArrayList<>();
    private Pattern filter;
    private boolean filterDirectories;
    private boolean hiddenFiles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String pattern = getIntent().getStringExtra(ARG_FILTER);
        filter = pattern == null ? null : Pattern.compile(pattern);
        filterDirectories = getIntent().getBooleanExtra(ARG_FILTER_DIRECTORIES, false);
        hiddenFiles = getIntent().getBooleanExtra(ARG_HIDDEN_FILES, false);
        show(Environment.getExternalStorageDirectory());
    }

    private void show(File directory) {
        entries.clear();
        File[] files = directory.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.isHidden() && !hiddenFiles) continue;
                boolean filtered = file.isFile() || filterDirectories;
                if (filtered && filter != null && !filter.matcher(file.getName()).matches()) continue;
                entries.add(file);
            }
        }
        List<String> names = new ArrayList<>();
        for (File file : entries) {
            names.add(file.isDirectory() ? file.getName() + "/" : file.getName());
        }
        setTitle(directory.getPath());
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        File file = entries.get(position);
        if (file.isDirectory()) {
            // Opening a directory replaces the list in place and keeps no trail of parent
            // directories. The back key therefore closes this stub's picker with no result, where
            // the library's picker goes up one level until it reaches its start directory.
            show(file);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(RESULT_FILE_PATH, file.getPath()));
            finish();
        }
    }
}
