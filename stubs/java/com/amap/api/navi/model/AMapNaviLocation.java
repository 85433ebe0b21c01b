// Stand-in for the AMap navigation SDK's AMapNaviLocation (com.amap.api.navi.model): a position reported
// during navigation; the stand-in navigator reports none.
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
