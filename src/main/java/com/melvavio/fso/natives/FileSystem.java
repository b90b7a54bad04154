package com.melvavio.fso.natives;

import java.io.File;
import java.util.ArrayList;

/**
 * Directory listing for the file picker: listFiles fills NATIVE_DIR_FILE_LIST with the entries
 * of a directory.
 */
public class FileSystem {

    public static ArrayList<File> NATIVE_DIR_FILE_LIST = new ArrayList<File>();

    /** Adds the entries of the directory at path (nothing when it can't be read). */
    public static void listFiles(String path) {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            NATIVE_DIR_FILE_LIST.add(file);
        }
    }
}
