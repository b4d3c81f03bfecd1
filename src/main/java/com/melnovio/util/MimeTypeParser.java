/*
 * Reads a MIME-type XML document, from a compiled resource or a raw stream, into a new
 * MimeTypeRegistry. Each "type" element supplies an extension, a MIME type and an optional icon
 * reference. The parser and the registry being filled are instance fields shared by the methods.
 * parseResourceXml or parseStream sets the parser and then runs parseMimeTypes, which replaces the
 * registry on every call.
 */
package com.melnovio.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

@SuppressWarnings("rawtypes")
public class MimeTypeParser {
 
    public static final String TAG_MIME_TYPES = "MimeTypes";
    public static final String TAG_TYPE = "type";
    public static final String ATTR_EXTENSION = "extension";
    public static final String ATTR_MIMETYPE = "mimetype";
    public static final String ATTR_ICON = "icon";

    private static final String LOG_TAG = "MimeTypeParser";

    /**
     * Replaced with a fresh registry at the start of each parse, so the result never mixes entries
     * from earlier documents.
     */
    private MimeTypeRegistry mimeTypes;
    private String packageName;
    private Resources resources;
    /**
     * Must be set before parseMimeTypes runs. Calling that method directly on a new instance
     * dereferences null.
     */
    private XmlPullParser parser;

    public MimeTypeParser(Context context, String packageName) throws PackageManager.NameNotFoundException {
        super();
        this.packageName = packageName;
        // Resources come from the named package, so icon names resolve against that package, not
        // the caller's.
        this.resources = context.getPackageManager().getResourcesForApplication(packageName);
    }

    @SuppressWarnings("unchecked")
    private void parseEntry() {
        String extension = parser.getAttributeValue(null, ATTR_EXTENSION);
        String mime = parser.getAttributeValue(null, ATTR_MIMETYPE);
        String icon = parser.getAttributeValue(null, ATTR_ICON);
        int resourceId = -1;

        if (icon != null) {
            // Drops the first character of the reference and resolves the rest as "type/name" in
            // the target package. For example, "@drawable/ic_pdf" becomes "drawable/ic_pdf".
            resourceId = resources.getIdentifier(icon.substring(1), null, packageName);
            // getIdentifier returns 0 for an unknown name, so an unresolved icon falls through to
            // a plain entry without an icon.
            if (resourceId > 0) {
                mimeTypes.putWithIcon(extension, mime, resourceId);
                return;
            }
        }

        mimeTypes.put(extension, mime);
    }

    public MimeTypeRegistry parseMimeTypes() throws IOException, XmlPullParserException {

        mimeTypes = new MimeTypeRegistry();

        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            // getName is null for text events, but the value is used only in the tag branches,
            // where it is set.
            String tagName = parser.getName();
            if (eventType == XmlPullParser.START_TAG) {
                // The root element is skipped, and any element other than "type" is ignored.
                if (!tagName.equals(TAG_MIME_TYPES)) {
                    if (tagName.equals(TAG_TYPE)) {
                        parseEntry();
                    }
                }

            } else if (eventType == XmlPullParser.END_TAG) {
                if (tagName.equals(TAG_MIME_TYPES)) {
                    
                }
            }
            eventType = parser.next();
        }

        return mimeTypes;
    }
    
    public MimeTypeRegistry parseResourceXml(XmlResourceParser xmlParser) throws IOException, XmlPullParserException {
        parser = xmlParser;
        return parseMimeTypes();    	
    }

    public MimeTypeRegistry parseStream(InputStream inputStream) throws IOException, XmlPullParserException {
    	parser = XmlPullParserFactory.newInstance().newPullParser();
        // The reader uses the platform default charset, not an encoding declared in the XML.
        parser.setInput(new InputStreamReader(inputStream));
        return parseMimeTypes();
    }

}
