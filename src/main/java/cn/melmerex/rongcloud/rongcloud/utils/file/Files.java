/*
 * Builds every app file path from one base folder. That base is on external storage when it is
 * mounted and under the data directory otherwise. init creates the base and its fixed subfolders
 * one level at a time. Other helpers return paths in those subfolders, often with random UUID
 * names. The rest read, write, append, rename and delete files, copy an asset into a folder, and
 * resolve a MediaStore image Uri to a file path. Most IO errors are printed and swallowed, so
 * callers see null or no effect rather than an exception.
 */
package cn.melmerex.rongcloud.rongcloud.utils.file;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.UUID;

/**
 * 项目中所有文件读写操作
 */
public final class Files {
    private static final String PHOTODIR ="/photo";
    private static final String AUDIODIR = "/audio";
    private static final String VIDEODIR = "/video";
    private static final String TEMPDIR = "/tmp";
    private static final String APKDIR = "/apk";
    private static final String APPDIR = "/app";
    private static final String FACESDIR = "/faces";
    private static final String DYNAMICDIR = "/dynamic";
    private static final String PDFDIR = "/pdf";

    public static String getFaceFileByMd5(String md5){
        return getBase()+FACESDIR+"/"+md5;
    }

    /**
     * 获取视频存放地址.
     * @return
     */
    public static String getVedioDir(){
        String path = getBase()+VIDEODIR+"/";
        checkFileExists(path);
        return path;
    }
    /**
     * 获取视频存放地址.
     * @return
     */
    public static String getVedioDir(String name){
        // The whole result, name included, is created as directories by checkFileExists. A leading
        // "/" on name is used as given so the separator isn't doubled.
        String path ;
        if(name.startsWith("/")){
             path = getBase()+VIDEODIR+name;
        }else {
            path = getBase()+VIDEODIR+"/"+name;
        }
        checkFileExists(path);
        return path;
    }

    /**
     * mkdirs also creates any missing parent folders, unlike isFolderExists, which creates only
     * the last one.
     */
    public static void checkFileExists(String path) {
        File file = new File(path);
        if(!file.exists()){
            file.mkdirs();
        }
    }

    /**
     * 获取头像存放地址.
     * @return
     */
    public static String getFaceDir(){
        String path = getBase()+FACESDIR+"/";
        return path;
    }
    public static String getDynamcDir(){
        String path = getBase()+DYNAMICDIR+"/";
        return path;
    }

    /**
     * 读取文件内容并保存到byte数组
     * @param path 文件
     * @return
     */
    public static byte[] getFileBytes(String path){
        File file = null;
        FileInputStream fin = null;
        ByteArrayOutputStream out = null;
        byte[] buf = new byte[1024];
        int num = 0;
        try {
            file = new File(path);
            fin = new FileInputStream(file);
            // The buffer is pre-sized to the file length. A missing or unreadable file ends up in
            // the catch blocks and returns null.
            out = new ByteArrayOutputStream((int)file.length());
            while((num = fin.read(buf)) != -1){
                out.write(buf, 0, num);
            }
            fin.close();
            out.close();
            return out.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fin != null) {
                try {
                    fin.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**录音,录视频所用文件名*/
    public static String getNewAudioFileName(){
        String name  = getBase()+ AUDIODIR+"/"+ UUID.randomUUID();
        return name;
    }
    public static String getNewAudioFileName(String name){
        String newName  = getBase()+ AUDIODIR+"/"+ name;
        return newName;
    }

    /**录音,录视频所用文件名*/
    public static String getLocalAudioFileName(String fileName){
        String name  = getBase()+ AUDIODIR+"/"+ getFileNameWithoutPath(fileName);
        return name;
    }

    /**
     * 照相机新to获取文件名
     */
    public static Uri getNewPhotoFileName() {
        String name  = getBase()+PHOTODIR+"/"+ UUID.randomUUID();
        return Uri.fromFile(new File(name));
    }
    public static File getNewPhotoFile() {
        String name  = getBase()+PHOTODIR+"/"+ UUID.randomUUID();
        return new File(name);
    }
    public static String getNewTempFileName(String postfix){
        String name  = getBase()+TEMPDIR+"/"+ postfix;
        return name;
    }
    public static boolean renameTo(String oldPath,String newPath){
        File file = new File(oldPath);
        File newFile = new File(newPath);
        return file.renameTo(newFile);
    }
    public static String getNewTempFileName(){
        String name  = getBase()+TEMPDIR+"/"+ UUID.randomUUID();
        return name;
    }

    /**
     * 判断SD卡是否存在
     * @return boolean
     */
    public static final boolean hasSdCard(){
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 初始化目录结构
     */
    public static final boolean init(){
        boolean ret;

        // The base must exist before the loop because isFolderExists uses mkdir, which won't
        // create parents. The first folder that can't be made stops init and returns false.
        // VIDEODIR isn't in this list; getVedioDir creates it on demand.
        ret = Files.isFolderExists(Files.getBase());
        if(!ret){
            return ret;
        }

        String[] STR = new String[]{FACESDIR, AUDIODIR, PHOTODIR, APKDIR, APPDIR,TEMPDIR,DYNAMICDIR,PDFDIR};
        for(String str : STR){
            ret = Files.isFolderExists(getBase() + str);
            if(!ret){
                return ret;
            }
        }

        return ret;
    }

    /**
     * 获取专用基础路径
     * @return
     */
    public static final String getBase(){
        return getSdcardPath() + "/YMMelmerex";
    }



    public static String getTempPath(){
        return getBase()+TEMPDIR+"/";
    }

    /**
     * 获取sd卡路径.
     * @return
     */
    public static final String getSdcardPath(){
        // The data directory is the fallback; it is replaced only when external storage reports
        // MEDIA_MOUNTED.
        String path =  Environment.getDataDirectory().getPath();
        if(hasSdCard()){
            path = Environment.getExternalStorageDirectory().getPath();
        }
        return path ;
    }

    /**
     * 判断文件是否存在
     * @param fullFilePathName
     * @return
     */
    public static final boolean isFileExists(String fullFilePathName){
        if(TextUtils.isEmpty(fullFilePathName)){
            return false;
        }
        File file = new File(fullFilePathName);
        return file.exists();
    }

    /**
     * 检查指定目录是否存在，如果不存在则创建之
     * @param templeFilePath
     */
    public static final boolean isFolderExists(String templeFilePath){
        if(TextUtils.isEmpty(templeFilePath)){
            return false;
        }

        File file=new File(templeFilePath);
        if (!file.exists()) {
            boolean result=file.mkdir();
            if(!result){
                return false;
            }
        }
        return true;
    }

    /**
     * 头像文件名
     * @param faceName
     * @param b byte[]
     * @return String
     * @throws Exception
     */
    public static String saveFaceFile(String faceName,byte[] b ) throws Exception{
        String filePath = getBase() + "/faces/" + faceName ;
        saveFile(filePath, b);
        File savedFile = new File(filePath);
        // saveFile swallows its own errors, so success is checked here by comparing the written
        // length with b.length; a mismatch becomes an IOException.
        if (!savedFile.exists() || savedFile.length() != b.length) {
            throw new IOException("Face file not written: " + filePath);
        }
        return filePath;
    }

    /**
     * 保存文件
     * @param filePath
     * @param b byte[]
     */
    public static void saveFile(String filePath,byte[] b){
        BufferedOutputStream stream = null;
        FileOutputStream fstream = null;
        try {
            File file = new File(filePath);
            fstream = new FileOutputStream(file);
            stream = new BufferedOutputStream(fstream);
            stream.write(b);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The buffered stream is closed first so its buffered bytes are flushed into fstream;
            // closing fstream afterwards has no further effect.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fstream != null) {
                try {
                    fstream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public static String getApkFilePath(int newVersion){
        // The version number is put into the name; for example, 12 gives base + "/apk/awu_12.apk",
        // and the temp variant ends in ".temp" instead.
        return getBase()+ APKDIR+"/awu_"+newVersion +".apk";
    }

    public static String getApkFileTempPath(int newVersion){
        return getBase()+ APKDIR+"/awu_"+newVersion +".temp";

    }

    public static String getApkFilePath(String newVersionName) {
        return getBase()+ APKDIR+"/awu_"+newVersionName +".apk";
    }
    public static String getPdfFilePath(String name) {
        String path = getBase() + PDFDIR + File.separator;
        return path  + name ;
    }

    public static String getPhotodir() {
        return getBase()+PHOTODIR;
    }

    public static String getFileNameWithoutPath(String path) {
        return new File(path) .getName();
    }

    public  static String parseImageUri(Uri uri , Context mContext){
        String file_path;
        String[] imageProjection = {MediaStore.Images.Media.DATA};
        // Asks only for the DATA column. A null cursor or an empty result gives null, and the
        // cursor is closed in every case once it exists.
        Cursor cursor =mContext.getContentResolver().query(uri, imageProjection,  null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            int column_index_data =cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (!cursor.moveToFirst()) {
                return null;
            }
            file_path =cursor.getString(column_index_data);
        } finally {
            cursor.close();
        }
        return file_path ;
    }

    public static Exception deleteFile(String path) {
        try {
            // File.delete reports failure through its ignored boolean rather than by throwing. A
            // null return therefore means no exception, not that the file is gone.
            new File(path).delete();
            return null;
        } catch (Exception e) {
            return e ;
        }
    }

    public static void deleteCacheFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            // Deletes depth-first: children go first, so the directory is empty when its own
            // delete runs. A null listFiles result is treated like an empty folder.
            if (file.isDirectory()) {//判断是否是文件夹
                File files[] = file.listFiles();
                if (files == null||files.length==0){
                    file.delete();
                    return;
                }
                for (File f:files) {
                    deleteCacheFile(f.getPath());
                }
                file.delete();
            } else {
                file.delete();
            }
        } else {
            file.delete();
        }
    }

    /**
     * 往文件末尾写，如果文件不存在，则自动创建
     */
    public static void appendToFile(String filePath, String contents) throws IOException {
        FileWriter fileWriter = new FileWriter(filePath,true);
        // Closing the PrintWriter also closes the FileWriter beneath it; the FileWriter is opened
        // in append mode, so existing content is kept.
        PrintWriter printLine = new PrintWriter(fileWriter);
        printLine.append(contents);
        printLine.close();
        fileWriter.close();
    }

    public static String getAppPath() {
        return getBase()+APPDIR+"/";

    }

    /**
     * 从main->assets复制到data->**->databases
     * @param databaseName
     */
    public static void copyDatabase(Context mContext,String databaseName,String dbname){
        // databaseName is a folder path, and the asset named dbname is copied into it under the
        // same name. Any existing file there is overwritten.
        String databaseFilenames = databaseName+"/"+dbname;// 数据库文件保存路径
        File dir = new File(databaseName);
        //如果文件路径为空则创建路径
        if (!dir.exists())
            Files.checkFileExists(databaseName);

        InputStream stream = null;
        FileOutputStream fos = null;

        try {
            stream = mContext.getAssets().open(dbname);// 从assets目录下复制
            fos = new FileOutputStream(databaseFilenames);
            byte[] buffer = new byte[1024];
            int count = 0;
            // The copy stops when read returns 0 or -1. Errors are printed and not rethrown, so a
            // failed copy can leave a partial or empty file.
            while ((count = stream.read(buffer)) > 0) {
                fos.write(buffer, 0, count);
            }
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if (stream != null){
                try {
                    stream.close();
                } catch (IOException e ){
                    e.printStackTrace();
                }
            }

            if (fos != null){
                try {
                    fos.close();
                } catch ( IOException e ){
                    e.printStackTrace();
                }
            }
        }
    }
}
