// Stand-in for top.zibin.luban.OnCompressListener of the Luban image compressor (top.zibin:Luban),
// which no registry here serves.
package top.zibin.luban;

import java.io.File;

/**
 * Hears how one compression goes; every call arrives on the main thread.
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
