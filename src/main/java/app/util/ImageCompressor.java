/*
 * Compresses one image file into a target directory with the Luban library and reports the result
 * file or the error through a caller-supplied callback, which may be null.
 */
package app.util;

import android.content.Context;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ImageCompressor {

    public static void compressImage(Context context, String filePath, String targetDir, final CompressCallback callback){
        // ignoreBy(200) sets Luban's size threshold in kilobytes; a file below it is not
        // compressed.
        Luban.with(context).load(filePath)
                .ignoreBy(200)
                .setTargetDir(targetDir)
                .setCompressListener(new OnCompressListener(){
                    @Override
                    public void onStart() {
                        // 压缩开始前调用，可以在方法内启动 loading UI
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        if(callback!=null)
                            callback.onSuccess(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        if(callback!=null)
                            callback.onError(e);
                    }
                }).launch();    //启动压缩
    }

    /**
     * Receives the outcome that the Luban listener above forwards.
     */
    public interface CompressCallback{
        public void onSuccess(File file);
        public void onError(Throwable e);
    }
}
