/*
 * Empty package-private class with no members or behavior.
 */
package com.melnovio.download;

class DownloadPlaceholder {
}
