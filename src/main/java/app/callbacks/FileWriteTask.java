/*
 * Writes data to an app-private file under a lock. Mode 0 serializes a protobuf message into a
 * FileStorage file and returns the message. Any other mode writes a text content's string form as
 * UTF-8 into a TextFile and returns null. Each branch holds the monitor of the object owning the
 * file name, so writes to the same file do not overlap each other or, in mode 0, FileReadTask.
 */
package app.callbacks;

import android.content.Context;

import com.google.protobuf.AbstractMessageLite;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import storage.TextContent;
import storage.TextFile;
import storage.TextFileState;

public final class FileWriteTask
        implements Callable {

    /**
     * 0 selects the protobuf branch and every other value the text branch, so target and data must
     * match that branch or the casts fail.
     */
    public final int mode;
    public final Object target;
    public final Object data;

    public FileWriteTask(Object target, int mode, Object data) {
        this.mode = mode;
        this.target = target;
        this.data = data;
    }

    @Override
    public final Object call() throws IOException {
        switch (mode) {
            case 0: {
                FileStorage store = (FileStorage) target;
                AbstractMessageLite proto = (AbstractMessageLite) data;
                synchronized (store) {
                    // MODE_PRIVATE replaces any earlier content instead of appending.
                    FileOutputStream fileOutputStream = store.context.openFileOutput(store.fileName, Context.MODE_PRIVATE);
                    try {
                        byte[] bytes = proto.toByteArray();
                        fileOutputStream.write(bytes);
                    } catch (Throwable error) {
                        // Closes before rethrowing so the file handle is not left open; a failure
                        // while closing is attached to the original error rather than hiding it.
                        if (fileOutputStream != null) {
                            try {
                                fileOutputStream.close();
                            } catch (Throwable closeError) {
                                error.addSuppressed(closeError);
                            }
                        }
                        throw error;
                    }
                    fileOutputStream.close();
                }
                return proto;
            }
            default:
                TextFileState trackerState = (TextFileState) target;
                TextContent fileIoTracker = (TextContent) data;
                TextFile fileIo = trackerState.file;
                synchronized (fileIo) {
                    String fileName = fileIo.fileName;
                    Context appContext = fileIo.context;
                    FileOutputStream fileOutputStream = appContext.openFileOutput(fileName, Context.MODE_PRIVATE);
                    try {
                        byte[] bytes = fileIoTracker.toString().getBytes("UTF-8");
                        fileOutputStream.write(bytes);
                    } finally {
                        fileOutputStream.close();
                    }
                }
                return null;
        }
    }
}
