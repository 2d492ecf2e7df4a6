/*
 * Loads one protobuf message from the store's private file by running the parser over an input
 * stream, and returns null when the file is absent or fails to parse. The read holds the store's
 * monitor, the same one FileWriteTask takes in mode 0, so with a shared store a read never
 * overlaps that write.
 */
package app.callbacks;

import android.content.Context;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class FileReadTask
        implements Callable {

    public final FileStorage store;
    public final Parser parser;

    public FileReadTask(FileStorage store, Parser parser) {
        this.store = store;
        this.parser = parser;
    }

    @Override
    public final Object call() throws IOException {
        FileStorage store = this.store;
        Parser parser = this.parser;
        AbstractMessageLite message;

        // Other IOExceptions, such as a failed read, pass to the caller instead of yielding null.
        synchronized (store) {
            try {
                Context context = store.context;

                String fileName = store.fileName;
                try (FileInputStream fileInputStream = context.openFileInput(fileName)) {
                    message = (AbstractMessageLite) parser.b(fileInputStream);
                }
            } catch (InvalidProtocolBufferException | FileNotFoundException ex) {
                // A missing or unreadable file yields no stored message
                ex.getMessage();
                message = null;
            }
        }

        return message;
    }
}
