/*
 * File-system helpers for recursive deletion, whole-string writes, quiet closing, existence checks
 * and reading a UTF-8 stream into one string.
 */
package com.melnovio.util;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

public class FileUtil {
	/**
	 * Depth-first delete that stops at the first child that fails. With includeRoot true, the
	 * result is the root's own delete, which fails while children remain. With includeRoot false,
	 * an empty directory or a plain file returns false.
	 */
	public static boolean deleteRecursive(File fileOrDirectory, boolean includeRoot) {

	    boolean success = false;

	    if (fileOrDirectory.isDirectory()) {

	        File[] children = fileOrDirectory.listFiles();

	        if (children != null) {

	            for (File child : children) {

	                if (child.isDirectory()) {

	                    success = deleteRecursive(child, true);

	                } else {

	                    success = child.delete();

	                }

	                if (!success) {
	                    break;
	                }

	            }
	        }
	    }

	    if (includeRoot) {
	        success = fileOrDirectory.delete();
	    }

	    return success;
	}
	
	public static boolean writeString(CharSequence string, File file, Charset encoding) {

        if (string == null ||
                file == null ||
                encoding == null) {
            throw new NullPointerException();
        }

        boolean written = false;

        FileOutputStream  output = null;
        Writer            writer = null;

        try {
            output = new FileOutputStream(file);
            writer = new OutputStreamWriter(output, encoding).append(string);
            // Set before the data is flushed. The writer buffers the text, and only the close in
            // the finally block writes it to the file.
            written = true;
        } catch (IOException ignore) {
        } finally {
            // A failed close, which includes a failed flush, turns the result false even after a
            // successful append.
            written &= closeQuietly(writer);

            // The stream is closed directly only when the writer was never created or failed to
            // close. A successful writer close already closed it.
            if (!written) {
                closeQuietly(output);
            }
        }

        return written;
    }
	
    /**
     * Null is accepted and returns false. Any exception from close is swallowed and also reported
     * as false.
     */
    public static boolean closeQuietly(Closeable closeable) {
        boolean closed = false;

        if (closeable != null) {
            try {
                closeable.close();
                closed = true;
            } catch (Exception ignore) {
                // Squelch exception
            }
        }

        return closed;
    }
    
    public static boolean fileExists(String filename) {
        File file = new File(filename);
        
        return file.exists();    	
    }
    
    /**
     * Line terminators are dropped, so "a\nb" becomes "ab". The stream is not closed here.
     */
    public static String readStream(InputStream stream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
        StringBuilder sb = new StringBuilder();
        String line = null;
        while ((line = reader.readLine()) != null) {
            sb.append(line);
        }
        
        return sb.toString();
    }
}
