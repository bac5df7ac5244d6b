/*
 * Copies each raw resource into the app's files directory, naming every copy by its resource entry
 * name.
 */
package com.brabevel.autoese.Util;

import android.content.Context;

import com.brabevel.autoese.AD.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

public class RawUtils {

    //把raw下的所有文件复制到应用的files目录
    public static void getAllRawFile() {
        Context context = MyApp.getContext();
        Field[] fields;
        try {
            // Finds raw resource IDs by reflecting on the generated R$raw class of the running
            // package.
            fields = Class.forName(context.getPackageName() + ".R$raw").getFields();
        } catch (ClassNotFoundException e) {
            return;//没有raw资源
        }
        for (Field field : fields) {
            try {
                int id = field.getInt(null);
                File file = new File(context.getFilesDir(), context.getResources().getResourceEntryName(id));
                FileUtils.copy(context.getResources().openRawResource(id), new FileOutputStream(file));
            } catch (Exception e) {
                // A failure on one resource only skips that file; the loop carries on with the
                // rest.
                e.printStackTrace();
            }
        }
    }
}
