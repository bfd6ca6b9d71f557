/*
 * Appends text entries to log/log.txt under the app's internal files directory. Each entry is
 * preceded by a line with the current local time, and the file is opened and closed again on every
 * call.
 */
package com.common.android.library_common.log;

import com.common.android.library_common.app.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 把日志（如崩溃堆栈）追加写入应用文件目录下的 log/log.txt，每条前加时间
 */
public class LogWriter {

    /**
     * synchronized on the class, so entries from concurrent callers are not interleaved in the
     * file. I/O failures are only printed, so a failed write is silent to the caller.
     */
    public static synchronized void write(String content) {
        File dir = new File(BaseApplication.getContext().getFilesDir(), "log");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        Writer writer = null;
        try {
            // The true argument opens in append mode, which keeps earlier entries.
            writer = new OutputStreamWriter(new FileOutputStream(new File(dir, "log.txt"), true), "UTF-8");
            writer.write(time + "\n" + content + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
