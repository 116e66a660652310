/*
 * Saves a bitmap as a JPEG in a fixed folder under the external storage root, then broadcasts a
 * media-scanner request so the gallery can list the new file. The result is false when any I/O
 * step throws or when compression reports failure.
 */
package com.ta.liruixin.smalltoolgathersteward.Utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImgUtils {
    //保存图片到本地.需要配置读写文件权限
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator+"dearxy";
        //创建下面的文件路径
        File appDir = new File(path);
        //判断路径是否存在
        if (!appDir.exists()) {
            //不存在则创建
            appDir.mkdir();
        }
        // The name is the current clock reading in milliseconds, so a reading of 12345 gives the
        // file 12345.jpg.
        String fileName = System.currentTimeMillis() + ".jpg";
        //根据文件路径还有文件名创建新的文件
        File file = new File(appDir, fileName);
        // This starting value is always replaced by the result of compress before it is read,
        // unless an exception returns first.
        boolean isSaveSuccess = true;
        try {
            FileOutputStream fos = new FileOutputStream(file);
            //是否保存成功
            isSaveSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            //刷新流
            fos.flush();
            //关闭流
            fos.close();
            //刷新相册
            Uri uri = Uri.fromFile(file);//通过文件的路径获得File的URI
            // The scan request is sent whenever the stream closes without an exception, even if
            // compress returned false.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            context.sendBroadcast(intent);

        } catch (IOException e) {
            e.printStackTrace();
            // A failure while opening, writing, flushing or closing the file ends here, and the
            // media-scanner broadcast is never sent.
            return false;
        }
        if (isSaveSuccess)
            return true;
        else
            return false;
    }

}
