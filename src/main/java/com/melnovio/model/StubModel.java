/*
 * An empty class with only the implicit constructor.
 */
package com.melnovio.model;

public class StubModel {
}
