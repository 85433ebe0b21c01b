// Stand-in for the AMap navigation SDK's AmapPageType (com.amap.api.navi): which page the navigator opens.
package com.amap.api.navi;

public enum AmapPageType {
    NAVI
}
