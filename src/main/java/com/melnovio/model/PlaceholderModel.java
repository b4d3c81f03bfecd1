/*
 * Its body is empty, so instances hold no data.
 */
package com.melnovio.model;

public class PlaceholderModel {
}
