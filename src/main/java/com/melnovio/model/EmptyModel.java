/*
 * Class with no members; nothing in its code gives it state or behaviour.
 */
package com.melnovio.model;

public class EmptyModel {
}
