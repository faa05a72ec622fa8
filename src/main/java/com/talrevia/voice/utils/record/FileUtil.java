package com.talrevia.voice.utils.record;

import java.io.File;

/**
 * File operations on saved recordings.
 */
public class FileUtil {

    private static FileUtil instance;

    private FileUtil() {
    }

    public static synchronized FileUtil getInstance() {
        if (instance == null) {
            instance = new FileUtil();
        }
        return instance;
    }

    /**
     * Moves oldPath to newPath, replacing a file of that name; false when oldPath is missing.
     */
    public boolean renameFile(String oldPath, String newPath) {
        File oldFile = new File(oldPath);
        if (!oldFile.isFile()) {
            return false;
        }
        if (oldPath.equals(newPath)) {
            return true;
        }
        File newFile = new File(newPath);
        if (newFile.exists() && !newFile.delete()) {
            return false;
        }
        return oldFile.renameTo(newFile);
    }

    /**
     * dirPath ends with "/"; true once the file is gone.
     */
    public boolean DeleteFile(String dirPath, String fileName) {
        File file = new File(dirPath + fileName);
        return !file.exists() || file.delete();
    }
}
