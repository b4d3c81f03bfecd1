/*
 * Mutable pair of a success flag and an integer code. Both are set in the constructor and can be
 * replaced through the setters; the meaning of the code is left to callers.
 */
package com.melnovio.model;

public class OperationResult {
    
    public OperationResult(boolean result, int code) {
        this.result = result;
        this.code = code;
    }
    
    private boolean result;
    private int code;
    
    public int getCode() {
        return code;
    }
    public void setResult(boolean result) {
        this.result = result;
    }
    public boolean getResult() {
        return result;
    }
    public void setCode(int code) {
        this.code = code;
    }
    
    
}
