// Stand-in for the vivo ad SDK's back link of an ad; the stand-in opens no links.
package com.vivo.mobilead.model;

public class BackUrlInfo {
    public BackUrlInfo(String backUrl, String btnName) {
    }
}
