/*
 * Acts as the image store in tests by keeping a list of files. An insert appends a new file under
 * the context's cache directory and answers a content URI whose id is that file's position counted
 * from 1. Both query and file() subtract one from the id to find the file again. Nothing ever
 * removes entries, so an id stays tied to the same file for the life of the provider. The camera
 * path in ImagesTest writes bytes into the file that file() returns.
 */
package com.garnevia.kailitour.service;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's image store (MediaStore, authority "media") for the tests: an insert makes a row for a
 * new picture file, which the camera then writes; a row answers its id and its file (_data).
 */
public class Gallery extends ContentProvider {

    /**
     * Index i holds the file for row id i+1. This list is the provider's only state.
     */
    private final List<File> files = new ArrayList<>();

    /** The file of the row at uri. */
    public File file(Uri uri) {
        // Ids start at 1, so id 3 maps to index 2. An id of 0 or one past the list's end throws
        // IndexOutOfBoundsException, whereas query answers an empty cursor.
        return files.get((int) ContentUris.parseId(uri) - 1);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The file is named from the next id before it is added, so the first insert makes
        // IMG_1.jpg and answers a URI ending in 1. The file itself is not created here; the caller
        // writes it.
        files.add(new File(getContext().getCacheDir(), "IMG_" + (files.size() + 1) + ".jpg"));
        return ContentUris.withAppendedId(uri, files.size());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor rows = new MatrixCursor(new String[]{"_id", "_data"});
        long id = ContentUris.parseId(uri);
        // Ids outside 1..size give an empty cursor instead of an error.
        if (id > 0 && id <= files.size()) {
            rows.addRow(new Object[]{id, files.get((int) id - 1).getPath()});
        }
        return rows;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
