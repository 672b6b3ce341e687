package com.lf.tempcore.tempModule.tempUtils;

import java.io.File;

public class TempDataCleanManager {

    /**
     * deletes the directory and all in it; true when it is gone
     */
    public boolean deleteDir(File dir) {
        String[] children = dir.list();
        if (children != null) {
            for (String child : children) {
                if (!deleteDir(new File(dir, child))) {
                    return false;
                }
            }
        }
        return dir.delete() || !dir.exists();
    }
}
