/*
 * Reads and writes text files as UTF-8 and picks the app's storage directory. Reading goes
 * readFileToString to readStream to copy, which streams 8 KB at a time and closes both streams;
 * the saving helpers write into getAPPDir and turn IO failures into a null result.
 */
package com.brabevel.autoese.Util;

import com.brabevel.autoese.AD.MyApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    public static void saveStringToFile(String content, File file) throws IOException {
        // Opening the stream truncates any existing file, so the content replaces it.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes("UTF-8"));
        }
    }

    //读取文件内容，失败返回null
    public static String readFileToString(File file) {
        try {
            // A missing file throws FileNotFoundException, an IOException, so it also ends in
            // null.
            return readStream(new FileInputStream(file));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    //读完并关闭流
    public static String readStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        // Converting after copy has closed the buffer still works, because closing a
        // ByteArrayOutputStream has no effect on its contents.
        return out.toString("UTF-8");
    }

    //复制完关闭两个流
    public static void copy(InputStream in, OutputStream out) throws IOException {
        // Both streams are closed even when reading or writing throws, out first and then in.
        try (in; out) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
    }

    //应用的外部文件目录（FileProvider可分享）
    public static File getAPPDir() {
        // External files storage can be unavailable, and then this returns null, so internal
        // storage is used instead.
        File dir = MyApp.getContext().getExternalFilesDir(null);
        if (dir == null) {
            dir = MyApp.getContext().getFilesDir();
        }
        // Creates the directory if it is missing.
        dir.mkdirs();
        return dir;
    }

    //保存到应用目录，返回绝对路径，失败返回null
    public static String saveAPPFile(String fileName, String content) {
        File file = new File(getAPPDir(), fileName);
        try {
            saveStringToFile(content, file);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
