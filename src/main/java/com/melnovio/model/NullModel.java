/*
 * Declares no members, so every instance carries no state.
 */
package com.melnovio.model;

public class NullModel {
}
