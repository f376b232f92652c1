/*
 * Compresses picked images for the picture selector by handing the source Uris to Luban. Luban
 * writes each compressed copy under a new name, and each outcome goes back through the selector's
 * key-value callback, keyed by its source.
 */
package com.syvonor.hearing.util;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

public class ImageFileCompressEngine implements CompressFileEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        // ignoreBy(100) makes Luban leave images under its 100 KB threshold uncompressed.
        Luban.with(context)
                .load(source)
                .ignoreBy(100)
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String filePath) {
                        // Keeps the source's extension, or .jpg when there is no dot:
                        // "/x/photo.png" becomes the name DateUtils.getCreateFileName builds with
                        // the CMP_ prefix, followed by ".png".
                        int dotIndex = filePath.lastIndexOf(".");
                        String postfix = dotIndex != -1 ? filePath.substring(dotIndex) : ".jpg";
                        return DateUtils.getCreateFileName("CMP_") + postfix;
                    }
                })
                .setCompressListener(new OnNewCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String source, File compressFile) {
                        if (call != null) {
                            call.onCallback(source, compressFile.getAbsolutePath());
                        }
                    }

                    // A failure is reported as a null path for that source, so the selector still
                    // gets an answer for it.
                    @Override
                    public void onError(String source, Throwable e) {
                        if (call != null) {
                            call.onCallback(source, null);
                        }
                    }
                }).launch();
    }
}
