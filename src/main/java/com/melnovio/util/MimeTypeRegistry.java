/*
 * Maps file names to MIME types, and MIME types to icon resource ids. The Android system table is
 * tried first, with a table parsed from the app's bundled mimetypes XML as the fallback.
 * getInstance loads that table once through MimeTypeParser, which fills the registry through put
 * and putWithIcon.
 */
package com.melnovio.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.webkit.MimeTypeMap;

import com.hindibrowser.app.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

public class MimeTypeRegistry {
	
    private static MimeTypeRegistry instance = null;
    
    /**
     * Loads on the first call only. The application context keeps the cached instance from holding
     * on to an activity.
     */
    public static MimeTypeRegistry getInstance(Context context) {
        if (instance == null) {
            instance = MimeTypeRegistry.load(context.getApplicationContext());
        }
        return instance;
    }  	
    
	@SuppressWarnings("rawtypes")
	private Map extensionToMime = new HashMap();
    private Map extensionToIcon = new HashMap();
    
    /**
     * Returns null when the XML cannot be read or parsed, and the resource parser is closed either
     * way.
     */
    public static MimeTypeRegistry load(Context context) {

        MimeTypeParser mimeParser = null;

        try {
            mimeParser = new MimeTypeParser(context, context.getPackageName());
        } catch (PackageManager.NameNotFoundException e) {
        }

        XmlResourceParser parser = context.getResources().getXml(R.xml.mimetypes);

        MimeTypeRegistry mimeTypes = null;

        try {
            mimeTypes = mimeParser.parseResourceXml(parser);
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            parser.close();
        }

        return mimeTypes;
    }

	/**
	 * Returns the suffix from the last dot with the dot included, so "a.tar.gz" gives ".gz". No
	 * dot gives "" and null gives null.
	 */
	private static String getExtension(String filename) {
		
		if (filename == null) {
			return null;
		}
		
		int index = filename.lastIndexOf(".");
		String ext;
		if (index >= 0) {
			ext = filename.substring(index);
		} else {
			ext = "";
		}
		return ext;
	}
	
    @SuppressWarnings("unchecked")
	public void putWithIcon(String extension, String mime, int icon) {
        put(extension, mime);
        // Icons are keyed by the lowercased MIME type, so getIcon expects a MIME type, not an
        // extension.
        extensionToIcon.put(mime, icon);
    }
	
	@SuppressWarnings("unchecked")
	public String getMimeType(String filename) {

        String extension = getExtension(filename);
        String mimeType;
        
		//Try the system MIME map first
        if (extension != null && extension.length() > 0) 
        {
			// The system table is queried without the leading dot and with the original case.
			mimeType=MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1));
			if(mimeType != null)
				return mimeType;  
			// Lowercasing happens only for the fallback lookup. That lookup uses the dotted form,
			// so ".PDF" searches for ".pdf" and matches only entries stored exactly that way.
			extension = extension.toLowerCase();        	
        }
            
		//Fall back to the parsed mime types
		mimeType = (String) extensionToMime.get(extension);
        
        if (mimeType == null) {
            // An unknown extension, an empty extension or a null name all yield the wildcard type.
            mimeType = "*/*";
        }
        return mimeType;
    }
	    
    /**
     * Returns 0 when no icon is registered for the type.
     */
    public int getIcon(String mime) {
        Integer ret = (Integer) extensionToIcon.get(mime);
        if (ret == null) {
            return 0;
        } else {
            return ret.intValue();
        }
    }
	    
    @SuppressWarnings("unchecked")
    public void put(String extension, String mime) {
        // Only the MIME type is lowercased. The extension is stored exactly as given.
        mime = mime.toLowerCase();
        extensionToMime.put(extension, mime);
    }
}
