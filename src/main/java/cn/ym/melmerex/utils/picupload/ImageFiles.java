/*
 * Builds storage paths under "/MelmeRex" on external storage, creating the temp folder on demand,
 * and deletes directory trees recursively.
 */
package cn.ym.melmerex.utils.picupload;

import android.os.Environment;

import java.io.File;

public final class ImageFiles
{
    ///image upload
    public static final String PATH="/MelmeRex";
    private static final String PHOTODIR="/photo";
    private static final String TEMPDIR="/tmp";
    private static final String AUDIODIR="/audio";
    private static final String APKDIR="/apk";
    private static final String APPDIR="/app";
    private static final String FACESDIR="/faces";
    private static final String DYNAMICDIR="/dynamic";

    public static final String getBase()
    {
        // Builds the same path text as PATH appended to the external storage root.
        return Environment.getExternalStorageDirectory().getPath()+"/MelmeRex";
    }

    public static String getTempPath()
    {
        // The returned path ends with a slash, so callers can append a file name directly.
        String tmpPath=getBase()+TEMPDIR+"/";
        File file=new File(tmpPath);
        if(!file.exists())
            file.mkdirs();
        return tmpPath;
    }

    /**
     * Deletes children depth-first and returns false at the first child that fails, leaving the
     * remaining entries in place. A plain file is deleted directly.
     */
    public static boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i=0; i<children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // A directory can only be deleted once it is empty, which is why its children are removed
        // first.
        return dir.delete();

    }
    public static boolean deleteDir(String dir) {
        return deleteDir(new File(dir));
    }
}
