package com.brabevel.autoese.Util;

import android.content.Context;

import com.brabevel.autoese.AD.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;

public class RawUtils {

    /**
     * 把raw下的所有文件复制到应用的files目录
     */
    public static void getAllRawFile() {
        Context context = MyApp.getContext();
        Field[] fields;
        try {
            fields = Class.forName(context.getPackageName() + ".R$raw").getFields();
        } catch (ClassNotFoundException e) {
            return;//没有raw资源
        }
        for (Field field : fields) {
            try {
                int id = field.getInt(null);
                File file = new File(context.getFilesDir(), context.getResources().getResourceEntryName(id));
                InputStream in = context.getResources().openRawResource(id);
                FileOutputStream out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                out.close();
                in.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
