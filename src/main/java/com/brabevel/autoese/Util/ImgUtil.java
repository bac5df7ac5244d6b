/*
 * Renders a View into a white-backed bitmap and saves bitmaps as JPEG files in the app directory
 * returned by FileUtils.getAPPDir.
 */
package com.brabevel.autoese.Util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

public class ImgUtil {

    //把View画成图片，未布局的View先测量布局
    public static Bitmap viewToBitmap(View view) {
        // A view that has not been laid out has zero size, so it is measured with no limits to get
        // its natural size and laid out at the origin.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // Each side is at least 1 pixel, since createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill keeps transparent parts of the view white once saved as JPEG, which has
        // no alpha channel.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    //保存为JPG到应用目录，返回绝对路径，失败返回null
    public static String saveBitmpToAPPFileJPG(Bitmap bitmap, String name) {
        // The name gets ".jpg" appended, and an existing file of that name is overwritten.
        File file = new File(FileUtils.getAPPDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG quality.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
