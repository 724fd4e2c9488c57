// Stand-in for the vivo ad SDK's error of the unified ads.
package com.vivo.mobilead.unified.base;

public class VivoAdError extends com.vivo.mobilead.model.VivoAdError {
    public VivoAdError(int code, String msg) {
        super(code, msg);
    }

    public int getCode() {
        return getErrorCode();
    }

    @Override
    public String toString() {
        return "VivoAdError{code=" + getErrorCode() + ", msg=" + getErrorMsg() + "}";
    }
}
