/*
 * Has no fields, no constructor of its own and no methods.
 */
package com.melnovio.model;

public class NoOpModel {
}
