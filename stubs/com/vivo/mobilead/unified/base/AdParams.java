// Stand-in for the vivo ad SDK's ad request parameters.
package com.vivo.mobilead.unified.base;

import com.vivo.mobilead.model.BackUrlInfo;

/**
 * Keeps only the template width and height; the position id and back link are dropped, unlike the
 * vivo SDK, whose request is made for that position id.
 */
public class AdParams {
    public final int nativeExpressWidth, nativeExpressHeight;

    private AdParams(Builder builder) {
        nativeExpressWidth = builder.width;
        nativeExpressHeight = builder.height;
    }

    public static class Builder {
        private int width, height;

        public Builder(String posId) {
        }

        public Builder setNativeExpressWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setNativeExpressHegiht(int height) {
            this.height = height;
            return this;
        }

        public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
            return this;
        }

        public AdParams build() {
            return new AdParams(this);
        }
    }
}
