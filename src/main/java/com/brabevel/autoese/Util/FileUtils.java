package com.brabevel.autoese.Util;

import com.brabevel.autoese.AD.MyApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    public static void saveStringToFile(String content, File file) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(content.getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }

    /**
     * 读取文件内容，失败返回null
     */
    public static String readFileToString(File file) {
        try {
            InputStream in = new FileInputStream(file);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                return out.toString("UTF-8");
            } finally {
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 应用的外部文件目录（FileProvider可分享）
     */
    public static File getAPPDir() {
        File dir = MyApp.getContext().getExternalFilesDir(null);
        if (dir == null) {
            dir = MyApp.getContext().getFilesDir();
        }
        dir.mkdirs();
        return dir;
    }

    /**
     * 保存到应用目录，返回绝对路径，失败返回null
     */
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
