/*
 * Empty package-private class with no members or behaviour.
 */
package com.melnovio.app.views.widget;

class WidgetPlaceholder {
}
