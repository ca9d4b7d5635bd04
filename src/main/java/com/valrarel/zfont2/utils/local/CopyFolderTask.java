/*
 * Copies a folder of plain files into a same-named folder under destRoot on a background thread,
 * keeping only installable files and their relative paths. call picks the target folder and starts
 * copyFolderRecursive, which posts each file's path to progressHandler before copying it.
 */
package com.valrarel.zfont2.utils.local;

import android.os.Handler;
import android.os.Message;

import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.utils.StorageUtils;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * 运行任务，过滤无效文件，复制
 */
class CopyFolderTask implements Callable{

    private final File destRoot;
    private final File sourceRoot;
    private final Handler progressHandler;

    CopyFolderTask(File destRoot, File sourceFile, Handler progressHandler){
        this.destRoot = destRoot;
        this.sourceRoot = sourceFile;
        this.progressHandler = progressHandler;
    }

    /**
     * The destRoot parameter shadows the field. Recursion passes the target folder derived in
     * call, not the field.
     */
    private void copyFolderRecursive(File destRoot, File sourceFile){
        if(sourceFile == null){
            return;
        }
        if(sourceFile.isFile()){
            final String name = sourceFile.getName();
            if (!Constants.isInstallableExtension(name)) {
                return;
            }
            // The path is taken relative to sourceRoot. For example, sourceRoot "/sdcard/Fonts"
            // and file "/sdcard/Fonts/a/b.ttf" give "a/b.ttf", which is copied to
            // destRoot/Fonts/a/b.ttf.
            String ex = sourceFile.getPath().substring(sourceRoot.getPath().length());
            if(ex.startsWith(File.separator)){
                ex = ex.substring(1);
            }
            final File dest = new File(destRoot, ex);
            final Handler handler = progressHandler;
            final Message message = handler.obtainMessage();
            message.obj = destRoot.getName() + File.separator + ex;
            handler.sendMessage(message);
            StorageUtils.copyFile(sourceFile, dest);
        } else {
            File[] files = sourceFile.listFiles();
            // listFiles returns null when the path can't be listed, and such a folder is skipped.
            if(files!=null){
                for (File file : files) {
                    copyFolderRecursive(destRoot, file);
                }
            }
        }
    }

    @Override
    public Object call() {
        final File destRoot2 = new File(destRoot, sourceRoot.getName());
        copyFolderRecursive(destRoot2, sourceRoot);
        return destRoot2;
    }
}
